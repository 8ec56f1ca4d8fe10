/*
 * Wires NoticeActivity's @BindView fields to views in its layout and later clears them. The
 * one-argument constructor searches the window's decor view, so it works only after the content
 * view is set. Each lookup checks both that the view exists and that it has the expected class,
 * and a failure message names the quoted field. unbind reverses the constructor and may be called
 * only once.
 */
package com.iot.obd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // Every field is required: a missing id or a view of another class stops construction at that
    // line and leaves the later fields unset.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", EditText.class);
    target.verificationButton = Utils.findRequiredViewAsType(source, R.id.verificationButton, "field 'verificationButton'", Button.class);
    target.upData = Utils.findRequiredViewAsType(source, R.id.upData, "field 'upData'", Button.class);
    target.emailLoginForm = Utils.findRequiredViewAsType(source, R.id.email_login_form, "field 'emailLoginForm'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tel = null;
    target.verification = null;
    target.verificationButton = null;
    target.upData = null;
    target.emailLoginForm = null;
    target.appbar = null;
  }
}
