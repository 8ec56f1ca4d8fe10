/*
 * Looks up the three required child views of a MostRightAdapter row by id and stores them in the
 * holder's fields, and unbind clears them again. The binding keeps the holder until unbind runs,
 * and unbind may run only once.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

//butterknife生产的代码
public class MostRightAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MostRightAdapter.ItemViewHolder target;

  public MostRightAdapter$ItemViewHolder_ViewBinding(MostRightAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so the row layout must contain all three views.
    target.mostRightName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mostRightName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
  }

  @Override
  public void unbind() {
    MostRightAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mostRightName = null;
    target.imageView = null;
    target.model = null;
  }
}
