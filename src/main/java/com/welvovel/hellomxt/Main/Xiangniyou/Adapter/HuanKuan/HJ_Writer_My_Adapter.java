/*
 * Feeds a tab indicator and its view pager. Each entry in titletop becomes a tab label, and each
 * page index maps to the fragment at that index in fragmentList. The page count comes only from
 * the titles, so fragmentList needs at least as many entries as titletop, or getFragmentForPage
 * throws. Tab widths follow each label's measured text width plus fixed padding.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Adapter.HuanKuan;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.welvovel.hellomxt.Main.Xiangniyou.Utils.DisplayUtil;
import com.welvovel.hellomxt.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class HJ_Writer_My_Adapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private Context mContext;
    String[] titletop = new String[]{};
    List<Fragment> fragmentList;

    public HJ_Writer_My_Adapter(Context mContext, FragmentManager fragmentManager,
                                String[] titletop, List<Fragment> fragmentList) {
        super(fragmentManager);
        this.mContext = mContext;
        this.titletop = titletop;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return titletop.length;
    }

    @Override
    public View getViewForTab(int i, View view, ViewGroup viewGroup) {
        // Reuses a recycled tab view when one is given and inflates tab_top only otherwise.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.tab_top, viewGroup, false);
        }
        // Assumes the root of tab_top is a TextView; any other root type fails this cast.
        TextView textView = (TextView) view;
        textView.setText(titletop[i]);


        // Measures the label after setText so the width matches the new text.
        int textWidth = getTextWidth(textView);
        // Scales the measured width up by 1.1875. For example, 64 px of text becomes 76 px before
        // the padding from dipToPix(mContext, 50) is added.
        textWidth = (int) (textWidth * 1.1875f);
        textView.setWidth(DisplayUtil.dipToPix(mContext, 50) + textWidth);

        return view;
    }


    @Override
    public int getItemPosition(Object object) {
        // On every data change each page counts as removed and is rebuilt.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getFragmentForPage(int i) {
        return fragmentList.get(i);
    }
    /**
     * Measures the view's current text with its own paint and returns the right edge of the bounds
     * (left offset plus width). A null view gives 0.
     */
    private int getTextWidth( TextView et) {
        if( null == et) {
            return 0;
        }
        Rect bounds = new Rect();
        String s = et.getText().toString();
        et.getPaint().getTextBounds(s, 0, s.length(), bounds);
        return bounds.left+bounds.width();
    }
}
