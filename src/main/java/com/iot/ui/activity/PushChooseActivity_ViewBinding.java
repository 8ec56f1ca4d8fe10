/*
 * Binds PushChooseActivity's view fields and routes clicks on the four radio buttons and the
 * confirm button to its onViewClicked, then undoes all of it on unbind. Each clickable view is
 * looked up once, cast to its field type, stored in a matching ClickView field and given a
 * DebouncingOnClickListener. Those stored references let unbind detach the listeners later. The
 * back, title and edEmail views are bound as fields only, with no click handling.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class PushChooseActivity_ViewBinding implements Unbinder {
  private PushChooseActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on, after the target's
   * fields have been nulled.
   */
  private View rbAppClickView;
  private View rbPhoneClickView;
  private View rbTextClickView;
  private View rbEmailClickView;
  private View sureBtnClickView;

  public PushChooseActivity_ViewBinding(PushChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public PushChooseActivity_ViewBinding(final PushChooseActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One local is reused for each clickable view. The lookup by id and the cast are separate
    // steps, so a missing id and a wrong type give separate errors that name both the field and
    // the method.
    View view;
    view = Utils.findRequiredView(source, R.id.rb_app, "field 'rbApp' and method 'onViewClicked'");
    target.rbApp = Utils.castView(view, R.id.rb_app, "field 'rbApp'", RadioButton.class);
    rbAppClickView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // forwarding the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_phone, "field 'rbPhone' and method 'onViewClicked'");
    target.rbPhone = Utils.castView(view, R.id.rb_phone, "field 'rbPhone'", RadioButton.class);
    rbPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_text, "field 'rbText' and method 'onViewClicked'");
    target.rbText = Utils.castView(view, R.id.rb_text, "field 'rbText'", RadioButton.class);
    rbTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_email, "field 'rbEmail' and method 'onViewClicked'");
    target.rbEmail = Utils.castView(view, R.id.rb_email, "field 'rbEmail'", RadioButton.class);
    rbEmailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // edEmail has no click binding, so it is looked up and cast in a single step.
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PushChooseActivity target = this.target;
    // A second call throws, because the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rbApp = null;
    target.rbPhone = null;
    target.rbText = null;
    target.rbEmail = null;
    target.edEmail = null;
    target.sureBtn = null;

    // Clearing the listeners means the views no longer hold the anonymous listeners, which
    // reference target.
    rbAppClickView.setOnClickListener(null);
    rbAppClickView = null;
    rbPhoneClickView.setOnClickListener(null);
    rbPhoneClickView = null;
    rbTextClickView.setOnClickListener(null);
    rbTextClickView = null;
    rbEmailClickView.setOnClickListener(null);
    rbEmailClickView = null;
    sureBtnClickView.setOnClickListener(null);
    sureBtnClickView = null;
  }
}
