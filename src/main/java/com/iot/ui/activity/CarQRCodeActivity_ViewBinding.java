/*
 * Looks up the back arrow, title, QR image and id text of a CarQRCodeActivity in a view tree and
 * stores them in the activity's fields, sending back clicks to onViewClicked. unbind reverses this
 * by clearing those fields and detaching the listener, and it works once only.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

/**
 * Binds CarQRCodeActivity's header, the QR image and the id text.
 */
public class CarQRCodeActivity_ViewBinding implements Unbinder {
  private CarQRCodeActivity target;

  /**
   * Kept only so unbind can detach the click listener, whose anonymous class holds the activity.
   */
  private View backClickView;

  public CarQRCodeActivity_ViewBinding(CarQRCodeActivity target) {
    // Uses the decor view as the root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CarQRCodeActivity_ViewBinding(final CarQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is not in
    // the tree, so a layout without this view fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.qrId = Utils.findRequiredViewAsType(source, R.id.qr_id, "field 'qrId'", TextView.class);
  }

  @Override
  public void unbind() {
    CarQRCodeActivity target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.qrCode = null;
    target.qrId = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
