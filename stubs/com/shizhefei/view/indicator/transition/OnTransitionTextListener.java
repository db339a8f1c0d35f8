// Stand-in for ViewPagerIndicator's transition.OnTransitionTextListener
// (com.shizhefei.view.indicator.transition), which no registry serves: gives a TextView tab the
// selected or unselected colour and text size (dp).
package com.shizhefei.view.indicator.transition;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private Integer selectColor;
    private Integer unSelectColor;
    private float selectSize;
    private float unSelectSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    /**
     * Colour and size switch at once when the selection changes, while the library's listener
     * blends them by how far the page has scrolled.
     */
    @Override
    public void onTransition(View tab, int position, boolean selected) {
        if (!(tab instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) tab;
        if (selectColor != null) {
            textView.setTextColor(selected ? selectColor : unSelectColor);
        }
        if (selectSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selected ? selectSize : unSelectSize);
        }
    }
}
