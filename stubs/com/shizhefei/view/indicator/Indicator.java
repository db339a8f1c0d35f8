// Stand-in for ViewPagerIndicator's Indicator (com.shizhefei.view.indicator), which no registry
// serves: a row of tabs, one of them selected.
package com.shizhefei.view.indicator;

import android.view.View;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.List;

public interface Indicator {
    void setOnTransitionListener(OnTransitionListener listener);

    void setScrollBar(ScrollBar scrollBar);

    /** Replaces the tabs; a tap on tab i calls listener.onItemSelected(i). */
    void setTabs(List<View> tabs, OnItemSelectedListener listener);

    void setCurrentItem(int position);

    interface OnTransitionListener {
        /** Restyles one tab as selected or not. */
        void onTransition(View tab, int position, boolean selected);
    }

    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
