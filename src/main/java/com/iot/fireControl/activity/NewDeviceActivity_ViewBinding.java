/*
 * Binds the scan button of NewDeviceActivity: it finds the required view by id, stores it in the
 * activity's sao field and attaches a debouncing click listener that calls onViewClicked. unbind
 * reverses this once, clearing the field and the listener, and throws if it is called a second
 * time.
 */
package com.iot.fireControl.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class NewDeviceActivity_ViewBinding implements Unbinder {
  private NewDeviceActivity target;

  private View view2131296971;

  public NewDeviceActivity_ViewBinding(NewDeviceActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public NewDeviceActivity_ViewBinding(final NewDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sao, "field 'sao' and method 'onViewClicked'");
    target.sao = Utils.castView(view, R.id.sao, "field 'sao'", Button.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sao = null;

    view2131296971.setOnClickListener(null);
    view2131296971 = null;
  }
}
