/*
 * Assigns EnterpriseActivity's five view fields from its layout by id and nulls them in unbind. No
 * listeners are attached, because the activity wires its own buttons. The one-argument constructor
 * searches the window's decor view. A missing or wrongly typed view throws during construction.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class EnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that marks the binding as released.
   */
  private EnterpriseActivity target;

  public EnterpriseActivity_ViewBinding(EnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseActivity_ViewBinding(EnterpriseActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", RelativeLayout.class);
    target.palce_list = Utils.findRequiredViewAsType(source, R.id.palce_list, "field 'palce_list'", ListView.class);
  }

  @Override
  public void unbind() {
    EnterpriseActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.commit = null;
    target.title = null;
    target.appbar = null;
    target.palce_list = null;
  }
}
