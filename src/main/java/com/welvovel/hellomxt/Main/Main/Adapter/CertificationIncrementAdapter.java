/*
 * Binds each asset-picture parameter of a certification increment to an
 * item_certification_increment row. Each row shows the parameter text, an icon that Glide loads
 * from the item's icon value, and one of two views chosen by upload state. BaseQuickAdapter calls
 * convert for each bound row, so the row's state comes from the item every time.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.CertificationIncrementBean;
import com.welvovel.hellomxt.R;

import java.util.List;

/**
 * @Description:认证加额
 */
public class CertificationIncrementAdapter extends BaseQuickAdapter<CertificationIncrementBean.IncreateAmountBean.AssetPicParamListBean, BaseViewHolder> {
    public CertificationIncrementAdapter(List<CertificationIncrementBean.IncreateAmountBean.AssetPicParamListBean> list) {
        super(R.layout.item_certification_increment, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificationIncrementBean.IncreateAmountBean.AssetPicParamListBean item) {
        helper.setText(R.id.item_item_certification_increment_name, item.getParamContent());
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.item_item_certification_increment_img));
        // Only the exact string "1" counts as uploaded: it hides the solve text and shows the see
        // layout, and any other value does the reverse. Both views are set in each branch, so a
        // recycled row never keeps the last item's state.
        if (item.getHasUploaded().equals("1")) {
            helper.setGone(R.id.item_item_certification_increment_solve_text, false);
            helper.setGone(R.id.item_item_certification_increment_see_layout, true);
        } else {
            helper.setGone(R.id.item_item_certification_increment_solve_text, true);
            helper.setGone(R.id.item_item_certification_increment_see_layout, false);
        }

    }
}
