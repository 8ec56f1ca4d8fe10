/*
 * Finds the required image view of an image-list row by id and stores it in the holder, throwing
 * if the layout lacks it; unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class ImageViewRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private ImageViewRecycleViewAdapter.VH target;

  public ImageViewRecycleViewAdapter$VH_ViewBinding(ImageViewRecycleViewAdapter.VH target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageViewRecycleViewAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
