/*
 * Drives the account page of the main screen: on view creation it reads local preferences, starts
 * the info and tools requests through the presenter, and wires click handlers that open the other
 * activities. The presenter answers through the View callbacks. Info results fill in the masked
 * phone number, the avatar and the feedback and setting handlers. Tools results build a
 * four-column grid, and a tap on a tool asks the presenter for a link that onPointSuccess opens in
 * a WebViewActivity. The static App.inReview flag is checked in initView and fetched again by
 * inReviewRetrofit on pull-to-refresh, while EventBus delivers avatar changes between registration
 * in initView and unregistration in onDestroy.
 */
package com.welvovel.hellomxt.Main.Main.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Fragment.BaseMvpFragment;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.FaceUrlBean;
import com.welvovel.hellomxt.Main.Bean.MyInfoBean;
import com.welvovel.hellomxt.Main.Bean.MyToolsBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;
import com.welvovel.hellomxt.Main.Bean.RegisterAgreementBean;
import com.welvovel.hellomxt.Main.Main.Activity.AboutUsActivity;
import com.welvovel.hellomxt.Main.Main.Activity.CertificationIncrementActivity;
import com.welvovel.hellomxt.Main.Main.Activity.CustomerServiceActivity;
import com.welvovel.hellomxt.Main.Main.Activity.FeedBackActivity;
import com.welvovel.hellomxt.Main.Main.Activity.HelpActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoanProgressActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoginActivity;
import com.welvovel.hellomxt.Main.Main.Activity.MainActivity;
import com.welvovel.hellomxt.Main.Main.Activity.MessageActivity;
import com.welvovel.hellomxt.Main.Main.Activity.OtherRealNameActivity;
import com.welvovel.hellomxt.Main.Main.Activity.SettingActivity;
import com.welvovel.hellomxt.Main.Main.Activity.WebViewActivity;
import com.welvovel.hellomxt.Main.Main.Adapter.MyToolsAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.MainMyFragmentContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.MainMyFragmentPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.GetAppInformation;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.UpdateDialogUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The type parameter ties BaseMvpFragment to this presenter, which initPresenter creates;
 * implementing the contract view is what lets that presenter call the on...Success and on...Error
 * methods below.
 */
public class MainMyFragment extends BaseMvpFragment<MainMyFragmentPresenter> implements MainMyFragmentContract.View {

    /**
     * Placeholder page shown instead of the refresh layout when a tools request fails; its
     * background and retry views are looked up by hand inside it in initView.
     */
    @BindView(R.id.default_page_my)
    View default_page_my;
    @BindView(R.id.fragment_my_refreshLayout)
    SmartRefreshLayout fragment_my_refreshLayout;

    private UpdateDialogUtil updateDialogUtil;  //更新工具类
    /**
     * Created in initView; onInfoSuccess writes assetStatus and verifyStatus into it, and an error
     * code of "-1" clears it before the login screen opens.
     */
    private SharedPreferencesUtil sharedPreferencesUtil;


    @BindView(R.id.my_setting_layout)
    ImageView my_setting_layout;

    @BindView(R.id.my_message_layout)
    ImageView my_message_layout;

    @BindView(R.id.my_head_img)
    RoundedImageView my_head_img;   //头像

    @BindView(R.id.my_phone)
    TextView my_phone;  //手机号

    @BindView(R.id.my_other_real_name_layout)
    LinearLayout my_other_real_name_layout;  //实名认证

    @BindView(R.id.my_other_real_name_text)
    TextView my_other_real_name_text;  //实名认证/提分文字

    @BindView(R.id.my_progress_layout)
    RelativeLayout my_progress_layout;  //借款进度

    @BindView(R.id.my_progress_text)
    TextView my_progress_text;  //借款进度/访问记录文字

    @BindView(R.id.my_certification_increment_layout)
    RelativeLayout my_certification_increment_layout;  //认证提分

    @BindView(R.id.my_certification_increment_text)
    TextView my_certification_increment_text;  //认证提分文字

    @BindView(R.id.my_tools_recyclerView)
    RecyclerView my_tools_recyclerView; //工具

    @BindView(R.id.my_about_us_layout)
    RelativeLayout my_about_us_layout;  //关于我们

    @BindView(R.id.my_feedback_layout)
    RelativeLayout my_feedback_layout;  //意见反馈

    @BindView(R.id.my_help_layout)
    RelativeLayout my_help_layout;  //帮助中心

    @BindView(R.id.my_my_service_text)
    TextView my_my_service_text;  //我的客服



