/*
 * Opens the shop-side screens directly by intent, each with the extras a calling row would send,
 * and checks what they show against the backend's sample shops, cards and lists. Loads are
 * asynchronous, so each test waits on a visible value such as a shop's name or a row count before
 * it asserts. Two tests feed JSON straight into list screens or adapters with Gson, without the
 * network. One test takes the server down or destroys a page before its reply, and checks that a
 * failed or late reply changes nothing.
 */
package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.AT_Web_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_Confirm_Order_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_Order_MenDian_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_Shop_FenLei_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_Shop_Item_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_Shop_XiangQing_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_SouSuo_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Home_FuJin_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Home_YiDi_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Shop_List_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Shop_List_Dialog_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Constant;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Order_XiangQing_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_Item_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_List_Eentry;
import com.welvovel.hellomxt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Type;
import java.util.List;

/** A shop, a card, search, categories, the banner's web page and the store lists. */
public class ShopTest extends JobTest {

    @Test
    public void aShopShowsItsInfoCardsAndPageAndOpensEachPart() {
        // openShop returns only once the shop's name has loaded, so the other fields are read
        // without further waits.
        final Activity shop = openShop("s1", "悦享咖啡");
        assertEquals("月销量120", text(shop, R.id.at_shop_item_xiaoliang));
        assertEquals("10:00-22:00", text(shop, R.id.at_shop_item_time));
        assertEquals("北京市朝阳区建国路1号", text(shop, R.id.at_shop_item_address));
        assertEquals(2, count(shop.findViewById(R.id.at_shop_heng_recy)));
        final RecyclerView cards = shop.findViewById(R.id.at_shop_item_recy);
        assertEquals(2, count(cards));
        assertEquals("咖啡月卡", row(cards, 0, R.id.at_shop_list1_name));
        assertEquals("99", row(cards, 0, R.id.at_shop_list1_money));
        assertEquals("原价198", row(cards, 0, R.id.at_shop_list1_allmoney));
        assertEquals("立省99", row(cards, 0, R.id.at_shop_list1_shengmoney));
        // Two cards are listed, but the count link names all three of the shop's cards and shows
        // because the shop has more than two.
        assertEquals("查看全部3张卡", text(shop, R.id.at_shop_item_listsize));
        assertTrue(shop.findViewById(R.id.at_shop_item_listsize).isShown());
        // The description page is the remarkUrl extra, loaded into the web view as given.
        assertEquals(backend.url() + "page/悦享咖啡", shadowOf((WebView) shop.findViewById(R.id.at_shop_item_web)).getLastLoadedUrl());

        // The hours row opens a details dialog; its texts are read through the window's decor
        // view.
        tap(shop.findViewById(R.id.at_shop_item_timecilick));
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("商家详情", text(details.getWindow().getDecorView(), R.id.at_dia_text));
        assertEquals("周一至周日", text(details.getWindow().getDecorView(), R.id.at_shop_dialog_opentime1));
        assertEquals("WiFi,停车位", text(details.getWindow().getDecorView(), R.id.at_shop_dialog_qita1));
        details.findViewById(R.id.at_dia_back).performClick();
        assertFalse(details.isShowing());

        // The phone button dials the shop's number, and tapping the address copies it and toasts
        // 复制成功.
        tap(shop.findViewById(R.id.at_shop_phone));
        assertDialed(shop, "010-61000001");
        tap(shop.findViewById(R.id.at_shop_item_address));
        assertCopied(shop, "北京市朝阳区建国路1号", "复制成功");

        // A card row starts the card screen by itemId; the count link opens a sheet of all three
        // cards, and choosing one closes the sheet.
        tap(item(cards, 1).findViewById(R.id.at_itemclick));
        assertEquals("i12", started(shop, AT_Shop_XiangQing_Activity.class).getStringExtra("itemId"));
        tap(shop.findViewById(R.id.at_shop_item_listsize));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView all = sheet.findViewById(R.id.at_btm_dialog);
        assertEquals(3, count(all));
        tap(item(all, 2).findViewById(R.id.at_itemclick));
        assertEquals("i13", started(shop, AT_Shop_XiangQing_Activity.class).getStringExtra("itemId"));
        assertFalse(sheet.isShowing());

        // A refresh sets a new adapter on the list, so a changed adapter reference shows the
        // reload arrived; the count is still two.
        final RecyclerView.Adapter<?> before = cards.getAdapter();
        pull(shop.findViewById(R.id.srl_fresh), true);
        await(() -> cards.getAdapter() != before);
        assertEquals(2, count(cards));
        tap(shop.findViewById(R.id.at_title_back));
        assertTrue(shop.isFinishing());
    }

