// Stand-in for XBanner (com.stx.xhb.androidx), which no registry serves: a ViewPager with one page
// per model, each inflated from the given layout; loadImage binds those pages through the
// XBannerAdapter, and a tap on a page reaches the OnItemClickListener. It neither autoplays nor
// draws page points.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {
    private final ViewPager viewPager;
    private final List<View> pages = new ArrayList<>();
    private final List<Object> models = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Replaces the pages: one per model, inflated from layoutResId. */
    public void setBannerData(@LayoutRes int layoutResId, List<?> data) {
        pages.clear();
        models.clear();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final Object model = data.get(i);
            final View page = LayoutInflater.from(getContext()).inflate(layoutResId, viewPager, false);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, model, page, position);
                    }
                }
            });
            pages.add(page);
            models.add(model);
        }
        viewPager.setAdapter(new PagesAdapter(new ArrayList<>(pages)));
    }

    /** Binds the pages of the last setBannerData call. */
    public void loadImage(XBannerAdapter adapter) {
        // Every page is bound at once in this call, while XBanner calls its adapter as each page
        // is instantiated.
        for (int i = 0; i < pages.size(); i++) {
            adapter.loadBanner(this, models.get(i), pages.get(i), i);
        }
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
    }

    public void setPointsIsVisible(boolean pointsIsVisible) {
    }

    /**
     * This does nothing here, while XBanner applies the chosen page-turn animation to its pager.
     */
    public void setPageTransformer(Transformer transformer) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static class PagesAdapter extends PagerAdapter {
        private final List<View> views;

        PagesAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
