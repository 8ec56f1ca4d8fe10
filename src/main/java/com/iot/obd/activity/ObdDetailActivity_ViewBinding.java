/*
 * Binds all sixteen of ObdDetailActivity's view fields from its layout and clears them on unbind.
 * Unlike the enclosure screen's binding it attaches no listeners, so unbind only nulls fields. The
 * activity sets its own back, commit and refresh handlers after binding.
 */
package com.iot.obd.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class ObdDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only while bound; clearing it on unbind releases the activity's views and
   * marks the binding as spent.
   */
  private ObdDetailActivity target;

  public ObdDetailActivity_ViewBinding(ObdDetailActivity target) {
    // The decor view covers the whole window, so lookups succeed only once setContentView has
    // inflated activity_obd_detail.
    this(target, target.getWindow().getDecorView());
  }

  public ObdDetailActivity_ViewBinding(ObdDetailActivity target, View source) {
    this.target = target;

    // Fields bind in declaration order. Each required lookup throws on a missing id or a
    // mismatched class, so a failure part-way leaves earlier fields set and later ones null.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.deviceType = Utils.findRequiredViewAsType(source, R.id.device_type, "field 'deviceType'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.deviceId = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'deviceId'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
    target.peoplePhone = Utils.findRequiredViewAsType(source, R.id.people_phone, "field 'peoplePhone'", TextView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SwipeRefreshLayout.class);
    target.activeTime = Utils.findRequiredViewAsType(source, R.id.active_time, "field 'activeTime'", TextView.class);
    target.expireTime = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'expireTime'", TextView.class);
    target.device_sec_type = Utils.findRequiredViewAsType(source, R.id.device_sec_type, "field 'device_sec_type'", TextView.class);
    target.device_status = Utils.findRequiredViewAsType(source, R.id.device_status, "field 'device_status'", TextView.class);
  }

  @Override
  public void unbind() {
    ObdDetailActivity target = this.target;
    // Calling unbind twice throws instead of nulling the fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; obdDevice is not a bound field and keeps its value.
    target.back = null;
    target.rightText = null;
    target.commit = null;
    target.rightLayout = null;
    target.title = null;
    target.deviceName = null;
    target.deviceType = null;
    target.carNum = null;
    target.deviceId = null;
    target.people = null;
    target.peoplePhone = null;
    target.srLayout = null;
    target.activeTime = null;
    target.expireTime = null;
    target.device_sec_type = null;
    target.device_status = null;
  }
}
