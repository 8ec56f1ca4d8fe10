/*
 * Binds VehicleDetectionActivity's view fields to its layout and routes taps on six views to the
 * activity's onClick. For each clickable view the constructor looks the view up once, casts it
 * into the field, keeps it in a private field and attaches a debouncing listener that forwards the
 * clicked view. The remaining views are only looked up and cast. unbind nulls every activity field
 * and then removes the listeners through the kept references, so it works even after the
 * activity's own fields are gone.
 */
package com.iot.obd.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class VehicleDetectionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is what makes a second unbind fail.
   */
  private VehicleDetectionActivity target;

  /**
   * Kept, like the five fields below, only so unbind can detach the click listener; the activity's
   * own fields are nulled first and cannot be used for that.
   */
  private View viewRightText;

  private View viewDetectionBtn;

  private View viewFaultTopleft;

  private View viewFaultTopright;

  private View viewFaultCarBotleft;

  private View viewFaultCarBotright;

  public VehicleDetectionActivity_ViewBinding(VehicleDetectionActivity target) {
    // Without an explicit root, views are searched in the whole window's decor view, so
    // setContentView must already have run, as it does in the activity's onCreate before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it and calls its onClick.
   */
  public VehicleDetectionActivity_ViewBinding(final VehicleDetectionActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // findRequiredView throws with this description if the id is absent, and castView then checks
    // the type, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    viewRightText = view;
    // DebouncingOnClickListener passes a tap to doClick only while taps are enabled and briefly
    // disables them afterwards, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.detectionTop = Utils.findRequiredViewAsType(source, R.id.detection_top, "field 'detectionTop'", TextView.class);
    target.detectionContent = Utils.findRequiredViewAsType(source, R.id.detection_content, "field 'detectionContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detection_btn, "field 'detectionBtn' and method 'onClick'");
    target.detectionBtn = Utils.castView(view, R.id.detection_btn, "field 'detectionBtn'", Button.class);
    viewDetectionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.detectionLayout = Utils.findRequiredViewAsType(source, R.id.detection_layout, "field 'detectionLayout'", LinearLayout.class);
    // The four fault views get the same forwarding listener; the activity's switch decides by the
    // clicked view's id which branch runs.
    view = Utils.findRequiredView(source, R.id.fault_topleft, "field 'faultTopleft' and method 'onClick'");
    target.faultTopleft = Utils.castView(view, R.id.fault_topleft, "field 'faultTopleft'", ImageView.class);
    viewFaultTopleft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fault_topright, "field 'faultTopright' and method 'onClick'");
    target.faultTopright = Utils.castView(view, R.id.fault_topright, "field 'faultTopright'", ImageView.class);
    viewFaultTopright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fault_car_botleft, "field 'faultCarBotleft' and method 'onClick'");
    target.faultCarBotleft = Utils.castView(view, R.id.fault_car_botleft, "field 'faultCarBotleft'", ImageView.class);
    viewFaultCarBotleft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fault_car_botright, "field 'faultCarBotright' and method 'onClick'");
    target.faultCarBotright = Utils.castView(view, R.id.fault_car_botright, "field 'faultCarBotright'", ImageView.class);
    viewFaultCarBotright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.testingNum = Utils.findRequiredViewAsType(source, R.id.testing_num, "field 'testingNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.testingLayout = Utils.findRequiredViewAsType(source, R.id.testing_layout, "field 'testingLayout'", LinearLayout.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    target.circleImg = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'circleImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    VehicleDetectionActivity target = this.target;
    // Checking before clearing makes unbind single-use: the first call nulls target, and the
    // second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rightText = null;
    target.title = null;
    target.topBar = null;
    target.detectionTop = null;
    target.detectionContent = null;
    target.detectionBtn = null;
    target.detectionLayout = null;
    target.faultTopleft = null;
    target.faultTopright = null;
    target.faultCarBotleft = null;
    target.faultCarBotright = null;
    target.testingNum = null;
    target.recyclerView = null;
    target.testingLayout = null;
    target.carImg = null;
    target.circleImg = null;

    // Listeners are removed only after the activity's fields are cleared, using the saved views;
    // each saved reference is then dropped as well.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewDetectionBtn.setOnClickListener(null);
    viewDetectionBtn = null;
    viewFaultTopleft.setOnClickListener(null);
    viewFaultTopleft = null;
    viewFaultTopright.setOnClickListener(null);
    viewFaultTopright = null;
    viewFaultCarBotleft.setOnClickListener(null);
    viewFaultCarBotleft = null;
    viewFaultCarBotright.setOnClickListener(null);
    viewFaultCarBotright = null;
  }
}
