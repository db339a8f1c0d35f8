/*
 * Colours a button-like TextView from a picture: Palette finds the bitmap's dominant swatch, whose
 * colour tints the background and whose title-text colour is used for the text.
 */
package com.welvovel.hellomxt.Util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.palette.graphics.Palette;

/**
 * 按图片取色：图片的主色作为按钮背景色，文字取与之相配的颜色。
 */
public class PaletteHelper {

    public static void setPaletteColor(Bitmap bitmap, TextView view) {
        // generate() runs on the calling thread; when no dominant swatch is found, the view is
        // left as it was.
        Palette.Swatch swatch = Palette.from(bitmap).generate().getDominantSwatch();
        if (swatch != null) {
            // A tint keeps the shape of the button's own background.
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(swatch.getRgb()));
            view.setTextColor(swatch.getTitleTextColor());
        }
    }
}
