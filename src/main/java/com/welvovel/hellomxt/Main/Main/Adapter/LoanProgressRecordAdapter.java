/*
 * Lists loan-application records, one item_loan_progress_list row each, filling in the goods name,
 * amount, term and submission time.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.LoanProgressBankBean;
import com.welvovel.hellomxt.R;

import java.util.List;

/**
 * @Description: 借款进度
 */
public class LoanProgressRecordAdapter extends BaseQuickAdapter<LoanProgressBankBean.PageBean.ListBean, BaseViewHolder> {
    public LoanProgressRecordAdapter(List<LoanProgressBankBean.PageBean.ListBean> list) {
        super(R.layout.item_loan_progress_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanProgressBankBean.PageBean.ListBean item) {
        helper.setText(R.id.item_loan_progress_name, item.getGoodsName());
        // Values are joined as received, with a unit after each: 万元 after the amount, 个月 after the
        // term, and a submitted note after the creation time. No number formatting is done, so a
        // null value would show as "null".
        helper.setText(R.id.item_loan_progress_loanAmount, item.getLoanAmount() + "万元");
        helper.setText(R.id.item_loan_progress_loanTerm, item.getLoanTerm() + "个月");
        helper.setText(R.id.item_loan_progress_applyTime, item.getCreateTime() + " 提交成功");
    }
}
