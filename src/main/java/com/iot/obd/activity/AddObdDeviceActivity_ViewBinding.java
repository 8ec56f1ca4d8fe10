/*
 * Binds AddObdDeviceActivity's fields to views and wires clicks on saoma and insertDevice to
 * onSaomaClicked and onInsertDeviceClicked. Both click listeners are DebouncingOnClickListener
 * instances. The two clickable views are kept in fields so that unbind can detach their listeners
 * as well as null the target's fields. unbind may run only once.
 */
package com.iot.obd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class AddObdDeviceActivity_ViewBinding implements Unbinder {
  private AddObdDeviceActivity target;

  private View saomaClickView;

  private View insertDeviceClickView;

  public AddObdDeviceActivity_ViewBinding(AddObdDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddObdDeviceActivity_ViewBinding(AddObdDeviceActivity target, View source) {
    this.target = target;

    target.deviceId = Utils.findRequiredViewAsType(source, R.id.deviceId, "field 'deviceId'", EditText.class);
    // Reused for both clickable views. Each is found once, cast for the field and then given its
    // listener, so the field and the listener share one instance.
    View view;
    view = Utils.findRequiredView(source, R.id.saoma, "field 'saoma' and method 'onSaomaClicked'");
    target.saoma = Utils.castView(view, R.id.saoma, "field 'saoma'", Button.class);
    saomaClickView = view;
    // ButterKnife's debouncing listener drops a click that comes while an earlier one is still
    // being handled, so a quick double tap does not start two scans or two posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the constructor's target parameter, not the field, so nulling the
        // field does not stop this call. This is why unbind removes the listeners.
        target.onSaomaClicked();
      }
    });
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.insertDevice, "field 'insertDevice' and method 'onInsertDeviceClicked'");
    target.insertDevice = Utils.castView(view, R.id.insertDevice, "field 'insertDevice'", Button.class);
    insertDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertDeviceClicked();
      }
    });
    target.producer = Utils.findRequiredViewAsType(source, R.id.producer, "field 'producer'", EditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AddObdDeviceActivity target = this.target;
    // After the first call target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceId = null;
    target.saoma = null;
    target.deviceName = null;
    target.insertDevice = null;
    target.producer = null;
    target.back = null;
    target.commit = null;
    target.title = null;

    // Removing the listeners drops their reference to the activity. Once they are removed, a later
    // click on a view that is still attached does nothing.
    saomaClickView.setOnClickListener(null);
    saomaClickView = null;
    insertDeviceClickView.setOnClickListener(null);
    insertDeviceClickView = null;
  }
}
