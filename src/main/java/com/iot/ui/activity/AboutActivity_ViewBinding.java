/*
 * Connects AboutActivity's annotated fields and click handler to views under a given root. The
 * constructor looks up each required view by id and stores it in the activity's fields. It also
 * attaches a debouncing listener to six rows that forwards to onViewClicked, and keeps each
 * clicked view in a field so unbind can detach its listener. unbind clears the activity's fields
 * and these listeners, and it works once; a second call throws.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private AboutActivity target;

  /**
   * Views that carry click listeners. They are kept only so unbind can remove those listeners.
   */
  private View updateInfoClickView;

  private View fwxyClickView;

  private View yszcClickView;

  private View feedBackClickView;

  private View emailLayoutClickView;

  private View questionLayoutClickView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root given, the activity's decor view is searched, which covers the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw; the description string names the
    // field in that error.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // update_info is both a field and a click target, so the view is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.update_info, "field 'update_info' and method 'onViewClicked'");
    target.update_info = Utils.castView(view, R.id.update_info, "field 'update_info'", LinearLayout.class);
    updateInfoClickView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining rows have no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.fwxy, "method 'onViewClicked'");
    fwxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "method 'onViewClicked'");
    yszcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back, "method 'onViewClicked'");
    feedBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_layout, "method 'onViewClicked'");
    emailLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_layout, "method 'onViewClicked'");
    questionLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.back = null;
    target.commit = null;
    target.title = null;
    target.update_info = null;

    // Removing the listeners stops these views from holding references that forward into the
    // activity.
    updateInfoClickView.setOnClickListener(null);
    updateInfoClickView = null;
    fwxyClickView.setOnClickListener(null);
    fwxyClickView = null;
    yszcClickView.setOnClickListener(null);
    yszcClickView = null;
    feedBackClickView.setOnClickListener(null);
    feedBackClickView = null;
    emailLayoutClickView.setOnClickListener(null);
    emailLayoutClickView = null;
    questionLayoutClickView.setOnClickListener(null);
    questionLayoutClickView = null;
  }
}
