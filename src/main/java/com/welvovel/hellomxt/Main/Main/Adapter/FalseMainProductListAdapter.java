/*
 * Binds each FalseMainListBean to an item_false_main row, showing its goods name and its logo,
 * which Glide loads into a RoundedImageView.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.FalseMainListBean;
import com.welvovel.hellomxt.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FalseMainProductListAdapter extends BaseQuickAdapter<FalseMainListBean, BaseViewHolder> {
    public FalseMainProductListAdapter(List<FalseMainListBean> list) {
        super(R.layout.item_false_main, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FalseMainListBean item) {
        // The cast needs the layout's item_false_main_img view to be a RoundedImageView; any other
        // view type makes the bind throw ClassCastException.
        Glide.with(mContext).load(item.getLogo()).into((RoundedImageView) helper.getView(R.id.item_false_main_img));
        helper.setText(R.id.item_false_main_text, item.getGoodsName());
    }
}
