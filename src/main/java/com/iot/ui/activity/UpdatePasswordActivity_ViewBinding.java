/*
 * Looks up the seven views of an UpdatePasswordActivity by id, type-checks each and stores it in
 * the activity's fields, attaching debouncing listeners to the two clickable ones. unbind nulls
 * all seven fields and removes both listeners; it works once, because it clears target and throws
 * when target is already null.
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
 * Binds UpdatePasswordActivity's header and form. back and upData share onViewClicked.
 */
public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Kept so unbind can remove the listeners, which capture the activity through the constructor
   * parameter.
   */
  private View backClickView;

  private View upDataClickView;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the decor view as the root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description names the field and method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // commit is bound without a listener; the activity only hides it.
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", EditText.class);
    target.password1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'password1'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.upData, "field 'upData' and method 'onViewClicked'");
    target.upData = Utils.castView(view, R.id.upData, "field 'upData'", Button.class);
    upDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above fail on any later call.
    this.target = null;

    target.back = null;
    target.commit = null;
    target.title = null;
    target.oldPassword = null;
    target.password1 = null;
    target.password2 = null;
    target.upData = null;

    // Without this the views would keep their listeners, and through them the activity, after
    // unbinding.
    backClickView.setOnClickListener(null);
    backClickView = null;
    upDataClickView.setOnClickListener(null);
    upDataClickView = null;
  }
}
