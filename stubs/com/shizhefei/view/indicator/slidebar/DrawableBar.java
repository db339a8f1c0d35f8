// Stand-in for ViewPagerIndicator's slidebar.DrawableBar (com.shizhefei.view.indicator.slidebar),
// which no registry serves: a drawable centred under the selected tab, at its own size (the tab's
// width and 2dp high where the drawable has none).
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class DrawableBar implements ScrollBar {
    private final Drawable drawable;
    private final int defaultHeight;

    public DrawableBar(Context context, @DrawableRes int drawableId) {
        this.drawable = ContextCompat.getDrawable(context, drawableId);
        this.defaultHeight = Math.round(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas, int left, int right, int bottom) {
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : right - left;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : defaultHeight;
        int start = left + (right - left - width) / 2;
        drawable.setBounds(start, bottom - height, start + width, bottom);
        drawable.draw(canvas);
    }
}
