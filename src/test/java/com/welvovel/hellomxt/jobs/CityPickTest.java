/*
 * Exercises CityPickActivity, the city list opened from the home title or the loan form's area
 * row, and checks that a picked city flows back to the screen that opened it and to the server's
 * user location. Lists load asynchronously, so helpers wait for a known entry before touching
 * anything. view() finds rows by id and text because their positions are not fixed. Location
 * results are fed straight into the activity as its AMap listener, so no real positioning runs.
 * Failure paths cover an unreachable server, the retry page, and an ended token that sends the
 * user to login.
 */
package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Main.Activity.ApplyLoanActivity;
import com.welvovel.hellomxt.Main.Main.Activity.CityPickActivity;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;

import org.junit.Test;

import java.io.IOException;

public class CityPickTest extends JobTest {

    /** The city page as the home's city row opens it, once its list is shown. */
    private static Activity cityPick(Activity main) {
        // The home must show its starting city before the row is tapped, so the city page opens
        // with the user's location already loaded.
        waitUntil(() -> text(main, R.id.main_title_city_name).equals("北京"));
        main.findViewById(R.id.main_title_city_layout).performClick();
        return shown(next(main));
    }

    private static Activity shown(Activity city) {
        assertEquals(CityPickActivity.class, city.getClass());
        RecyclerView list = city.findViewById(R.id.city_pick_type_recyclerView);
        // More than one child plus the Shanghai hot-city entry means both the hot list and the
        // grouped list have been bound.
        waitUntil(() -> list.getChildCount() > 1 && view(list, R.id.item_city_pick_top_list_name, "上海") != null);
        return city;
    }

