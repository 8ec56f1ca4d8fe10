/*
 * Binds the name, device count and icon views of a place row into the holder's fields, and
 * releases them on unbind. Each lookup fails with the quoted description if the layout lacks the
 * id or holds another view type; unbind nulls its target first, so a second call throws.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class PlaceListRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private PlaceListRecycleViewAdapter.VH target;

  public PlaceListRecycleViewAdapter$VH_ViewBinding(PlaceListRecycleViewAdapter.VH target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlaceListRecycleViewAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.num = null;
    target.icon = null;
  }
}