    @Test
    public void aShopOfTwoCardsOrFewerHidesTheCount() {
        // This shop has a single card, within the two-card limit, so the count link stays hidden.
        Activity shop = openShop("s2", "动感健身");
        assertEquals(1, count(shop.findViewById(R.id.at_shop_item_recy)));
        assertFalse(shop.findViewById(R.id.at_shop_item_listsize).isShown());
    }

    @Test
    public void aCardShowsItsPricesTagAndListsAndBuyingOpensTheOrder() {
        final Activity card = open(new Intent(app(), AT_Shop_XiangQing_Activity.class).putExtra("itemId", "i11"));
        await(() -> text(card, R.id.at_shop_list1_name).length() > 0);
        assertEquals("咖啡月卡", text(card, R.id.at_shop_list1_name));
        assertEquals("悦享咖啡", text(card, R.id.at_shop_list1_shop_name));
        assertEquals("99", text(card, R.id.at_shop_xq_money));
        // The discount is the price over the original price in tenths: 99 / 198 = 0.5, shown as
        // 5.0折.
        assertEquals("原价￥198", text(card, R.id.at_shop_xq_allmoney));
        assertEquals("5.0折", text(card, R.id.at_shop_xq_zhe));
        assertEquals("限时特惠", text(card, R.id.at_shop_list1_tag1));
        assertTrue(card.findViewById(R.id.at_shop_list1_tag1).isShown());
        RecyclerView intro = card.findViewById(R.id.at_shop_xiangqing_jieshao_recy);
        assertEquals("任意中杯咖啡", row(intro, 0, R.id.at_shop_jieshao_name));
        assertEquals("5次", row(intro, 0, R.id.at_shop_jieshao_ci));
        RecyclerView notice = card.findViewById(R.id.at_shop_xiangqing_xuzhi_recy);
        assertEquals(2, count(notice));
        assertEquals("每日限用1次", row(notice, 1, R.id.at_shop_xuzhi_content));

        // Buying passes the card's id as itemSpecId, together with the shop and card names.
        tap(card.findViewById(R.id.at_sho_xq_buying));
        Intent order = started(card, AT_Confirm_Order_Activity.class);
        assertEquals("i11", order.getStringExtra("itemSpecId"));
        assertEquals("悦享咖啡", order.getStringExtra("items_shop_name"));
        assertEquals("咖啡月卡", order.getStringExtra("items_item_name"));

        // Card i12 has no tag, so its tag view stays hidden.
        final Activity plain = open(new Intent(app(), AT_Shop_XiangQing_Activity.class).putExtra("itemId", "i12"));
        await(() -> text(plain, R.id.at_shop_list1_name).length() > 0);
        assertFalse(plain.findViewById(R.id.at_shop_list1_tag1).isShown());
    }

    @Test
    public void searchFindsShopsByNameAndPagesAndANewSearchStartsOver() throws Exception {
        final Activity search = open(new Intent(app(), AT_SouSuo_Activity.class).putExtra("ip", Constant.IP));
        InputMethodManager keyboard = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search screen raises the keyboard when it opens, and the first search hides it.
        waitUntil(() -> shadowOf(keyboard).isSoftInputVisible());
        final RecyclerView grid = search.findViewById(R.id.at_shop_sousuo_recy);
        search("咖啡", search);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        rows(grid, 1);
        assertEquals("悦享咖啡", row(grid, 0, R.id.at_shop_name));
        tap(item(grid, 0).findViewById(R.id.at_item_click));
        Intent shop = started(search, AT_Shop_Item_Activity.class);
        assertEquals("s1", shop.getStringExtra("shopId"));
        assertEquals(backend.url() + "page/悦享咖啡", shop.getStringExtra("remarkUrl"));

        search("茶馆", search);
        // the keyboard, hidden already, stays hidden
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // Ten rows make a full page, so load-more can ask for the next one.
        rows(grid, 10);
        // a load-more that fails leaves its page for the next one
        SmartRefreshLayout more = search.findViewById(R.id.srl_fresh);
        pullWithTheServerDown(more, false);
        // After the failed attempt, a single successful load-more brings the eleventh row, so the
        // failure did not move the page on.
        pull(more, false);
        rows(grid, 11);
        assertEquals("茶馆11", row(grid, 10, R.id.at_shop_name));

        // A search with no matches shows the empty view, and the back button finishes the screen.
        search("不存在", search);
        await(() -> search.findViewById(R.id.at_no_list).isShown());
        tap(search.findViewById(R.id.at_shop_sousuo_back));
        assertTrue(search.isFinishing());
    }

