/*
 * Shows the options of the occupation parameter from ApplyLoanBean in a dialog. It reuses the
 * item_loan_details_dialog row layout and the same chosen and unchosen text colors as
 * LoanDetailsDialogAdapter.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBean;
import com.welvovel.hellomxt.R;

import java.util.List;

public class LoanJobTypeDialogAdapter extends BaseQuickAdapter<ApplyLoanBean.UserAssetBean.OccupationBean.ParamOptBean, BaseViewHolder> {
    public LoanJobTypeDialogAdapter(List<ApplyLoanBean.UserAssetBean.OccupationBean.ParamOptBean> list) {
        super(R.layout.item_loan_details_dialog, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyLoanBean.UserAssetBean.OccupationBean.ParamOptBean item) {
        helper.setText(R.id.item_loan_details_dialog_name, item.getContent());
        // An option counts as chosen only when getChoosed() is exactly "1". Selection is read from
        // the item, so code that changes it must update the beans and then notify the adapter.
        if (item.getChoosed().equals("1")) {
            helper.setTextColor(R.id.item_loan_details_dialog_name, Color.parseColor("#FF8533"));
        } else {
            helper.setTextColor(R.id.item_loan_details_dialog_name, Color.parseColor("#AEB5C2"));
        }
    }
}
