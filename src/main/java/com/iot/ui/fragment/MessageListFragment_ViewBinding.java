/*
 * Sets four MessageListFragment fields from its root view and nulls them on unbind. The fragment
 * holds two refresh containers at once: refreshLayout typed as the SmartRefresh RefreshLayout
 * interface and srl as a support SwipeRefreshLayout.
 */
package com.iot.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds MessageListFragment's list, empty text and the two refresh layouts.
 */
public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The type check is against the RefreshLayout interface, so any view at refreshLayout that
    // implements it is accepted.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageListFragment target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this all four fragment view fields are null, so refresh callbacks arriving later must
    // not use them.
    this.target = null;

    target.personTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.srl = null;
  }
}
