/*
 * Shows a paged list of notifications in two tabs, or a not-logged-in panel when the launching
 * intent carries a non-empty "false" extra. When logged in, it requests page 1 (size 10) for
 * notifyType "2". The left tab, the right tab and pull-to-refresh each reset Page to 1 before
 * requesting again. Page is the state shared with the callbacks: onSuccess builds a fresh adapter
 * when Page is 1 and appends otherwise, load-more raises it, and onError lowers it. Tab taps swap
 * notifyType between "2" and "1", and reload only when the tab actually changes.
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
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.MessageBean;
import com.welvovel.hellomxt.Main.Bean.MessageNeedBean;
import com.welvovel.hellomxt.Main.Main.Adapter.MessageAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.MessageContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.MessagePresenter;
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

import org.apache.commons.lang3.StringUtils;

//消息中心
public class MessageActivity extends BaseMvpActivity<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.message_back)
    LinearLayout message_back;
    @BindView(R.id.false_message_layout)
    LinearLayout false_message_layout;
    @BindView(R.id.message_layout)
    LinearLayout message_layout;
    @BindView(R.id.message_left_layout)
    RelativeLayout message_left_layout;
    @BindView(R.id.message_left_name)
    TextView message_left_name;
    @BindView(R.id.message_left_view)
    View message_left_view;
    @BindView(R.id.message_right_layout)
    RelativeLayout message_right_layout;
    @BindView(R.id.message_right_name)
    TextView message_right_name;
    @BindView(R.id.message_right_view)
    View message_right_view;

    //下拉刷新
    @BindView(R.id.message_loan_refreshLayout)
    SmartRefreshLayout message_loan_refreshLayout;
    //RecyclerView
    @BindView(R.id.message_loan_recyclerView)
    RecyclerView message_loan_recyclerView;
    /**
     * Rebuilt on each page-1 response, with fresh listeners; load-more responses append to the
     * existing instance.
     */
    private MessageAdapter messageAdapter ;

    private SharedPreferencesUtil sharedPreferencesUtil ;
    private UpdateDialogUtil updateDialogUtil ;

    private Intent intent ;
    /**
     * Must be set before a request is sent, because onSuccess reads it when the response arrives
     * to decide between replacing and appending.
     */
    private int Page = 1 ;
    /**
     * The left tab sends "2" and the right tab sends "1"; load-more requests reuse whichever value
     * is current.
     */
    private String notifyType = "2" ; // 消息类型

    //右边按钮是否被打开
    private boolean rightOpen = false ;

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_message;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));

        intent = getIntent();
        sharedPreferencesUtil = new SharedPreferencesUtil(this) ;
        updateDialogUtil = new UpdateDialogUtil(this) ;

        //返回键
        message_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }

                finish();

            }
        });

        //判断是否登录
        if (StringUtils.isNotEmpty(intent.getStringExtra("false"))){
            //未登录
            false_message_layout.setVisibility(View.VISIBLE);
            // This branch sends no request and sets up no refresh or tab handling.
            message_layout.setVisibility(View.GONE);

        }else {
            //已登录
            false_message_layout.setVisibility(View.GONE);
            message_layout.setVisibility(View.VISIBLE);

            //请求网络
            MessageNeedBean messageNeedBean = new MessageNeedBean("1" , "10" , notifyType) ;
            // Page is still 1 here, which matches the "1" sent.
            presenter.getData(messageNeedBean);

            //创建自定义Footer
            ClassicsFooter footer = new ClassicsFooter(MessageActivity.this) ;
            footer.setBackgroundColor(Color.parseColor("#F3F6FB"));
            // Footer title and progress sizes are given in millimetres and converted to pixels
            // through the display metrics.
            footer.setTextSizeTitle((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 14, getResources().getDisplayMetrics()));
            footer.setDrawableProgressSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 12, getResources().getDisplayMetrics()));

            //添加自定义header 和 footer
            message_loan_refreshLayout.setRefreshHeader(new MaterialHeader(this)); //Header
            message_loan_refreshLayout.setRefreshFooter(footer); //Footer
            message_loan_refreshLayout.setDragRate(0.8f); // 阻尼
            message_loan_refreshLayout.setEnableOverScrollDrag(true); // 越界拖动
            message_loan_refreshLayout.setEnableScrollContentWhenRefreshed(true);

            //下拉刷新事件
            message_loan_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {

                    // Page goes back to 1 before the request, so the response replaces the list
                    // instead of appending to it.
                    Page = 1 ;
                    message_loan_refreshLayout.setNoMoreData(false); // 恢复可加载更多

                    MessageNeedBean messageNeedBean = new MessageNeedBean("1" , "10" , notifyType) ;
                    presenter.getData(messageNeedBean);

                    // Closes the refresh header right after the request is sent, without waiting
                    // for the response.
                    refreshLayout.finishRefresh();

                }
            });

            //触发单击事件
            message_left_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (AntiShakeUtils.isInvalidClick(view)) {
                        return;
                    }

                    //左边
                    message_left_name.setTextColor(Color.parseColor("#FF8533"));
                    message_left_view.setBackgroundColor(Color.parseColor("#FF8533"));

                    //右边
                    message_right_name.setTextColor(Color.parseColor("#1E1E1E"));
                    message_right_view.setBackgroundColor(Color.TRANSPARENT);

                    // Tapping the left tab while it is already active only repaints it; a reload
                    // happens only when coming from the right tab.
                    if (rightOpen){
                        //当前在右边 则切回左边并重新加载

                        Page = 1 ;
                        notifyType = "2" ;
                        message_loan_refreshLayout.setNoMoreData(false); // 恢复可加载更多

                        MessageNeedBean messageNeedBean = new MessageNeedBean("1" , "10" , notifyType) ;
                        presenter.getData(messageNeedBean);

                        rightOpen = false ;

                    }

                }
            });

            //触发单击事件
            message_right_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (AntiShakeUtils.isInvalidClick(view)) {
                        return;
                    }

                    //右边
                    message_right_name.setTextColor(Color.parseColor("#FF8533"));
                    message_right_view.setBackgroundColor(Color.parseColor("#FF8533"));

                    //左边
                    message_left_name.setTextColor(Color.parseColor("#1E1E1E"));
                    message_left_view.setBackgroundColor(Color.TRANSPARENT);

                    if (!rightOpen){
                        //当前在左边 则切到右边并重新加载

                        Page = 1 ;
                        // Same reset order as the left tab: Page and the no-more-data flag are
                        // reset before the request, then rightOpen is flipped.
                        notifyType = "1" ;
                        message_loan_refreshLayout.setNoMoreData(false); // 恢复可加载更多

                        MessageNeedBean messageNeedBean = new MessageNeedBean("1" , "10" , notifyType) ;
                        presenter.getData(messageNeedBean);

                        rightOpen = true ;

                    }

                }
            });

        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onError(ResponseException ex) {
        // A failed load-more gives its page back, so the next pull asks for that page again.
        if (Page > 1) {
            // Example: a failed request for page 3 sets Page back to 2, so the next pull asks for
            // 3 again; a failed page 1 leaves Page at 1.
            Page-- ;
        }
    }

    @Override
    public void onSuccess(MessageBean data) {

        //默认显示
        message_loan_recyclerView.setVisibility(View.VISIBLE);

        // Page 1 replaces the adapter and layout manager. A later page appends to the existing
        // adapter, which exists because load-more is only enabled after a page-1 success.
        if (Page == 1){

            messageAdapter = new MessageAdapter(data.getPage().getList());
            message_loan_recyclerView.setLayoutManager(new LinearLayoutManager(context));
            message_loan_recyclerView.setAdapter(messageAdapter);

        }else {
            messageAdapter.addData(data.getPage().getList());
        }

        //空列表 无数据
        View empty = LayoutInflater.from(context).inflate(R.layout.default_page, null, false);
        //修改背景颜色
        LinearLayout linearLayout = empty.findViewById(R.id.default_page_background_layout) ;
        // The empty view is inflated and set on every response; the adapter shows it only while
        // its data list is empty.
        linearLayout.setBackgroundColor(Color.parseColor("#F3F6FB"));
        //修改文字
        TextView textView = empty.findViewById(R.id.default_page_text) ;
        //修改图片
        ImageView imageView = empty.findViewById(R.id.default_page_img) ;
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_data));
        //隐藏按钮
        TextView button = empty.findViewById(R.id.default_page_go) ;
        button.setVisibility(View.GONE);
        textView.setText("没有信息啦~");

        //列表填充空布局
        messageAdapter.setEmptyView(empty);

        //详情点击
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }

                // Passes the tapped item's createTime and notify text. position indexes the
                // adapter's combined data across all appended pages.
                Intent intent = new Intent(MessageActivity.this , MessageDetailsActivity.class);

                String time = messageAdapter.getData().get(position).getCreateTime() ;
                String content = messageAdapter.getData().get(position).getNotify() ;

                intent.putExtra("time" , time);
                intent.putExtra("content" , content);
                startActivity(intent);

            }

        });

        //判断是否需要上拉加载
        if (data.getPage().getTotalPage() < 2){
            //不需要上拉加载
            message_loan_refreshLayout.setEnableLoadMore(false);

        }else {
            // 需要上拉加载
            message_loan_refreshLayout.setEnableLoadMore(true);
        }

        //上拉加载
        message_loan_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Replaced on every response and reads that response's totalPage. Example with
            // totalPage 3: after page 1, pulls request pages 2 and 3; the next pull raises Page to
            // 4, which exceeds 3, so no request is sent and the footer shows no more data. Page
            // stays at 4 until a refresh or tab switch resets it.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Load-more is switched off above when totalPage is below 2, so this runs only
                // when the response reported at least two pages.
                Page ++ ;

                if (data.getPage().getTotalPage() >= Page){
                    MessageNeedBean messageNeedBean = new MessageNeedBean(String.valueOf(Page) , "10" , notifyType) ;
                    presenter.getData(messageNeedBean);
                    // finishLoadMore runs right after sending, before the page arrives; its items
                    // are appended later in onSuccess.
                    refreshLayout.finishLoadMore();

                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

                Logger.i("page===" + Page);

            }
        });

    }

}
