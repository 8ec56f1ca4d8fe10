/*
 * Binds the back, title, recycler view and notice text fields of TestingHistoryActivity to views
 * found by id, searching the decor view or a given root, and nulls them in unbind. Any missing id
 * or mismatched view type makes construction throw with the field's name. unbind clears the target
 * before the fields, so calling it a second time throws IllegalStateException.
 */
package com.iot.obd.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class TestingHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards.
   */
  private TestingHistoryActivity target;

  @UiThread
  public TestingHistoryActivity_ViewBinding(TestingHistoryActivity target) {
    // Uses the decor view as root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestingHistoryActivity_ViewBinding(TestingHistoryActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestingHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.personTv = null;
  }
}
