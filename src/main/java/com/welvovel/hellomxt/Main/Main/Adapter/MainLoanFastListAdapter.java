/*
 * Renders fast-loan products into item_main_loan_fast_bottom_list rows. Each row shows the raw
 * loan amount, a logo loaded by Glide, the name, an optional tag, one line combining rate and
 * lending time, and the applicant count.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 极速放款
 */
public class MainLoanFastListAdapter extends BaseQuickAdapter<MainListBean.PageBean.ListBean, BaseViewHolder> {
    public MainLoanFastListAdapter(List<MainListBean.PageBean.ListBean> list) {
        super(R.layout.item_main_loan_fast_bottom_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainListBean.PageBean.ListBean item) {
        helper.setText(R.id.item_main_loan_fast_price, item.getLoanAmount());
        Glide.with(mContext).load(item.getLogo()).into((RoundedImageView) helper.getView(R.id.item_main_loan_fast_logo));
        helper.setText(R.id.item_main_loan_fast_name, item.getGoodsName());
        // A null or empty tag hides the tag view; a present tag shows the view and sets its text.
        if (StringUtils.isNotEmpty(item.getTag())) {
            helper.setGone(R.id.item_main_loan_fast_tag, true);
            helper.setText(R.id.item_main_loan_fast_tag, item.getTag());
        } else {
            helper.setGone(R.id.item_main_loan_fast_tag, false);
        }
        // Joins two values into one line without changing them. A rate of 1.5 with a lend time of
        // 30 reads "月利率1.5% | 30分钟放款".
        helper.setText(R.id.item_main_loan_fast_tip, "月利率" + item.getMonthRate() + "% | " + item.getLendTime() + "分钟放款");
        helper.setText(R.id.item_main_loan_fast_applyCount, item.getApplyCount() + "人已申请");
    }
}