    /** The shown view with this id and text, or null. */
    private static View view(View root, int id, String text) {
        // The search is depth-first in child order, so the first match wins. Any view with the id
        // is cast to TextView, so the id must belong to text views only.
        if (root.getId() == id && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What AMap hands the listener: a fix, or an error code. */
    private static void fix(Activity city, double lat, double lng, int error) {
        // The provider string is left empty; the screen reads only the coordinates and the error
        // code, where LOCATION_SUCCESS marks a usable result.
        AMapLocation location = new AMapLocation("");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setErrorCode(error);
        ((AMapLocationListener) city).onLocationChanged(location);
    }

    private static void located(Activity city, String shown) {
        waitUntil(() -> text(city, R.id.city_pick_location_text).equals(shown));
    }

    @Test
    public void aCityPickedFromTheListBecomesTheHomesCity() throws IOException {
        Activity main = signIn("13300000101", "0");
        Activity city = cityPick(main);
        touch(view(city.findViewById(R.id.city_pick_type_recyclerView), R.id.item_city_pick_name, "成都"));
        waitUntil(city::isFinishing);
        waitUntil(() -> text(main, R.id.main_title_city_name).equals("成都"));
        // The pick is saved on the server as well, so the user's stored location now names
        // Chengdu.
        assertTrue(call("user/getLocation", null).contains("成都"));
    }

    @Test
    public void aHotCityPickedForTheLoanFormGoesBackToIt() throws IOException {
        // The loan form needs a verified user, so the helper from ApplyLoanTest prepares one
        // first.
        ApplyLoanTest.verified("13300000102");
        Intent intent = new Intent(app(), ApplyLoanActivity.class);
        // With otherType "LoanDetails", the form is opened as it would be from a product page.
        intent.putExtra("otherType", "LoanDetails");
        Activity form = open(intent);
        waitUntil(() -> text(form, R.id.apply_loan_area_name_text).equals("北京"));
        form.findViewById(R.id.apply_loan_area_choose_layout).performClick();
        Activity city = shown(next(form));
        touch(view(city.findViewById(R.id.city_pick_type_recyclerView), R.id.item_city_pick_top_list_name, "深圳"));
        waitUntil(city::isFinishing);
        // Picking from the hot list returns the city to the form's area row, not to the home
        // title.
        assertEquals("深圳", text(form, R.id.apply_loan_area_name_text));
    }

    @Test
    public void aTouchedLetterScrollsToItsGroup() {
        Activity city = cityPick(signIn("13300000103", "0"));
        View sidebar = city.findViewById(R.id.sidebar);
        RecyclerView list = city.findViewById(R.id.city_pick_type_recyclerView);
        // S, the last of the five letters B C G H S
        float y = 4.5f * sidebar.getHeight() / 5;
        // The sidebar is split into five equal bands, one per letter, and the touch lands mid-way
        // down the last band: with a height of 500, y is 450, inside 400 to 500.
        long now = SystemClock.uptimeMillis();
        sidebar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        sidebar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        // Running the looper lets the requested scroll take place before the list is inspected.
        idle(0);
        View group = view(list, R.id.item_city_pick_type_name, "S");
        Rect shown = new Rect();
        // The S header counts as scrolled to only if its whole height is on screen, not just a
        // sliver.
        assertTrue(group != null && group.getGlobalVisibleRect(shown) && shown.height() == group.getHeight());
    }

    @Test
    public void theLocatedCityIsShownAndPicked() {
        // Both location permissions are granted, so the screen starts locating and shows the
        // waiting text instead of the failure text seen in the next test.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = signIn("13300000104", "0");
        Activity city = cityPick(main);
        assertEquals("获取定位中...", text(city, R.id.city_pick_location_text));
        fix(city, 31.2, 121.5, AMapLocation.LOCATION_SUCCESS);
        located(city, "当前定位城市: 上海");
        // Tapping the located row picks that city, just as tapping a list entry does.
        touch(city.findViewById(R.id.city_pick_location_again_layout));
        waitUntil(city::isFinishing);
        waitUntil(() -> text(main, R.id.main_title_city_name).equals("上海"));
    }

    @Test
    public void withoutAFixTheRowSaysSoTapsRetryAndRelocatingRunsAgain() {
        Activity city = cityPick(signIn("13300000105", "0"));
        // No permission is granted here, so the row settles on the failure text before any result
        // is fed in.
        located(city, "无法定位当前位置");
        touch(city.findViewById(R.id.city_pick_location_again_layout));
        assertEquals("重新获取定位中...", text(city, R.id.city_pick_location_text));
        // A permission error code puts the row back on the failure text, so an error result is
        // never read as a city.
        fix(city, 0, 0, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        located(city, "无法定位当前位置");
        // The inner retry view starts locating again, just as the whole row does.
        touch(city.findViewById(R.id.city_pick_location_again));
        assertEquals("重新获取定位中...", text(city, R.id.city_pick_location_text));
        fix(city, 30.6, 104.1, AMapLocation.LOCATION_SUCCESS);
        located(city, "当前定位城市: 成都");
    }

    @Test
    public void aFailedLoadShowsTheRetryPageAndAnEndedSessionGoesToLogin() throws Exception {
        Activity main = signIn("13300000106", "0");
        waitUntil(() -> text(main, R.id.main_title_city_name).equals("北京"));
        // While the server is down, opening the page gives a connection-error toast and replaces
        // the content with the retry page. The activity is returned so the rest of the test runs
        // with the server back.
        Activity city = withTheServerDown(() -> {
            main.findViewById(R.id.main_title_city_layout).performClick();
            Activity opened = next(main);
            waitUntil(() -> opened.findViewById(R.id.default_page_city_pick).getVisibility() == View.VISIBLE);
            assertEquals("连接错误", lastToast());
            assertEquals(View.GONE, opened.findViewById(R.id.city_pick_layout).getVisibility());
            return opened;
        });
        View retry = city.findViewById(R.id.default_page_city_pick);
        retry.findViewById(R.id.default_page_go).performClick();
        // After a retry, the list loads normally and the retry page is hidden again.
        shown(city);
        assertEquals(View.GONE, retry.getVisibility());
        // The saved token is replaced with one the server does not accept, so the next request
        // ends the session.
        new SharedPreferencesUtil(app()).putSP("token", "ended");
        touch(view(city.findViewById(R.id.city_pick_type_recyclerView), R.id.item_city_pick_name, "成都"));
        // An ended session opens the login screen and also finishes the home behind it.
        assertEquals("LoginActivity", next(city).getClass().getSimpleName());
        assertTrue(main.isFinishing());
    }
}
