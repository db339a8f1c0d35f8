/*
 * Shows a screen with four tabs, a banner image and a list of article entries, all filled from
 * values written into this class. Tapping a tab recolors the four tabs, stores the tab number (1
 * to 4) in chooseTitlePos and calls falseLoadData. falseLoadData loads that tab's banner through
 * Glide, builds the entry list, and attaches a new adapter to the RecyclerView. Both the banner
 * and each list row open WebViewActivity with "title" and "url" extras, and both drop a tap when
 * AntiShakeUtils.isInvalidClick reports it. chooseTitlePos is the state shared by the tab
 * listeners, falseLoadData and the banner listener, so it must be set before each reload.
 */
package com.welvovel.hellomxt.Main.Main.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvovel.hellomxt.Base.Fragment.BaseMvpFragment;
import com.welvovel.hellomxt.Main.Bean.FalseMainListBean;
import com.welvovel.hellomxt.Main.Main.Activity.WebViewActivity;
import com.welvovel.hellomxt.Main.Main.Adapter.FalseMainProductListAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.FalseMainFragmentContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.FalseMainFragmentPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP fragment whose presenter is built in initPresenter with this fragment as its view; no method
 * shown here calls the presenter, so the tabs, banner and list are filled only by falseLoadData in
 * this class.
 */
public class FalseMainFragment extends BaseMvpFragment<FalseMainFragmentPresenter> implements FalseMainFragmentContract.View {

    /**
     * Tab touch areas: layouts one to four match chooseTitlePos values 1 to 4. Each click listener
     * is set once, in initView.
     */
    @BindView(R.id.false_main_title_one_layout)
    RelativeLayout false_main_title_one_layout;
    @BindView(R.id.false_main_title_two_layout)
    RelativeLayout false_main_title_two_layout;
    @BindView(R.id.false_main_title_three_layout)
    RelativeLayout false_main_title_three_layout;
    @BindView(R.id.false_main_title_four_layout)
    RelativeLayout false_main_title_four_layout;

    /**
     * Tab labels; the selected tab's label is set to #1E1E1E and the other three to #999999 on
     * every tab click.
     */
    @BindView(R.id.false_main_title_text_one)
    TextView false_main_title_text_one;
    @BindView(R.id.false_main_title_text_two)
    TextView false_main_title_text_two;
    @BindView(R.id.false_main_title_text_three)
    TextView false_main_title_text_three;
    @BindView(R.id.false_main_title_text_four)
    TextView false_main_title_text_four;

    /**
     * Underline bars; the selected tab's bar is set to #FF8533 and the other three to fully
     * transparent #00000000, so only one bar shows at a time.
     */
    @BindView(R.id.false_main_title_view_one)
    View false_main_title_view_one;
    @BindView(R.id.false_main_title_view_two)
    View false_main_title_view_two;
    @BindView(R.id.false_main_title_view_three)
    View false_main_title_view_three;
    @BindView(R.id.false_main_title_view_four)
    View false_main_title_view_four;

    //默认选中第一个标题
    private int chooseTitlePos = 1;

    /**
     * Banner image. falseLoadData sets its picture, and its click listener reads chooseTitlePos at
     * tap time, so it opens the article for whichever tab is current.
     */
    @BindView(R.id.false_main_title_img)
    RoundedImageView false_main_title_img;

    /**
     * Article list. Its layout manager turns off vertical scrolling, and its adapter is replaced
     * on each falseLoadData call.
     */
    @BindView(R.id.false_main_product_recyclerView)
    RecyclerView false_main_product_recyclerView;

    /**
     * Rebuilt as a new ArrayList on each falseLoadData call and handed to the new adapter, so
     * switching tabs replaces the rows instead of appending to them.
     */
    private List<FalseMainListBean> falseMainListBeans;
    /**
     * Holds the adapter from the most recent load. The row click listener reads rows through this
     * field, so a tap's position is looked up in the list of the tab currently shown.
     */
    private FalseMainProductListAdapter falseMainProductListAdapter;
    /**
     * Working reference reused while a list is built. Each entry gets a new instance before its
     * setters run, so every list slot holds its own object even though the field is reassigned.
     */
    private FalseMainListBean falseMainListBean;

    /**
     * Hook from BaseMvpFragment that supplies the presenter for this fragment.
     */
    @Override
    protected FalseMainFragmentPresenter initPresenter() {
        // Passes this fragment as the contract View, so the presenter can call back into it.
        return new FalseMainFragmentPresenter(this);
    }

