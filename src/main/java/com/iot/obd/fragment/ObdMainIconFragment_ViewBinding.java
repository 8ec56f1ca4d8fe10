/*
 * Fills the fragment's recyclerView from the source view when constructed and clears it on unbind,
 * after which the binder is spent.
 */
package com.iot.obd.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class ObdMainIconFragment_ViewBinding implements Unbinder {
  private ObdMainIconFragment target;

  public ObdMainIconFragment_ViewBinding(ObdMainIconFragment target, View source) {
    this.target = target;

    // Throws if no view has that id or it is not a RecyclerView, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ObdMainIconFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
