/*
 * Sets DeviceTypeFragment's personTv and recyclerView from its root view and nulls both on unbind,
 * so the fragment must not touch them after unbinding.
 */
package com.iot.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

/**
 * Binds DeviceTypeFragment's empty-state text and the type grid in the inflated list layout.
 */
public class DeviceTypeFragment_ViewBinding implements Unbinder {
  private DeviceTypeFragment target;

  public DeviceTypeFragment_ViewBinding(DeviceTypeFragment target, View source) {
    this.target = target;

    // Both lookups are required: a layout without person_tv or recycler_view, or with another view
    // class at either id, throws here.
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceTypeFragment target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind reaches the exception above.
    this.target = null;

    target.personTv = null;
    target.recyclerView = null;
  }
}
