/*
 * Draws a row of loan-type tabs, each labelled with its goods type name, and highlights one of
 * them. setDefSelect stores the chosen index and redraws every tab. convert then compares each
 * holder's layout position with that index.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.MainLoanTabBean;
import com.welvovel.hellomxt.R;

import java.util.List;

public class MainLoanFastTabAdapter extends BaseQuickAdapter<MainLoanTabBean.ListBean, BaseViewHolder> {

    /**
     * -1 means no tab is selected yet. While it holds, convert sets only the label and leaves
     * colors and background as the layout defines them.
     */
    private int defItem = -1;

    public void setDefSelect(int index){
        defItem = index;
        notifyDataSetChanged();
    }

    public MainLoanFastTabAdapter(List<MainLoanTabBean.ListBean> list) {
        super(R.layout.item_main_loan_fast_tab, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainLoanTabBean.ListBean item) {
        helper.setText(R.id.item_main_loan_fast_tab_name, item.getGoodsTypeName());
        // After setDefSelect(1), the tab at position 1 gets the highlight color and the tab-view
        // shape. Every other tab gets the plain color and background 0, which clears a shape left
        // from an earlier selection. An index outside the list highlights no tab.
        if (defItem != -1) {
            if (defItem == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.item_main_loan_fast_tab_name, Color.parseColor("#FF8533"));
                helper.setBackgroundRes(R.id.item_main_loan_fast_tab_view, R.drawable.shape_item_main_fast_tab_view);
            } else {
                helper.setTextColor(R.id.item_main_loan_fast_tab_name, Color.parseColor("#030621"));
                helper.setBackgroundRes(R.id.item_main_loan_fast_tab_view, 0);
            }
        }
    }
}
