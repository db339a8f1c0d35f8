/*
 * Abstract base for fragments. It inflates the subclass layout once, binds ButterKnife, creates
 * the shared dialogs, then runs the lazy-load check before initView and initData. isCanLoadData
 * runs both at view creation and on each setUserVisibleHint call. It calls lazyLoad whenever the
 * fragment is visible with a view, and stopLoad when it becomes hidden after a load. Subclasses
 * supply getLayoutResource and initView, and may override initData, lazyLoad and stopLoad.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvovel.hellomxt.Main.Xiangniyou.Utils.App_LoginUtils;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.LogE;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.Utils;
import com.welvovel.hellomxt.Main.Xiangniyou.View.AT_UpApk_Dialog;
import com.welvovel.hellomxt.Main.Xiangniyou.View.GongZhongHao_Dialog;
import com.welvovel.hellomxt.Main.Xiangniyou.View.LoadDialog;

public abstract class BaseFragment extends Fragment implements SimpleImmersionOwner {
    private boolean isFragmentVisible;
    private Unbinder mUnbinder;
    /**
     * True only between onCreateView and onDestroyView, so the lazy-load hooks never run without a
     * view.
     */
    protected boolean isInit = false;
    /**
     * Set after lazyLoad so that stopLoad only runs for a fragment that has loaded since its view
     * was created.
     */
    protected boolean isLoad = false;
    public Activity mActivity;
    protected View FragmentView;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once in onCreate; netIsConnected uses it for the connectivity check and the
        // toast.
        mActivity = getActivity();
    }

    public void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * 蒙版的dialog
     */
    public LoadDialog loadDialog;
    public GongZhongHao_Dialog gzh_dialog;
    public AT_UpApk_Dialog at_upApk_dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in a field and not cleared in onDestroyView, so a recreated
        // view reuses the first hierarchy.
        if (FragmentView == null) {
            FragmentView = inflater.inflate(getLayoutResource(), container, false);
        }
        App_LoginUtils app_loginUtils = new App_LoginUtils(getActivity());

        // All three dialogs are created together, guarded only by loadDialog, so they exist after
        // the first onCreateView.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
            gzh_dialog = new GongZhongHao_Dialog(getActivity());
            at_upApk_dialog = new AT_UpApk_Dialog(getActivity());
        }
        // Binding has to follow inflation and come before initView so the bound fields are filled
        // when subclasses use them.
        mUnbinder = ButterKnife.bind(this, FragmentView);
        // isInit is set before the check so that a fragment already visible at creation loads now.
        // lazyLoad therefore runs before initView and initData.
        isInit = true;
        isCanLoadData();
        initView(savedInstanceState);
        initData();
        return FragmentView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before the view exists; the isInit guard makes them no-ops
        // until onCreateView runs.
        isCanLoadData();
    }

    /**
     * 视图是否已经初初始化
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    protected void lazyLoad() {
    }

    protected void stopLoad() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void ShowLoadDialogtext(String text) {
        // Relies on loadDialog from onCreateView. If the dialog is already showing, the new text
        // is not applied.
        if (!loadDialog.isShowing()) {
            loadDialog.setLoad_String(text);
            loadDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void Login_Result_F() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogE("requestCode:   " + requestCode + "       resultCode:   " + resultCode);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes the next onCreateView load again and keeps stopLoad from
        // firing for a destroyed view.
        isInit = false;
        isLoad = false;
        mUnbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LogE.LogAllE("BaseFragment显示时调用");
        }
    }

    protected abstract int getLayoutResource();

    protected abstract void initView(Bundle savedInstanceState);

    public void initData() {
    }

    /**
     * 显示dialog
     */
    public void ShowLoadDialog() {
        loadDialog.show();
    }

    /**
     * 关闭dialog
     */
    public void DismissLoadDialog() {
        loadDialog.dismiss();
    }

    /**
     * 判断网络状态
     */
    public boolean netIsConnected() {
        // The toast depends on one connectivity check, and the returned value comes from a second,
        // separate check.
        if (!Utils.netIsConnected(mActivity)) {
            Toast.makeText(mActivity, "当前网络不佳", Toast.LENGTH_SHORT).show();
        }
        return Utils.netIsConnected(mActivity);
    }
    /**
     * 隐藏输入法
     */
    public void hideInput() {
        // Needs the fragment to be attached, since getActivity supplies both the service and the
        // window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

}
