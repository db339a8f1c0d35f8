/*
 * Binds each MyToolsBean.ListBean in the given list to one item_my_tools row, showing the item's
 * logo image and its goods name.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.MyToolsBean;
import com.welvovel.hellomxt.R;

import java.util.List;

public class MyToolsAdapter extends BaseQuickAdapter<MyToolsBean.ListBean, BaseViewHolder> {
    public MyToolsAdapter(List<MyToolsBean.ListBean> list) {
        super(R.layout.item_my_tools,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyToolsBean.ListBean item) {
        // The logo value goes to Glide as its load source, using the adapter's context, and the
        // loaded image is placed into item_my_tools_img.
        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.item_my_tools_img));
        helper.setText(R.id.item_my_tools_text,item.getGoodsName());
    }
}
