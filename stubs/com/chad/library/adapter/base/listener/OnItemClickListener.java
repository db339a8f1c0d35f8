// Stand-in for BaseRecyclerViewAdapterHelper 2.x's listener.OnItemClickListener
// (com.chad.library.adapter.base.listener), which no registry serves: a touch listener for a
// RecyclerView that reports a single tap on a row. It never intercepts, so a list nested in a row
// sees the same tap after its parent list has reported it.
package com.chad.library.adapter.base.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private View downChild;
    private float downX;
    private float downY;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downChild = rv.findChildViewUnder(e.getX(), e.getY());
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                if (Math.abs(e.getX() - downX) > slop || Math.abs(e.getY() - downY) > slop) {
                    downChild = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                View child = downChild;
                downChild = null;
                if (child != null && child == rv.findChildViewUnder(e.getX(), e.getY())) {
                    onTap(rv, child);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downChild = null;
                break;
            default:
                break;
        }
        return false;
    }

    private void onTap(RecyclerView rv, View child) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
        int viewType = holder.getItemViewType();
        int position = holder.getLayoutPosition();
        // Only header and empty rows are skipped here; BaseRecyclerViewAdapterHelper 2.x's click
        // listener also ignores taps on its footer and load-more rows, which this stub would
        // report as item clicks.
        if (viewType == BaseQuickAdapter.HEADER_VIEW || viewType == BaseQuickAdapter.EMPTY_VIEW
                || position == RecyclerView.NO_POSITION) {
            return;
        }
        onSimpleItemClick(adapter, child, position - adapter.getHeaderLayoutCount());
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
