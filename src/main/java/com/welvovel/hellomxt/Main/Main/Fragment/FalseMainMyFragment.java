/*
 * Shows the user's profile screen: a masked phone number, an avatar, and rows that open the
 * message, about, help, feedback, order and settings screens. initView registers with EventBus,
 * asks the presenter for user info, and wires the rows that need no user data. The presenter later
 * calls back onInfoSuccess or onInfoError. The avatar URL is shared state in headImg:
 * onInfoSuccess and sticky FaceUrlBean events write it, and the settings row reads it.
 * Pull-to-refresh only re-queries a review flag into App.inReview and does not reload the profile.
 */
package com.welvovel.hellomxt.Main.Main.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Fragment.BaseMvpFragment;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.FaceUrlBean;
import com.welvovel.hellomxt.Main.Bean.MyInfoBean;
import com.welvovel.hellomxt.Main.Bean.RegisterAgreementBean;
import com.welvovel.hellomxt.Main.Main.Activity.AboutUsActivity;
import com.welvovel.hellomxt.Main.Main.Activity.FalseMainActivity;
import com.welvovel.hellomxt.Main.Main.Activity.FeedBackActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoginActivity;
import com.welvovel.hellomxt.Main.Main.Activity.MessageActivity;
import com.welvovel.hellomxt.Main.Main.Activity.SettingActivity;
import com.welvovel.hellomxt.Main.Main.Contract.FalseMainMyFragmentContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.FalseMainMyFragmentPresenter;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.My.AT_Help_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order.AT_Order_Activity;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.GetAppInformation;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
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

public class FalseMainMyFragment extends BaseMvpFragment<FalseMainMyFragmentPresenter> implements FalseMainMyFragmentContract.View {
    @BindView(R.id.false_my_setting_layout)
    ImageView false_my_setting_layout;
    @BindView(R.id.false_my_head_img)
    RoundedImageView false_my_head_img;
    @BindView(R.id.false_my_phone)
    TextView false_my_phone;
    @BindView(R.id.fragment_my_refreshLayout)
    SmartRefreshLayout fragment_my_refreshLayout;
    @BindView(R.id.false_my_message_layout)
    RelativeLayout false_my_message_layout;
    @BindView(R.id.false_my_about_us_layout)
    RelativeLayout false_my_about_us_layout;
    @BindView(R.id.false_my_feedback_layout)
    RelativeLayout false_my_feedback_layout;
    @BindView(R.id.false_my_order_layout)
    RelativeLayout false_my_order_layout;
    @BindView(R.id.false_my_help_layout)
    RelativeLayout false_my_help_layout;
    /**
     * Created in initView. onInfoError uses it to wipe the stored preferences, so it must exist
     * before the presenter reports an error.
     */
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Holds the latest avatar URL from onInfoSuccess or a FaceUrlBean event. It stays null until
     * one of them runs, and it is read only when the settings row is clicked, so the newest value
     * is passed on.
     */
    private String headImg;

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_false_my;
    }

    @Override
    protected FalseMainMyFragmentPresenter initPresenter() {
        // Passes this fragment as the View, so the presenter can call back onInfoSuccess or
        // onInfoError.
        return new FalseMainMyFragmentPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(getActivity());
        // EventBus throws if the same subscriber registers twice, so this check stops a repeated
        // initView from failing. Registering also delivers any sticky FaceUrlBean already posted
        // to onEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts the user-info request. The result arrives later through onInfoSuccess or
        // onInfoError, and that is where the rows that depend on user data get their listeners.
        presenter.getInfoData();
        false_my_message_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row returns early when AntiShakeUtils.isInvalidClick reports the tap as
                // invalid. The same guard opens every click handler here.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                intent.putExtra("false", "1");
                startActivity(intent);
            }
        });
        false_my_about_us_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
            }
        });
        false_my_help_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                AT_Help_Activity.newInstance(getActivity());
            }
        });
        fragment_my_refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        fragment_my_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only the review flag is refreshed here, not the profile info. finishRefresh runs
                // as soon as the call is enqueued, so the header closes without waiting for the
                // response.
                inReviewRetrofit();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onInfoSuccess(final MyInfoBean data) {
        // Masks the middle of the phone number by keeping characters 0–2 and 7–10, so
        // "12345678901" becomes "123****8901". The number needs at least 11 characters or
        // substring throws StringIndexOutOfBoundsException, and any characters after index 10 are
        // dropped.
        false_my_phone.setText(data.getUser().getTel().substring(0, 3) + "****" + data.getUser().getTel().substring(7, 11));
        // The feedback, order and settings listeners are set only once info has loaded, so taps on
        // those rows do nothing before then. They capture data to read the phone number.
        false_my_feedback_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                intent.putExtra("phone", data.getUser().getTel());
                startActivity(intent);
            }
        });
        false_my_order_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                AT_Order_Activity.newInstance(getActivity());
            }
        });
        // Both Glide caches are skipped, so an avatar replaced under the same URL is fetched fresh
        // instead of being shown from cache.
        Glide.with(this).load(data.getUser().getFaceUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(false_my_head_img);
        headImg = data.getUser().getFaceUrl();
        false_my_setting_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                // headImg is read at click time, so settings receives the avatar from any later
                // FaceUrlBean event.
                intent.putExtra("head", headImg);
                intent.putExtra("phone", data.getUser().getTel());
                intent.putExtra("close", "1");
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a new Retrofit client against BASE_Text_URL on each call. It sends channel id,
     * version name and app name to the agreement endpoint. The result is written to the static
     * App.inReview inside the network callback, not when this method returns.
     */
    public void inReviewRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiManager.BASE_Text_URL)
                .client(RetrofitManager.getInstance(context).getOkHttpClient(true))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiManager service = retrofit.create(ApiManager.class);
        Call<RegisterAgreementBean> data = service.RegisterAgreementData(
                GetAppInformation.getChannelId(getActivity()),
                GetAppInformation.getAppVersionName(getActivity()),
                GetAppInformation.getAppName(getActivity()));
        data.enqueue(new Callback<RegisterAgreementBean>() {
            @Override
            public void onResponse(Call<RegisterAgreementBean> call, Response<RegisterAgreementBean> response) {
                // Only HTTP 200 with body code 20000 copies the server's inReview value; any other
                // status or code sets "1". For example, 200 with 20000 copies the server value,
                // 200 with 40001 gives "1", and 500 gives "1".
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
            public void onFailure(Call<RegisterAgreementBean> call, Throwable t) {
                // A network failure is logged and also falls back to "1".
                Logger.i("data=====" + t.getMessage());
                App.inReview = "1";
            }
        });
    }

    @Override
    public void onInfoError(ResponseException e) {
        // Code "-1" clears all stored preferences, finishes the main activity held in the static
        // field if it exists, and opens LoginActivity. Any other code only shows ErrorMsg in a
        // toast.
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (FalseMainActivity.mainActivity != null) {
                FalseMainActivity.mainActivity.finish();
            }
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    /**
     * As a sticky subscriber, this also receives the last FaceUrlBean posted when it registers.
     * MAIN delivery lets it update views directly; it sets headImg and reloads the avatar with
     * caching off.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FaceUrlBean bean) {
        headImg = bean.getFaceUrl();
        Glide.with(this).load(bean.getFaceUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(false_my_head_img);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the destroyed fragment receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
