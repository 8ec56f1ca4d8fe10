/*
 * Fills ZnAddDeviceActivity's seven view fields by id and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any root it is given. unbind sets each field to null and may run only once.
 */
package com.iot.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class ZnAddDeviceActivity_ViewBinding implements Unbinder {
  private ZnAddDeviceActivity target;

  public ZnAddDeviceActivity_ViewBinding(ZnAddDeviceActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ZnAddDeviceActivity_ViewBinding(ZnAddDeviceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in source or the view is of another class;
    // the quoted field name goes into that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ZnAddDeviceActivity target = this.target;
    // Because target is set to null right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.rightText = null;
    target.rightLayout = null;
    target.label = null;
    target.personTv = null;
  }
}
