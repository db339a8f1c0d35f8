/*
 * Lists occupation parameters; each row shows the parameter's text over a non-scrolling
 * three-column grid of option chips from ApplyLoanItemBottomAdapter, in the same item_apply_loan
 * layout as the asset list. A tap on a chip reaches the listener set by
 * setApplyLoanTabBottomOnChildPositionListener only as the chip's index inside its grid, without
 * the row's index.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBottomBean;
import com.welvovel.hellomxt.R;

import java.util.List;

public class ApplyLoanTabBottomAdapter extends BaseQuickAdapter<ApplyLoanBottomBean.OccupationInfoBean.OccupationParamListBean, ApplyLoanTabBottomAdapter.ApplyLoanTabBottomViewHolder> {
    /**
     * Replaced on every convert, so it ends up holding the adapter of the last row bound.
     */
    private ApplyLoanItemBottomAdapter applyLoanItemBottomAdapter;

    public ApplyLoanTabBottomAdapter(List<ApplyLoanBottomBean.OccupationInfoBean.OccupationParamListBean> data) {
        super(R.layout.item_apply_loan, data);
    }

    @Override
    protected void convert(ApplyLoanTabBottomViewHolder helper, ApplyLoanBottomBean.OccupationInfoBean.OccupationParamListBean item) {
        helper.setText(R.id.item_apply_loan_name, item.getParamContent());
        applyLoanItemBottomAdapter = new ApplyLoanItemBottomAdapter(item.getParamOpt());
        // Three columns filled row by row: 5 options give rows of 3 and 2. Turning off vertical
        // scrolling keeps the grid from scrolling on its own inside the outer list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }//设置recycleView禁止滑动
        };
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        helper.item_apply_loan_recyclerView.setLayoutManager(gridLayoutManager);
        helper.item_apply_loan_recyclerView.setAdapter(applyLoanItemBottomAdapter);
        // A holder's inner list gets its touch listener at its first bind only; later binds of
        // the holder would stack more listeners, each firing on one tap.
        if (helper.item_apply_loan_recyclerView.getTag() != null) {
            return;
        }
        helper.item_apply_loan_recyclerView.setTag(true);
        helper.item_apply_loan_recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener field is read when the tap happens, not when the holder is bound.
                // Position counts from 0 across the grid, so the first chip of the second row is
                // 3.
                onItemClickListener.success(position);
            }
        });

    }

    private OnChildClickListener onItemClickListener;

    public interface OnChildClickListener {
        void success(int p);
    }

    public void setApplyLoanTabBottomOnChildPositionListener(OnChildClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the nested grid that ButterKnife binds in the constructor. The grid starts with no
     * tag, which lets convert add the touch listener at the holder's first bind.
     */
    public static class ApplyLoanTabBottomViewHolder extends BaseViewHolder {
        @BindView(R.id.item_apply_loan_recyclerView)
        RecyclerView item_apply_loan_recyclerView;

        public ApplyLoanTabBottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
