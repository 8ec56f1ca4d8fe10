/*
 * Binds AcountManageActivity's header fields and routes clicks on three rows to onViewClicked. The
 * constructor finds each required view under the given root and keeps the three click targets in
 * fields. unbind nulls the activity's fields and removes those listeners, and it throws if called
 * again.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class AcountManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null to mark the binding as cleared.
   */
  private AcountManageActivity target;

  private View updateUserClickView;

  private View delectAcountClickView;

  private View updatePasswordClickView;

  public AcountManageActivity_ViewBinding(AcountManageActivity target) {
    // With no root given, the search runs over the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AcountManageActivity_ViewBinding(final AcountManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, so a layout without
    // these views fails at bind time.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The three rows have no fields, only click bindings that pass the clicked view to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.update_user, "method 'onViewClicked'");
    updateUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delect_acount, "method 'onViewClicked'");
    delectAcountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_password, "method 'onViewClicked'");
    updatePasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AcountManageActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.commit = null;
    target.title = null;

    // Detaching the listeners keeps these views from forwarding clicks into the activity after
    // unbinding.
    updateUserClickView.setOnClickListener(null);
    updateUserClickView = null;
    delectAcountClickView.setOnClickListener(null);
    delectAcountClickView = null;
    updatePasswordClickView.setOnClickListener(null);
    updatePasswordClickView = null;
  }
}
