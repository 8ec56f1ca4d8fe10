/*
 * Links AddCZRecycleViewAdapter.VH's cbCz field to the row's cb_cz view as a TextView and clears
 * it on unbind; a second unbind throws IllegalStateException.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class AddCZRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private AddCZRecycleViewAdapter.VH target;

  public AddCZRecycleViewAdapter$VH_ViewBinding(AddCZRecycleViewAdapter.VH target, View source) {
    this.target = target;

    // Throws if the row layout has no cb_cz view or that view is not a TextView.
    target.cbCz = Utils.findRequiredViewAsType(source, R.id.cb_cz, "field 'cbCz'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCZRecycleViewAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCz = null;
  }
}
