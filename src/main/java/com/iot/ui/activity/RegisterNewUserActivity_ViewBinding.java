/*
 * Wires the registration screen's views into the activity's fields and sends clicks on four of
 * them (upData, verificationButton, fwxy, yszc) to the activity's shared onViewClicked handler.
 * The constructor must run after the activity's content view exists, because every lookup is
 * required and ButterKnife's Utils throws when an id is not found or has the wrong type. The four
 * clickable views are also kept in this object so that unbind can detach their listeners. unbind
 * then nulls every field it set, and it may be called only once.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class RegisterNewUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value here is how a second unbind
   * call is detected.
   */
  private RegisterNewUserActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity holds the same view, already
   * cast to Button, in its own field.
   */
  private View upDataView;

  private View verificationButtonView;

  private View fwxyView;

  private View yszcView;

  public RegisterNewUserActivity_ViewBinding(RegisterNewUserActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterNewUserActivity_ViewBinding(final RegisterNewUserActivity target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", EditText.class);
    target.password1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'password1'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
    // The field is named username but is bound to the layout id custName. Renaming either one
    // means changing this lookup.
    target.username = Utils.findRequiredViewAsType(source, R.id.custName, "field 'username'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.chnCode = Utils.findRequiredViewAsType(source, R.id.chnCode, "field 'chnCode'", EditText.class);
    // Looked up as a plain View first and cast in a separate step, because the uncast view is also
    // needed to attach the listener and to store for unbind.
    view = Utils.findRequiredView(source, R.id.upData, "field 'upData' and method 'onViewClicked'");
    target.upData = Utils.castView(view, R.id.upData, "field 'upData'", Button.class);
    upDataView = view;
    // ButterKnife's debouncing listener filters out rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views call the same handler. It receives the clicked view, which is
        // how it can tell the four sources apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.verificationButton, "field 'verificationButton' and method 'onViewClicked'");
    target.verificationButton = Utils.castView(view, R.id.verificationButton, "field 'verificationButton'", Button.class);
    verificationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.custType = Utils.findRequiredViewAsType(source, R.id.custType, "field 'custType'", RadioGroup.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.fwxy, "field 'fwxy' and method 'onViewClicked'");
    target.fwxy = Utils.castView(view, R.id.fwxy, "field 'fwxy'", TextView.class);
    fwxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onViewClicked'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", TextView.class);
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.geren = Utils.findRequiredViewAsType(source, R.id.geren, "field 'geren'", RadioButton.class);
    target.qiye = Utils.findRequiredViewAsType(source, R.id.qiye, "field 'qiye'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RegisterNewUserActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the stored views after
    // they have been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields means the activity no longer holds references into a
    // view hierarchy that has been torn down.
    target.email = null;
    target.tel = null;
    target.verification = null;
    target.password1 = null;
    target.password2 = null;
    target.username = null;
    target.address = null;
    target.chnCode = null;
    target.upData = null;
    target.verificationButton = null;
    target.custType = null;
    target.back = null;
    target.commit = null;
    target.title = null;
    target.checkBox = null;
    target.fwxy = null;
    target.yszc = null;
    target.geren = null;
    target.qiye = null;

    // Each listener is removed before its stored view is dropped. The anonymous listeners capture
    // the activity, so a view that outlives the binding would otherwise keep the activity
    // reachable.
    upDataView.setOnClickListener(null);
    upDataView = null;
    verificationButtonView.setOnClickListener(null);
    verificationButtonView = null;
    fwxyView.setOnClickListener(null);
    fwxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
  }
}
