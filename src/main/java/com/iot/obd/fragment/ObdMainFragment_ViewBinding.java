/*
 * Connects ObdMainFragment's annotated fields to views under a given root and sends clicks on
 * back, add, device_set and car_set to onViewClicked. The constructor looks each view up by id and
 * keeps the four clickable ones so unbind can clear their listeners. unbind nulls every field and
 * listener and works once per instance; a second call throws IllegalStateException.
 */
package com.iot.obd.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.iot.R;

public class ObdMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the "already unbound" flag.
   */
  private ObdMainFragment target;

  /**
   * This field and the three below hold the clickable views only so unbind can detach their
   * listeners later.
   */
  private View view2131296338;

  private View view2131296300;

  private View view2131296540;

  private View view2131296415;

  /**
   * The findRequired calls throw, quoting the field description, when an id is missing from source
   * or the view is not of the requested class. A layout lacking any of these views therefore fails
   * here rather than at first use.
   */
  public ObdMainFragment_ViewBinding(final ObdMainFragment target, View source) {
    this.target = target;

    View view;
    target.car_GridView_layout = Utils.findRequiredViewAsType(source, R.id.car_GridView_layout, "field 'car_GridView_layout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    // Looked up as a plain View first, so the same reference serves for the cast, the stored field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296338 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap does not start an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.carMapButton = Utils.findRequiredViewAsType(source, R.id.car_map_button, "field 'carMapButton'", LinearLayout.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.deviceId = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'deviceId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_set, "field 'deviceSet' and method 'onViewClicked'");
    target.deviceSet = Utils.castView(view, R.id.device_set, "field 'deviceSet'", TextView.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_set, "field 'carSet' and method 'onViewClicked'");
    target.carSet = Utils.castView(view, R.id.car_set, "field 'carSet'", TextView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carIcon = Utils.findRequiredViewAsType(source, R.id.car_icon, "field 'carIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ObdMainFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the fragment no longer holds views after its view is destroyed.
    target.car_GridView_layout = null;
    target.viewPager = null;
    target.mapView = null;
    target.back = null;
    target.add = null;
    target.title = null;
    target.carMapButton = null;
    target.carNum = null;
    target.deviceId = null;
    target.deviceSet = null;
    target.carSet = null;
    target.carIcon = null;

    // Listeners are detached before the references are dropped, because each listener captures
    // target and would otherwise keep the fragment reachable from the views.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