    @Test
    public void aCategoryPagesRefreshesAndShowsTheEmptyView() {
        // A category is fetched by ip, menuId and title, and the title extra is shown in the title
        // bar.
        final Activity food = open(category("111.206.0.1", "1", "美食"));
        final RecyclerView grid = food.findViewById(R.id.at_shop_fenlei_recy);
        rows(grid, 1);
        assertEquals("美食", text(food, R.id.at_title_tv));
        tap(item(grid, 0).findViewById(R.id.at_item_click));
        assertEquals("s1", started(food, AT_Shop_Item_Activity.class).getStringExtra("shopId"));

        final Activity fun = open(category("113.108.0.1", "2", "休闲娱乐"));
        final RecyclerView shops = fun.findViewById(R.id.at_shop_fenlei_recy);
        SmartRefreshLayout refresh = fun.findViewById(R.id.srl_fresh);
        rows(shops, 10);
        // Load-more adds the second page (eleven rows); a refresh goes back to the first page of
        // ten instead of adding to it.
        pull(refresh, false);
        rows(shops, 11);
        pull(refresh, true);
        rows(shops, 10);
        assertFalse(fun.findViewById(R.id.at_no_list).isShown());

        // A category with no shops shows the empty view and has zero rows.
        final Activity none = open(category("113.108.0.1", "3", "丽人"));
        await(() -> none.findViewById(R.id.at_no_list).isShown());
        assertEquals(0, count(none.findViewById(R.id.at_shop_fenlei_recy)));
    }

