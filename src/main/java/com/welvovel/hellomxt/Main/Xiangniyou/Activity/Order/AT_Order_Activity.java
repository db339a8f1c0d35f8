/*
 * Shows the order list screen: a title bar with a back button, a FixedIndicatorView tab strip and
 * a ViewPager with three AT_Order_Fragment pages. getLayoutId supplies the layout. initView styles
 * the status bar, sets the title and calls initvpfragment to build the pages. The CONTENT titles
 * and the fragments in fragmentList go together to HJ_Writer_My_Adapter, and they line up by
 * position, so keep both in the same order. Other screens open it through newInstance.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.HuanKuan.HJ_Writer_My_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Fragment.Order.AT_Order_Fragment;
import com.welvovel.hellomxt.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class AT_Order_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    @BindView(R.id.at_order_vp)
    ViewPager at_order_vp;
    @BindView(R.id.at_order_title)
    FixedIndicatorView at_order_title;
    private IndicatorViewPager indicatorViewPager;
    String[] CONTENT = {"全部", "可使用", "已使用"}; // 标题
    List<Fragment> fragmentList = new ArrayList<>();
    float unSelectSize = 16;   //未选中文字大小 dp
    /**
     * 16 * 1.1875 = 19, so a selected tab's text is 19 against 16 for the others.
     */
    float selectSize = unSelectSize * 1.1875f;  //选中文字大小 dp
    HJ_Writer_My_Adapter adapter;
    /**
     * Puts an empty Bundle in the Intent; this screen reads no extras.
     */
    public static void newInstance(Context activity) {//方便全局调用
        Bundle b = new Bundle();
        //Create the intent
        Intent intent = new Intent(activity, AT_Order_Activity.class);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_order_title);
        initvpfragment();
    }

    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }

    //初始化vp和fragment
    public void initvpfragment() {
        // The fragments are added in the same order as the CONTENT titles. Each gets its own
        // string argument, and the first page gets an empty one.
        fragmentList.add(AT_Order_Fragment.newInstance(""));
        fragmentList.add(AT_Order_Fragment.newInstance("00"));
        fragmentList.add(AT_Order_Fragment.newInstance("11"));
        // The selected tab uses the first color and selectSize; unselected tabs use the second
        // color and unSelectSize.
        at_order_title.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(this, R.color.c55C8BA), ContextCompat.getColor(this, R.color.c00000060)).setSize(selectSize, unSelectSize));
        at_order_title.setScrollBar(new DrawableBar(this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));//滑动条
        // With only three pages, a limit of 3 keeps every fragment alive while swiping instead of
        // rebuilding it.
        at_order_vp.setOffscreenPageLimit(3);
        // Couples the tab strip with the pager, so the tab indicator and the shown page stay in
        // step.
        indicatorViewPager = new IndicatorViewPager(at_order_title, at_order_vp);
        adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT, fragmentList);
        // Must come after fragmentList is filled above, since the adapter is handed that list as
        // built.
        indicatorViewPager.setAdapter(adapter);//确认管理器
    }
}
