/*
 * Connects a WeekListAdapter.ViewHolder to the name, img and week views of its row, throwing if an
 * id is missing or has another widget type; unbind clears the three fields and throws if it is
 * called again.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class WeekListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeekListAdapter.ViewHolder target;

  public WeekListAdapter$ViewHolder_ViewBinding(WeekListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WeekListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.img = null;
    target.week = null;
  }
}
