/*
 * Connects LoginActivity's annotated fields to the views of its layout and routes clicks on five
 * of them to onViewClicked. The constructor looks up each view by id, failing if one is missing or
 * of the wrong type, and keeps each clickable view in its own View field. unbind uses those fields
 * to remove the listeners after clearing every view field on the activity, and can succeed only
 * once per binding.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value marks bindings that were already
   * released.
   */
  private LoginActivity target;

  /**
   * Holds the same view as target.zhaohuimima, so its listener can still be removed after the
   * activity field is nulled; the four fields below do the same for their views.
   */
  private View view7f0903de;

  private View view7f09020e;

  private View view7f0902b8;

  private View view7f090173;

  private View view7f0903da;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the
    // description string goes into that error message.
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.passwordSwitch = Utils.findRequiredViewAsType(source, R.id.passwordSwitch, "field 'passwordSwitch'", Switch.class);
    // Views with click handlers are looked up and cast in two steps, so the untyped view can be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.zhaohuimima, "field 'zhaohuimima' and method 'onViewClicked'");
    target.zhaohuimima = Utils.castView(view, R.id.zhaohuimima, "field 'zhaohuimima'", TextView.class);
    view7f0903de = view;
    // DebouncingOnClickListener filters out repeated clicks delivered in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logIn, "field 'logIn' and method 'onViewClicked'");
    target.logIn = Utils.castView(view, R.id.logIn, "field 'logIn'", Button.class);
    view7f09020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", Button.class);
    view7f0902b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.login_Activity_Layout = Utils.findRequiredViewAsType(source, R.id.login_Activity_Layout, "field 'login_Activity_Layout'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.fwxy, "field 'fwxy' and method 'onViewClicked'");
    target.fwxy = Utils.castView(view, R.id.fwxy, "field 'fwxy'", TextView.class);
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onViewClicked'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", TextView.class);
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    // Dropping the view references lets the activity's views be garbage collected.
    target.tel = null;
    target.password = null;
    target.passwordSwitch = null;
    target.zhaohuimima = null;
    target.logIn = null;
    target.register = null;
    target.login_Activity_Layout = null;
    target.checkBox = null;
    target.fwxy = null;
    target.yszc = null;

    // Listeners are removed through the stored views, not the activity fields, which were nulled
    // above.
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
  }
}
