/*
 * Shows the outcome of one loan application, identified by the "id" intent extra, together with a
 * list of further products. initView wires the back buttons and the retry link, then asks the
 * presenter for two things: the application detail and the product list. The presenter answers
 * through onShowSuccess/onShowError and onListSuccess/onListError. Tapping a product asks the
 * presenter for a link and records the tapped position in itemPos, so that onPointSuccess can read
 * that product's name when it opens WebViewActivity. The "otherType" extra decides whether leaving
 * only finishes this screen or starts MainActivity, and both back buttons and the hardware back
 * key apply that same rule.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanResultBean;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.Main.Bean.MainListNeedBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;
import com.welvovel.hellomxt.Main.Main.Adapter.MainLoanFastListAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.ApplyLoanResultContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.ApplyLoanResultPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import es.dmoral.toasty.Toasty;

import org.apache.commons.lang3.StringUtils;

public class ApplyLoanResultActivity extends BaseMvpActivity<ApplyLoanResultPresenter> implements ApplyLoanResultContract.View {

    @BindView(R.id.icon_apply_loan_result_back)
    LinearLayout icon_apply_loan_result_back;
    @BindView(R.id.apply_loan_result_error_back)
    LinearLayout apply_loan_result_error_back;
    /**
     * Included default page. Its retry link default_page_go has no annotation and is looked up
     * inside this view in initView.
     */
    @BindView(R.id.default_page_apply_loan_result)
    View default_page_apply_loan_result;
    TextView default_page_go;

    /**
     * These two layouts are toggled as a pair: the default page is visible after the detail
     * request fails, and the result layout after it succeeds.
     */
    @BindView(R.id.apply_loan_result_default_page_layout)
    RelativeLayout apply_loan_result_default_page_layout;
    @BindView(R.id.apply_loan_result_layout)
    RelativeLayout apply_loan_result_layout;

    /**
     * Visible only when applyStatus is "1", and holds the photo, name, phone and notes block. For
     * any other status the title tag shows the notes instead.
     */
    @BindView(R.id.apply_loan_result_title_applyStatus_layout)
    RelativeLayout apply_loan_result_title_applyStatus_layout;

    @BindView(R.id.apply_loan_result_title_tag)
    TextView apply_loan_result_title_tag;

    @BindView(R.id.apply_loan_result_title_tip)
    TextView apply_loan_result_title_tip;
    @BindView(R.id.apply_loan_result_title_tip_img)
    ImageView apply_loan_result_title_tip_img;
    @BindView(R.id.apply_loan_result_head_img)
    RoundedImageView apply_loan_result_head_img;
    @BindView(R.id.apply_loan_result_title_name)
    TextView apply_loan_result_title_name;

    @BindView(R.id.apply_loan_result_title_phone)
    TextView apply_loan_result_title_phone;

    @BindView(R.id.apply_loan_result_title_notes)
    TextView apply_loan_result_title_notes;

    @BindView(R.id.apply_loan_result_loanAmount)
    TextView apply_loan_result_loanAmount;
    @BindView(R.id.apply_loan_result_loanTerm)
    TextView apply_loan_result_loanTerm;
    @BindView(R.id.apply_loan_result_createTime)
    TextView apply_loan_result_createTime;

    /**
     * The whole product-list section. It is hidden when the list request fails or returns a null
     * or empty list.
     */
    @BindView(R.id.apply_loan_result_fast_layout)
    LinearLayout apply_loan_result_fast_layout;

    @BindView(R.id.apply_loan_result_fast_recyclerView)
    RecyclerView apply_loan_result_fast_recyclerView;

    /**
     * Created anew on each successful list load. onPointSuccess reads product names from it, so it
     * must exist before any link answer arrives.
     */
    private MainLoanFastListAdapter mainLoanFastListAdapter;
    private SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * The launching intent, kept so the click listeners and onKeyDown can read the "id" and
     * "otherType" extras later.
     */
    private Intent intent;

    /**
     * Position of the last tapped product. The item click handler writes it, and onPointSuccess
     * reads it to title the web page.
     */
    private int itemPos;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_apply_loan_result;
    }

    @Override
    protected ApplyLoanResultPresenter initPresenter() {
        return new ApplyLoanResultPresenter(this);
    }

    /**
     * Sets the light status bar used while loading, attaches the listeners, then fires both
     * requests. Whichever detail callback arrives sets the status bar colour again.
     */
    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(this);

        intent = getIntent();

        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#F3F6FB"));

        icon_apply_loan_result_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops rapid repeat taps, as judged by AntiShakeUtils, so the navigation runs
                // once per tap.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // A non-empty "otherType" means closing returns to the caller. Otherwise
                // MainActivity is started on top, and this activity is not finished.
                if(StringUtils.isNotEmpty(intent.getStringExtra("otherType"))){
                    finish();
                }else {
                    Intent intent = new Intent(ApplyLoanResultActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });

        apply_loan_result_error_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Same exit rule as the top back button, applied to the back button on the default
                // page.
                if(StringUtils.isNotEmpty(intent.getStringExtra("otherType"))){
                    finish();
                }else {
                    Intent intent = new Intent(ApplyLoanResultActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });

        // The retry link lives inside the included default page, so it is found from that view
        // rather than bound by ButterKnife.
        default_page_go = (TextView) default_page_apply_loan_result.findViewById(R.id.default_page_go);
        default_page_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Retry repeats both initial requests, not only the one that failed.
                presenter.getShowData(intent.getStringExtra("id"));
                MainListNeedBean mainListNeedBean = new MainListNeedBean("1","10","1006");
                presenter.getListData(mainListNeedBean);
            }
        });

        // Initial load: the detail for the "id" extra, plus the product list built with the same
        // arguments the retry link uses.
        presenter.getShowData(intent.getStringExtra("id"));
        MainListNeedBean mainListNeedBean = new MainListNeedBean("1","10","1006");
        presenter.getListData(mainListNeedBean);
    }

    /**
     * Swaps the default page for the result layout and fills it. For applyStatus "1", Glide loads
     * the photo, and the name and phone get fixed labels. For any other status the notes go into
     * the title tag. Amount and term get unit suffixes: loanAmount 5 and loanTerm 12 show as "5万元"
     * and "12个月".
     */
    @Override
    public void onShowSuccess(ApplyLoanResultBean data) {
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FDA56A"));
        apply_loan_result_default_page_layout.setVisibility(View.GONE);
        apply_loan_result_layout.setVisibility(View.VISIBLE);

        if(data.getInfo().getApplyStatus().equals("1")){
            apply_loan_result_title_applyStatus_layout.setVisibility(View.VISIBLE);
            apply_loan_result_title_tag.setVisibility(View.GONE);

            Glide.with(context).load(data.getInfo().getFaceUrl()).into(apply_loan_result_head_img);
            apply_loan_result_title_name.setText("助贷专员："+data.getInfo().getUserName());
            apply_loan_result_title_phone.setText("联系电话："+data.getInfo().getTel());
            apply_loan_result_title_notes.setText(data.getInfo().getNotes());
        }else {
            apply_loan_result_title_tag.setVisibility(View.VISIBLE);
            apply_loan_result_title_tag.setText(data.getInfo().getNotes());
            apply_loan_result_title_applyStatus_layout.setVisibility(View.GONE);
        }


        // The tip text and the tip icon are set for every status.
        apply_loan_result_title_tip.setText(data.getInfo().getApplyString());
        Glide.with(context).load(data.getInfo().getIcon()).into(apply_loan_result_title_tip_img);

        apply_loan_result_loanAmount.setText(data.getInfo().getLoanAmount()+"万元");
        apply_loan_result_loanTerm.setText(data.getInfo().getLoanTerm()+"个月");
        apply_loan_result_createTime.setText(data.getInfo().getCreateTime());
    }

    /**
     * Shows the default page with a white status bar. Code "-1" clears the stored preferences,
     * finishes MainActivity if one is held, and opens LoginActivity. Any other code only shows the
     * error message as a toast.
     */
    @Override
    public void onShowError(ResponseException e) {
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
        apply_loan_result_default_page_layout.setVisibility(View.VISIBLE);
        apply_loan_result_layout.setVisibility(View.GONE);

        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            // Guarded because the static MainActivity.mainActivity can be null.
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    /**
     * Shows the product section only for a non-null, non-empty list. Each success builds a new
     * adapter and layout manager and replaces the old ones.
     */
    @Override
    public void onListSuccess(MainListBean data) {
        if(data.getPage().getList() != null){
            if (data.getPage().getList().size() != 0){
                apply_loan_result_fast_layout.setVisibility(View.VISIBLE);
                mainLoanFastListAdapter = new MainLoanFastListAdapter(data.getPage().getList());
                apply_loan_result_fast_recyclerView.setLayoutManager(new LinearLayoutManager(context));
                apply_loan_result_fast_recyclerView.setAdapter(mainLoanFastListAdapter);
                mainLoanFastListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (AntiShakeUtils.isInvalidClick(view)) {
                            return;
                        }
                        // Requests the tapped product's link by its id. The answer comes back in
                        // onPointSuccess or onPointError.
                        presenter.getGoodsOnlineData(mainLoanFastListAdapter.getData().get(position).getId());
                        // Stored for onPointSuccess, which reads the product name at this
                        // position.
                        itemPos = position;
                    }
                });
            }else {
                apply_loan_result_fast_layout.setVisibility(View.GONE);
            }
        }else {
            apply_loan_result_fast_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListError(ResponseException e) {
        apply_loan_result_fast_layout.setVisibility(View.GONE);
    }

    /**
     * Opens the returned url in WebViewActivity, titled with the name of the product at itemPos in
     * the current adapter.
     */
    @Override
    public void onPointSuccess(PointBean data) {
        Intent intent = new Intent(ApplyLoanResultActivity.this,WebViewActivity.class);
        intent.putExtra("title",mainLoanFastListAdapter.getData().get(itemPos).getGoodsName());
        intent.putExtra("url",data.getUrl());
        startActivity(intent);
    }

    /**
     * Same handling as onShowError for code "-1" and for other codes, but the screen is not
     * switched to the default page.
     */
    @Override
    public void onPointError(ResponseException e) {
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    /**
     * Acts only on the first back event (repeat count 0) and consumes it, using the same exit rule
     * as the back buttons. Held-key repeats and other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(StringUtils.isNotEmpty(intent.getStringExtra("otherType"))){
                finish();
            }else {
                startActivity(new Intent(this, MainActivity.class));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty; loading is started from initView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }
}
