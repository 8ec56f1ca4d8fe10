/*
 * Links PlaceActivity's view fields to their layout ids and clears them again on unbind. Each
 * lookup uses findRequiredViewAsType, which fails when the view is missing or of the wrong type
 * and names the field in the message. The one-argument constructor binds against the window's
 * decor view, so it has to run after setContentView.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.iot.R;

public class PlaceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind. A null value marks the binding as
   * already cleared, so a second unbind throws IllegalStateException.
   */
  private PlaceActivity target;

  public PlaceActivity_ViewBinding(PlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaceActivity_ViewBinding(PlaceActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", EditText.class);
    target.regionCode = Utils.findRequiredViewAsType(source, R.id.region_code, "field 'regionCode'", EditText.class);
    target.placeAddr = Utils.findRequiredViewAsType(source, R.id.place_addr, "field 'placeAddr'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.fatherView = Utils.findRequiredViewAsType(source, R.id.father_view, "field 'fatherView'", RelativeLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", LinearLayout.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind call fails at once.
    this.target = null;

    // Every bound field is set back to null, so after unbinding the activity no longer holds these
    // views and any access to them sees null.
    target.back = null;
    target.commit = null;
    target.title = null;
    target.mapView = null;
    target.placeName = null;
    target.regionCode = null;
    target.placeAddr = null;
    target.remark = null;
    target.fatherView = null;
    target.rightText = null;
    target.device = null;
    target.person = null;
  }
}
