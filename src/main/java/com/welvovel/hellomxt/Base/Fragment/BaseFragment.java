/*
 * Fragment base that, on every view creation, inflates the subclass layout, binds it with
 * ButterKnife, records the host Activity and then runs the three subclass hooks; onDestroyView
 * releases the binding.
 */
package com.welvovel.hellomxt.Base.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 *  BaseFragment（fragment基类）
 *
 *  作用：加载布局并进行ButterKnife绑定，与BaseActivity相同。
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    protected Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(initLayoutResID(), container, false);
        context = getActivity();
        // 提前进行ButterKnife绑定
        unbinder = ButterKnife.bind(this, view);
        // Same order as BaseActivity, on every creation of the view, after binding.
        initData();
        initView();
        loadData();
        return view;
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

    // 在onDestroyView方法中进行解绑。
    @Override
    public void onDestroyView() {
        // unbinder is null if onCreateView never ran; resetting it stops a second onDestroyView
        // from unbinding twice, which ButterKnife rejects with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
