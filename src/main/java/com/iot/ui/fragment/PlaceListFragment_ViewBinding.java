/*
 * Sets PlaceListFragment's personTv and recyclerView from its root view and nulls both on unbind.
 */
package com.iot.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

/**
 * Binds PlaceListFragment's empty-state text and the place grid in the inflated list layout.
 */
public class PlaceListFragment_ViewBinding implements Unbinder {
  private PlaceListFragment target;

  public PlaceListFragment_ViewBinding(PlaceListFragment target, View source) {
    this.target = target;

    // Both ids are required: a missing view, or one of another class, throws when the binding is
    // constructed.
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaceListFragment target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw; afterwards the fragment's two fields are
    // null and must not be used.
    this.target = null;

    target.personTv = null;
    target.recyclerView = null;
  }
}
