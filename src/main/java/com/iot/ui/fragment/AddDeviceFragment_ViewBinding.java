/*
 * Butter Knife binding for AddDeviceFragment. The constructor looks up each annotated view in the
 * inflated layout, assigns it to the fragment's fields and routes clicks on the add image to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.iot.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AddDeviceFragment_ViewBinding implements Unbinder {
  private AddDeviceFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's own field has been
   * cleared.
   */
  private View addView;

  public AddDeviceFragment_ViewBinding(final AddDeviceFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.leftListView = Utils.findRequiredViewAsType(source, R.id.left_list, "field 'leftListView'", RecyclerView.class);
    target.rightListView = Utils.findRequiredViewAsType(source, R.id.right_list, "field 'rightListView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    addView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddDeviceFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.leftListView = null;
    target.rightListView = null;
    target.add = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
