package com.welvovel.hellomxt.Main.Xiangniyou.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of swipeable pages: setBannerData gives the page layout and the models, one page each,
 * and the XBannerAdapter given to loadImage fills each page's view.
 */
public class My_XBanner extends RelativeLayout {
    private final ViewPager mViewPager;
    private int mLayoutResId;
    private List<?> mModels = new ArrayList<>();
    private XBannerAdapter mAdapter;
    /**
     * The page views made so far, by position, so that loadImage can fill pages made before it.
     */
    private final SparseArray<View> mPages = new SparseArray<>();

    public interface XBannerAdapter {
        void loadBanner(My_XBanner banner, Object model, View view, int position);
    }

    public My_XBanner(Context context) {
        this(context, null);
    }

    public My_XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public My_XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the pages: one page of layoutResId for each model.
     */
    public void setBannerData(int layoutResId, List<?> models) {
        mLayoutResId = layoutResId;
        mModels = models == null ? new ArrayList<>() : models;
        mPages.clear();
        mViewPager.setAdapter(new BannerPagerAdapter());
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        for (int i = 0; i < mPages.size(); i++) {
            int position = mPages.keyAt(i);
            mAdapter.loadBanner(this, mModels.get(position), mPages.valueAt(i), position);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        // The count is fixed when the pages are set, as the models list may be changed later.
        private final int count = mModels.size();

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
            container.addView(view);
            mPages.put(position, view);
            if (mAdapter != null) {
                mAdapter.loadBanner(My_XBanner.this, mModels.get(position), view, position);
            }
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            mPages.remove(position);
        }
    }
}
