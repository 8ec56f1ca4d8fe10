/*
 * Wires a DirectiveDialog to the views in its layout and undoes that wiring later. The constructor
 * looks up each required view by id in the source tree and stores it in a field on the dialog.
 * Seven clickable views get a debouncing listener that forwards the click to the dialog's
 * onViewClicked: the two send-mode radio buttons, the send-time text and four check boxes. The
 * binding keeps these seven views in its own fields. unbind may run only once: it nulls the
 * dialog's view fields, detaches the seven listeners and drops its own references, so the dialog
 * cannot reach its views afterwards.
 */
package com.iot.obd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class DirectiveDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private DirectiveDialog target;

  /**
   * Kept so that unbind can remove the listener installed on this view; the six click-target
   * fields below follow the same pattern.
   */
  private View sendNowClickTarget;

  private View sendLaterClickTarget;

  private View sendTimeClickTarget;

  private View checkJinjiClickTarget;

  private View checkXspClickTarget;

  private View checkTtsClickTarget;

  private View checkGgpClickTarget;

  /**
   * Uses the dialog window's decor view as the search root, so every id below must exist somewhere
   * in the dialog's window or the required lookup throws.
   */
  public DirectiveDialog_ViewBinding(DirectiveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup either returns a view of the stated type or throws an exception whose message
   * names the quoted field (and method), so no bound field is left null when construction
   * succeeds.
   */
  public DirectiveDialog_ViewBinding(final DirectiveDialog target, View source) {
    this.target = target;

    // Reused for each clickable view, because that one object is cast into the dialog field,
    // stored as a click target and given the listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    // The untyped findRequiredView followed by castView is used here instead of a single typed
    // lookup, because the plain View is also needed for setOnClickListener and for the
    // click-target field.
    view = Utils.findRequiredView(source, R.id.send_now, "field 'sendNow' and method 'onViewClicked'");
    target.sendNow = Utils.castView(view, R.id.send_now, "field 'sendNow'", RadioButton.class);
    sendNowClickTarget = view;
    // A debouncing listener ignores further clicks until the main thread has run once after a
    // handled click, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same onViewClicked with the clicked view, so the dialog has
        // to tell the sources apart by the view it receives, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_later, "field 'sendLater' and method 'onViewClicked'");
    target.sendLater = Utils.castView(view, R.id.send_later, "field 'sendLater'", RadioButton.class);
    sendLaterClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The radio group is bound without a listener; only the individual radio buttons above report
    // clicks.
    target.sendGroup = Utils.findRequiredViewAsType(source, R.id.send_group, "field 'sendGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.send_time, "field 'sendTime' and method 'onViewClicked'");
    target.sendTime = Utils.castView(view, R.id.send_time, "field 'sendTime'", TextView.class);
    sendTimeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sendTimeLayout = Utils.findRequiredViewAsType(source, R.id.send_time_layout, "field 'sendTimeLayout'", LinearLayout.class);
    target.speedText = Utils.findRequiredViewAsType(source, R.id.speed_text, "field 'speedText'", EditText.class);
    target.speedLayout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'speedLayout'", LinearLayout.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", EditText.class);
    target.timeSLayout = Utils.findRequiredViewAsType(source, R.id.time_s_layout, "field 'timeSLayout'", LinearLayout.class);
    target.timeText2 = Utils.findRequiredViewAsType(source, R.id.time_text2, "field 'timeText2'", EditText.class);
    target.timeHLayout = Utils.findRequiredViewAsType(source, R.id.time_h_layout, "field 'timeHLayout'", LinearLayout.class);
    target.smsEdit = Utils.findRequiredViewAsType(source, R.id.sms_edit, "field 'smsEdit'", EditText.class);
    target.duanxinLayout = Utils.findRequiredViewAsType(source, R.id.duanxin_layout, "field 'duanxinLayout'", LinearLayout.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditText.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", LinearLayout.class);
    target.passwordTset = Utils.findRequiredViewAsType(source, R.id.password_tset, "field 'passwordTset'", TextView.class);
    // The four check boxes forward their clicks to the same onViewClicked as the send controls
    // above.
    view = Utils.findRequiredView(source, R.id.check_jinji, "field 'checkJinji' and method 'onViewClicked'");
    target.checkJinji = Utils.castView(view, R.id.check_jinji, "field 'checkJinji'", CheckBox.class);
    checkJinjiClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_xsp, "field 'checkXsp' and method 'onViewClicked'");
    target.checkXsp = Utils.castView(view, R.id.check_xsp, "field 'checkXsp'", CheckBox.class);
    checkXspClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_tts, "field 'checkTts' and method 'onViewClicked'");
    target.checkTts = Utils.castView(view, R.id.check_tts, "field 'checkTts'", CheckBox.class);
    checkTtsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_ggp, "field 'checkGgp' and method 'onViewClicked'");
    target.checkGgp = Utils.castView(view, R.id.check_ggp, "field 'checkGgp'", CheckBox.class);
    checkGgpClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.neirongEdit = Utils.findRequiredViewAsType(source, R.id.neirong_edit, "field 'neirongEdit'", EditText.class);
    target.checkboxLayout = Utils.findRequiredViewAsType(source, R.id.checkbox_layout, "field 'checkboxLayout'", LinearLayout.class);
    target.jiangeText = Utils.findRequiredViewAsType(source, R.id.jiange_text, "field 'jiangeText'", EditText.class);
    target.chixuText = Utils.findRequiredViewAsType(source, R.id.chixu_text, "field 'chixuText'", EditText.class);
    target.weizhigzLayout = Utils.findRequiredViewAsType(source, R.id.weizhigz_layout, "field 'weizhigzLayout'", LinearLayout.class);
    // The no and yes buttons are bound but get no listener here, so their click handling must be
    // set up by the dialog itself.
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", Button.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", Button.class);
    target.sbmcLayout = Utils.findRequiredViewAsType(source, R.id.sbmc_layout, "field 'sbmcLayout'", LinearLayout.class);
    target.fcfsLayout = Utils.findRequiredViewAsType(source, R.id.fcfs_layout, "field 'fcfsLayout'", LinearLayout.class);
    target.sbidText = Utils.findRequiredViewAsType(source, R.id.sbid_text, "field 'sbidText'", TextView.class);
    target.sjjgText = Utils.findRequiredViewAsType(source, R.id.sjjg_text, "field 'sjjgText'", TextView.class);
    target.zgsdText = Utils.findRequiredViewAsType(source, R.id.zgsd_text, "field 'zgsdText'", TextView.class);
    target.cxsjText = Utils.findRequiredViewAsType(source, R.id.cxsj_text, "field 'cxsjText'", TextView.class);
    target.llsjText = Utils.findRequiredViewAsType(source, R.id.llsj_text, "field 'llsjText'", TextView.class);
    target.sbxxLayout = Utils.findRequiredViewAsType(source, R.id.sbxx_layout, "field 'sbxxLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DirectiveDialog target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call finds the bindings already gone.
    this.target = null;

    // Every view field set in the constructor is nulled, so the dialog must not touch these views
    // after unbind.
    target.title = null;
    target.deviceName = null;
    target.sendNow = null;
    target.sendLater = null;
    target.sendGroup = null;
    target.sendTime = null;
    target.sendTimeLayout = null;
    target.speedText = null;
    target.speedLayout = null;
    target.timeText = null;
    target.timeSLayout = null;
    target.timeText2 = null;
    target.timeHLayout = null;
    target.smsEdit = null;
    target.duanxinLayout = null;
    target.passwordEdit = null;
    target.passwordLayout = null;
    target.passwordTset = null;
    target.checkJinji = null;
    target.checkXsp = null;
    target.checkTts = null;
    target.checkGgp = null;
    target.neirongEdit = null;
    target.checkboxLayout = null;
    target.jiangeText = null;
    target.chixuText = null;
    target.weizhigzLayout = null;
    target.no = null;
    target.yes = null;
    target.sbmcLayout = null;
    target.fcfsLayout = null;
    target.sbidText = null;
    target.sjjgText = null;
    target.zgsdText = null;
    target.cxsjText = null;
    target.llsjText = null;
    target.sbxxLayout = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep the
    // anonymous listener, and through it the dialog.
    sendNowClickTarget.setOnClickListener(null);
    sendNowClickTarget = null;
    sendLaterClickTarget.setOnClickListener(null);
    sendLaterClickTarget = null;
    sendTimeClickTarget.setOnClickListener(null);
    sendTimeClickTarget = null;
    checkJinjiClickTarget.setOnClickListener(null);
    checkJinjiClickTarget = null;
    checkXspClickTarget.setOnClickListener(null);
    checkXspClickTarget = null;
    checkTtsClickTarget.setOnClickListener(null);
    checkTtsClickTarget = null;
    checkGgpClickTarget.setOnClickListener(null);
    checkGgpClickTarget = null;
  }
}
