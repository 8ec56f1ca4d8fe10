/*
 * Binds InsertDeviceActivity's views and click handlers by ID. The constructor finds each required
 * view under the root, casts it to the field's type and assigns it to the activity. It also wires
 * placeId, saoma and insertDevice to onPlaceIdClicked, onSaomaClicked and onInsertDeviceClicked
 * through debouncing listeners, and keeps those three views so their listeners can be removed
 * later. unbind undoes all of this. A binding can be cleared only once; a second unbind throws
 * IllegalStateException. Every ID here must exist in the layout with a matching type, or
 * construction fails.
 */
package com.iot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class InsertDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private InsertDeviceActivity target;

  private View placeIdView;

  private View saomaView;

  private View insertDeviceView;

  /**
   * Uses the activity's decor view as the root for every lookup, so setContentView must have run
   * first.
   */
  @UiThread
  public InsertDeviceActivity_ViewBinding(InsertDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsertDeviceActivity_ViewBinding(final InsertDeviceActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method so the error raised for a missing view
    // points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.placeId, "field 'placeId' and method 'onPlaceIdClicked'");
    target.placeId = Utils.castView(view, R.id.placeId, "field 'placeId'", EditText.class);
    // Kept so unbind can remove this view's click listener.
    placeIdView = view;
    // DebouncingOnClickListener ignores further clicks briefly after handling one, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceIdClicked();
      }
    });
    // Fields without click handlers are found and cast in one step.
    target.deviceId = Utils.findRequiredViewAsType(source, R.id.deviceId, "field 'deviceId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saoma, "field 'saoma' and method 'onSaomaClicked'");
    target.saoma = Utils.castView(view, R.id.saoma, "field 'saoma'", Button.class);
    saomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaomaClicked();
      }
    });
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", EditText.class);
    target.deviceAddr = Utils.findRequiredViewAsType(source, R.id.deviceAddr, "field 'deviceAddr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.insertDevice, "field 'insertDevice' and method 'onInsertDeviceClicked'");
    target.insertDevice = Utils.castView(view, R.id.insertDevice, "field 'insertDevice'", Button.class);
    insertDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertDeviceClicked();
      }
    });
    target.producer = Utils.findRequiredViewAsType(source, R.id.producer, "field 'producer'", EditText.class);
    target.locationET = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationET'", EditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.emailLoginForm = Utils.findRequiredViewAsType(source, R.id.email_login_form, "field 'emailLoginForm'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", RelativeLayout.class);
    target.placeIdLayout = Utils.findRequiredViewAsType(source, R.id.placeId_layout, "field 'placeIdLayout'", TextInputLayout.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", TextInputLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", EditText.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", EditText.class);
    target.time_layout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target first, so a repeated call fails the null check instead of clearing twice.
    InsertDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views.
    target.placeId = null;
    target.deviceId = null;
    target.saoma = null;
    target.deviceName = null;
    target.deviceAddr = null;
    target.insertDevice = null;
    target.producer = null;
    target.locationET = null;
    target.back = null;
    target.commit = null;
    target.title = null;
    target.emailLoginForm = null;
    target.appbar = null;
    target.placeIdLayout = null;
    target.locationLayout = null;
    target.startTime = null;
    target.end_time = null;
    target.time_layout = null;

    // Detaches the three click listeners so the views no longer reference the activity through
    // them.
    placeIdView.setOnClickListener(null);
    placeIdView = null;
    saomaView.setOnClickListener(null);
    saomaView = null;
    insertDeviceView.setOnClickListener(null);
    insertDeviceView = null;
  }
}