    @Test
    public void theBannersWebPageShowsItsTitleAndBackCloses() {
        String url = backend.url() + "page/会员日";
        Activity web = open(new Intent(app(), AT_Web_Activity.class).putExtra("url", url).putExtra("title", "会员日"));
        assertEquals("会员日", text(web, R.id.at_web_title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.at_web_view)).getLastLoadedUrl());
        web.findViewById(R.id.at_web_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void bothStoreListsShowTheStoresAndOpenTheOneTapped() {
        // Gson's fromJson accepts the single-quoted JSON; the second store has an empty remarkUrl,
        // but only the first store is tapped.
        String json = "[{'storeId':'st11','storeName':'悦享咖啡国贸店','storeAddress':'北京市朝阳区建国路1号','remarkUrl':'"
                + backend.url() + "page/悦享咖啡'},{'storeId':'st12','storeName':'悦享咖啡望京店','storeAddress':'北京市朝阳区望京街9号','remarkUrl':''}]";
        List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> stores = new Gson().fromJson(json,
                new TypeToken<List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean>>() { }.getType());
        Activity host = Robolectric.setupActivity(Activity.class);
        // Two store-list activities of the same name live in different packages; each newInstance
        // starts its screen from host, and both are checked the same way.
        AT_Order_MenDian_Activity.newInstance(host, stores);
        Activity first = next(host);
        com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.Order.AT_Order_MenDian_Activity.newInstance(host, stores);
        for (Activity list : new Activity[]{first, next(host)}) {
            RecyclerView rows = list.findViewById(R.id.at_order_jelu_reyc);
            assertEquals(2, count(rows));
            assertEquals("悦享咖啡望京店", row(rows, 1, R.id.at_shop_jieshao_name));
            assertEquals("北京市朝阳区望京街9号", row(rows, 1, R.id.at_shop_jieshao_content));
            tap(item(rows, 0).findViewById(R.id.at_itemclick));
            Intent shop = started(list, AT_Shop_Item_Activity.class);
            assertEquals("st11", shop.getStringExtra("shopId"));
            assertEquals(backend.url() + "page/悦享咖啡", shop.getStringExtra("remarkUrl"));
            // Opening the started intent shows that its extras alone are enough to load the shop
            // page.
            Activity page = open(shop);
            await(() -> text(page, R.id.at_shop_item_name).equals("悦享咖啡"));
            tap(list.findViewById(R.id.at_title_back));
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void aShopPageTakesATapBeforeItsInfoAndOneLeftBeforeItIgnoresIt() throws Exception {
        // With the server down the shop never loads, so tapping the hours row shows no details
        // dialog.
        Activity failed = openWithTheServerDown(shopIntent("s1", "悦享咖啡"));
        tap(failed.findViewById(R.id.at_shop_item_timecilick));
        assertNull(shownDialog(R.id.at_shop_dialog_time1));
        // left at once: the reply comes to a destroyed page
        ActivityController<AT_Shop_Item_Activity> left = Robolectric.buildActivity(AT_Shop_Item_Activity.class, shopIntent("s1", "悦享咖啡")).create();
        left.destroy();
        // Once the pending calls have ended, the destroyed page's name is still not the shop's, so
        // the late reply was not shown.
        callsEnded();
        assertNotEquals("悦享咖啡", text(left.get(), R.id.at_shop_item_name));
    }

    /** Rows bound again into the holders of other shops and cards show their own tags alone. */
    @Test
    public void aReboundRowShowsOnlyItsOwnTags() {
        Activity host = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        // Shop 甲 has two tags, and each other entry is bound into the same row holder straight
        // after it.
        String two = "[{'shopName':'甲','tagList':[{'value':'新店','code':'#FF5500'},{'value':'满减','code':'#3366FF'}]}]";
        // the second tag moved up, a blank single tag, no tag list
        String[] others = {"[{'shopName':'乙','tagList':[{'value':'','code':''},{'value':'满减','code':'#3366FF'}]}]",
                "[{'shopName':'丙','tagList':[{'value':'','code':''}]}]", "[{'shopName':'丁'}]"};
        Type shops = new TypeToken<List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean>>() { }.getType();
        AT_Home_FuJin_Adapter near = new AT_Home_FuJin_Adapter(host);
        AT_Home_YiDi_Adapter away = new AT_Home_YiDi_Adapter(host);
        for (int i = 0; i < others.length; i++) {
            for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[]{near, away}) {
                list.setAdapter(adapter);
                // Each pass binds 甲 first and then one other shop into row 0, for both the nearby
                // and the other-city adapter.
                for (String json : new String[]{two, others[i]}) {
                    if (adapter == near) {
                        near.setmList(new Gson().fromJson(json, shops));
                    } else {
                        away.setmList(new Gson().fromJson(json, shops));
                    }
                    View row = item(list, 0);
                    // Tag one shows for 甲 and for the first other entry, whose second tag moves
                    // up; tag two shows only for 甲, so a rebound row must hide what the previous
                    // shop left visible.
                    assertEquals(json, json == two || i == 0, row.findViewById(R.id.at_shop_tag1).isShown());
                    assertEquals(json, json == two, row.findViewById(R.id.at_shop_tag2).isShown());
                }
            }
        }
        // a card's tag without a colour is not shown
        String card = "[{'itemName':'咖啡月卡','value':'限时特惠','code':null}]";
        Type cards = new TypeToken<List<AT_Shop_Item_Entry.DataBean.ShopBean.ItemnfoListBean>>() { }.getType();
        AT_Shop_List_Adapter shown = new AT_Shop_List_Adapter(host);
        AT_Shop_List_Dialog_Adapter listed = new AT_Shop_List_Dialog_Adapter(host);
        shown.setmList(new Gson().fromJson(card, cards));
        listed.setmList(new Gson().fromJson(card, cards));
        // Both card adapters, the inline list and the dialog sheet, are checked the same way.
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[]{shown, listed}) {
            list.setAdapter(adapter);
            assertFalse(item(list, 0).findViewById(R.id.at_shop_list1_tag1).isShown());
        }
    }

    // ---------------------------------------------------------------- the phone's part

    /** The intent a shop row sends, with the values the backend serves. */
    private static Intent shopIntent(String shopId, String name) {
        // The remarkUrl is the backend URL plus "page/" and the name, the page the backend serves
        // for that shop.
        return new Intent(app(), AT_Shop_Item_Activity.class).putExtra("shopId", shopId)
                .putExtra("remarkUrl", backend.url() + "page/" + name);
    }

    private static Activity openShop(String shopId, String name) {
        final Activity shop = open(shopIntent(shopId, name));
        // Waits on the name because it is the field the shop's load fills.
        await(() -> text(shop, R.id.at_shop_item_name).equals(name));
        return shop;
    }

    private static Intent category(String ip, String menuId, String title) {
        return new Intent(app(), AT_Shop_FenLei_Activity.class).putExtra("ip", ip).putExtra("menuId", menuId).putExtra("title", title);
    }

    /** Types the words and presses the keyboard's search key. */
    private static void search(String words, Activity search) {
        EditText field = search.findViewById(R.id.at_shop_sousuo_edtext);
        // setText alone does not search; onEditorAction with IME_ACTION_SEARCH runs the field's
        // action handler, as the keyboard's search key would.
        field.setText(words);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
