/*
 * Shows the help questions ten at a time. initView styles the screen, sets up the refresh layout
 * and requests page 1; onSuccess either replaces the adapter (Page == 1) or appends rows, then
 * rebuilds the empty view and item listener and decides from totalPage whether load-more is on.
 * Pull-to-refresh resets Page to 1, and the load-more listener set in onSuccess advances Page and
 * requests the next page while it does not exceed totalPage.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.HelpBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankNeedBean;
import com.welvovel.hellomxt.Main.Main.Adapter.HelpAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.HelpContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.HelpPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

/**
 * 帮助中心: the questions of yxrdc/help/list, ten a page, with pull-to-refresh and load more. A row
 * opens HelpDetailsActivity with its "id".
 */
public class HelpActivity extends BaseMvpActivity<HelpPresenter> implements HelpContract.View {

    @BindView(R.id.help_back)
    LinearLayout help_back;
    @BindView(R.id.help_refreshLayout)
    SmartRefreshLayout help_refreshLayout;
    @BindView(R.id.help_recyclerView)
    RecyclerView help_recyclerView;

    /**
     * Created on a Page == 1 success; the append branch and the item listener rely on an earlier
     * one existing.
     */
    private HelpAdapter helpAdapter;
    /**
     * Created in initView before the first request, because onError uses it to clear the session.
     */
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * 1-based index of the last page requested; only a success with Page == 1 replaces the
     * adapter.
     */
    private int Page = 1;

    @Override
    protected HelpPresenter initPresenter() {
        return new HelpPresenter(this);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_help;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));

        help_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                finish();
            }
        });

        //创建自定义Footer
        ClassicsFooter footer = new ClassicsFooter(this);
        // Title text 14 mm and progress drawable 12 mm, converted to pixels with the screen's
        // display metrics.
        footer.setBackgroundColor(Color.parseColor("#F3F6FB"));
        footer.setTextSizeTitle((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 14, getResources().getDisplayMetrics()));
        footer.setDrawableProgressSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 12, getResources().getDisplayMetrics()));

        help_refreshLayout.setRefreshHeader(new MaterialHeader(this));
        help_refreshLayout.setRefreshFooter(footer);
        help_refreshLayout.setDragRate(0.8f);
        help_refreshLayout.setEnableOverScrollDrag(true);
        help_refreshLayout.setEnableScrollContentWhenRefreshed(true);

        //下拉刷新事件
        help_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting Page before the request makes the response take the replace branch of
                // onSuccess instead of appending to old rows.
                Page = 1;
                // Re-arms load-more after an earlier finishLoadMoreWithNoMoreData.
                help_refreshLayout.setNoMoreData(false);
                MainLoanBankNeedBean mainLoanBankNeedBean = new MainLoanBankNeedBean("1", "10");
                presenter.getData(mainLoanBankNeedBean);
                // Called right after the request is sent, so the header closes before the response
                // arrives.
                refreshLayout.finishRefresh();
            }
        });

        // First load: page 1 with Page already 1, so onSuccess creates the adapter.
        MainLoanBankNeedBean mainLoanBankNeedBean = new MainLoanBankNeedBean("1", "10");
        presenter.getData(mainLoanBankNeedBean);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onSuccess(final HelpBean data) {
        help_recyclerView.setVisibility(View.VISIBLE);
        // Page is the only switch: after a refresh or the first load it is 1 and a new adapter
        // replaces the list; after a load-more it is at least 2 and rows are appended to the
        // existing adapter.
        if (Page == 1) {
            helpAdapter = new HelpAdapter(data.getPage().getList());
            help_recyclerView.setLayoutManager(new LinearLayoutManager(context));
            help_recyclerView.setAdapter(helpAdapter);
        } else {
            helpAdapter.addData(data.getPage().getList());
        }

        //空列表 无数据
        View empty = LayoutInflater.from(context).inflate(R.layout.default_page, null, false);
        // A fresh empty view is inflated on every success; it shows only when the adapter holds no
        // rows, with the action button hidden.
        LinearLayout linearLayout = empty.findViewById(R.id.default_page_background_layout);
        linearLayout.setBackgroundColor(Color.parseColor("#F3F6FB"));
        TextView textView = empty.findViewById(R.id.default_page_text);
        ImageView imageView = empty.findViewById(R.id.default_page_img);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_data));
        TextView button = empty.findViewById(R.id.default_page_go);
        button.setVisibility(View.GONE);
        textView.setText("没有问题啦~");
        helpAdapter.setEmptyView(empty);

        //详情点击
        helpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(HelpActivity.this, HelpDetailsActivity.class);
                // The id comes from the adapter's data at click time, so appended pages resolve to
                // the right row.
                intent.putExtra("id", helpAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        //判断是否需要上拉加载
        if (data.getPage().getTotalPage() < 2) {
            // Reached when totalPage is 0 or 1, so a single page leaves load-more off.
            help_refreshLayout.setEnableLoadMore(false);
        } else {
            help_refreshLayout.setEnableLoadMore(true);
        }

        //上拉加载
        help_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is advanced before the check and is not rolled back. Example with totalPage
                // 3: pulls give Page 2 and 3, both requested; the next gives Page 4, 3 >= 4 fails
                // and the footer shows no more data.
                Page++;
                // data is the response captured when this listener was set; each success installs
                // a new listener with its own totalPage.
                if (data.getPage().getTotalPage() >= Page) {
                    MainLoanBankNeedBean mainLoanBankNeedBean = new MainLoanBankNeedBean(String.valueOf(Page), "10");
                    presenter.getData(mainLoanBankNeedBean);
                    // Like the refresh header, the footer is closed as soon as the request is
                    // sent.
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                Logger.i("page===" + Page);
            }
        });
    }

    /**
     * Nothing here touches Page or the list, so a failed load keeps the rows already shown.
     */
    @Override
    public void onError(ResponseException e) {
        // Code "-1" clears the stored session, closes the main screen and opens login; any other
        // code only shows its message.
        if (e.getCode().equals("-1")) {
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
