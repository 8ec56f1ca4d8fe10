/*
 * Connects ChooseDeviceTypeActivity's view fields to its layout and disconnects them again. The
 * two-argument constructor looks up each id in source, checks the view's class and assigns the
 * field; the one-argument form uses the window's decor view as source. unbind clears target before
 * nulling the fields, so a second call throws IllegalStateException.
 */
package com.iot.obd.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class ChooseDeviceTypeActivity_ViewBinding implements Unbinder {
  private ChooseDeviceTypeActivity target;

  public ChooseDeviceTypeActivity_ViewBinding(ChooseDeviceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDeviceTypeActivity_ViewBinding(ChooseDeviceTypeActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is absent or the view has another class; the quoted text names
    // the field in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_refreshLayout, "field 'refreshLayout'", LinearLayout.class);
    target.leftListView = Utils.findRequiredViewAsType(source, R.id.activity_left_list, "field 'leftListView'", RecyclerView.class);
    target.rightListView = Utils.findRequiredViewAsType(source, R.id.activity_right_list, "field 'rightListView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseDeviceTypeActivity target = this.target;
    // The null target marks bindings already released, which makes unbind usable once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.leftListView = null;
    target.rightListView = null;
    target.back = null;
    target.commit = null;
    target.title = null;
    target.textView = null;
  }
}
