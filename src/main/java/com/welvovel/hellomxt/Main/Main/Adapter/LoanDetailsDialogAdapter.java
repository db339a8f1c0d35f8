/*
 * Shows selectable options in a dialog, one item_loan_details_dialog row per
 * LoanDetailsDialogBean, with the option's content as its text.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.LoanDetailsDialogBean;
import com.welvovel.hellomxt.R;

import java.util.List;

/**
 * @Description:借款详情弹窗适配器
 */
public class LoanDetailsDialogAdapter extends BaseQuickAdapter<LoanDetailsDialogBean, BaseViewHolder> {
    public LoanDetailsDialogAdapter(List<LoanDetailsDialogBean> list) {
        super(R.layout.item_loan_details_dialog, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanDetailsDialogBean item) {
        helper.setText(R.id.item_loan_details_dialog_name, item.getContent());
        // Only a getChoosed() value of exactly "1" gets the chosen text color, and any other value
        // gets the other color. Setting a color in both branches keeps recycled rows from holding
        // a stale highlight.
        if (item.getChoosed().equals("1")) {
            helper.setTextColor(R.id.item_loan_details_dialog_name, Color.parseColor("#FF8533"));
        } else {
            helper.setTextColor(R.id.item_loan_details_dialog_name, Color.parseColor("#AEB5C2"));
        }
    }
}
