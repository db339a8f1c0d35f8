/*
 * Gives every screen the same startup and teardown. onCreate sets the layout the subclass returns,
 * binds ButterKnife views, locks portrait orientation, then calls initData, initView and loadData
 * in that order. onDestroy releases the binding before the platform teardown runs.
 */
package com.welvovel.hellomxt.Base.Activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 *  BaseActivity（activity基类）
 *
 *  作用：进行ButterKnife绑定。
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, because binding looks up the
        // annotated views inside it.
        setContentView(initLayoutResID());
        context = this;
        // 提前进行ButterKnife绑定
        unbinder = ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Subclasses can rely on this order: data is prepared before views are set up, and loading
        // starts last, with bound views already available.
        initData();
        initView();
        loadData();
    }

    /**
     * 设置视图
     *
     * @return 布局资源ID
     */
    protected abstract int initLayoutResID();

    /**
     * 初始化data
     */
    protected abstract void initData();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 加载数据
     */
    protected abstract void loadData();

    // 在onDestroy方法中进行解绑。
    @Override
    protected void onDestroy() {
        // unbinder is assigned in onCreate, so this depends on onCreate having reached the bind
        // step.
        unbinder.unbind();
        super.onDestroy();
    }
}
