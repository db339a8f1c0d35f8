/*
 * Searches shops by name and shows the results in a two-column grid, one page at a time. Pressing
 * the keyboard's search action clears the list, sets page back to 1 and calls Api_search. Reaching
 * the bottom of the list raises page and calls Api_search again. Api_search posts the field's
 * text, the ip passed in through newInstance and the page number, then appends the returned shops
 * to entrylist, which the adapter shows and item clicks read from. Both failure callbacks take
 * back a load-more's page, and an empty page or isLast == 1 stops further loading.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Home_FuJin_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_List_Eentry;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.CallBackUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.OkhttpUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.LogE;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.Utils;
import com.welvovel.hellomxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_SouSuo_Activity extends BaseActivity {
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_shop_sousuo_recy)
    RecyclerView at_shop_sousuo_recy;
    AT_Home_FuJin_Adapter at_home_fuJin_adapter;
    @BindView(R.id.at_shop_sousuo_edtext)
    EditText at_shop_sousuo_edtext;
    @BindView(R.id.at_no_list)
    RelativeLayout at_no_list;
    /**
     * Sent as aip with each request; initView reads it from the launching intent's "ip" extra.
     */
    String ip = "";
    String shopName = "";
    /**
     * Page number of the latest request, starting at 1; a new search resets it and load-more
     * raises it by one before requesting.
     */
    int page = 1;
    public boolean isshow = false;

    /**
     * Starts this screen with ip in the extras under the key "ip". initView reads that extra back
     * and expects it to be present.
     */
    public static void newInstance(Context context, String ip) {
        Bundle bundle = new Bundle();
        bundle.putString("ip", ip);
        Intent intent = new Intent(context, AT_SouSuo_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        ip = getIntent().getExtras().getString("ip");
        initAll();
    }


    public void initAll() {
        // Focus is set up here so the field is ready for the keyboard that is requested below.
        at_shop_sousuo_edtext.setFocusable(true);
        at_shop_sousuo_edtext.setFocusableInTouchMode(true);
        at_shop_sousuo_edtext.requestFocus();
        // The keyboard is asked for 100 ms later, after the edit text above has been given focus;
        // the timer's thread then ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) at_shop_sousuo_edtext.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(at_shop_sousuo_edtext, 0);
                timer.cancel();
            }

        }, 100);

        // Only load-more paging is used, so pull-to-refresh is turned off.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so that Api_search sends the next page; a
                // failed request lowers it again.
                page++;
                Api_search();
                LogE.LogE("数据集合  " + entrylist.size());
            }
        });
        at_home_fuJin_adapter = new AT_Home_FuJin_Adapter(this);
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        at_shop_sousuo_recy.setLayoutManager(manager);
        at_shop_sousuo_recy.setAdapter(at_home_fuJin_adapter);
        at_home_fuJin_adapter.setonItemClick(new AT_Home_FuJin_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // Clicks are ignored while the list is empty. Otherwise position indexes
                // entrylist, and its shop id and remark URL go to the detail screen as strings.
                if (entrylist.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", "" + entrylist.get(position).getShopId());
                    bundle.putString("remarkUrl", "" + entrylist.get(position).getRemarkUrl());
                    Intent intent = new Intent(AT_SouSuo_Activity.this, AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });
        at_shop_sousuo_edtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A previous search may have ended with no more data, and resetting that state
                    // lets load-more run again for the new query.
                    smartRefreshLayout.resetNoMoreData();
                    entrylist.clear();
                    // The adapter shows this same list, so it is told that the list emptied.
                    at_home_fuJin_adapter.notifyDataSetChanged();
                    page = 1;
                    Api_search();
                    // The cursor is hidden after a search, and the field's click listener below
                    // shows it again when the field is tapped.
                    at_shop_sousuo_edtext.clearFocus();
                    at_shop_sousuo_edtext.setCursorVisible(false);
                    hideInput();
                    return true;
                }
                return false;
            }
        });
        //自己做光标的控制器
        at_shop_sousuo_edtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                at_shop_sousuo_edtext.requestFocus();
                at_shop_sousuo_edtext.setFocusableInTouchMode(true);
                at_shop_sousuo_edtext.setFocusable(true);
                at_shop_sousuo_edtext.setCursorVisible(true);
            }
        });
    }

    /**
     * Hides the keyboard with the decor view's window token, so it works whichever view holds
     * focus.
     */
    @Override
    public void hideInput() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @OnClick({R.id.at_shop_sousuo_back})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_shop_sousuo_back:
                // The keyboard is hidden before the screen closes only while isshow is true.
                if (isshow) {
                    hideInput();
                }
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Replaced by each parsed response.
     */
    AT_Shop_List_Eentry shop_list_entry = new AT_Shop_List_Eentry();
    /**
     * Collects the shops from every page of the current search; only a new search clears it.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> entrylist = new ArrayList<>();

    public void Api_search() {
        //请求loading
        if (page == 1) {
            // Only the first page of a search shows the loading dialog, but every callback
            // dismisses it either way.
            ShowLoadDialog();
        }
        Map<String, String> map = new HashMap<>();
        // key16 gets a new value from Utils.getRandomValue on each request.
        map.put("key16", Utils.getRandomValue());
        map.put("aip", "" + ip);
        map.put("page", "" + page);
        // The field is read on each call, so a load-more sends whatever text the field holds at
        // that moment.
        map.put("shopName", "" + at_shop_sousuo_edtext.getText().toString().trim());
        OkhttpUtil.okHttpPost("https://shop.example/hqbShopApi/index/search", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // Both finish calls end whichever of refresh or load-more is running, so the
                // indicator stops in either case.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(String response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                DismissLoadDialog();
                Gson gson = new Gson();
                shop_list_entry = gson.fromJson(response.toString(), AT_Shop_List_Eentry.class);
                // New shops are added to the list rather than replacing it, so 10 items on page 1
                // followed by 10 on page 2 give entrylist a size of 20.
                entrylist.addAll(shop_list_entry.getData().getLocalShopInfo().getOtherShopsVOList());
                // An empty page stops load-more, and shows the empty-state view if no earlier page
                // had items. isLast == 1 also stops it even when the page had items.
                if (shop_list_entry.getData().getLocalShopInfo().getOtherShopsVOList().size() > 0) {
                    at_no_list.setVisibility(View.GONE);
                    // The adapter gets the whole collected list each time a page brings items.
                    at_home_fuJin_adapter.setmList(entrylist);
                } else {
                    at_no_list.setVisibility(entrylist.isEmpty() ? View.VISIBLE : View.GONE);
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (shop_list_entry.getData().getLocalShopInfo().getIsLast() == 1) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void Errordata(String message) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_shop_sousuo;
    }
}
