/*
 * Binds ShowDeviceFragment's scroll view, its add-button layout and its content layout into the
 * fragment's fields. It forwards clicks on add_show to the fragment's no-argument onViewClicked.
 * unbind clears the fields and the listener, and it throws if called a second time.
 */
package com.iot.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class ShowDeviceFragment_ViewBinding implements Unbinder {
  private ShowDeviceFragment target;

  private View addShowClickView;

  public ShowDeviceFragment_ViewBinding(final ShowDeviceFragment target, View source) {
    this.target = target;

    View view;
    // Views that need no click handling are looked up and cast in one step; only add_show is kept
    // as a plain view so that its listener can be detached in unbind.
    target.nestedSl = Utils.findRequiredViewAsType(source, R.id.nested_sl, "field 'nestedSl'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.add_show, "field 'addShow' and method 'onViewClicked'");
    target.addShow = Utils.castView(view, R.id.add_show, "field 'addShow'", LinearLayout.class);
    addShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the fragment's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedSl = null;
    target.addShow = null;
    target.contentView = null;

    addShowClickView.setOnClickListener(null);
    addShowClickView = null;
  }
}
