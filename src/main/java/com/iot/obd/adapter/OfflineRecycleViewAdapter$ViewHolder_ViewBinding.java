/*
 * Binds the offline-record row holder's four views by id and clears them on unbind(). A missing id
 * or a view of the wrong class makes the constructor throw. A second unbind() throws because
 * target is already null.
 */
package com.iot.obd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class OfflineRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OfflineRecycleViewAdapter.ViewHolder target;

  public OfflineRecycleViewAdapter$ViewHolder_ViewBinding(OfflineRecycleViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.equipmentNum = Utils.findRequiredViewAsType(source, R.id.equipment_num, "field 'equipmentNum'", TextView.class);
    target.equipmentTime = Utils.findRequiredViewAsType(source, R.id.equipment_time, "field 'equipmentTime'", TextView.class);
    // appNotice is bound as a LinearLayout, unlike the other three, which are text views.
    target.appNotice = Utils.findRequiredViewAsType(source, R.id.app_notice, "field 'appNotice'", LinearLayout.class);
    target.equipmentAddress = Utils.findRequiredViewAsType(source, R.id.equipment_address, "field 'equipmentAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineRecycleViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields is what makes a repeated unbind() fail at the
    // check above.
    this.target = null;

    target.equipmentNum = null;
    target.equipmentTime = null;
    target.appNotice = null;
    target.equipmentAddress = null;
  }
}
