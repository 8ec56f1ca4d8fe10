/*
 * Connects the view fields of ObdDeviceListActivity to views found by id, and clears them later.
 * The one-argument constructor searches the activity window's decor view; the two-argument one
 * searches a given root. Each id must resolve to a view of the stated type. unbind works once: it
 * drops the target and nulls every bound field, and a second call throws IllegalStateException.
 */
package com.iot.obd.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class ObdDeviceListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private ObdDeviceListActivity target;

  @UiThread
  public ObdDeviceListActivity_ViewBinding(ObdDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObdDeviceListActivity_ViewBinding(ObdDeviceListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type. The layout must therefore contain all six ids.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObdDeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call fails the
    // check above.
    this.target = null;

    target.back = null;
    target.commit = null;
    target.title = null;
    target.recyclerView = null;
    target.rightText = null;
    target.rightLayout = null;
  }
}
