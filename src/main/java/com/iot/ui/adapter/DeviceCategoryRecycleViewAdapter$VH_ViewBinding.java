/*
 * Stores the name and num TextViews of a DeviceCategoryRecycleViewAdapter.VH from its tile view
 * and clears them on unbind; findRequiredViewAsType throws at construction if either id is missing
 * or is not a TextView.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

/**
 * Binds one DeviceCategoryRecycleViewAdapter tile (place_list_item2).
 */
public class DeviceCategoryRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private DeviceCategoryRecycleViewAdapter.VH target;

  public DeviceCategoryRecycleViewAdapter$VH_ViewBinding(DeviceCategoryRecycleViewAdapter.VH target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceCategoryRecycleViewAdapter.VH target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.name = null;
    target.num = null;
  }
}
