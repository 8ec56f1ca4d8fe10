/*
 * Stores the recycler_view of the fragment's layout in DeviceListFragment.recyclerView and clears
 * it on unbind.
 */
package com.iot.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

/**
 * Binds DeviceListFragment's list.
 */
public class DeviceListFragment_ViewBinding implements Unbinder {
  private DeviceListFragment target;

  public DeviceListFragment_ViewBinding(DeviceListFragment target, View source) {
    this.target = target;

    // Throws at construction if recycler_view is missing or is not a RecyclerView, rather than
    // leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceListFragment target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target makes the binding single-use.
    this.target = null;

    target.recyclerView = null;
  }
}
