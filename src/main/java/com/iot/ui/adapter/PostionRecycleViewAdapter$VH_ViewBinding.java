/*
 * Binds the name, time and linear layout views of a track point row into the holder's fields, and
 * clears them on unbind. A lookup fails with the quoted description when the layout lacks the id
 * or has another view type; unbind drops its target before nulling the fields, so calling it twice
 * throws.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class PostionRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private PostionRecycleViewAdapter.VH target;

  public PostionRecycleViewAdapter$VH_ViewBinding(PostionRecycleViewAdapter.VH target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostionRecycleViewAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.linearlayout = null;
  }
}