    /**
     * These two views are not bound by annotation; initView finds them inside default_page_my, so
     * they stay null until then.
     */
    LinearLayout default_page_background_layout; //默认页面背景
    TextView default_page_go;  //刷新

    /**
     * Rebuilt on every tools success; onPointSuccess reads its data, so a point result is only
     * usable after at least one tools success.
     */
    private MyToolsAdapter myToolsAdapter;

    /**
     * Position of the most recently tapped tool; onPointSuccess uses it to pick the title for the
     * web page.
     */
    private int itemPos;


    @Override
    protected MainMyFragmentPresenter initPresenter() {
        return new MainMyFragmentPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_my;
    }


    @Override
    protected void initView() {

        //高级SP
        sharedPreferencesUtil = new SharedPreferencesUtil(getActivity());

        //更新检查
        updateDialogUtil = new UpdateDialogUtil(getActivity());
        // Any difference between the running version and the update version starts the update
        // request, not only a newer one.
        if (!App.AppVersion.equals(App.AppUpdateVersion)) {
            updateDialogUtil.UpdateRetrofit();
        }

        // When the flag holds "1" at view creation, the main activity is closed if it is still
        // referenced and login opens; values that inReviewRetrofit writes later only take effect
        // the next time initView runs.
        if (App.inReview.equals("1")) {
            if (MainActivity.mainActivity != null){
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        }

        //  订阅注册
        if (!EventBus.getDefault().isRegistered(this)){
            // Guarded because EventBus throws on a second registration of the same subscriber;
            // since onEvent is sticky, registering also delivers the last posted FaceUrlBean at
            // once.
            EventBus.getDefault().register(this);
        }

        // Swaps three labels when the saved LoginPhone equals this fixed value; every other
        // account keeps the texts from the layout.
        if (sharedPreferencesUtil.getSP("LoginPhone").equals("13800000000")) {
            my_other_real_name_text.setText("实名认证提分");
            my_progress_text.setText("访问记录");
            my_certification_increment_text.setText("认证提分");
        }

        // Both requests are started together; their results arrive through
        // onInfoSuccess/onInfoError and onToolsSuccess/onToolsError.
        presenter.getInfoData();
        presenter.getToolsData();

        //默认页面背景布局修改
        default_page_background_layout = default_page_my.findViewById(R.id.default_page_background_layout);
        default_page_background_layout.setBackgroundColor(Color.parseColor("#F3F6FB"));
        //重试按钮
        default_page_go = default_page_my.findViewById(R.id.default_page_go);
        default_page_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns without acting when AntiShakeUtils reports the click as invalid; every
                // click handler in this class starts with the same check.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Retry sends both requests again; only a tools success hides this placeholder.
                presenter.getInfoData();
                presenter.getToolsData();
            }
        });

        //刷新框架
        fragment_my_refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        fragment_my_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh also fetches the App.inReview flag again, which the retry button
                // does not.
                presenter.getInfoData();
                presenter.getToolsData();
                inReviewRetrofit();
                // Closes the header at once instead of waiting; the requests finish later and
                // update the views through their callbacks.
                refreshLayout.finishRefresh();
            }
        });

        //实名认证/提分
        my_other_real_name_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), OtherRealNameActivity.class);
                startActivity(intent);
            }
        });

        //借款进度/访问记录
        my_progress_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), LoanProgressActivity.class);
                startActivity(intent);
            }
        });

        //认证提分
        my_certification_increment_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CertificationIncrementActivity.class);
                startActivity(intent);
            }
        });

        //消息
        my_message_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
            }
        });

        //关于我们
        my_about_us_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
            }
        });

        //帮助中心
        my_help_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), HelpActivity.class);
                startActivity(intent);
            }
        });

        //我的客服
        my_my_service_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CustomerServiceActivity.class);
                startActivity(intent);
            }
        });

    }


    @Override
    public void onInfoSuccess(MyInfoBean data) {

        // Written under these keys on every success, overwriting the earlier values.
        sharedPreferencesUtil.putSP("assetStatus", data.getAssetStatus());
        sharedPreferencesUtil.putSP("verifyStatus", data.getVerifyStatus());

        // Masks the middle digits by keeping characters 0-2 and 7-10, so "12345678901" shows as
        // "123****8901"; the number needs at least 11 characters or substring throws.
        my_phone.setText(data.getUser().getTel().substring(0, 3) + "****" + data.getUser().getTel().substring(7, 11));

        // Set here rather than in initView because the handler captures data; until the first info
        // success a tap on feedback does nothing, and each later success replaces the handler with
        // one holding newer data.
        my_feedback_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                intent.putExtra("phone", data.getUser().getTel());
                startActivity(intent);

            }
        });

        // Both caches are skipped, so each load fetches the image again from its URL instead of
        // showing a stored copy.
        Glide.with(this).load(data.getUser().getFaceUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(my_head_img);


        // Like the feedback handler, this one passes on the avatar URL and full number from this
        // response.
        my_setting_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("head", data.getUser().getFaceUrl());
                intent.putExtra("phone", data.getUser().getTel());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onInfoError(ResponseException e) {
    }



//    审核状态Retrofit
    public void inReviewRetrofit() {
        // A new Retrofit instance is built on every call, using the Text base URL, the client from
        // RetrofitManager and Gson to parse the body.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiManager.BASE_Text_URL)
                .client(RetrofitManager.getInstance(context).getOkHttpClient(true))
                .addConverterFactory(GsonConverterFactory.create())//设置使用Gson解析
                .build();
        ApiManager request = retrofit.create(ApiManager.class); // 创建网络访问工具类对象
        // 采用链式请求方法 发送网络请求
        request.RegisterAgreementData(GetAppInformation.getChannelId(getActivity()), GetAppInformation.getAppVersionName(getActivity()), GetAppInformation.getAppName(getActivity()))
                .enqueue(new Callback<RegisterAgreementBean>() {
                    @Override
                    public void onResponse(Call<RegisterAgreementBean> call, Response<RegisterAgreementBean> response) {
                        // Only HTTP 200 together with body code 20000 copies the server value into
                        // App.inReview; another HTTP code, another body code or a network failure
                        // all set it to "1".
                        if (response.code() == 200) {
                            if (response.body().getCode() == 20000) {
                                App.inReview = response.body().getInReview();
                            } else {
                                App.inReview = "1";
                            }
                        } else {
                            App.inReview = "1";
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterAgreementBean> call, Throwable throwable) {
                        Logger.i("data=====" + throwable.getMessage());
                        App.inReview = "1";
                    }
                });
    }


    @Override
    public void onToolsSuccess(MyToolsBean bean) {
        // A tools success swaps the placeholder out for the content; onToolsError does the
        // reverse.
        default_page_my.setVisibility(View.GONE);
        fragment_my_refreshLayout.setVisibility(View.VISIBLE);

        // A new adapter replaces the old one on every success, and the old item click listener is
        // dropped with it.
        myToolsAdapter = new MyToolsAdapter(bean.getList());

        // Four columns with vertical scrolling turned off: 6 tools, for example, are laid out as 4
        // + 2 in two rows, and the grid does not scroll by itself.
        GridLayoutManager manager = new GridLayoutManager(context,4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(GridLayoutManager.VERTICAL);
        my_tools_recyclerView.setLayoutManager(manager);
        my_tools_recyclerView.setAdapter(myToolsAdapter);


        myToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }

                //获取跳转地址
                presenter.getGoodsOnlineData(myToolsAdapter.getData().get(position).getId());
                // Saved for onPointSuccess, which runs when the presenter answers
                // getGoodsOnlineData with the link for this tool's id.
                itemPos = position;
            }
        });




    }

    @Override
    public void onToolsError(ResponseException e) {
        default_page_my.setVisibility(View.VISIBLE);
        fragment_my_refreshLayout.setVisibility(View.GONE);
        // Code "-1" clears all saved preferences and sends the user to login, finishing the main
        // activity if one is referenced; any other error shows its message in a toast.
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



    @Override
    public void onPointSuccess(PointBean bean) {
        // The title comes from the tool at itemPos in the current adapter, and the url from the
        // response.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title",myToolsAdapter.getData().get(itemPos).getGoodsName());
        intent.putExtra("url",bean.getUrl());
        startActivity(intent);
    }

    @Override
    public void onPointError(ResponseException e) {
        // Same handling as onToolsError, except that the placeholder and the refresh layout keep
        // their visibility.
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


    /**
     * Sticky, so the latest avatar event reaches the fragment even when it was posted before
     * registration; MAIN mode runs the handler on the UI thread, where the image view can be
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)   // 在ui线程执行
    public void onEvent(FaceUrlBean bean) {

        // Same cache-skipping load as in onInfoSuccess, which replaces the avatar on screen.
        Glide.with(this).load(bean.getFaceUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(my_head_img);

    }




    @Override
    public void onDestroy() {
        // Matches the registration in initView, so that EventBus no longer holds a reference to
        // the destroyed fragment.
        super.onDestroy();
        // 在fragment中取消订阅
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {

    }


}
