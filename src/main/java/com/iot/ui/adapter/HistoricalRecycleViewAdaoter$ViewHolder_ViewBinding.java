/*
 * Looks up the five views of a history-contact row by id and stores them in the holder's fields,
 * then clears those fields again on unbind. Each lookup is required, so a layout missing any of
 * these ids makes the constructor throw instead of leaving a null field.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class HistoricalRecycleViewAdaoter$ViewHolder_ViewBinding implements Unbinder {
  private HistoricalRecycleViewAdaoter.ViewHolder target;

  public HistoricalRecycleViewAdaoter$ViewHolder_ViewBinding(HistoricalRecycleViewAdaoter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", Button.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoricalRecycleViewAdaoter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.tel = null;
    target.delBtn = null;
    target.linearlayout = null;
  }
}
