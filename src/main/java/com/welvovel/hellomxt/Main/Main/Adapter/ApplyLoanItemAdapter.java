/*
 * Draws one option chip for each entry in an asset parameter's option list, showing its content
 * text with a chosen or unchosen look. ApplyLoanTabAdapter builds one of these per parameter row
 * and lays it out in a three-column grid.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBean;
import com.welvovel.hellomxt.R;

import java.util.List;

public class ApplyLoanItemAdapter extends BaseQuickAdapter<ApplyLoanBean.UserAssetBean.AssetParamListBean.ParamOptBeanX, BaseViewHolder> {
    public ApplyLoanItemAdapter(List<ApplyLoanBean.UserAssetBean.AssetParamListBean.ParamOptBeanX> data) {
        super(R.layout.item_item_apply_loan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyLoanBean.UserAssetBean.AssetParamListBean.ParamOptBeanX item) {
        helper.setText(R.id.item_item_apply_loan_name, item.getContent());
        // Only the exact string "1" counts as chosen. Every other value, for example "0", gets the
        // unchosen colour and background, so rebinding a recycled row always resets both.
        if (item.getChoosed().equals("1")) {
            helper.setTextColor(R.id.item_item_apply_loan_name, Color.parseColor("#FF8533"));
            helper.setBackgroundRes(R.id.item_item_apply_loan_name, R.drawable.shape_apply_loan_item_check_on);
        } else {
            helper.setTextColor(R.id.item_item_apply_loan_name, Color.parseColor("#AEB5C2"));
            helper.setBackgroundRes(R.id.item_item_apply_loan_name, R.drawable.shape_apply_loan_item_check_off);
        }
    }
}
