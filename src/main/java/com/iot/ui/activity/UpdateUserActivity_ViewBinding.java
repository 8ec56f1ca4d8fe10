/*
 * Finds the seven views of an UpdateUserActivity by id, checks each against its expected widget
 * class and stores it in the activity, then gives the two clickable views debouncing listeners.
 * unbind undoes all of this once: it nulls the seven fields, removes both listeners and clears
 * target, so a second call throws.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

/**
 * Binds UpdateUserActivity's header and form. back and upData share onViewClicked.
 */
public class UpdateUserActivity_ViewBinding implements Unbinder {
  private UpdateUserActivity target;

  private View backClickView;

  /**
   * Both click views are held only for unbind, which must reach the views to clear their
   * listeners.
   */
  private View upDataClickView;

  public UpdateUserActivity_ViewBinding(UpdateUserActivity target) {
    // Uses the decor view as the root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserActivity_ViewBinding(final UpdateUserActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, naming the field and method from the description string.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The three form fields need only a type-checked lookup; the activity reads and fills them
    // itself.
    target.custName = Utils.findRequiredViewAsType(source, R.id.custName, "field 'custName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.upData, "field 'upData' and method 'onViewClicked'");
    target.upData = Utils.castView(view, R.id.upData, "field 'upData'", Button.class);
    upDataClickView = view;
    // Debouncing lets a fast double tap on upData reach onViewClicked once, so that tap does not
    // start updateUser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateUserActivity target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.commit = null;
    target.title = null;
    target.custName = null;
    target.email = null;
    target.address = null;
    target.upData = null;

    // The listener objects hold the constructor's target, so they are removed here to stop the
    // views from keeping the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    upDataClickView.setOnClickListener(null);
    upDataClickView = null;
  }
}
