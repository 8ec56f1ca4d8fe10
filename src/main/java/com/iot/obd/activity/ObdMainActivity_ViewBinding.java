/*
 * Assigns the content frame and tab layout of ObdMainActivity from views looked up by id, either
 * under the window's decor view or under a given root, and nulls both again in unbind. Each lookup
 * throws if the id is absent or the view has another type. unbind may be called only once; a
 * second call throws IllegalStateException because the target is already cleared.
 */
package com.iot.obd.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class ObdMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs.
   */
  private ObdMainActivity target;

  @UiThread
  public ObdMainActivity_ViewBinding(ObdMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObdMainActivity_ViewBinding(ObdMainActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObdMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.tabLayout = null;
  }
}
