/*
 * Looks up each view by id in a root view and stores it into the matching field of a
 * BraceletDataActivite. unbind later clears those fields. The one-argument constructor uses the
 * activity's window decor view as the root. unbind can run only once, because a second call finds
 * target null and throws.
 */
package com.iot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class BraceletDataActivite_ViewBinding implements Unbinder {
  private BraceletDataActivite target;

  @UiThread
  public BraceletDataActivite_ViewBinding(BraceletDataActivite target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletDataActivite_ViewBinding(BraceletDataActivite target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has a different view type, so the layout
    // ids and the field types must stay in step.
    target.deviceTypeName = Utils.findRequiredViewAsType(source, R.id.deviceTypeName, "field 'deviceTypeName'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", EditText.class);
    target.IMEI = Utils.findRequiredViewAsType(source, R.id.IMEI, "field 'IMEI'", TextView.class);
    target.deviceSecTypeName = Utils.findRequiredViewAsType(source, R.id.deviceSecTypeName, "field 'deviceSecTypeName'", TextView.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.deviceStatus, "field 'deviceStatus'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletDataActivite target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.deviceTypeName = null;
    target.deviceName = null;
    target.IMEI = null;
    target.deviceSecTypeName = null;
    target.deviceStatus = null;
    target.back = null;
    target.commit = null;
    target.title = null;
  }
}
