/*
 * Caps the height spec before RecyclerView measures, so the list wraps its content up to the cap
 * and scrolls beyond it.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView no taller than half the screen, so a long list in a bottom dialog scrolls inside
 * it.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Read on every measure, so the cap follows the current display height.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        int mode = View.MeasureSpec.getMode(heightSpec);
        int size = View.MeasureSpec.getSize(heightSpec);
        // An UNSPECIFIED spec, or one larger than the cap, becomes AT_MOST the cap. On a
        // 2000-pixel display an EXACTLY 1500 spec becomes AT_MOST 1000, while EXACTLY 600 passes
        // through unchanged.
        if (mode == View.MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
