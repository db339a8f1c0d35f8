/*
 * Binds the order detail screen's views and click handlers for AT_Order_XiangQing_Activity, which
 * ButterKnife creates when that activity binds. The constructor looks up each view by id in the
 * layout and stores it in a field of the activity. It routes eight clickable views to the
 * activity's single onclick method, so onclick must tell them apart by view id. Each clickable
 * view is also kept here so that unbind can detach its listener after clearing the activity's
 * fields; unbind may run only once.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

/**
 * One instance belongs to one activity; unbind ends that link.
 */
public class AT_Order_XiangQing_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null is how unbind tells that the bindings are
   * already cleared.
   */
  private AT_Order_XiangQing_Activity target;

  /**
   * The eight view fields below are kept only so unbind can remove their click listeners; several
   * of these views, such as the back button, have no field on the activity.
   */
  private View atTitleRightImgClick;

  private View atOrderMendianRlClick;

  private View atOrderXqNextClick;

  private View atTitleBackClick;

  private View atOrderXqPhoneClick;

  private View atOrderSqZkClick;

  private View atOrderJiluClick;

  private View atOrderXqAdderssClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs, or the required lookups fail.
   */
  public AT_Order_XiangQing_Activity_ViewBinding(AT_Order_XiangQing_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is missing from the searched layout, ButterKnife
   * throws, and its message quotes the description string passed with that id.
   */
  public AT_Order_XiangQing_Activity_ViewBinding(final AT_Order_XiangQing_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up and casts it in one step; a view of the wrong class
    // also throws, quoting the same description.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // Views that are both a field and a click target are found once and cast separately, so the
    // same object gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "field 'at_title_right_img' and method 'onclick'");
    target.at_title_right_img = Utils.castView(view, R.id.at_title_right_img, "field 'at_title_right_img'", ImageView.class);
    atTitleRightImgClick = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has finished
    // being handled, so quick double taps reach onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_order_xq_item_mame = Utils.findRequiredViewAsType(source, R.id.at_order_xq_item_mame, "field 'at_order_xq_item_mame'", TextView.class);
    target.at_order_xq_shop_mame = Utils.findRequiredViewAsType(source, R.id.at_order_xq_shop_mame, "field 'at_order_xq_shop_mame'", TextView.class);
    target.at_order_xq_money = Utils.findRequiredViewAsType(source, R.id.at_order_xq_money, "field 'at_order_xq_money'", TextView.class);
    target.at_order_xiangqing_time = Utils.findRequiredViewAsType(source, R.id.at_order_xiangqing_time, "field 'at_order_xiangqing_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_order_mendian_rl, "field 'at_order_mendian_rl' and method 'onclick'");
    target.at_order_mendian_rl = Utils.castView(view, R.id.at_order_mendian_rl, "field 'at_order_mendian_rl'", RelativeLayout.class);
    atOrderMendianRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_order_mendian_size = Utils.findRequiredViewAsType(source, R.id.at_order_mendian_size, "field 'at_order_mendian_size'", TextView.class);
    target.at_order_liet_shop_name = Utils.findRequiredViewAsType(source, R.id.at_order_liet_shop_name, "field 'at_order_liet_shop_name'", TextView.class);
    target.at_order_list_shop_adderss = Utils.findRequiredViewAsType(source, R.id.at_order_list_shop_adderss, "field 'at_order_list_shop_adderss'", TextView.class);
    target.at_order_xq_cishu = Utils.findRequiredViewAsType(source, R.id.at_order_xq_cishu, "field 'at_order_xq_cishu'", TextView.class);
    target.at_shop_xiangqing_jieshao_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_xiangqing_jieshao_recy, "field 'at_shop_xiangqing_jieshao_recy'", RecyclerView.class);
    target.at_order_guze_recy = Utils.findRequiredViewAsType(source, R.id.at_order_guze_recy, "field 'at_order_guze_recy'", RecyclerView.class);
    target.at_order_sqzk_text = Utils.findRequiredViewAsType(source, R.id.at_order_sqzk_text, "field 'at_order_sqzk_text'", TextView.class);
    target.at_order_sqzk_img = Utils.findRequiredViewAsType(source, R.id.at_order_sqzk_img, "field 'at_order_sqzk_img'", ImageView.class);
    target.at_order_bottom = Utils.findRequiredViewAsType(source, R.id.at_order_bottom, "field 'at_order_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_order_xq_next, "field 'at_order_xq_next' and method 'onclick'");
    target.at_order_xq_next = Utils.castView(view, R.id.at_order_xq_next, "field 'at_order_xq_next'", TextView.class);
    atOrderXqNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_order_xq_guoqi = Utils.findRequiredViewAsType(source, R.id.at_order_xq_guoqi, "field 'at_order_xq_guoqi'", ImageView.class);
    target.at_order_xq_shiyong = Utils.findRequiredViewAsType(source, R.id.at_order_xq_shiyong, "field 'at_order_xq_shiyong'", ImageView.class);
    // The back button, phone, expand, record and address views are click targets only: the
    // activity keeps no reference to them.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_xq_phone, "method 'onclick'");
    atOrderXqPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_sq_zk, "method 'onclick'");
    atOrderSqZkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_jilu, "method 'onclick'");
    atOrderJiluClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_xq_adderss, "method 'onclick'");
    atOrderXqAdderssClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Throws on a second call, because target has already been nulled.
   */
  @Override
  public void unbind() {
    AT_Order_XiangQing_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above even if clearing throws
    // partway through.
    this.target = null;

    target.at_title_tv = null;
    target.at_title_right_img = null;
    target.at_order_xq_item_mame = null;
    target.at_order_xq_shop_mame = null;
    target.at_order_xq_money = null;
    target.at_order_xiangqing_time = null;
    target.at_order_mendian_rl = null;
    target.at_order_mendian_size = null;
    target.at_order_liet_shop_name = null;
    target.at_order_list_shop_adderss = null;
    target.at_order_xq_cishu = null;
    target.at_shop_xiangqing_jieshao_recy = null;
    target.at_order_guze_recy = null;
    target.at_order_sqzk_text = null;
    target.at_order_sqzk_img = null;
    target.at_order_bottom = null;
    target.at_order_xq_next = null;
    target.at_order_xq_guoqi = null;
    target.at_order_xq_shiyong = null;

    // Removing each listener drops the anonymous class's reference to the activity held in the
    // captured target.
    atTitleRightImgClick.setOnClickListener(null);
    atTitleRightImgClick = null;
    atOrderMendianRlClick.setOnClickListener(null);
    atOrderMendianRlClick = null;
    atOrderXqNextClick.setOnClickListener(null);
    atOrderXqNextClick = null;
    atTitleBackClick.setOnClickListener(null);
    atTitleBackClick = null;
    atOrderXqPhoneClick.setOnClickListener(null);
    atOrderXqPhoneClick = null;
    atOrderSqZkClick.setOnClickListener(null);
    atOrderSqZkClick = null;
    atOrderJiluClick.setOnClickListener(null);
    atOrderJiluClick = null;
    atOrderXqAdderssClick.setOnClickListener(null);
    atOrderXqAdderssClick = null;
  }
}
