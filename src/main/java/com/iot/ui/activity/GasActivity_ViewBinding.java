/*
 * Binds GasActivity's view fields to views looked up by id under a root view, and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup is required and checked for type, so a layout lacking one of these ids, or
 * holding a view of another class, fails while binding with an error naming the field. unbind may
 * run only once: it nulls the stored target first, so a second call throws IllegalStateException.
 */
package com.iot.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class GasActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private GasActivity target;

  public GasActivity_ViewBinding(GasActivity target) {
    // The root is the activity's whole decor view, so ids anywhere in its window are found.
    this(target, target.getWindow().getDecorView());
  }

  public GasActivity_ViewBinding(GasActivity target, View source) {
    this.target = target;

    // The quoted text describes the field in the error raised when the view is absent or of the
    // wrong class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.deviceSecUrl = Utils.findRequiredViewAsType(source, R.id.deviceSecUrl, "field 'deviceSecUrl'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.IMEI = Utils.findRequiredViewAsType(source, R.id.IMEI, "field 'IMEI'", TextView.class);
    target.deviceSecType = Utils.findRequiredViewAsType(source, R.id.deviceSecType, "field 'deviceSecType'", TextView.class);
    target.deviceType = Utils.findRequiredViewAsType(source, R.id.deviceType, "field 'deviceType'", TextView.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.deviceStatus, "field 'deviceStatus'", TextView.class);
    target.installAddr = Utils.findRequiredViewAsType(source, R.id.installAddr, "field 'installAddr'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.gasStrength = Utils.findRequiredViewAsType(source, R.id.gasStrength, "field 'gasStrength'", TextView.class);
    target.ppm = Utils.findRequiredViewAsType(source, R.id.ppm, "field 'ppm'", TextView.class);
    target.signalStren = Utils.findRequiredViewAsType(source, R.id.signalStren, "field 'signalStren'", TextView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SwipeRefreshLayout.class);
    target.tap = Utils.findRequiredViewAsType(source, R.id.tap, "field 'tap'", ImageView.class);
    target.connectionNum = Utils.findRequiredViewAsType(source, R.id.connectionNum, "field 'connectionNum'", TextView.class);
    target.remainNum = Utils.findRequiredViewAsType(source, R.id.remainNum, "field 'remainNum'", TextView.class);
    target.connectionNum_layout = Utils.findRequiredViewAsType(source, R.id.connectionNum_layout, "field 'connectionNum_layout'", LinearLayout.class);
    target.remainNum_layout = Utils.findRequiredViewAsType(source, R.id.remainNum_layout, "field 'remainNum_layout'", LinearLayout.class);
    target.electricValue = Utils.findRequiredViewAsType(source, R.id.electricValue, "field 'electricValue'", TextView.class);
    target.electricValue_layout = Utils.findRequiredViewAsType(source, R.id.electricValue_layout, "field 'electricValue_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, so the activity stops holding the views and
    // any later use of them sees null.
    target.back = null;
    target.commit = null;
    target.title = null;
    target.topBar = null;
    target.deviceSecUrl = null;
    target.deviceName = null;
    target.IMEI = null;
    target.deviceSecType = null;
    target.deviceType = null;
    target.deviceStatus = null;
    target.installAddr = null;
    target.textView = null;
    target.gasStrength = null;
    target.ppm = null;
    target.signalStren = null;
    target.srLayout = null;
    target.tap = null;
    target.connectionNum = null;
    target.remainNum = null;
    target.connectionNum_layout = null;
    target.remainNum_layout = null;
    target.electricValue = null;
    target.electricValue_layout = null;
  }
}
