/*
 * Adapts PictureSelector's ImageEngine to Glide, so the picker's grid, folder covers, previews and
 * GIFs are all loaded by Glide into the views the picker hands over. It holds no state, and
 * createGlideEngine returns a fresh instance each time.
 */
package com.welvovel.hellomxt.Util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector的图片加载引擎，用Glide加载。
 */
public class GlideEngine implements ImageEngine {

    public static GlideEngine createGlideEngine() {
        return new GlideEngine();
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载预览图片：都显示在imageView里
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The completion callback is dropped here, so a caller waiting on it is never called back.
        loadImage(context, url, imageView, longImageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // The long-image view is hidden and the plain ImageView shown, so even very tall pictures
        // are loaded by Glide as one ordinary image.
        longImageView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        loadImage(context, url, imageView);
    }

    /**
     * 加载相册目录封面
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // centerCrop fills the thumbnail and trims the overflow, unlike loadImage, which keeps
        // Glide's default fit.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * 加载gif
     */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * 加载图片列表中的图片
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Cropped the same way as folder covers, so every cell of the grid is filled.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
