/*
 * Fills AlertFragment's seven annotated view fields by looking up each id in the inflated view as
 * the declared type, and nulls them all again on unbind. The fragment relies on this clearing to
 * know its views are gone.
 */
package com.iot.obd.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlertFragment_ViewBinding implements Unbinder {
  private AlertFragment target;

  public AlertFragment_ViewBinding(AlertFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AlertFragment target = this.target;
    // A second unbind throws. The target is cleared first, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what AlertFragment's callbacks check before touching views.
    target.recyclerView = null;
    target.rightText = null;
    target.title = null;
    target.back = null;
    target.personTv = null;
    target.refreshLayout = null;
    target.srl = null;
  }
}
