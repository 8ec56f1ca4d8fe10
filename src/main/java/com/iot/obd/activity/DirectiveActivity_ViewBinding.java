/*
 * Binds the views of a DirectiveActivity layout to the activity's fields and routes their clicks
 * to a single activity method, then undoes all of it on unbind. Either constructor looks up each
 * view by resource id and type-checks it; thirteen of the views also get a click listener and are
 * kept in this object's fields. unbind() is meant to be called once, after construction. It clears
 * the activity's fields, detaches the listeners and drops this object's own references.
 */
package com.iot.obd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

/**
 * Holds the one activity it bound to, plus the clickable views, so that unbind() can later reach
 * the same objects without looking them up again.
 */
public class DirectiveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null here means the bindings are already
   * cleared.
   */
  private DirectiveActivity target;
  /**
   * These view fields exist only for the views that got a listener, so unbind() can remove each
   * listener. The title and rightLayout views are not clickable and are not kept here.
   */
  private View viewBack;
  private View viewRightText;
  private View viewTimeRepoatText;
  private View viewOverSpeedText;
  private View viewSetTiredText;
  private View viewRebootText;
  private View viewRestoreText;
  private View viewSmsText;
  private View viewCancelAlarmText;
  private View viewAddrMessageText;
  private View viewLsAddrMessageText;
  private View viewSmsSendText;
  private View viewDeviceMessageText;

  /**
   * Uses the window's decor view as the search root, so every id below must be in the activity's
   * current content view when this runs.
   */
  public DirectiveActivity_ViewBinding(DirectiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DirectiveActivity_ViewBinding(final DirectiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id is found under source. The description
    // string only names the field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, rather than failing later at the
    // field assignment.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // Butter Knife's debouncing listener calls doClick for a first click and ignores further
    // clicks until it re-enables itself on a later main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onViewClicked with itself as v, so that method must
        // tell the buttons apart, presumably by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found and type-checked in one call, with no listener and no stored view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The same four steps as above are repeated for each clickable text view: find it, cast it
    // into the activity field, keep it here, and attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.time_repoat_text, "field 'timeRepoatText' and method 'onViewClicked'");
    target.timeRepoatText = Utils.castView(view, R.id.time_repoat_text, "field 'timeRepoatText'", TextView.class);
    viewTimeRepoatText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.over_speed_text, "field 'overSpeedText' and method 'onViewClicked'");
    target.overSpeedText = Utils.castView(view, R.id.over_speed_text, "field 'overSpeedText'", TextView.class);
    viewOverSpeedText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_tired_text, "field 'setTiredText' and method 'onViewClicked'");
    target.setTiredText = Utils.castView(view, R.id.set_tired_text, "field 'setTiredText'", TextView.class);
    viewSetTiredText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reboot_text, "field 'rebootText' and method 'onViewClicked'");
    target.rebootText = Utils.castView(view, R.id.reboot_text, "field 'rebootText'", TextView.class);
    viewRebootText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.restore_text, "field 'restoreText' and method 'onViewClicked'");
    target.restoreText = Utils.castView(view, R.id.restore_text, "field 'restoreText'", TextView.class);
    viewRestoreText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_text, "field 'smsText' and method 'onViewClicked'");
    target.smsText = Utils.castView(view, R.id.sms_text, "field 'smsText'", TextView.class);
    viewSmsText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_alarm_text, "field 'cancelAlarmText' and method 'onViewClicked'");
    target.cancelAlarmText = Utils.castView(view, R.id.cancel_alarm_text, "field 'cancelAlarmText'", TextView.class);
    viewCancelAlarmText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addr_message_text, "field 'addrMessageText' and method 'onViewClicked'");
    target.addrMessageText = Utils.castView(view, R.id.addr_message_text, "field 'addrMessageText'", TextView.class);
    viewAddrMessageText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ls_addr_message_text, "field 'lsAddrMessageText' and method 'onViewClicked'");
    target.lsAddrMessageText = Utils.castView(view, R.id.ls_addr_message_text, "field 'lsAddrMessageText'", TextView.class);
    viewLsAddrMessageText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_send_text, "field 'smsSendText' and method 'onViewClicked'");
    target.smsSendText = Utils.castView(view, R.id.sms_send_text, "field 'smsSendText'", TextView.class);
    viewSmsSendText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last clickable view. Any new clickable view needs its own field above and a
    // matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.device_message_text, "field 'deviceMessageText' and method 'onViewClicked'");
    target.deviceMessageText = Utils.castView(view, R.id.device_message_text, "field 'deviceMessageText'", TextView.class);
    viewDeviceMessageText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If this id is missing from the layout, the constructor throws after all the listeners above
    // have already been attached.
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local, so the field can be nulled first while the activity's fields
    // are still reached through the local.
    DirectiveActivity target = this.target;
    // A second call to unbind() lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, so the activity no longer points at views of a layout that
    // is being torn down. Code that reads these fields afterwards gets null.
    target.back = null;
    target.rightText = null;
    target.title = null;
    target.timeRepoatText = null;
    target.overSpeedText = null;
    target.setTiredText = null;
    target.rebootText = null;
    target.restoreText = null;
    target.smsText = null;
    target.cancelAlarmText = null;
    target.addrMessageText = null;
    target.lsAddrMessageText = null;
    target.smsSendText = null;
    target.deviceMessageText = null;
    target.rightLayout = null;

    // Each listener captures the activity, so a view that outlives the activity would keep it
    // reachable. Removing the listener breaks that link, and nulling the field then drops this
    // object's hold on the view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewTimeRepoatText.setOnClickListener(null);
    viewTimeRepoatText = null;
    viewOverSpeedText.setOnClickListener(null);
    viewOverSpeedText = null;
    viewSetTiredText.setOnClickListener(null);
    viewSetTiredText = null;
    viewRebootText.setOnClickListener(null);
    viewRebootText = null;
    viewRestoreText.setOnClickListener(null);
    viewRestoreText = null;
    viewSmsText.setOnClickListener(null);
    viewSmsText = null;
    viewCancelAlarmText.setOnClickListener(null);
    viewCancelAlarmText = null;
    viewAddrMessageText.setOnClickListener(null);
    viewAddrMessageText = null;
    viewLsAddrMessageText.setOnClickListener(null);
    viewLsAddrMessageText = null;
    viewSmsSendText.setOnClickListener(null);
    viewSmsSendText = null;
    // Every view stored by the constructor is handled here. Since none of them can be null after a
    // successful construction, these calls need no null checks.
    viewDeviceMessageText.setOnClickListener(null);
    viewDeviceMessageText = null;
  }
}
