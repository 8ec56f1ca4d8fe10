/*
 * Wires the title TextView and type CheckBox of an alert-notification row holder to views looked
 * up by id in the row, and clears them again on unbind. If either view is missing or of another
 * type, the constructor fails at once.
 */
package com.iot.obd.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class AlertNotifficationRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlertNotifficationRecycleViewAdapter.ViewHolder target;

  public AlertNotifficationRecycleViewAdapter$ViewHolder_ViewBinding(AlertNotifficationRecycleViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AlertNotifficationRecycleViewAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.type = null;
  }
}
