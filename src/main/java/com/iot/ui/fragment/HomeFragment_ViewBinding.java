/*
 * Connects HomeFragment's view fields and click handlers to a view tree by resource id, and undoes
 * this on unbind. The constructor looks up each required view, casts it to its field type and
 * attaches click listeners for the place and add buttons. unbind nulls every field and detaches
 * those listeners, and only one unbind per binding object is allowed.
 */
package com.iot.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;
import com.iot.util.MyViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Views that received click listeners are kept here so unbind can detach those listeners.
   */
  private View palceBtnView;
  private View addImageViewView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is absent or the view has another type,
    // so the layout must contain every view listed here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.palce_btn, "field 'palceBtn' and method 'onViewClicked'");
    target.palceBtn = Utils.castView(view, R.id.palce_btn, "field 'palceBtn'", ImageView.class);
    palceBtnView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.addImageView, "field 'addImageView' and method 'onAddImageViewClicked'");
    target.addImageView = Utils.castView(view, R.id.addImageView, "field 'addImageView'", ImageView.class);
    addImageViewView = view;
    // Routes taps on the add icon to onAddImageViewClicked through the same debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImageViewClicked();
      }
    });
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.vpMyviewpager = Utils.findRequiredViewAsType(source, R.id.vp_myviewpager, "field 'vpMyviewpager'", MyViewPager.class);
    target.groupPoint = Utils.findRequiredViewAsType(source, R.id.groupPoint, "field 'groupPoint'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind on the same binding throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code that reads these fields sees null; HomeFragment's callbacks
    // check for that before touching views.
    target.refreshLayout = null;
    target.tablayout = null;
    target.viewpager = null;
    target.palceBtn = null;
    target.headLayout = null;
    target.toolbar = null;
    target.collapsing = null;
    target.appbar = null;
    target.coordinator = null;
    target.addImageView = null;
    target.userImage = null;
    target.userName = null;
    target.vpMyviewpager = null;
    target.groupPoint = null;

    // Detaches the listeners so the views no longer call back into the fragment.
    palceBtnView.setOnClickListener(null);
    palceBtnView = null;
    addImageViewView.setOnClickListener(null);
    addImageViewView = null;
  }
}
