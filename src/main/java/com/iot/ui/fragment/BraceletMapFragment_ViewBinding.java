/*
 * Butter Knife binding for BraceletMapFragment. The constructor finds the map view and the
 * coordinator in the inflated layout and stores them in the fragment's fields. unbind clears those
 * fields and can run only once, throwing if it is called again.
 */
package com.iot.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.iot.R;

public class BraceletMapFragment_ViewBinding implements Unbinder {
  private BraceletMapFragment target;

  public BraceletMapFragment_ViewBinding(BraceletMapFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    BraceletMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.coordinator = null;
  }
}
