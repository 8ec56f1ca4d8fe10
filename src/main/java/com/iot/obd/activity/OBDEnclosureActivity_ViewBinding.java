/*
 * Binds OBDEnclosureActivity's map, seek bar, text, edit and checkbox fields to its layout, and
 * adds click handling to the back and location2 images. Both clickable views feed the same
 * onViewClicked, which receives the clicked view so it can branch on its id. The views that carry
 * listeners are also kept here, so that unbind can detach them after nulling the activity's
 * fields. unbind is valid only once.
 */
package com.iot.obd.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.iot.R;

public class OBDEnclosureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeat call.
   */
  private OBDEnclosureActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View backView;

  /**
   * Kept for the same reason as backView, for the location2 image.
   */
  private View location2View;

  public OBDEnclosureActivity_ViewBinding(OBDEnclosureActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public OBDEnclosureActivity_ViewBinding(final OBDEnclosureActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first, so the same reference can be cast for the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has
    // re-enabled clicks, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.location2, "field 'location2' and method 'onViewClicked'");
    target.location2 = Utils.castView(view, R.id.location2, "field 'location2'", ImageView.class);
    location2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.seekNum = Utils.findRequiredViewAsType(source, R.id.seek_num, "field 'seekNum'", TextView.class);
    target.seekNum1 = Utils.findRequiredViewAsType(source, R.id.seek_num1, "field 'seekNum1'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.seekNum2 = Utils.findRequiredViewAsType(source, R.id.seek_num2, "field 'seekNum2'", TextView.class);
    target.enclosureName = Utils.findRequiredViewAsType(source, R.id.enclosure_name, "field 'enclosureName'", EditText.class);
    target.fatherView = Utils.findRequiredViewAsType(source, R.id.father_view, "field 'fatherView'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.enterBtn = Utils.findRequiredViewAsType(source, R.id.enter_btn, "field 'enterBtn'", CheckBox.class);
    target.outBtn = Utils.findRequiredViewAsType(source, R.id.out_btn, "field 'outBtn'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OBDEnclosureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rightText = null;
    target.rightLayout = null;
    target.title = null;
    target.mapView = null;
    target.location2 = null;
    target.location = null;
    target.seekNum = null;
    target.seekNum1 = null;
    target.seekBar = null;
    target.seekNum2 = null;
    target.enclosureName = null;
    target.fatherView = null;
    target.address = null;
    target.enterBtn = null;
    target.outBtn = null;

    // Listeners are removed after the fields are nulled; the views are still held here, so this
    // step does not need the activity's fields.
    backView.setOnClickListener(null);
    backView = null;
    location2View.setOnClickListener(null);
    location2View = null;
  }
}
