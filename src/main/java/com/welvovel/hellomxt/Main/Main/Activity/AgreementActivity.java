/*
 * Lists the agreements returned by the presenter and opens the tapped one in WebViewActivity.
 * initView creates the preferences helper, styles the status bar, wires the back row and sends the
 * request; onSuccess builds a new adapter and item listener, while onError hides the list and
 * either logs the user out or shows a toast. initData and loadData stay empty.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.AgreementAllBean;
import com.welvovel.hellomxt.Main.Main.Adapter.AgreementItemAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.AgreementContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.AgreementPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;

import es.dmoral.toasty.Toasty;

/**
 * 协议列表: the agreements of yxrdc/agreement/list. A row opens its url in WebViewActivity under
 * its title.
 */
public class AgreementActivity extends BaseMvpActivity<AgreementPresenter> implements AgreementContract.View {

    @BindView(R.id.agreement_back)
    LinearLayout agreement_back;
    @BindView(R.id.agreement_recyclerView)
    RecyclerView agreement_recyclerView;

    /**
     * Rebuilt on every success and read by the item listener to look up the tapped row.
     */
    private AgreementItemAdapter agreementItemAdapter;
    private SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    protected AgreementPresenter initPresenter() {
        return new AgreementPresenter(this);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Created before the request is sent, since onError needs it to clear the session.
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));

        agreement_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                finish();
            }
        });

        // Sent from initView; loadData is empty, so this is the only request the screen makes.
        presenter.getData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onSuccess(AgreementAllBean bean) {
        // Shown again here because onError hides it; a later success makes it visible.
        agreement_recyclerView.setVisibility(View.VISIBLE);
        // A new adapter replaces any earlier one, so a repeated success shows the latest list
        // rather than appending to it.
        agreementItemAdapter = new AgreementItemAdapter(bean.getList());
        agreement_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        agreement_recyclerView.setAdapter(agreementItemAdapter);

        agreementItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(AgreementActivity.this, WebViewActivity.class);
                // Reads the row from the adapter's current data at click time, so title and url
                // always come from the same row.
                intent.putExtra("title", agreementItemAdapter.getData().get(position).getAgreement());
                intent.putExtra("url", agreementItemAdapter.getData().get(position).getUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onError(ResponseException e) {
        agreement_recyclerView.setVisibility(View.GONE);
        // Code "-1" clears the stored session, closes the main screen and opens login; any other
        // code only shows its message.
        if (e.getCode().equals("-1")) {
            // The session is cleared before LoginActivity starts, while this activity itself stays
            // open beneath it.
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }
}
