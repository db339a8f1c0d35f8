/*
 * Converts the dp radius to pixels once, when built, and lets Glide round the corners in
 * transform. equals, hashCode and updateDiskCacheKey all rest on ID and that pixel radius. Two
 * instances with the same radius therefore share cached results in memory and on disk.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.welvovel.hellomxt.Main.Xiangniyou.View.ScrillView.CommonUtil;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds all four corners by a radius given in dp. A radius of 0 leaves
 * the image as it is.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.welvovel.hellomxt.Main.Xiangniyou.Utils.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // The radius is fixed at this density; 8 dp at density 2 gives (int)(16 + 0.5) = 16
        // pixels.
        this.radius = CommonUtil.dp2px(context, dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Returning the same bitmap skips both the copy and the rounding.
        if (radius <= 0) {
            return toTransform;
        }
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius goes in after the ID bytes as four big-endian bytes, so a different radius
        // gives a different disk key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
