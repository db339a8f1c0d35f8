/*
 * Renders each option of a certification-increment parameter as a chip in an item_item_apply_loan
 * row, showing the option's content text and styling the chip as chosen or not chosen.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.CertificationIncrementSaveBean;
import com.welvovel.hellomxt.R;

import java.util.List;

public class CertificationIncrementSaveAdapter extends BaseQuickAdapter<CertificationIncrementSaveBean.InfoBean.ParamOptBean, BaseViewHolder> {
    public CertificationIncrementSaveAdapter(List<CertificationIncrementSaveBean.InfoBean.ParamOptBean> list) {
        super(R.layout.item_item_apply_loan, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificationIncrementSaveBean.InfoBean.ParamOptBean item) {
        helper.setText(R.id.item_item_apply_loan_name, item.getContent());

        // An option is styled as chosen only when getChoosed() is exactly "1"; every other value
        // gets the other text color and the check_off shape. Text color and background are both
        // set in each branch, so recycled rows never carry an earlier option's look.
        if (item.getChoosed().equals("1")) {
            helper.setTextColor(R.id.item_item_apply_loan_name, Color.parseColor("#FF8533"));
            helper.setBackgroundRes(R.id.item_item_apply_loan_name, R.drawable.shape_apply_loan_item_check_on);
        } else {
            helper.setTextColor(R.id.item_item_apply_loan_name, Color.parseColor("#AEB5C2"));
            helper.setBackgroundRes(R.id.item_item_apply_loan_name, R.drawable.shape_apply_loan_item_check_off);
        }
    }
}
