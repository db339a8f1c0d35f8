/*
 * Draws the option chips of one occupation parameter the same way as the asset option chips:
 * content text plus a chosen or unchosen colour and background, in the shared item_item_apply_loan
 * layout. ApplyLoanTabBottomAdapter creates one per parameter row.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBottomBean;
import com.welvovel.hellomxt.R;

import java.util.List;

public class ApplyLoanItemBottomAdapter extends BaseQuickAdapter<ApplyLoanBottomBean.OccupationInfoBean.OccupationParamListBean.ParamOptBean, BaseViewHolder> {
    public ApplyLoanItemBottomAdapter(List<ApplyLoanBottomBean.OccupationInfoBean.OccupationParamListBean.ParamOptBean> data) {
        super(R.layout.item_item_apply_loan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyLoanBottomBean.OccupationInfoBean.OccupationParamListBean.ParamOptBean item) {
        helper.setText(R.id.item_item_apply_loan_name, item.getContent());

        // An option counts as chosen only when getChoosed() equals "1" exactly. Both branches set
        // colour and background, so a recycled row never keeps the previous option's look.
        if (item.getChoosed().equals("1")){
            helper.setTextColor(R.id.item_item_apply_loan_name, Color.parseColor("#FF8533"));
            helper.setBackgroundRes(R.id.item_item_apply_loan_name,R.drawable.shape_apply_loan_item_check_on);
        }else {
            helper.setTextColor(R.id.item_item_apply_loan_name, Color.parseColor("#AEB5C2"));
            helper.setBackgroundRes(R.id.item_item_apply_loan_name,R.drawable.shape_apply_loan_item_check_off);
        }
    }
}
