/*
 * Renders products for the main list into item_main_bottom_list rows. The loan-amount range string
 * becomes a shorter range divided by ten thousand, and the row also shows the logo, name, optional
 * tag, monthly rate and applicant count.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MainProductListAdapter extends BaseQuickAdapter<MainListBean.PageBean.ListBean, BaseViewHolder> {
    public MainProductListAdapter(List<MainListBean.PageBean.ListBean> list) {
        super(R.layout.item_main_bottom_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainListBean.PageBean.ListBean item) {
        // The amount must be a "min-max" string: the text before the first hyphen is the minimum
        // and the text after it is the maximum. Each side must parse as a BigDecimal, or the
        // constructor throws NumberFormatException. With no hyphen, indexOf returns -1 and
        // substring(0, -1) throws.
        String minAmount = item.getLoanAmount().substring(0, item.getLoanAmount().indexOf("-"));
        String maxAmount = item.getLoanAmount().substring(item.getLoanAmount().indexOf("-") + 1);
        BigDecimal minValue = new BigDecimal(minAmount);
        BigDecimal maxValue = new BigDecimal(maxAmount);
        BigDecimal tenThousand = new BigDecimal(10000);
        // Dividing a finite decimal by 10000 gives an exact result, so divide without a
        // MathContext does not hit a non-terminating expansion. setScale then rounds half up to
        // one decimal: "12500-80000" gives 1.25 → 1.3 and 8.0, which display as "1.3-8".
        float min = minValue.divide(tenThousand).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        float max = maxValue.divide(tenThousand).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        // Keeps the integer digit and drops a trailing ".0", so 20.0 prints as "20" and
        // "5000-200000" shows as "0.5-20".
        DecimalFormat df = new DecimalFormat("0.#");
        // Since setScale has already rounded to one decimal, this mode only meets float noise. For
        // example, 1.3 is held as 1.2999999523, and "0.#" still prints it as 1.3.
        df.setRoundingMode(RoundingMode.HALF_DOWN);

        helper.setText(R.id.item_main_bottom_list_price, df.format(min) + "-" + df.format(max));
        Glide.with(mContext).load(item.getLogo()).into((RoundedImageView) helper.getView(R.id.item_main_bottom_list_logo));
        helper.setText(R.id.item_main_bottom_list_name, item.getGoodsName());
        // The tag view's visibility is set in both branches, so recycled rows do not keep an
        // earlier product's tag.
        if (StringUtils.isNotEmpty(item.getTag())) {
            helper.setGone(R.id.item_main_bottom_list_tag, true);
            helper.setText(R.id.item_main_bottom_list_tag, item.getTag());
        } else {
            helper.setGone(R.id.item_main_bottom_list_tag, false);
        }
        helper.setText(R.id.item_main_bottom_list_monthRate, item.getMonthRate() + "%");
        helper.setText(R.id.item_main_bottom_list_applyCount, item.getApplyCount() + "人已申请");
    }
}
