/*
 * Handles WeChat payment results: the WeChat API is created in onCreate, and each incoming intent,
 * on creation or on a later delivery, is passed to it so the SDK calls back onResp. onResp closes
 * this activity and updates the order-confirmation screen through that class's static instance
 * field.
 */
package com.welvovel.hellomxt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_Confirm_Order_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.LogE;
import com.welvovel.hellomxt.Main.Xiangniyou.View.AT_Toast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调类
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set in onCreate; onNewIntent reuses it, relying on Android running onCreate first.
     */
    private IWXAPI api;
    private static final String TAG = "cjnwx";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning this newest delivery rather than the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogE.LogE("支付返回的Coder" + resp.errCode);
        // Codes 0, -2 and -1 are the SDK's success, user-cancel and general-error results; any
        // other code matches no case, so nothing is done.
        switch (resp.errCode) {
            case 0:
                // finish() only requests closing, so the calls below still run.
                finish();
                AT_Confirm_Order_Activity.at_confirm_order_activity.InitWXOK();
                AT_Confirm_Order_Activity.at_confirm_order_activity.DismissLoadDialog();
                break;
            case -2:
                finish();
                AT_Confirm_Order_Activity.at_confirm_order_activity.DismissLoadDialog();
                AT_Toast.AT_Toast("您已取消支付");
                break;
            case -1:
                finish();
                AT_Confirm_Order_Activity.at_confirm_order_activity.DismissLoadDialog();
                AT_Confirm_Order_Activity.at_confirm_order_activity.Bay_ShiBai_Dialog();
                break;
        }
    }

}
