/*
 * Connects DetailsActivity's annotated fields to the views in its layout and routes clicks on the
 * button view to onViewClicked. unbind clears those references again. All lookups happen at
 * construction, so the binding must be created after the activity's content view is set. unbind
 * may run only once, and it nulls every field the constructor filled.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  /**
   * Keeps the button view itself, because unbind clears target.button before it removes the click
   * listener.
   */
  private View view2131296362;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // The button is looked up once and used both for the field and for the click listener; the
    // debouncing wrapper drops a second tap that arrives right after the first.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.deviceSecType = Utils.findRequiredViewAsType(source, R.id.deviceSecType, "field 'deviceSecType'", TextView.class);
    target.deviceType = Utils.findRequiredViewAsType(source, R.id.deviceType, "field 'deviceType'", TextView.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.deviceStatus, "field 'deviceStatus'", TextView.class);
    target.installAddr = Utils.findRequiredViewAsType(source, R.id.installAddr, "field 'installAddr'", TextView.class);
    target.IMEI = Utils.findRequiredViewAsType(source, R.id.IMEI, "field 'IMEI'", TextView.class);
    target.deviceSecUrl = Utils.findRequiredViewAsType(source, R.id.deviceSecUrl, "field 'deviceSecUrl'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.back = null;
    target.commit = null;
    target.title = null;
    target.deviceName = null;
    target.deviceSecType = null;
    target.deviceType = null;
    target.deviceStatus = null;
    target.installAddr = null;
    target.IMEI = null;
    target.deviceSecUrl = null;

    // Detaching the listener releases the anonymous class that holds the activity.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
