/*
 * Sets the five view fields of RealTimeCarCondition from views looked up by id, searching the
 * activity's decor view or a supplied root, and clears them in unbind. A missing id or wrong view
 * type makes the lookup throw an exception that names the field. unbind works once: it drops the
 * target first, so a repeated call fails the null check with IllegalStateException.
 */
package com.iot.obd.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class RealTimeCarCondition_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private RealTimeCarCondition target;

  /**
   * Binds against the whole window content, so setContentView must already have run.
   */
  @UiThread
  public RealTimeCarCondition_ViewBinding(RealTimeCarCondition target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTimeCarCondition_ViewBinding(RealTimeCarCondition target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the fields below can still be nulled on
    // the old target.
    RealTimeCarCondition target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rightText = null;
    target.commit = null;
    target.title = null;
    target.list = null;
  }
}
