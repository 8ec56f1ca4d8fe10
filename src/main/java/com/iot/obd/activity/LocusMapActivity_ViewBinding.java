/*
 * Binds the fourteen view fields of LocusMapActivity to views in a source tree, including the map
 * view and the seek bar, and unbind sets each of them back to null. No listeners are attached
 * here, so click and change handling must be set up by the activity itself. unbind may run only
 * once.
 */
package com.iot.obd.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.iot.R;
import com.iot.ui.view.BanSeekBar;

public class LocusMapActivity_ViewBinding implements Unbinder {
  private LocusMapActivity target;

  public LocusMapActivity_ViewBinding(LocusMapActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LocusMapActivity_ViewBinding(LocusMapActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", BanSeekBar.class);
    // Field names differ from the layout ids here: start_btn, replay_btn and speed_btn come from
    // button, button2 and button3, and the three check boxes come from checkBox2, checkBox3 and
    // checkBox. Any change to the layout must keep these ids paired with these fields.
    target.start_btn = Utils.findRequiredViewAsType(source, R.id.button, "field 'start_btn'", ImageView.class);
    target.replay_btn = Utils.findRequiredViewAsType(source, R.id.button2, "field 'replay_btn'", ImageView.class);
    target.speed_btn = Utils.findRequiredViewAsType(source, R.id.button3, "field 'speed_btn'", TextView.class);
    target.stop_c = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'stop_c'", CheckBox.class);
    target.open_c = Utils.findRequiredViewAsType(source, R.id.checkBox3, "field 'open_c'", CheckBox.class);
    target.speed_c = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'speed_c'", CheckBox.class);
    target.trajectoryLayout = Utils.findRequiredViewAsType(source, R.id.trajectory_layout, "field 'trajectoryLayout'", LinearLayout.class);
    target.stopTxt = Utils.findRequiredViewAsType(source, R.id.stop_txt, "field 'stopTxt'", TextView.class);
    target.speedTxt = Utils.findRequiredViewAsType(source, R.id.speed_txt, "field 'speedTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    LocusMapActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the activity is null, including bmapView, so the activity
    // must not use them once unbound.
    target.back = null;
    target.rightText = null;
    target.title = null;
    target.bmapView = null;
    target.seekBar = null;
    target.start_btn = null;
    target.replay_btn = null;
    target.speed_btn = null;
    target.stop_c = null;
    target.open_c = null;
    target.speed_c = null;
    target.trajectoryLayout = null;
    target.stopTxt = null;
    target.speedTxt = null;
  }
}
