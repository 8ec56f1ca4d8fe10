/*
 * Butter Knife binding for the command-record row holder: the constructor finds six required views
 * by id, five TextViews and one LinearLayout, and assigns them to the holder's fields, and unbind
 * sets each back to null. Unbinding twice throws IllegalStateException, since the target is
 * cleared on the first call.
 */
package com.iot.obd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class DirectiveListItemAdapter$VH_ViewBinding implements Unbinder {
  private DirectiveListItemAdapter.VH target;

  public DirectiveListItemAdapter$VH_ViewBinding(DirectiveListItemAdapter.VH target, View source) {
    this.target = target;

    // Throws if any id is missing from the layout or is of another type, so the row layout must
    // define all six views.
    target.issuanceName = Utils.findRequiredViewAsType(source, R.id.issuance_name, "field 'issuanceName'", TextView.class);
    target.sendTime = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'sendTime'", TextView.class);
    target.issuanceText = Utils.findRequiredViewAsType(source, R.id.issuance_text, "field 'issuanceText'", TextView.class);
    target.xyText = Utils.findRequiredViewAsType(source, R.id.xy_text, "field 'xyText'", TextView.class);
    target.nxyText = Utils.findRequiredViewAsType(source, R.id.nxy_text, "field 'nxyText'", TextView.class);
    target.xyLayout = Utils.findRequiredViewAsType(source, R.id.xy_layout, "field 'xyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DirectiveListItemAdapter.VH target = this.target;
    // The target is nulled first, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issuanceName = null;
    target.sendTime = null;
    target.issuanceText = null;
    target.xyText = null;
    target.nxyText = null;
    target.xyLayout = null;
  }
}
