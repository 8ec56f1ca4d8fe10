/*
 * Binds seven header and pager views of the info screen into its fields and clears them on unbind.
 * No click listeners are attached here, so unbind only has to null fields. Every lookup is
 * required, so each bound layout must contain all seven ids.
 */
package com.iot.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class SHActivity_ViewBinding implements Unbinder {
  private SHActivity target;

  /**
   * Searches the whole window through the decor view, so binding has to happen after
   * setContentView.
   */
  public SHActivity_ViewBinding(SHActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHActivity_ViewBinding(SHActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", LinearLayout.class);
    target.imageVp = Utils.findRequiredViewAsType(source, R.id.image_vp, "field 'imageVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SHActivity target = this.target;
    // A repeated unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.back = null;
    target.rightText = null;
    target.commit = null;
    target.rightLayout = null;
    target.title = null;
    target.coordinator = null;
    target.imageVp = null;
  }
}
