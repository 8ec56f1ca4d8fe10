/*
 * Binds PlaceListActivity's annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, while the two-argument
 * constructor searches any given root view. Every lookup is required, so a missing id or a view of
 * the wrong type fails at bind time with the field name in the message.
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

public class PlaceListActivity_ViewBinding implements Unbinder {
  private PlaceListActivity target;

  public PlaceListActivity_ViewBinding(PlaceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaceListActivity_ViewBinding(PlaceListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.palceList = Utils.findRequiredViewAsType(source, R.id.palce_list, "field 'palceList'", ListView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then the field is nulled, so a second call to unbind
    // throws IllegalStateException instead of running again.
    PlaceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.commit = null;
    target.title = null;
    target.palceList = null;
    target.label = null;
    target.rightLayout = null;
    target.personTv = null;
  }
}
