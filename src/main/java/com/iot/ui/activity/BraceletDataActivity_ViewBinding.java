/*
 * Finds the ten views BraceletDataActivity declares by resource id under a root view, casts each
 * to its widget type and assigns it to the activity's field; unbind nulls them again. The
 * single-argument constructor uses the window's decor view, so the content view must already be
 * set.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class BraceletDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a later call can detect the binding is spent.
   */
  private BraceletDataActivity target;

  public BraceletDataActivity_ViewBinding(BraceletDataActivity target) {
    // Delegates with the decor view as root, which spans the whole window's content.
    this(target, target.getWindow().getDecorView());
  }

  public BraceletDataActivity_ViewBinding(BraceletDataActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, naming the field from
    // the quoted text, so deviceName must really be an EditText in the layout.
    target.deviceTypeName = Utils.findRequiredViewAsType(source, R.id.deviceTypeName, "field 'deviceTypeName'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", EditText.class);
    target.IMEI = Utils.findRequiredViewAsType(source, R.id.IMEI, "field 'IMEI'", TextView.class);
    target.deviceSecTypeName = Utils.findRequiredViewAsType(source, R.id.deviceSecTypeName, "field 'deviceSecTypeName'", TextView.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.deviceStatus, "field 'deviceStatus'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.connectionNum = Utils.findRequiredViewAsType(source, R.id.connectionNum, "field 'connectionNum'", TextView.class);
    target.remainNum = Utils.findRequiredViewAsType(source, R.id.remainNum, "field 'remainNum'", TextView.class);
  }

  @Override
  public void unbind() {
    BraceletDataActivity target = this.target;
    // A second unbind throws here rather than silently nulling fields on an activity that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the ten fields assigned in the constructor.
    target.deviceTypeName = null;
    target.deviceName = null;
    target.IMEI = null;
    target.deviceSecTypeName = null;
    target.deviceStatus = null;
    target.back = null;
    target.commit = null;
    target.title = null;
    target.connectionNum = null;
    target.remainNum = null;
  }
}
