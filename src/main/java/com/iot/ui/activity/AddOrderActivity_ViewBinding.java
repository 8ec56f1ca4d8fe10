/*
 * Binds the six view fields of AddOrderActivity by required id lookups under the given root view
 * and nulls them on unbind, which may be called only once.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class AddOrderActivity_ViewBinding implements Unbinder {
  private AddOrderActivity target;

  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    // Uses the decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrderActivity_ViewBinding(AddOrderActivity target, View source) {
    this.target = target;

    // If any id is absent or belongs to another widget type, binding throws and names the field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.deviceId = Utils.findRequiredViewAsType(source, R.id.deviceId, "field 'deviceId'", EditText.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.orderName, "field 'orderName'", EditText.class);
    target.orderDesc = Utils.findRequiredViewAsType(source, R.id.orderDesc, "field 'orderDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    AddOrderActivity target = this.target;
    // Guards against a second unbind by checking for the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.commit = null;
    target.title = null;
    target.deviceId = null;
    target.orderName = null;
    target.orderDesc = null;
  }
}
