/*
 * Shows the at_order_ok layout as a screen whose only actions are navigation. Both back buttons
 * and the hardware back key start FalseMainActivity and finish this screen. The order button opens
 * AT_Order_Activity and leaves this screen in place underneath.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welvovel.hellomxt.Main.Main.Activity.FalseMainActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.LogE;
import com.welvovel.hellomxt.R;

public class AT_Order_OK_Activity extends BaseActivity {

    /**
     * Sends an empty Bundle; initView reads no extras.
     */
    public static void newInstance(Context activity) {//方便全局调用
        Bundle b = new Bundle();
        //Create the intent
        Intent intent = new Intent(activity, AT_Order_OK_Activity.class);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order_ok;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
    }

    /**
     * at_wxok_backs and at_wxok_back share one branch below, so they behave the same.
     */
    @OnClick({R.id.at_wxok_backs, R.id.at_wxok_order, R.id.at_wxok_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_wxok_backs:
            case R.id.at_wxok_back:
                LogE.LogE("点击跳转");
                startActivity(new Intent(this, FalseMainActivity.class));
                finish();
                break;
            // Unlike the back branch, this does not call finish, so going back from the order list
            // returns here.
            case R.id.at_wxok_order:
                //跳转到订单页面
                AT_Order_Activity.newInstance(this);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key; like the back buttons, it opens the main screen and
        // finishes this one.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            startActivity(new Intent(this, FalseMainActivity.class));
            finish();
            return true;
        } else {
            // Keys other than back keep their default handling.
            return super.onKeyDown(keyCode, event);
        }
    }
}
