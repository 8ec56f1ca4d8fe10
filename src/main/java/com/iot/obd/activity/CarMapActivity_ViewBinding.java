/*
 * Binds CarMapActivity's view fields to views found under a root view, which defaults to the
 * window's decor view. It also routes clicks on show_LinearLayout, zhaoche and dingwei into
 * onViewClicked, which tells them apart by id. unbind reverses all of this and may run only once.
 */
package com.iot.obd.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.iot.R;

public class CarMapActivity_ViewBinding implements Unbinder {
  private CarMapActivity target;

  private View showLinearLayoutView;

  private View zhaocheView;

  private View dingweiView;

  public CarMapActivity_ViewBinding(CarMapActivity target) {
    // Uses the window's decor view as the root in which every id is looked up, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarMapActivity_ViewBinding(final CarMapActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view is not of the given class, and the
    // description string names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.show_LinearLayout, "field 'showLinearLayout' and method 'onViewClicked'");
    target.showLinearLayout = Utils.castView(view, R.id.show_LinearLayout, "field 'showLinearLayout'", LinearLayout.class);
    showLinearLayoutView = view;
    // Each clickable view gets a DebouncingOnClickListener that forwards the clicked view to
    // onViewClicked; its view is kept in a field so unbind can detach the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.LinearLayout1 = Utils.findRequiredViewAsType(source, R.id.LinearLayout1, "field 'LinearLayout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zhaoche, "field 'zhaoche' and method 'onViewClicked'");
    target.zhaoche = Utils.castView(view, R.id.zhaoche, "field 'zhaoche'", ImageButton.class);
    zhaocheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingwei, "field 'dingwei' and method 'onViewClicked'");
    target.dingwei = Utils.castView(view, R.id.dingwei, "field 'dingwei'", ImageButton.class);
    dingweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CarMapActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.showLinearLayout = null;
    target.LinearLayout1 = null;
    target.zhaoche = null;
    target.dingwei = null;
    target.viewPager = null;
    target.imageView2 = null;
    target.back = null;
    target.title = null;

    // Removing the listeners drops their references to the activity, and the stored views are then
    // released.
    showLinearLayoutView.setOnClickListener(null);
    showLinearLayoutView = null;
    zhaocheView.setOnClickListener(null);
    zhaocheView = null;
    dingweiView.setOnClickListener(null);
    dingweiView = null;
  }
}
