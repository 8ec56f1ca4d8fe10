/*
 * Connects AddCarMaintainActivity's annotated fields to views in a view tree and clears them
 * again. The one-argument constructor uses the window's decor view as the source, and the
 * two-argument one looks up each id in that source. unbind nulls every field on the target and may
 * be called only once.
 */
package com.iot.obd.activity;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.iot.R;

public class AddCarMaintainActivity_ViewBinding implements Unbinder {
  private AddCarMaintainActivity target;

  public AddCarMaintainActivity_ViewBinding(AddCarMaintainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCarMaintainActivity_ViewBinding(AddCarMaintainActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class. The quoted text names the
    // field in that error.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.byItems, "field 'mFlowLayout'", AutoFlowLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.byMile = Utils.findRequiredViewAsType(source, R.id.byMile, "field 'byMile'", TextInputEditText.class);
    target.byTime = Utils.findRequiredViewAsType(source, R.id.byTime, "field 'byTime'", TextInputEditText.class);
    target.zidingyi = Utils.findRequiredViewAsType(source, R.id.zidingyi, "field 'zidingyi'", TextInputEditText.class);
    target.byShop = Utils.findRequiredViewAsType(source, R.id.byShop, "field 'byShop'", TextInputEditText.class);
    target.quxiao = Utils.findRequiredViewAsType(source, R.id.quxiao, "field 'quxiao'", Button.class);
    target.baocun = Utils.findRequiredViewAsType(source, R.id.baocun, "field 'baocun'", Button.class);
  }

  @Override
  public void unbind() {
    AddCarMaintainActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.back = null;
    target.rightText = null;
    target.commit = null;
    target.title = null;
    target.byMile = null;
    target.byTime = null;
    target.zidingyi = null;
    target.byShop = null;
    target.quxiao = null;
    target.baocun = null;
  }
}
