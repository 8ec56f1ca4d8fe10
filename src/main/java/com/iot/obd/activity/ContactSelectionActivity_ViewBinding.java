/*
 * Connects ContactSelectionActivity's view fields to its layout and routes taps on the submit
 * button to its onClick. The two-argument constructor looks up each required id in source, checks
 * its class and assigns the field; the one-argument form uses the window's decor view. unbind
 * nulls the fields, detaches the button listener, and throws IllegalStateException if called a
 * second time.
 */
package com.iot.obd.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class ContactSelectionActivity_ViewBinding implements Unbinder {
  private ContactSelectionActivity target;

  private View contactbtnClickTarget;

  public ContactSelectionActivity_ViewBinding(ContactSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactSelectionActivity_ViewBinding(final ContactSelectionActivity target, View source) {
    this.target = target;

    View view;
    // The button is looked up once, cast for the field, and kept in contactbtnClickTarget so
    // unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.contactbtn, "field 'contactbtn' and method 'onClick'");
    target.contactbtn = Utils.castView(view, R.id.contactbtn, "field 'contactbtn'", Button.class);
    contactbtnClickTarget = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a fast double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactbtn = null;
    target.back = null;
    target.title = null;
    target.recyclerView = null;

    // The listener refers to target, so removing it stops the button from holding on to the
    // activity after unbinding.
    contactbtnClickTarget.setOnClickListener(null);
    contactbtnClickTarget = null;
  }
}
