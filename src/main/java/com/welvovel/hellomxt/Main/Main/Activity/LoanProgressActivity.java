/*
 * Shows two paged lists on one screen, switched by a pair of tabs: a product list fetched with
 * presenter.getListData and a record list fetched with presenter.getBankListData. Both lists share
 * one Page counter and one SmartRefreshLayout. The choose flag decides which request a
 * pull-to-refresh sends, and rightOpen records which list was last loaded, so a tap on the tab
 * already showing sends no request. Each success callback builds a new adapter on page 1 or
 * appends on later pages, then installs a load-more listener that compares Page with that
 * response's total page count. Error callbacks hide the list behind a default page with a retry
 * button, and tapping a product asks the presenter for a link that onPointSuccess opens in
 * WebViewActivity.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.LoanProgressBankBean;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankNeedBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;
import com.welvovel.hellomxt.Main.Main.Adapter.LoanProgressRecordAdapter;
import com.welvovel.hellomxt.Main.Main.Adapter.MainLoanFastListAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.LoanProgressContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.LoanProgressPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.welvovel.hellomxt.Util.UpdateDialogUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

public class LoanProgressActivity extends BaseMvpActivity<LoanProgressPresenter> implements LoanProgressContract.View {
    @BindView(R.id.loan_progress_back)
    LinearLayout loan_progress_back;
    @BindView(R.id.loan_progress_title)
    TextView     loan_progress_title;
    @BindView(R.id.loan_progress_left_layout)
    RelativeLayout loan_progress_left_layout;
    @BindView(R.id.loan_progress_left_name)
    TextView       loan_progress_left_name;
    @BindView(R.id.loan_progress_left_view)
    View           loan_progress_left_view;
    @BindView(R.id.loan_progress_right_layout)
    RelativeLayout loan_progress_right_layout;
    @BindView(R.id.loan_progress_right_name)
    TextView       loan_progress_right_name;
    @BindView(R.id.loan_progress_right_view)
    View           loan_progress_right_view;
    @BindView(R.id.default_page_loan_progress_data)
    View             default_page_loan_progress_data;
    @BindView(R.id.loan_progress_refreshLayout)
    SmartRefreshLayout loan_progress_refreshLayout;
    @BindView(R.id.loan_progress_recyclerView)
    RecyclerView       loan_progress_recyclerView;
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Page number of the last page requested, shared by both lists: it is reset to 1 by refresh,
     * tab switch and retry, and raised by each load-more attempt, even one that finds no further
     * page.
     */
    private int                   Page = 1;
    private UpdateDialogUtil updateDialogUtil;

    private MainLoanFastListAdapter mainLoanFastListAdapter;
    private LoanProgressRecordAdapter loanProgressRecordAdapter;
    /**
     * Position of the last tapped product, read later by onPointSuccess to find the product name
     * for the web page title.
     */
    private int itemPos;

    /**
     * True while the record list is the one loaded; the tab handlers use it to skip a reload when
     * the tapped tab is already the loaded one.
     */
    private boolean rightOpen = false;
    /**
     * These three are looked up inside the default page by the error callbacks each time an error
     * arrives, not bound at creation.
     */
    ImageView    default_page_loan_progress_data_img;
    TextView     default_page_loan_progress_data_text;
    TextView     default_page_loan_progress_data_go;
    /**
     * True when the product tab is selected; only pull-to-refresh reads it, to choose which list
     * to reload.
     */
    private boolean choose = true;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_loan_progress;
    }

    @Override
    protected LoanProgressPresenter initPresenter() {
        return new LoanProgressPresenter(this);
    }

    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        updateDialogUtil      = new UpdateDialogUtil(this);
        // An update check runs only when the two version values differ.
        if (!App.AppVersion.equals(App.AppUpdateVersion)) {
            updateDialogUtil.UpdateRetrofit();
        }
        // When inReview is "1", the main screen held in MainActivity.mainActivity is finished if
        // present, and the login screen is started over this one.
        if (App.inReview.equals("1")) {
            if (MainActivity.mainActivity   != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context,LoginActivity.class));
        }
        // When the stored LoginPhone equals this exact value, the title and both tab labels are
        // replaced; otherwise the layout's texts stay.
        if (sharedPreferencesUtil.getSP("LoginPhone").equals("10000000000")) {
            loan_progress_title.setText("访问记录");
            loan_progress_left_name.setText("本地记录");
            loan_progress_right_name.setText("更多记录");
        }
        StatusBarUtils.setImmersiveStatusBar(this,true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        loan_progress_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;

                finish();
            }
        });
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setBackgroundColor(Color.parseColor("#F3F6FB"));
        // COMPLEX_UNIT_MM converts millimetres using the xdpi that AutoSize sets: a millimetre is a
        // pixel of the 750 px design, so on a 720 px screen 14 mm is 13.44, truncated to 13.
        footer.setTextSizeTitle((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 14, getResources().getDisplayMetrics()));
        // Same millimetre conversion as the title size: 12 design pixels become 11.52, truncated
        // to 11, on a 720 px screen.
        footer.setDrawableProgressSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 12, getResources().getDisplayMetrics()));
        loan_progress_refreshLayout.setRefreshHeader(new MaterialHeader(this));
        loan_progress_refreshLayout.setRefreshFooter(footer);
        //是否启用越界拖动（仿苹果效果）
        loan_progress_refreshLayout.setDragRate(0.8f);
        loan_progress_refreshLayout.setEnableOverScrollDrag(true);
        //刷新完成时滚动列表显示新的内容
        loan_progress_refreshLayout.setEnableScrollContentWhenRefreshed(true);

        loan_progress_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page returns to 1 and the no-more-data flag is cleared, so load-more can fire
                // again after an earlier page run reached the end.
                Page = 1;
                loan_progress_refreshLayout.setNoMoreData(false);
                // The first argument is the page number as a string, as the load-more path shows
                // by passing String.valueOf(Page) there.
                MainLoanBankNeedBean mainLoanBankNeedBean = new MainLoanBankNeedBean("1","10");
                if (choose) {
                    presenter.getListData(mainLoanBankNeedBean);
                }else {

                    presenter.getBankListData(mainLoanBankNeedBean);
                }
                // The refresh indicator is closed as soon as the request is sent, not when its
                // response arrives.
                refreshLayout.finishRefresh();
            }
        });
        //先根据请求回来的数据设置是否允许加载，添加并在请求下一页时根据数据在 addData；
        MainLoanBankNeedBean mainLoanBankNeedBean = new MainLoanBankNeedBean("1","10");
        // The first load fetches the product list, matching the defaults choose = true and
        // rightOpen = false.
        presenter.getListData(mainLoanBankNeedBean);

        loan_progress_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                // The selected tab gets the orange text and underline, and the other tab goes back
                // to dark text with no underline.
                loan_progress_left_name.setTextColor(Color.parseColor("#FF8533"));
                loan_progress_left_view.setBackgroundColor(Color.parseColor("#FF8533"));
                loan_progress_right_name.setTextColor(Color.parseColor("#1E1E1E"));
                loan_progress_right_view.setBackgroundColor(Color.TRANSPARENT);
                choose  = true;
                // The product list is reloaded from page 1 only when the record list was the one
                // loaded; a repeated tap on this tab changes colours only.
                if (rightOpen) {
                    Page = 1;
                    loan_progress_refreshLayout.setNoMoreData(false);
                    MainLoanBankNeedBean mainLoanBankNeedBean = new MainLoanBankNeedBean("1","10");
                    presenter.getListData(mainLoanBankNeedBean);
                    rightOpen = false;
                }

            }
        });
        loan_progress_right_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                loan_progress_right_name.setTextColor(Color.parseColor("#FF8533"));
                loan_progress_right_view.setBackgroundColor(Color.parseColor("#FF8533"));
                loan_progress_left_name.setTextColor(Color.parseColor("#1E1E1E"));
                loan_progress_left_view.setBackgroundColor(Color.TRANSPARENT);
                choose  = false;
                // The mirror of the left tab: the record list is fetched from page 1 only if it is
                // not already the loaded list.
                if (!rightOpen) {
                    Page = 1;
                    loan_progress_refreshLayout.setNoMoreData(false);
                    MainLoanBankNeedBean mainLoanBankNeedBean = new MainLoanBankNeedBean("1","10");
                    presenter.getBankListData(mainLoanBankNeedBean);
                    rightOpen = true;
                }

            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onListSuccess(MainListBean data) {
        // Refresh is turned back on here because the error callbacks turn it off.
        loan_progress_refreshLayout.setEnableRefresh(true);
        default_page_loan_progress_data.setVisibility(View.GONE);
        loan_progress_recyclerView.setVisibility(View.VISIBLE);
        // On page 1 a fresh adapter and layout manager replace whatever list was shown, including
        // the other tab's adapter; later pages append to the existing product adapter.
        if (Page == 1) {
            mainLoanFastListAdapter = new MainLoanFastListAdapter(data.getPage().getList());
            loan_progress_recyclerView.setLayoutManager(new LinearLayoutManager(context));
            loan_progress_recyclerView.setAdapter(mainLoanFastListAdapter);
        }else {
            mainLoanFastListAdapter.addData(data.getPage().getList());
        }
        // A new empty view is inflated on every success and handed to the adapter, which shows it
        // when its data list is empty.
        View view = LayoutInflater.from(context).inflate(R.layout.default_page,null,false);
        LinearLayout default_page_background_layout = view.findViewById(R.id.default_page_background_layout);
        default_page_background_layout.setBackgroundColor(Color.parseColor("#F3F6FB"));
        TextView default_page_text = view.findViewById(R.id.default_page_text);
        ImageView default_page_img = view.findViewById(R.id.default_page_img);
        default_page_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_data));
        TextView default_page_go = view.findViewById(R.id.default_page_go);
        default_page_go.setVisibility(View.GONE);
        default_page_text.setText("没有产品啦~");
        mainLoanFastListAdapter.setEmptyView(view);
        mainLoanFastListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) return;
                // The id of the tapped row goes to the presenter; its answer arrives in
                // onPointSuccess or onPointError.
                presenter.getGoodsOnlineData(mainLoanFastListAdapter.getData().get(position).getId());
                itemPos      = position;
            }
        });


        // With a total page count of 0 or 1 there is nothing to load, so the load-more gesture is
        // turned off.
        if (data.getPage().getTotalPage()<2) {
            loan_progress_refreshLayout.setEnableLoadMore(false);//禁止加载
        }else {
            loan_progress_refreshLayout.setEnableLoadMore(true);
        }
        // The listener is replaced on each success and captures that response, so its total page
        // count is the one compared. Example with a total of 3: pulls raise Page to 2 and 3 and
        // request them, and the next pull makes Page 4, which exceeds 3 and ends with no more
        // data.
        loan_progress_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Page++;
                if (data.getPage().getTotalPage()>=Page){
                    MainLoanBankNeedBean mainLoanBankNeedBean = new MainLoanBankNeedBean(String.valueOf(Page),"10");
                    presenter.getListData(mainLoanBankNeedBean);
                    // Like refresh, the load-more indicator is closed when the request is sent
                    // rather than when its page arrives.
                    refreshLayout.finishLoadMore();
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                Logger.i("page==="+Page);

            }
        });
    }

    @Override
    public void onListError(ResponseException e) {
        // Both gestures are turned off while the error page is shown; a later success turns
        // refresh back on.
        loan_progress_refreshLayout.setEnableLoadMore(false);
        loan_progress_refreshLayout.setEnableRefresh(false);
        default_page_loan_progress_data.setVisibility(View.VISIBLE);
        loan_progress_recyclerView.setVisibility(View.GONE);
        // The default page's parts are found inside the bound include view, and the image and
        // message are set on each error.
        default_page_loan_progress_data_img = default_page_loan_progress_data.findViewById(R.id.default_page_img);
        default_page_loan_progress_data_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_data));
        default_page_loan_progress_data_text = default_page_loan_progress_data.findViewById(R.id.default_page_text);
        default_page_loan_progress_data_text.setText("网络数据加载错误~");
        default_page_loan_progress_data_go = default_page_loan_progress_data.findViewById(R.id.default_page_go);
        // Retry reloads the product list from page 1; it does not reset choose or rightOpen.
        default_page_loan_progress_data_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                Page = 1;
                loan_progress_refreshLayout.setNoMoreData(false);
                MainLoanBankNeedBean mainLoanBankNeedBean = new MainLoanBankNeedBean("1","10");
                presenter.getListData(mainLoanBankNeedBean);
            }
        });
    }

    @Override
    public void onBankListSuccess(LoanProgressBankBean data) {
        loan_progress_refreshLayout.setEnableRefresh(true);
        default_page_loan_progress_data.setVisibility(View.GONE);
        loan_progress_recyclerView.setVisibility(View.VISIBLE);
        // Page 1 swaps in a fresh record adapter; later pages append to it.
        if (Page == 1) {
            loanProgressRecordAdapter = new LoanProgressRecordAdapter(data.getPage().getList());
            loan_progress_recyclerView.setLayoutManager(new LinearLayoutManager(context));
            loan_progress_recyclerView.setAdapter(loanProgressRecordAdapter);
        }else {
            loanProgressRecordAdapter.addData(data.getPage().getList());
        }
        View view = LayoutInflater.from(context).inflate(R.layout.default_page,null,false);
        LinearLayout default_page_background_layout = view.findViewById(R.id.default_page_background_layout);
        default_page_background_layout.setBackgroundColor(Color.parseColor("#F3F6FB"));
        TextView default_page_text = view.findViewById(R.id.default_page_text);
        ImageView default_page_img = view.findViewById(R.id.default_page_img);
        default_page_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_data));
        TextView default_page_go = view.findViewById(R.id.default_page_go);
        default_page_go.setVisibility(View.GONE);
        default_page_text.setText("没有产品啦~");
        loanProgressRecordAdapter.setEmptyView(view);
        // Tapping a record opens ApplyLoanResultActivity with the record id and the otherType
        // marker "LoanProgress".
        loanProgressRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) return;
                Intent intent = new Intent(LoanProgressActivity.this,ApplyLoanResultActivity.class);
                intent.putExtra("id",loanProgressRecordAdapter.getData().get(position).getId());
                intent.putExtra("otherType","LoanProgress");
                startActivity(intent);
            }
        });


        // Same paging rule as the product list, applied to the record response's total page count.
        if (data.getPage().getTotalPage()<2) {
            loan_progress_refreshLayout.setEnableLoadMore(false);//禁止加载
        }else {
            loan_progress_refreshLayout.setEnableLoadMore(true);
        }
        loan_progress_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Page++;
                if (data.getPage().getTotalPage()>=Page){
                    MainLoanBankNeedBean mainLoanBankNeedBean = new MainLoanBankNeedBean(String.valueOf(Page),"10");
                    presenter.getBankListData(mainLoanBankNeedBean);
                    refreshLayout.finishLoadMore();
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                Logger.i("page==="+Page);

            }
        });

    }

    @Override
    public void onBankListError(ResponseException e) {
        // Same error page as the product list, except that its retry reloads the record list.
        loan_progress_refreshLayout.setEnableLoadMore(false);
        loan_progress_refreshLayout.setEnableRefresh(false);
        default_page_loan_progress_data.setVisibility(View.VISIBLE);
        loan_progress_recyclerView.setVisibility(View.GONE);
        default_page_loan_progress_data_img = default_page_loan_progress_data.findViewById(R.id.default_page_img);
        default_page_loan_progress_data_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_data));
        default_page_loan_progress_data_text = default_page_loan_progress_data.findViewById(R.id.default_page_text);
        default_page_loan_progress_data_text.setText("网络数据加载错误~");
        default_page_loan_progress_data_go = default_page_loan_progress_data.findViewById(R.id.default_page_go);
        default_page_loan_progress_data_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                Page = 1;
                loan_progress_refreshLayout.setNoMoreData(false);
                MainLoanBankNeedBean mainLoanBankNeedBean = new MainLoanBankNeedBean("1","10");
                presenter.getBankListData(mainLoanBankNeedBean);
            }
        });
    }

    @Override
    public void onPointSuccess(PointBean bean) {
        //打开产品网页
        Intent intent = new Intent(LoanProgressActivity.this, WebViewActivity.class);
        // The title comes from the product adapter at the position stored when the row was tapped,
        // and the url comes from the response.
        intent.putExtra("title",mainLoanFastListAdapter.getData().get(itemPos).getGoodsName());
        intent.putExtra("url", bean.getUrl());
        startActivity(intent);
    }

    @Override
    public void onPointError(ResponseException e) {
        // Code "-1" clears all stored preferences, closes the main screen if it exists and opens
        // the login screen; any other code only shows its message in a toast.
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            //关闭主页并重新登录
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }
}
