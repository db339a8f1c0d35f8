/*
 * Shows a result screen that loads no data of its own and only navigates away. The hardware back
 * key and both back buttons start FalseMainActivity, and the order button opens the order screen
 * through AT_Order_Activity.newInstance. The layout's three clickable views reach onclick through
 * the annotation on it.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welvovel.hellomxt.Main.Main.Activity.FalseMainActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order.AT_Order_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.LogE;
import com.welvovel.hellomxt.R;

public class AT_WXOK_Activity extends BaseActivity {

    /**
     * Starts this screen with an empty bundle, since it reads no extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_WXOK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        // Unlike the search screen, keyboard handling is turned on here.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here; other actions go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back starts FalseMainActivity, and returning true consumes the key, so the
                    // default back handling does not run.
                    Intent intent = new Intent(this, FalseMainActivity.class);
                    startActivity(intent);
                    return true;
                default:
                    return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two back ids share one branch, so either one starts FalseMainActivity.
     */
    @OnClick({R.id.at_wxok_backs, R.id.at_wxok_order, R.id.at_wxok_back})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_wxok_back:
            case R.id.at_wxok_backs:
                LogE.LogE("点击跳转");
                startActivity(new Intent(this, FalseMainActivity.class));
                break;
            case R.id.at_wxok_order:
                AT_Order_Activity.newInstance(this);
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.pay_resultwx;
    }
}
