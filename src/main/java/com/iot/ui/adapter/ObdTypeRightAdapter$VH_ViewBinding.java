/*
 * Looks up the name, icon and model views of an ObdTypeRightAdapter row by id and stores them in
 * the VH fields, and unbind sets them back to null. The holder is kept until unbind, and unbind
 * may be called only once.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

//butterknife生产的代码
public class ObdTypeRightAdapter$VH_ViewBinding implements Unbinder {
  private ObdTypeRightAdapter.VH target;

  public ObdTypeRightAdapter$VH_ViewBinding(ObdTypeRightAdapter.VH target, View source) {
    this.target = target;

    // Throws if any of the three ids is missing from the row or holds a view of another class.
    target.mostRightName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mostRightName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
  }

  @Override
  public void unbind() {
    ObdTypeRightAdapter.VH target = this.target;
    // A repeated unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mostRightName = null;
    target.imageView = null;
    target.model = null;
  }
}
