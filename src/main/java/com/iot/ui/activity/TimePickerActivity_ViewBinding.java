/*
 * Wires a TimePickerActivity to its layout: ten views are looked up by id, type-checked and stored
 * in the activity's fields, and the back arrow, right text and the start time, end time and choose
 * days rows also get debouncing click listeners. The object keeps those five click views so unbind
 * can later null every field and remove each listener. unbind must follow a constructor that
 * completed, and a second call throws.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

/**
 * Binds TimePickerActivity's views. The five clickable rows share onViewClicked, which switches on
 * the view id.
 */
public class TimePickerActivity_ViewBinding implements Unbinder {
  private TimePickerActivity target;

  /**
   * One field per clickable view, each holding the view whose listener unbind must clear, since
   * the anonymous listeners capture the activity.
   */
  private View backClickView;

  private View rightTextClickView;

  private View startTimeLayoutClickView;

  private View endTimeLayoutClickView;

  private View chooseDaysLayoutClickView;

  public TimePickerActivity_ViewBinding(TimePickerActivity target) {
    // Uses the decor view as the root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup must succeed: a missing id or a wrong widget type throws from Utils, and the
   * fields assigned before that point stay set.
   */
  public TimePickerActivity_ViewBinding(final TimePickerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the description if it is
    // another type; the same view object is then kept for unbind.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the earlier one has been
    // re-enabled on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.start_time_text, "field 'startTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'onViewClicked'");
    target.startTimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'startTimeLayout'", LinearLayout.class);
    startTimeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endTimeText = Utils.findRequiredViewAsType(source, R.id.end_time_text, "field 'endTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'onViewClicked'");
    target.endTimeLayout = Utils.castView(view, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
    endTimeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The picker and the days text get no listener, only a type-checked lookup.
    target.timepicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'timepicker'", TimePicker.class);
    target.daysChecked = Utils.findRequiredViewAsType(source, R.id.days_checked, "field 'daysChecked'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_days_layout, "field 'chooseDaysLayout' and method 'onViewClicked'");
    target.chooseDaysLayout = Utils.castView(view, R.id.choose_days_layout, "field 'chooseDaysLayout'", LinearLayout.class);
    chooseDaysLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimePickerActivity target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above marks this binding as spent.
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightText = null;
    target.startTimeText = null;
    target.startTimeLayout = null;
    target.endTimeText = null;
    target.endTimeLayout = null;
    target.timepicker = null;
    target.daysChecked = null;
    target.chooseDaysLayout = null;

    // The listeners were built with the constructor's target parameter, not this field, so they
    // still reach the activity until they are removed here.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    startTimeLayoutClickView.setOnClickListener(null);
    startTimeLayoutClickView = null;
    endTimeLayoutClickView.setOnClickListener(null);
    endTimeLayoutClickView = null;
    chooseDaysLayoutClickView.setOnClickListener(null);
    chooseDaysLayoutClickView = null;
  }
}
