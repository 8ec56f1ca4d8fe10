/*
 * Butter Knife binding for the contact row holder: the constructor finds the two required views by
 * id and assigns them to the holder's fields, and unbind clears them; a second unbind throws
 * IllegalStateException.
 */
package com.iot.obd.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class ContactSelectionRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactSelectionRecycleViewAdapter.ViewHolder target;

  public ContactSelectionRecycleViewAdapter$ViewHolder_ViewBinding(ContactSelectionRecycleViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or of another type, so the layout must contain both ids.
    target.contact_tel = Utils.findRequiredViewAsType(source, R.id.contact_tel, "field 'contact_tel'", TextView.class);
    target.contact_ck = Utils.findRequiredViewAsType(source, R.id.contact_ck, "field 'contact_ck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ContactSelectionRecycleViewAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contact_tel = null;
    target.contact_ck = null;
  }
}
