package com.welvovel.hellomxt.Util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

/**
 * 按图片取色：取图片中占比最多的颜色作为按钮背景色，文字取黑或白以保证可读。
 */
public class PaletteHelper {

    /**
     * The bitmap is scaled down to at most this many pixels a side before counting colours.
     */
    private static final int SAMPLE_SIZE = 48;

    public static void setPaletteColor(Bitmap bitmap, TextView view) {
        int color = dominantColor(bitmap);
        // A tint keeps the shape of the button's own background.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        view.setTextColor(luminance > 0.6 ? Color.BLACK : Color.WHITE);
    }

    /**
     * Colours are counted in buckets of 4 bits a channel; the answer is the mean colour of the
     * fullest bucket. Transparent pixels are skipped.
     */
    private static int dominantColor(Bitmap bitmap) {
        Bitmap source = bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && source.getConfig() == Bitmap.Config.HARDWARE) {
            // Pixels of a hardware bitmap cannot be read directly.
            source = source.copy(Bitmap.Config.ARGB_8888, false);
        }
        float scale = Math.min(1f, (float) SAMPLE_SIZE / Math.max(source.getWidth(), source.getHeight()));
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);

        int[] counts = new int[4096];
        long[] reds = new long[4096];
        long[] greens = new long[4096];
        long[] blues = new long[4096];
        int best = -1;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) < 128) {
                continue;
            }
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);
            int bucket = ((r >> 4) << 8) | ((g >> 4) << 4) | (b >> 4);
            counts[bucket]++;
            reds[bucket] += r;
            greens[bucket] += g;
            blues[bucket] += b;
            if (best < 0 || counts[bucket] > counts[best]) {
                best = bucket;
            }
        }
        if (best < 0) {
            return Color.GRAY;
        }
        int n = counts[best];
        return Color.rgb((int) (reds[best] / n), (int) (greens[best] / n), (int) (blues[best] / n));
    }
}