    /**
     * Runs after the bound views exist, because every listener below writes to them. It wires the
     * four tabs, then calls falseLoadData once with chooseTitlePos still at its default of 1, so
     * tab one's banner and list show first.
     */
    @Override
    protected void initView() {
        // Tab one: sets its own label and bar to the selected colors and resets the other three.
        // It then sets chooseTitlePos before reloading.
        false_main_title_one_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected label color; tabs two to four get #999999 below, so exactly one dark
                // label remains.
                false_main_title_text_one.setTextColor(Color.parseColor("#1E1E1E"));
                false_main_title_view_one.setBackgroundColor(Color.parseColor("#FF8533"));
                false_main_title_text_two.setTextColor(Color.parseColor("#999999"));
                false_main_title_view_two.setBackgroundColor(Color.parseColor("#00000000"));
                false_main_title_text_three.setTextColor(Color.parseColor("#999999"));
                false_main_title_view_three.setBackgroundColor(Color.parseColor("#00000000"));
                false_main_title_text_four.setTextColor(Color.parseColor("#999999"));
                false_main_title_view_four.setBackgroundColor(Color.parseColor("#00000000"));
                // Must come before falseLoadData, which branches on this field. If the two lines
                // were swapped, the previous tab's data would be loaded under the new tab's
                // colors.
                chooseTitlePos = 1;
                falseLoadData();
            }
        });

        // Tab two: same pattern as tab one, with tab two selected and chooseTitlePos set to 2
        // before the reload.
        false_main_title_two_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                false_main_title_text_two.setTextColor(Color.parseColor("#1E1E1E"));
                false_main_title_view_two.setBackgroundColor(Color.parseColor("#FF8533"));
                false_main_title_text_one.setTextColor(Color.parseColor("#999999"));
                false_main_title_view_one.setBackgroundColor(Color.parseColor("#00000000"));
                false_main_title_text_three.setTextColor(Color.parseColor("#999999"));
                false_main_title_view_three.setBackgroundColor(Color.parseColor("#00000000"));
                false_main_title_text_four.setTextColor(Color.parseColor("#999999"));
                false_main_title_view_four.setBackgroundColor(Color.parseColor("#00000000"));
                // Set before the reload so falseLoadData takes the second branch.
                chooseTitlePos = 2;
                falseLoadData();
            }
        });

        // Tab three: same pattern, with tab three selected and chooseTitlePos set to 3 before the
        // reload.
        false_main_title_three_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                false_main_title_text_three.setTextColor(Color.parseColor("#1E1E1E"));
                false_main_title_view_three.setBackgroundColor(Color.parseColor("#FF8533"));
                false_main_title_text_two.setTextColor(Color.parseColor("#999999"));
                false_main_title_view_two.setBackgroundColor(Color.parseColor("#00000000"));
                false_main_title_text_one.setTextColor(Color.parseColor("#999999"));
                false_main_title_view_one.setBackgroundColor(Color.parseColor("#00000000"));
                false_main_title_text_four.setTextColor(Color.parseColor("#999999"));
                false_main_title_view_four.setBackgroundColor(Color.parseColor("#00000000"));
                // Set before the reload so falseLoadData takes the third branch.
                chooseTitlePos = 3;
                falseLoadData();

            }
        });

        // Tab four: same pattern, with tab four selected and chooseTitlePos set to 4 before the
        // reload.
        false_main_title_four_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                false_main_title_text_four.setTextColor(Color.parseColor("#1E1E1E"));
                false_main_title_view_four.setBackgroundColor(Color.parseColor("#FF8533"));
                false_main_title_text_two.setTextColor(Color.parseColor("#999999"));
                false_main_title_view_two.setBackgroundColor(Color.parseColor("#00000000"));
                false_main_title_text_three.setTextColor(Color.parseColor("#999999"));
                false_main_title_view_three.setBackgroundColor(Color.parseColor("#00000000"));
                false_main_title_text_one.setTextColor(Color.parseColor("#999999"));
                false_main_title_view_one.setBackgroundColor(Color.parseColor("#00000000"));
                // Set before the reload so falseLoadData takes the fourth branch.
                chooseTitlePos = 4;
                falseLoadData();
            }
        });

        //默认加载数据
        falseLoadData();
    }

    //加载选中的标题栏数据，包括顶部图片和中部商品信息
    private void falseLoadData() {
        // A new list on every call, so the previous tab's rows are never mixed in. The branches
        // below add 8, 7, 6 or 5 entries for tabs 1 to 4. For any other value no branch matches,
        // the list stays empty and the banner keeps its last image.
        falseMainListBeans = new ArrayList<>();
        //模拟数据
        if (chooseTitlePos == 1){
            //设置顶部图片
            Glide.with(this)
                    .load("https://p3-open.onewsimg.com/large/pgc-image/2ba0026b34f24c4a8bd77cb5c0522ccf")
                    .into(false_main_title_img);

            //设置中部列表信息
            falseMainListBean = new FalseMainListBean();
            // Tab one branch, eight entries. Glide.with(this) above ties the banner load to this
            // fragment's lifecycle. Each entry's goodsName is shown in the list and later passed
            // as the page title, logo is its image address, and goodsUrl is the address opened on
            // tap.
            falseMainListBean.setGoodsName("在银行存多少钱才算VIP，有什么额外的福利吗？");
            falseMainListBean.setLogo("https://p9-open.onewsimg.com/large/pgc-image/42e6e72008334d05a90e21c7d20e8edc");
            falseMainListBean.setGoodsUrl("https://open.toutiao.com/a6974744573968990723/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108100958300102100410160DCEF132&dt=Redmi+Note+5&gy=5ad56c644bdc3c29e0e7bf60656cd93cd383387bdcb24512b00d1a48bdb464fd19c5d47a62992604f7312f5ac848a68916a15d184cdf25f04c058414962bcd1acaca921efe271f488b9beb4afa5f64ecce522906d008d327779d1e40240f2574e057bc827e38bf3ddf897178b78f730e677c11f0b9a01eea52888cf8d09e92f7&crypt=3576&label=news_finance&a_t=3016309842331684963458353166de20&item_id=6974744573968990723&docid=6974744573968990723&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            // Adds the filled entry. The field is then pointed at a new object for the next entry,
            // so this slot is not overwritten.
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("这些每个金融消费者都拥有的权利，你了解吗？");
            falseMainListBean.setLogo("https://p3-open.onewsimg.com/large/pgc-image/9f73667e196243bd97fc65666a6adee3");
            falseMainListBean.setGoodsUrl("https://open.toutiao.com/a6967529516554027550/?utm_campaign=open&item_id=6967529516554027550&docid=6967529516554027550&utm_medium=webview&label=related_news&env=production&cp=cn-toutiao&version=2&req_id=2021081010103501019409903419213D3F&itemtype=news&mibusinessId=miuibrowser&from_gid=6994249477339087363&channel_id=88805669586&utm_source=mi_llq_api&cateCode=third&category=related&traceId=FB233ED68EA552829EB739F14FD96670");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("新闻洞察丨善用多种货币政策工具维持宏观经济稳定");
            falseMainListBean.setLogo("https://p9-open.onewsimg.com/large/pgc-image/S6Zo6OyIOuKN9Z");
            falseMainListBean.setGoodsUrl("https://open-hl.toutiao.com/a6992800488789901837/?utm_campaign=open&item_id=6992800488789901837&docid=6992800488789901837&utm_medium=webview&label=related_news&env=production&cp=cn-toutiao&version=2&req_id=20210810101136010210088135202D0DA7&itemtype=news&mibusinessId=miuibrowser&from_gid=6994531597034717732&channel_id=88805669586&utm_source=mi_llq_api");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("打造金融服务“便利店”");
            falseMainListBean.setLogo("https://p6-open.onewsimg.com/large/pgc-image/SfX8iKR1r3xzsl");
            falseMainListBean.setGoodsUrl("https://open-hl.toutiao.com/a6994172733743432200/?utm_campaign=open&item_id=6994172733743432200&docid=6994172733743432200&utm_medium=webview&label=related_news&env=production&cp=cn-toutiao&version=2&req_id=2021081010144701021217902524FE5FFD&itemtype=news&mibusinessId=miuibrowser&from_gid=6967529516554027550&channel_id=88805669586&utm_source=mi_llq_api&cateCode=third&category=related&traceId=7802FEBAA8A628847EA0A2492A445ECF&_miui_bottom_bar=comment");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("积极财政政策如何提升效能");
            falseMainListBean.setLogo("https://p6-open.onewsimg.com/large/pgc-image/SfSUOSXAj9f5Qr");
            falseMainListBean.setGoodsUrl("https://open.toutiao.com/a6993877622589489672/?utm_campaign=open&item_id=6993877622589489672&docid=6993877622589489672&utm_medium=webview&label=related_news&env=production&cp=cn-toutiao&version=2&req_id=20210810101518010210088135202DEE96&itemtype=news&mibusinessId=miuibrowser&from_gid=6992429641696805412&channel_id=88805669586&utm_source=mi_llq_api&cateCode=third&category=related&traceId=5836F0FA7699E58A6D179679EF9004A0");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("双招双引！集聚黄山崛起赶超的澎湃动力");
            falseMainListBean.setLogo("https://p9-open.onewsimg.com/large/pgc-image/SfBjXZK7I9FUeA");
            falseMainListBean.setGoodsUrl("https://open-hl.toutiao.com/a6992814242776744485/?utm_campaign=open&item_id=6992814242776744485&docid=6992814242776744485&utm_medium=webview&label=related_news&env=production&cp=cn-toutiao&version=2&req_id=2021081010243901021218803822A6B70A&itemtype=news&mibusinessId=miuibrowser&from_gid=6993154821695996424&channel_id=88805669586&utm_source=mi_llq_api&cateCode=third&category=related&traceId=05EAF2F604C76E379F9E6E9ECB2F4DED&_miui_bottom_bar=comment");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("微信怎样查看银行卡余额？只用这样操作，就能做到一键查询");
            falseMainListBean.setLogo("https://p6-open.onewsimg.com/large/pgc-image/f1bb462e01b84b27ac53b6f270539590");
            falseMainListBean.setGoodsUrl("https://open.toutiao.com/a6984909595701445133/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081009584101021121715916971669&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d54b90747012ee6e17613f7416823a415847049abef1ba0915ffb5773810651ae159e935c09ac5c25330ed0de3682a7e9e5df28bfd102a62b663d14175d4610578&crypt=6954&item_id=6984909595701445133&docid=6984909595701445133&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("云闪付为什么一直干不过支付宝和微信");
            falseMainListBean.setLogo("https://p9-open.onewsimg.com/large/pgc-image/86742554b40544b28a8832099dfac395");
            falseMainListBean.setGoodsUrl("https://open-hl.toutiao.com/a6993744526808531496/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101000470102121520280B1B930F&dt=Redmi+Note+5&crypt=1488&label=news_finance&a_t=3016309842331684963458353166de20&gy=5ad56c644bdc3c29e0e7bf60656cd93cd383387bdcb24512b00d1a48bdb464fd19c5d47a62992604f7312f5ac848a68916a15d184cdf25f04c058414962bcd1acaca921efe271f488b9beb4afa5f64ecce522906d008d327779d1e40240f2574e057bc827e38bf3ddf897178b78f730e677c11f0b9a01eea52888cf8d09e92f7&item_id=6993744526808531496&docid=6993744526808531496&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            falseMainListBeans.add(falseMainListBean);

        }else if (chooseTitlePos == 2){
            //设置顶部图片
            Glide.with(this)
                    .load("https://p3-open.onewsimg.com/large/pgc-image/49fd539eb1d04e9289c7229d2dd3f472")
                    .into(false_main_title_img);

            // Tab two branch, seven entries, built the same way after the banner load above: a new
            // bean, three setters, then add.
            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("白糖，为什么是战争时期的硬通货？");
            falseMainListBean.setLogo("https://p9-open.onewsimg.com/large/pgc-image/5e5c8ac66c4a4b589b160055596b3b35");
            falseMainListBean.setGoodsUrl("https://open-hl.toutiao.com/a6969138023774667264/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101000590102121931372213025C&dt=Redmi+Note+5&crypt=219&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&item_id=6969138023774667264&docid=6969138023774667264&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            // The order of these add calls is the order of the rows on screen and of the positions
            // the row click listener receives.
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("在金融危机发生的时候，应该保留房产还是保留现金？");
            falseMainListBean.setLogo("https://p6-open.onewsimg.com/large/pgc-image/331bb17d0b4f404ab533dbfbd8cf7168");
            falseMainListBean.setGoodsUrl("https://open-hl.toutiao.com/a6970516711497875982/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101000590102121931372213025C&dt=Redmi+Note+5&crypt=219&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&item_id=6970516711497875982&docid=6970516711497875982&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("我国西部第一大省，将建设一轴两翼三带，打造全国重要经济增长极");
            falseMainListBean.setLogo("https://p6-open.onewsimg.com/large/pgc-image/ab2cc1951c6d4ac4b911bc7c2450f3b2");
            falseMainListBean.setGoodsUrl("https://open-hl.toutiao.com/a6961766715285832226/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081010011801021218816009286EDF&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&crypt=4559&item_id=6961766715285832226&docid=6961766715285832226&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("捐款超过百亿，却只给家乡捐了50万，曹德旺：我有我的道理");
            falseMainListBean.setLogo("https://p9-open.onewsimg.com/large/pgc-image/c441e5594f8d4c9cb3b8abb3ccd1fc2a");
            falseMainListBean.setGoodsUrl("https://open.toutiao.com/a6961263526329598503/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081010020001021220313924DE7B7C&dt=Redmi+Note+5&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&crypt=9691&label=news_finance&item_id=6961263526329598503&docid=6961263526329598503&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("“他们说我是傻子，但我年入1300万”");
            falseMainListBean.setLogo("https://p6-open.onewsimg.com/large/pgc-image/fa84e09151d34758b6ca3ea46e864dfa");
            falseMainListBean.setGoodsUrl("https://open-hl.toutiao.com/a6969784177432609318/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=20210810095434010212192138270B5D2C&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&crypt=1391&item_id=6969784177432609318&docid=6969784177432609318&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("重庆女富豪何永智：初中文化，靠3口锅挣下40亿身家，凭啥？");
            falseMainListBean.setLogo("https://p6-open.onewsimg.com/large/pgc-image/d24ca2121c6a418a81da9171241e7ca1");
            falseMainListBean.setGoodsUrl("https://open.toutiao.com/a6965851133843620364/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=20210810095434010212192138270B5D2C&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&crypt=1391&item_id=6965851133843620364&docid=6965851133843620364&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("印度GDP最高的孟买，放在我国是几线城市，和上海对比呢？");
            falseMainListBean.setLogo("https://p9-open.onewsimg.com/large/pgc-image/e75435e7a38b4663b81dc1df2d7865cb");
            falseMainListBean.setGoodsUrl("https://open.toutiao.com/a6980258115077931534/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108100955210102112090270309A067&dt=Redmi+Note+5&crypt=5864&label=news_finance&a_t=3016309842331684963458353166de20&gy=5ad56c644bdc3c29e0e7bf60656cd93cd383387bdcb24512b00d1a48bdb464fd19c5d47a62992604f7312f5ac848a68916a15d184cdf25f04c058414962bcd1acaca921efe271f488b9beb4afa5f64ecce522906d008d327779d1e40240f2574e057bc827e38bf3ddf897178b78f730e677c11f0b9a01eea52888cf8d09e92f7&item_id=6980258115077931534&docid=6980258115077931534&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            falseMainListBeans.add(falseMainListBean);

        }else if (chooseTitlePos == 3){
                    //设置顶部图片
            Glide.with(this)
                    .load("https://p3-open.onewsimg.com/large/pgc-image/b9908e7f79d94a228023805b2ce69d43")
                    .into(false_main_title_img);

            // Tab three branch, six entries, same build pattern after its banner load.
            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("江苏一个2万亿GDP城市，入选新一线，拥有14个火车站却没有机场");
            falseMainListBean.setLogo("https://p6-open.onewsimg.com/large/pgc-image/16130a8a2f0049ba9e7082a16e7ad8bf");
            falseMainListBean.setGoodsUrl("https://open-hl.toutiao.com/a6964394330727465480/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=20210810095434010212192138270B5D2C&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&crypt=1391&item_id=6964394330727465480&docid=6964394330727465480&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            // Each entry is added right after its three setters, so the list never holds an entry
            // whose fields are still unset.
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("韩国最低月薪提升至1万人民币！韩国底层打工人生活幸福吗？");
            falseMainListBean.setLogo("https://p9-open.onewsimg.com/large/pgc-image/e809a07584604f8da67fa1dddfcc2477");
            falseMainListBean.setGoodsUrl("https://open.toutiao.com/a6994424338753815078/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108100955210102112090270309A067&dt=Redmi+Note+5&crypt=5864&label=news_finance&a_t=3016309842331684963458353166de20&gy=5ad56c644bdc3c29e0e7bf60656cd93cd383387bdcb24512b00d1a48bdb464fd19c5d47a62992604f7312f5ac848a68916a15d184cdf25f04c058414962bcd1acaca921efe271f488b9beb4afa5f64ecce522906d008d327779d1e40240f2574e057bc827e38bf3ddf897178b78f730e677c11f0b9a01eea52888cf8d09e92f7&item_id=6994424338753815078&docid=6994424338753815078&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("瑞士人均富豪？实访月入4万5的独居职业女性：要出租卧室养家");
            falseMainListBean.setLogo("https://p3-open.onewsimg.com/large/pgc-image/441f524779854f269db00085948e9fc6");
            falseMainListBean.setGoodsUrl("https://open.toutiao.com/a6966550915356574241/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081009562901021003103420C724D0&dt=Redmi+Note+5&a_t=3016309842331684963458353166de20&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d54b90747012ee6e17613f7416823a415847049abef1ba0915ffb5773810651ae159e935c09ac5c25330ed0de3682a7e9e5df28bfd102a62b663d14175d4610578&crypt=7182&label=news_finance&item_id=6966550915356574241&docid=6966550915356574241&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("人均GDP从1万到2万美元，美国用9年，日本用6年，中国要多久？");
            falseMainListBean.setLogo("https://p6-open.onewsimg.com/large/pgc-image/71a9a7d377d94bcc81db35535542dfff");
            falseMainListBean.setGoodsUrl("https://open.toutiao.com/a6978277754680771111/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081009562901021003103420C724D0&dt=Redmi+Note+5&a_t=3016309842331684963458353166de20&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d54b90747012ee6e17613f7416823a415847049abef1ba0915ffb5773810651ae159e935c09ac5c25330ed0de3682a7e9e5df28bfd102a62b663d14175d4610578&crypt=7182&label=news_finance&item_id=6978277754680771111&docid=6978277754680771111&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("10年后，如果我国基建基本完成，新的拉动经济的方式是什么？");
            falseMainListBean.setLogo("https://p6-open.onewsimg.com/large/pgc-image/89c34006f5394d14840e017db7a92425");
            falseMainListBean.setGoodsUrl("https://open.toutiao.com/a6979040935996850724/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081009570001021218803012874569&dt=Redmi+Note+5&a_t=3016309842331684963458353166de20&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d54b90747012ee6e17613f7416823a415847049abef1ba0915ffb5773810651ae159e935c09ac5c25330ed0de3682a7e9e5df28bfd102a62b663d14175d4610578&crypt=1078&label=news_finance&item_id=6979040935996850724&docid=6979040935996850724&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("吴晓波人设变迁简史：从财经作家到中产阶级看门狗");
            falseMainListBean.setLogo("https://p9-open.onewsimg.com/large/pgc-image/9c4779927ed34e229dc4e3fc3d91f31d");
            falseMainListBean.setGoodsUrl("https://open.toutiao.com/a6982190576837968421/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108100958300102100410160DCEF132&dt=Redmi+Note+5&gy=5ad56c644bdc3c29e0e7bf60656cd93cd383387bdcb24512b00d1a48bdb464fd19c5d47a62992604f7312f5ac848a68916a15d184cdf25f04c058414962bcd1acaca921efe271f488b9beb4afa5f64ecce522906d008d327779d1e40240f2574e057bc827e38bf3ddf897178b78f730e677c11f0b9a01eea52888cf8d09e92f7&crypt=3576&label=news_finance&a_t=3016309842331684963458353166de20&item_id=6982190576837968421&docid=6982190576837968421&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance");
            falseMainListBeans.add(falseMainListBean);

        }else if (chooseTitlePos == 4){
            //设置顶部图片
            Glide.with(this)
                    .load("https://p6-open.onewsimg.com/large/pgc-image/8d40000b96ed48908396c776ebea89fc")
                    .into(false_main_title_img);

            // Tab four branch, five entries, same build pattern after its banner load.
            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("“世界工厂”东莞现在如何？曾300万工人出走，如今人口直破千万");
            falseMainListBean.setLogo("https://p3-open.onewsimg.com/large/pgc-image/ea51f2689f6a45b18142b02f876fcb5c");
            falseMainListBean.setGoodsUrl("https://open-hl.toutiao.com/a6964904343623582244/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081010402401021219803514E6B1F3&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&crypt=9359&item_id=6964904343623582244&docid=6964904343623582244&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance&cateCode=%E8%B4%A2%E7%BB%8F&mi_source=miuibrowser&share=wechat");
            // Entry one of five for tab four. These five rows are all the list shows while tab
            // four is selected.
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("00后中国天才科学家：宋文清，13岁考上大学！献身国家芯片事业");
            falseMainListBean.setLogo("https://p3-open.onewsimg.com/large/pgc-image/4993e910aa3344dfbbe4da131c199fdb");
            falseMainListBean.setGoodsUrl("https://open.toutiao.com/a6988420385104478727/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081010402401021219803514E6B1F3&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&crypt=9359&item_id=6988420385104478727&docid=6988420385104478727&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance&cateCode=%E8%B4%A2%E7%BB%8F&mi_source=miuibrowser&share=wechat");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("什么是区块链？");
            falseMainListBean.setLogo("https://p6-open.onewsimg.com/large/pgc-image/0f77fe5f240f4568ada54ae82570aa23");
            falseMainListBean.setGoodsUrl("https://open-hl.toutiao.com/a6967627577687196191/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101040510102121672131EC92EDE&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d54b90747012ee6e17613f7416823a415847049abef1ba0915ffb5773810651ae159e935c09ac5c25330ed0de3682a7e9e5df28bfd102a62b663d14175d4610578&crypt=8750&item_id=6967627577687196191&docid=6967627577687196191&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance&cateCode=%E8%B4%A2%E7%BB%8F&mi_source=miuibrowser&share=wechat");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("石油大国纷纷转向中国，改用人民币结算石油，石油美元还能称霸吗");
            falseMainListBean.setLogo("https://p6-open.onewsimg.com/large/pgc-image/83eee63dc44044f79c38a77cb8f8ab90");
            falseMainListBean.setGoodsUrl("https://open-hl.toutiao.com/a6965661492628816392/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101041210102121641501BE94DEB&dt=Redmi+Note+5&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d54b90747012ee6e17613f7416823a415847049abef1ba0915ffb5773810651ae159e935c09ac5c25330ed0de3682a7e9e5df28bfd102a62b663d14175d4610578&crypt=2366&label=news_finance&a_t=3016309842331684963458353166de20&item_id=6965661492628816392&docid=6965661492628816392&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance&cateCode=%E8%B4%A2%E7%BB%8F&mi_source=miuibrowser&share=wechat");
            falseMainListBeans.add(falseMainListBean);

            falseMainListBean = new FalseMainListBean();
            falseMainListBean.setGoodsName("大萧条时期的火爆行业有哪些 金融知识之一");
            falseMainListBean.setLogo("https://p9-open.onewsimg.com/large/pgc-image/cc5e5600fe3e475082b9bc1e711f640b");
            falseMainListBean.setGoodsUrl("https://open-hl.toutiao.com/a6993511486094197252/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101041210102121641501BE94DEB&dt=Redmi+Note+5&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d54b90747012ee6e17613f7416823a415847049abef1ba0915ffb5773810651ae159e935c09ac5c25330ed0de3682a7e9e5df28bfd102a62b663d14175d4610578&crypt=2366&label=news_finance&a_t=3016309842331684963458353166de20&item_id=6993511486094197252&docid=6993511486094197252&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance&cateCode=%E8%B4%A2%E7%BB%8F&mi_source=miuibrowser&share=wechat");
            falseMainListBeans.add(falseMainListBean);


        }

        // Set again on every load. A View keeps one OnClickListener, so this replaces the earlier
        // one rather than stacking listeners, and it reads chooseTitlePos at tap time rather than
        // at load time.
        false_main_title_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防抖效果
                if (AntiShakeUtils.isInvalidClick(v)){
                    // A tap that AntiShakeUtils.isInvalidClick flags ends here, so no
                    // WebViewActivity is started for it.
                    return;
                }
                // Starts WebViewActivity with two string extras, "title" and "url". The keys must
                // match what that activity reads, and the row listener below uses the same keys.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The banner's article for each tab is fixed here and is separate from that tab's
                // list entries. With a chooseTitlePos outside 1 to 4, no extra is added and the
                // activity starts without title or url.
                if (chooseTitlePos == 1){
                    intent.putExtra("title","比芯片更稀缺的资源，掌控国产电池的命门，中国储量仅占全球1%");
                    intent.putExtra("url","https://open.toutiao.com/a6968373699858776589/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101045430102121940311136FCC5&dt=Redmi+Note+5&label=news_hot_xiaomi_extra&a_t=3016309842331684963458353166de20&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d564a5b11d5d9f128563830e59b0e0b2f94a04caafcfda494335825822cfa6e1117533a832816ede816bdbecc486caad1264a0482416df717e958b572511586849&crypt=3018&item_id=6968373699858776589&docid=6968373699858776589&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_hot&cateCode=%E7%83%AD%E7%82%B9&mi_source=miuibrowser&share=wechat");
                }else if (chooseTitlePos == 2){
                    intent.putExtra("title","冒用家人医保卡也会被判刑？这个羊毛薅不得");
                    intent.putExtra("url","https://open.toutiao.com/a6993212431489303053/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=20210810104754010212178157120E9223&dt=Redmi+Note+5&label=open_news_xiaomi&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c54f2bdcb5eb855db174a0fc232da12c9986fed0c18250f6007c8b49a32a801e10ee3e08e19650d4ff69698d2ca1e0eb9b11dd5cf60f15e87b0676c24a2844007&crypt=7331&item_id=6993212431489303053&docid=6993212431489303053&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=__all__&cateCode=%E6%8E%A8%E8%8D%90&mi_source=miuibrowser&share=wechat");
                }else if (chooseTitlePos == 3){
                    intent.putExtra("title","成都重庆双都市圈强势发力！在未来5年，这些地方或将崛起");
                    intent.putExtra("url","https://open.toutiao.com/a6974216033884422664/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101048590102100981950E7C5B6A&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=0e672444e31aa3cc172056f61bc0a63b574fddf12c85ee3261062b75e10213410552055f4b444da39d38021909aa2b5d94ba5514152b454c351ee39f1fd87a78dd59c53214df570fa23cc0ae6d18cd51546895479c8f4bbf238a4ad54027a0d9e52dccac7febf06ac916e73a5682136834fef5c45a280ef4984540559f6b40eb&crypt=3013&item_id=6974216033884422664&docid=6974216033884422664&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance&cateCode=%E8%B4%A2%E7%BB%8F&mi_source=miuibrowser&share=wechat");
                }else if (chooseTitlePos == 4){
                    intent.putExtra("title","花呗用户持续下降，年轻人正在觉醒的路上");
                    intent.putExtra("url","https://open.toutiao.com/a6984217287209337383/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101048590102100981950E7C5B6A&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=0e672444e31aa3cc172056f61bc0a63b574fddf12c85ee3261062b75e10213410552055f4b444da39d38021909aa2b5d94ba5514152b454c351ee39f1fd87a78dd59c53214df570fa23cc0ae6d18cd51546895479c8f4bbf238a4ad54027a0d9e52dccac7febf06ac916e73a5682136834fef5c45a280ef4984540559f6b40eb&crypt=3013&item_id=6984217287209337383&docid=6984217287209337383&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance&cateCode=%E8%B4%A2%E7%BB%8F&mi_source=miuibrowser&share=wechat");
                }
                // Runs for every tap that passes the repeat-tap check, whichever branch above set
                // the extras.
                startActivity(intent);
            }
        });

        // The new adapter wraps the list just built. Creating it on every call is what swaps in
        // the selected tab's rows.
        falseMainProductListAdapter = new FalseMainProductListAdapter(falseMainListBeans);
        // A LinearLayoutManager subclass built with the context field from the base fragment. It
        // overrides only the vertical-scroll check.
        false_main_product_recyclerView.setLayoutManager(new LinearLayoutManager(context) {

            //禁止recyclerView自身纵向滑动
            @Override
            public boolean canScrollVertically() {
                // Returning false tells RecyclerView this layout cannot scroll vertically, so drag
                // gestures on the list do not scroll its rows.
                return false;
            }
        });
        // Replaces any adapter attached by an earlier load; the RecyclerView then shows only the
        // current tab's entries.
        false_main_product_recyclerView.setAdapter(falseMainProductListAdapter);
        // Registered on the adapter just created. Because a new adapter is made on each load, the
        // listener has to be set again each time or rows of later tabs would not respond.
        falseMainProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //防抖效果
                if (AntiShakeUtils.isInvalidClick(view)){
                    // A row tap flagged by AntiShakeUtils.isInvalidClick stops here, the same
                    // guard the banner uses.
                    return;
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The bean at this row's position in the current adapter's data supplies the page
                // title. For example, a tap on the third row of tab two passes that tab's third
                // entry's goodsName.
                intent.putExtra("title",falseMainProductListAdapter.getData().get(position).getGoodsName());
                // The same entry's goodsUrl is passed as "url", so title and address always come
                // from one bean.
                intent.putExtra("url",falseMainProductListAdapter.getData().get(position).getGoodsUrl());
                // Opens the page for the tapped row.
                startActivity(intent);
            }
        });
    }

    /**
     * Adds nothing to the base class's view teardown.
     */
    @Override
    public void onDestroyView() {
        // Only hands teardown to the base fragment.
        super.onDestroyView();
    }

    /**
     * Left empty; the first load happens at the end of initView.
     */
    @Override
    protected void initData() {

    }


    /**
     * Supplies the layout that the bound fields above are looked up in.
     */
    @Override
    protected int initLayoutResID() {
        // Layout that must contain every view id bound by the fields of this class.
        return R.layout.fragment_false_main;
    }

    /**
     * Left empty; loading is driven only by falseLoadData from initView and the tab clicks.
     */
    @Override
    protected void loadData() {

    }

}
