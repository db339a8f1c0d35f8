// Stand-in for ViewPagerIndicator's slidebar.ScrollBar (com.shizhefei.view.indicator.slidebar),
// which no registry serves: the mark drawn under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

/**
 * The library's ScrollBar supplies a slide view and sizes instead of drawing.
 */
public interface ScrollBar {
    /** Draws the mark under a tab that spans left..right, resting on bottom. */
    void draw(Canvas canvas, int left, int right, int bottom);
}
