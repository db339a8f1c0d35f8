/*
 * Lets the user pick a city from a grouped list with a header grid of hot cities, or from a
 * one-shot AMap location fix, and sends the chosen city id to the presenter. initView asks for
 * location permission, then either starts a fix or sends a coordinate-less relocation lookup, and
 * also requests the city list. onCitySuccess builds the list and its header and only then asks for
 * hot cities, because onHotSuccess fills the grid inside that header. Location fixes flow through
 * onLocationChanged to getAgainData, whose callbacks rebind the tap on the location row. A
 * successful city update posts an EventBus event chosen by the launching Intent and closes the
 * screen.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.AgainLocationBean;
import com.welvovel.hellomxt.Main.Bean.AgainLocationNeedBean;
import com.welvovel.hellomxt.Main.Bean.CityBean;
import com.welvovel.hellomxt.Main.Bean.CityHotBean;
import com.welvovel.hellomxt.Main.Bean.LocationBean;
import com.welvovel.hellomxt.Main.Bean.MainCityBean;
import com.welvovel.hellomxt.Main.Bean.RefreshBean;
import com.welvovel.hellomxt.Main.Main.Adapter.CityPickAdapter;
import com.welvovel.hellomxt.Main.Main.Adapter.CityPickHotItemAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.CityPickContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.CityPickPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.SidebarView;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.welvovel.hellomxt.Util.UpdateDialogUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

//城市Activity
public class CityPickActivity extends BaseMvpActivity<CityPickPresenter> implements CityPickContract.View,AMapLocationListener {

    /**
     * Fallback page shown when the city list fails; it holds the retry text that initView looks
     * up.
     */
    @BindView(R.id.default_page_city_pick)
    View default_page_city_pick;

    /**
     * Main content, made visible only once the city list has loaded.
     */
    @BindView(R.id.city_pick_layout)
    LinearLayout city_pick_layout;

    /**
     * Back row; a tap closes the screen unless AntiShakeUtils flags it as a repeat.
     */
    @BindView(R.id.city_pick_back)
    LinearLayout city_pick_back;

    //重新定位图标
    @BindView(R.id.city_pick_location_again_layout)
    RelativeLayout city_pick_location_again_layout;

    //定位结果文字
    @BindView(R.id.city_pick_location_text)
    TextView city_pick_location_text;

    //重新定位文字的按钮
    @BindView(R.id.city_pick_location_again)
    TextView city_pick_location_again;

    /**
     * Grouped city list; its adapter carries the hot-city header above the groups.
     */
    @BindView(R.id.city_pick_type_recyclerView)
    RecyclerView city_pick_type_recyclerView;

    /**
     * Letter index beside the list; its labels are the pinyin of each group, in list order.
     */
    @BindView(R.id.sidebar)
    SidebarView sidebar;

    //热门城市下方的item的recyclerView
    private  RecyclerView item_city_pick_top_recyclerView;

    //隐藏页面重新加载
    TextView default_page_go;

    /**
     * Rebuilt on every successful city load and read by the sidebar and row-click listeners to map
     * positions to groups.
     */
    private CityPickAdapter cityPickAdapter;

    //热门城市下方的item的Adapter
    private CityPickHotItemAdapter cityPickHotItemAdapter;

    //sharedPreferences
    private SharedPreferencesUtil sharedPreferencesUtil;

    //Update更新Dialog
    private UpdateDialogUtil updateDialogUtil;

    //Intent
    private Intent intent;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    private boolean isFirstLoc = true; // 是否首次定位

    @Override
    protected CityPickPresenter initPresenter() {
        return new CityPickPresenter(this);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_city;
    }

    /**
     * Left empty; the first requests are issued from initView.
     */
    @Override
    protected void loadData() {

    }

    /**
     * 控件初始化
     */
    @Override
    protected void initView() {

        //sharedPreferences
        sharedPreferencesUtil = new SharedPreferencesUtil(this);

        //Update更新Dialog
        updateDialogUtil = new UpdateDialogUtil(this);

        //Intent
        intent = getIntent();

        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));

        // 标题栏的后退按钮
        city_pick_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {//判断是否为重复点击
                    return;
                }
                finish();//关闭当前界面
            }
        });

        // Placeholder that stays until onAgainSuccess or onAgainError replaces it.
        city_pick_location_text.setText("获取定位中...");
        //获取定位权限和启动
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one Permission for both, so accept runs once: location() when
        // both are granted, else one coordinate-less lookup.
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        //判断是否有定位权限
                        if (permission.granted) {
                            //有权限开启定位
                            location();
                        } else {
                            //没有权限
                            AgainLocationNeedBean serviceBean = new AgainLocationNeedBean("","");
                            presenter.getAgainData(serviceBean);
                        }
                    }
                });

        //getData
        presenter.getCityData();
        // The retry text sits inside the included fallback page, so it is looked up there rather
        // than bound with the other views.
        default_page_go = default_page_city_pick.findViewById(R.id.default_page_go);
        default_page_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                //启动定位
                location();
                // Retry repeats both startup steps: a fresh location fix and the city list
                // request.
                presenter.getCityData();
            }
        });
        // 重新定位按键
        city_pick_location_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {//判断是否为重复点击
                    return;
                }
                city_pick_location_text.setText("重新获取定位中...");
                //启动定位
                location();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the located city and rebinds the location row so that a tap saves this city's id; each
     * later result replaces the listener, so the row always acts on the latest lookup.
     */
    @Override
    public void onAgainSuccess(AgainLocationBean data) {
        //显示城市
        city_pick_location_text.setText("当前定位城市: "+ data.getRelocation().getCityName());
        city_pick_location_again_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                presenter.getUpdateCityData(data.getRelocation().getCityId());
            }
        });
    }

    /**
     * On a failed lookup the same row instead restarts location, so a tap retries rather than
     * selecting a city.
     */
    @Override
    public void onAgainError(ResponseException e) {
        //无法定位
        city_pick_location_text.setText("无法定位当前位置");
        city_pick_location_again_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                //启动定位
                location();
                city_pick_location_text.setText("重新获取定位中...");
            }
        });
    }

    @Override
    public void onHotSuccess(CityHotBean cityHotBean) {
        // Runs only after onCitySuccess has found the header grid, since getHotData is requested
        // there.
        cityPickHotItemAdapter = new CityPickHotItemAdapter(cityHotBean.getHotCity());
        // Three columns, so seven hot cities lay out as rows of 3, 3 and 1; the grid takes no
        // vertical scrolls and leaves them to the outer list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CityPickActivity.this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        item_city_pick_top_recyclerView.setLayoutManager(gridLayoutManager);
        item_city_pick_top_recyclerView.setAdapter(cityPickHotItemAdapter);
        //热门城市下方点击城市后，更新所选城市
        cityPickHotItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // position indexes the adapter's own data, which is the hot-city list passed in
                // above.
                presenter.getUpdateCityData(cityPickHotItemAdapter.getData().get(position).getCityId());
            }
        });
    }

    /**
     * A hot-city failure leaves the header grid empty and shows no message.
     */
    @Override
    public void onHotError(ResponseException e) {

    }

    /**
     * Builds the city list; the version and review checks run first but do not stop the rendering
     * below.
     */
    @Override
    public void onCitySuccess(CityBean cityBean) {
        // When App.AppVersion differs from App.AppUpdateVersion, the update dialog is shown.
        if(!App.AppVersion.equals(App.AppUpdateVersion)){
            updateDialogUtil.UpdateRetrofit();
        }
        // With inReview equal to "1" the main screen is closed and login is opened, yet this
        // screen still goes on to build its list.
        if(App.inReview.equals("1")){
            if(MainActivity.mainActivity != null){
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        }
        default_page_city_pick.setVisibility(View.GONE);
        city_pick_layout.setVisibility(View.VISIBLE);
        // The first entry is dropped before the sidebar labels and the adapter are both built from
        // the same list, so sidebar position i and list index i name the same group; on an empty
        // list remove(0) throws IndexOutOfBoundsException.
        cityBean.getList().remove(0);
        List<String> quickNavigationBeans = new ArrayList<>();
        // One label per remaining group: groups A, B and C give the sidebar three labels.
        for (int i = 0; i < cityBean.getList().size(); i++) {
            //添加数据
            quickNavigationBeans.add(cityBean.getList().get(i).getPinyin());
        }
        sidebar.setSideDae(quickNavigationBeans);
        cityPickAdapter = new CityPickAdapter(cityBean.getList());
        city_pick_type_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        city_pick_type_recyclerView.setAdapter(cityPickAdapter);
        // Inflated without a parent and added as the adapter's header, so it sits ahead of every
        // group.
        View headerView = getLayoutInflater().inflate(R.layout.item_city_pick_top, null);
        cityPickAdapter.addHeaderView(headerView);
        sidebar.setOnSidebarViewListener(new SidebarView.OnSidebarViewListener() {
            @Override
            public void onSelectItem(int position, String indexStr) {
                // The sidebar position is a list index; the header shifts it by one adapter position.
                city_pick_type_recyclerView.scrollToPosition(position + cityPickAdapter.getHeaderLayoutCount());
            }
        });
        // The grid must be found before getHotData is called, since onHotSuccess sets its layout
        // manager and adapter.
        item_city_pick_top_recyclerView = headerView.findViewById(R.id.item_city_pick_top_recyclerView);
        presenter.getHotData();
        // Each tap on a group row installs a fresh child listener bound to that row's position.
        // The child callback's childPosition then picks the child within that group.
        city_pick_type_recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                cityPickAdapter.setCityPickOnChildPositionListener(new CityPickAdapter.OnChildClickListener() {
                    @Override
                    public void success(int childPosition) {
                        // The repeat-click check uses the tapped row view captured from the outer
                        // click.
                        if (AntiShakeUtils.isInvalidClick(view)) {
                            return;
                        }
                        // position selects the group and childPosition the city within it; the id
                        // goes through String.valueOf for the update request.
                        presenter.getUpdateCityData(String.valueOf(cityPickAdapter.getData().get(position).getChildren().get(childPosition).getId()));
                    }
                });
            }
        });
    }

    /**
     * Shows the fallback page in place of the list, whatever the error.
     */
    @Override
    public void onCityError(ResponseException e) {
        default_page_city_pick.setVisibility(View.VISIBLE);
        city_pick_layout.setVisibility(View.GONE);
        // Code "-1" clears stored preferences, closes the main screen if one is registered and
        // opens login; any other code only shows the server message.
        if(e.getCode().equals("-1")){
            sharedPreferencesUtil.clearSP();
            if(MainActivity.mainActivity != null){
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    @Override
    public void onUpdateCitySuccess(MainCityBean mainCityBean) {
        // isNotEmpty is false for a missing or empty "otherType" extra, so only launches that pass
        // it get the picked city as a LocationBean; all others get the generic city refresh.
        if (StringUtils.isNotEmpty(intent.getStringExtra("otherType"))) {
            EventBus.getDefault().post(new LocationBean(mainCityBean.getLocation().getCityId(), mainCityBean.getLocation().getCityName()));
        } else {
            //通知刷新城市数据
            EventBus.getDefault().post(new RefreshBean("cityRefresh"));
        }
        // The screen closes after either event is posted.
        finish();
    }

    @Override
    public void onUpdateCityError(ResponseException e) {
        // Same handling as onCityError, but without switching to the fallback page.
        if(e.getCode().equals("-1")){
            sharedPreferencesUtil.clearSP();
            if(MainActivity.mainActivity != null){
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    //Amap Location
    private void location(){
        // A client of an earlier call is stopped and released before its replacement is made.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        // A new option object on each call, set for a single high-accuracy fix with address, so
        // one callback arrives per start.
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last client goes with the screen, so neither it nor its listener outlives it.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Receives the fix from the client started in location(); a null result sends nothing and
     * leaves the current status text in place.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                // isFirstLoc is cleared on the first successful fix, so this block runs once per
                // screen instance.
                if (isFirstLoc) {
                    //获取定位信息
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(amapLocation.getCountry() + "" + amapLocation.getProvince() + "" + amapLocation.getCity() + "" + amapLocation.getProvince() + "" + amapLocation.getDistrict() + "" + amapLocation.getStreet() + "" + amapLocation.getStreetNum());
                    isFirstLoc = false;
                }
                // Coordinates go out as decimal strings, so a latitude of 31.23 becomes "31.23";
                // the presenter answers through onAgainSuccess or onAgainError.
                AgainLocationNeedBean serviceBean = new AgainLocationNeedBean(amapLocation.getLatitude()+"",amapLocation.getLongitude()+"");
                presenter.getAgainData(serviceBean);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                //无法获取定位信息
                AgainLocationNeedBean serviceBean = new AgainLocationNeedBean("","");
                // A failed fix sends the same empty-coordinate request as a denied permission.
                presenter.getAgainData(serviceBean);
            }
        }
    }
}
