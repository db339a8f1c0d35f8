/*
 * Shows a list of support contacts fetched by the presenter and acts on a tapped row according to
 * its contact type. initView sets up the back button and requests the data. onSuccess runs the
 * update and review checks, fills the list and sets the item handler, while onError shows the
 * message and hides the list. A row whose type contains "电话" opens the dialer with its account,
 * and any other row copies the account to the clipboard.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.CustomerServiceBean;
import com.welvovel.hellomxt.Main.Main.Adapter.CustomerServiceAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.CustomerServiceContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.CustomerServicePresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.welvovel.hellomxt.Util.UpdateDialogUtil;

import es.dmoral.toasty.Toasty;

//客服Activity
public class CustomerServiceActivity extends BaseMvpActivity<CustomerServicePresenter> implements CustomerServiceContract.View {

    @BindView(R.id.icon_customer_service_back)
    LinearLayout icon_customer_service_back;

    @BindView(R.id.customer_service_recyclerView)
    RecyclerView customer_service_recyclerView;

    private CustomerServiceAdapter customerServiceAdapter;

    //sharedPreferences
    private SharedPreferencesUtil sharedPreferencesUtil;

    //Update更新Dialog
    private UpdateDialogUtil updateDialogUtil;

    @Override
    protected CustomerServicePresenter initPresenter() {
        return new CustomerServicePresenter(this);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

        //sharedPreferences
        sharedPreferencesUtil = new SharedPreferencesUtil(this);

        //Update更新Dialog
        updateDialogUtil = new UpdateDialogUtil(this);

        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        icon_customer_service_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                finish();
            }
        });

        presenter.getData();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(CustomerServiceBean customerServiceBean) {
        // When App.AppVersion differs from App.AppUpdateVersion, the update dialog opens.
        if(!App.AppVersion.equals(App.AppUpdateVersion)){
            updateDialogUtil.UpdateRetrofit();
        }
        // With inReview "1" the main screen is closed and login opened, and the list below is
        // still filled.
        if(App.inReview.equals("1")){
            if(MainActivity.mainActivity != null){
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        }
        // Made visible again here, since onError hides it.
        customer_service_recyclerView.setVisibility(View.VISIBLE);
        customerServiceAdapter = new CustomerServiceAdapter(customerServiceBean.getList());
        customer_service_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        customer_service_recyclerView.setAdapter(customerServiceAdapter);

        customerServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // indexOf finds the word anywhere in the label, so "客服电话" dials while a label such
                // as "邮箱" is copied.
                if (customerServiceAdapter.getData().get(position).getContactBy().indexOf("电话") != -1) {
                    callPhone(customerServiceAdapter.getData().get(position).getContactAccount());
                } else {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("CustomerService", customerServiceAdapter.getData().get(position).getContactAccount());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    // The toast names the contact type, so a copied email label shows "已复制邮箱".
                    Toasty.normal(context, "已复制" + customerServiceAdapter.getData().get(position).getContactBy()).show();
                }
            }
        });
    }

    /**
     * Any error hides the list, leaving only the toast and the back button.
     */
    @Override
    public void onError(ResponseException e) {
        Toasty.normal(context, e.ErrorMsg).show();
        customer_service_recyclerView.setVisibility(View.GONE);
    }

    /**
     * ACTION_DIAL only fills the dialer with "tel:" plus the account, so "12345" gives
     * "tel:12345"; the user still places the call, so no call permission is needed.
     */
    private void callPhone(String phoneNum){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
