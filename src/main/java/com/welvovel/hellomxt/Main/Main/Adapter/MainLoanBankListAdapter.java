/*
 * Renders each bank loan product from a page of results into an item_main_loan_bank_bottom_list
 * row. Each row shows the name, an optional tag, the loan amount, the monthly rate, the term and
 * the applicant count.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankBean;
import com.welvovel.hellomxt.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MainLoanBankListAdapter extends BaseQuickAdapter<MainLoanBankBean.PageBean.ListBean, BaseViewHolder> {
    public MainLoanBankListAdapter(List<MainLoanBankBean.PageBean.ListBean> list) {
        super(R.layout.item_main_loan_bank_bottom_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainLoanBankBean.PageBean.ListBean item) {
        helper.setText(R.id.item_loan_bank_name, item.getGoodsName());
        // StringUtils.isNotEmpty treats both null and "" as empty, so the tag view appears only
        // for real text. Visibility is set in both branches so recycled rows do not show another
        // product's tag.
        if (StringUtils.isNotEmpty(item.getTag())) {
            helper.setGone(R.id.item_loan_bank_tag, true);
            helper.setText(R.id.item_loan_bank_tag, item.getTag());
        } else {
            helper.setGone(R.id.item_loan_bank_tag, false);
        }
        // The loan amount is shown exactly as given, whereas MainProductListAdapter parses its
        // amount range and rescales it.
        helper.setText(R.id.item_loan_bank_price, item.getLoanAmount());
        helper.setText(R.id.item_loan_bank_monthRate, item.getMonthRate() + "%");
        helper.setText(R.id.item_loan_bank_loanTerm, item.getLoanTerm() + "月");
        helper.setText(R.id.item_loan_bank_applyCount, item.getApplyCount() + "人已申请");
    }
}
