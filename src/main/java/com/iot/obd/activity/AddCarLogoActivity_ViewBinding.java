/*
 * Looks up the five view fields of AddCarLogoActivity by id in a root view, which is the
 * activity's window decor view by default, and nulls them on unbind. A missing or mistyped view
 * throws with the field name, and a second unbind throws IllegalStateException.
 */
package com.iot.obd.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class AddCarLogoActivity_ViewBinding implements Unbinder {
  private AddCarLogoActivity target;

  public AddCarLogoActivity_ViewBinding(AddCarLogoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCarLogoActivity_ViewBinding(AddCarLogoActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCarLogoActivity target = this.target;
    // target is null only after unbind has run, which is how repeat calls are detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.back = null;
    target.title = null;
  }
}
