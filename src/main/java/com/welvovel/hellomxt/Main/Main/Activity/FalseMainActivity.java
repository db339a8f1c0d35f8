/*
 * Hosts a two-tab screen: a bottom bar switches a shared frame layout between a shop fragment and
 * a personal fragment, and the back key needs two presses to leave. initView sets up the bar, and
 * that setup creates both fragments but adds only the shop one. The other fragment is added on its
 * first selection, and from then on both are hidden or shown rather than replaced. The field
 * fragment holds whichever one is on screen, and switchContent reads and updates it. A static
 * reference to the running instance is published in initView and dropped in onDestroy.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Main.Main.Contract.FalseMainContract;
import com.welvovel.hellomxt.Main.Main.Fragment.FalseMainMyFragment;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.FalseMainPresenter;
import com.welvovel.hellomxt.Main.Xiangniyou.Fragment.Shop.AT_Shops_Fragment;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;

import es.dmoral.toasty.Toasty;

public class FalseMainActivity extends BaseMvpActivity<FalseMainPresenter> implements FalseMainContract.View {

    @BindView(R.id.false_bottomBarLayout)
    BottomBarLayout false_bottomBarLayout;
    /**
     * The fragment currently on screen. setDefaultFragment sets it to the shop fragment and
     * switchContent moves it, so switchContent must not run before setDefaultFragment because it
     * calls isVisible on this field.
     */
    private Fragment fragment;
    private AT_Shops_Fragment at_shops_fragment;
    private FalseMainMyFragment FalsemainMyFragment;
    FragmentManager fragmentManager;
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Time in milliseconds of the last back press that showed the hint. It starts at 0, so the
     * first press always shows only the hint.
     */
    private long mExitTime;
    /**
     * Set to this instance in initView so other screens can reach it; cleared in onDestroy.
     */
    public static FalseMainActivity mainActivity;
    @Override
    protected FalseMainPresenter initPresenter() {
        return new FalseMainPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mainActivity = this;
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        StatusBarUtils.setImmersiveStatusBar(this,true);
        initBottomNavigationBar();
    }
    private void initBottomNavigationBar() {
        false_bottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // Positions other than 0 and 1 match no case and change nothing.
                switch (currentPosition) {
                    case 0:
                        switchContent(at_shops_fragment);
                        break;
                    case 1:
                        switchContent(FalsemainMyFragment);
                        break;
                }



            }
        });
        // The listener is attached before the fragments exist; their fields are only read later,
        // when a tab is selected.
        setDefaultFragment();
    }
    private void setDefaultFragment() {
        at_shops_fragment = new AT_Shops_Fragment();
        FalsemainMyFragment = new FalseMainMyFragment();
        fragmentManager=getSupportFragmentManager();
        // Only the shop fragment is added here; the personal one stays unattached until its tab is
        // first chosen.
        fragmentManager.beginTransaction().add(R.id.false_main_frameLayout,
                at_shops_fragment).commit();
        fragment=at_shops_fragment;
    }
    public void switchContent(Fragment to) {
        // The switch only happens while the current fragment is visible; otherwise the call does
        // nothing and the field keeps its old fragment.
        if(fragment.isVisible()) {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(fragment).add(R.id.false_main_frameLayout,
                        to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(fragment).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }

            // Recorded after the commit so the next switch hides this fragment.
            fragment = to;
        }
    }




    @Override
    protected int initLayoutResID() {
        return R.layout.activity_false_main;
    }



    @Override
    protected void loadData() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first event of a press, so holding the key does
        // not count as a second press. Returning true stops the default back handling from
        // finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // More than 2000 ms since the last hint shows the hint again and restarts the window. For
        // example, presses at t and t+1500 go home, while presses at t and t+2500 show the hint
        // twice.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toasty.normal(context,"再按一次退出").show();
            mExitTime = System.currentTimeMillis();

        }else{

            // Sends the user to the home screen instead of finishing, so this activity stays in
            // its task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points to this instance, so a newer instance that has already
        // replaced it keeps its reference.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }
}
