/*
 * Assigns EnclosureListActivity's five view fields from its layout by id and clears them again in
 * unbind. No click listeners are attached here, because the activity sets its own. The
 * one-argument constructor searches the window's decor view. A missing or mistyped view throws
 * during construction, and a second unbind throws IllegalStateException.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class EnclosureListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the next unbind uses this to detect a repeat call.
   */
  private EnclosureListActivity target;

  public EnclosureListActivity_ViewBinding(EnclosureListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnclosureListActivity_ViewBinding(EnclosureListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.palceList = Utils.findRequiredViewAsType(source, R.id.palce_list, "field 'palceList'", ListView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    EnclosureListActivity target = this.target;
    // A repeated unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.commit = null;
    target.title = null;
    target.palceList = null;
    target.label = null;
  }
}
