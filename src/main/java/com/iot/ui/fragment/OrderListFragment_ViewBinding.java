/*
 * Sets OrderListFragment's recyclerView and its pull-to-refresh layout srl from the root view, and
 * nulls both on unbind.
 */
package com.iot.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

/**
 * Binds OrderListFragment's list and its pull-to-refresh layout.
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // srl must be a support-library SwipeRefreshLayout; a view of another class at that id throws
    // here.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the fragment's two fields are null, so code running after unbind must not touch
    // them.
    this.target = null;

    target.recyclerView = null;
    target.srl = null;
  }
}
