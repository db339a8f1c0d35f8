// Stand-in for BottomBarLayout (com.chaychan.library), which no registry serves: a row of items
// where an item's position is its child index (GONE items included). A tap on an item, or
// setCurrentItem, selects it and calls the listener; item 0 starts selected.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBarLayout extends LinearLayout {
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(indexOfChild(child));
                }
            });
        }
        showSelected();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        int previousItem = this.currentItem;
        this.currentItem = currentItem;
        showSelected();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected((BottomBarItem) getChildAt(currentItem), previousItem, currentItem);
        }
    }

    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentItem);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
