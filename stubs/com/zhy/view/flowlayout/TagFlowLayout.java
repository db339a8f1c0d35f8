// Stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout), which no registry serves: a
// FlowLayout that shows one view per adapter item.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        addTags(adapter);
    }

    private <T> void addTags(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each view is added as it is, not wrapped in the library's checkable TagView, so tags
            // have no selection and no click listener.
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
