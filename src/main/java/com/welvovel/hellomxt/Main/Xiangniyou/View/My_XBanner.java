/*
 * Lets callers receive a My_XBanner instead of a plain XBanner. loadImage wraps the caller's
 * adapter in a library adapter that forwards every page load with this banner as the first
 * argument.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.stx.xhb.androidx.XBanner;

/**
 * The shop's banner: an XBanner whose XBannerAdapter is handed this banner, so that
 * setBannerData gives the page layout and the models, one page each, and the adapter given to
 * loadImage fills each page's view.
 */
public class My_XBanner extends XBanner {

    public interface XBannerAdapter {
        void loadBanner(My_XBanner banner, Object model, View view, int position);
    }

    public My_XBanner(Context context) {
        super(context);
    }

    public My_XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(final XBannerAdapter adapter) {
        loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // My_XBanner.this is always this outer banner, whatever banner object the library
                // passes in.
                adapter.loadBanner(My_XBanner.this, model, view, position);
            }
        });
    }
}
