/*
 * Binds DirectiveListActivity's four view fields to views found by id in a source tree, and unbind
 * clears them again. unbind may run only once; after it, the activity's view fields are null.
 */
package com.iot.obd.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class DirectiveListActivity_ViewBinding implements Unbinder {
  private DirectiveListActivity target;

  public DirectiveListActivity_ViewBinding(DirectiveListActivity target) {
    // Searches the window's decor view, so the activity's content must be set before binding or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DirectiveListActivity_ViewBinding(DirectiveListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DirectiveListActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.personTv = null;
  }
}
