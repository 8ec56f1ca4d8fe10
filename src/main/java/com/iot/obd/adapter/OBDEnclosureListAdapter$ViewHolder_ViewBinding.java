/*
 * Links the eight view fields of the enclosure row holder to child views found by id in a row, and
 * clears them again on unbind. The constructor fills the fields, and unbind may run only once
 * after it. A second call throws IllegalStateException, because the stored target is already null.
 */
package com.iot.obd.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class OBDEnclosureListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OBDEnclosureListAdapter.ViewHolder target;

  public OBDEnclosureListAdapter$ViewHolder_ViewBinding(OBDEnclosureListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class; the quoted
    // field name goes into the error thrown when the view is missing or has the wrong type.
    target.banjingText = Utils.findRequiredViewAsType(source, R.id.banjing_text, "field 'banjingText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.adrressText = Utils.findRequiredViewAsType(source, R.id.adrress_text, "field 'adrressText'", TextView.class);
    target.enterText = Utils.findRequiredViewAsType(source, R.id.enter_text, "field 'enterText'", TextView.class);
    target.outText = Utils.findRequiredViewAsType(source, R.id.out_text, "field 'outText'", TextView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", Button.class);
    target.swipemenulayout = Utils.findRequiredViewAsType(source, R.id.swipemenulayout, "field 'swipemenulayout'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so a repeated call
    // finds null and throws.
    OBDEnclosureListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to this row's views.
    target.banjingText = null;
    target.name = null;
    target.adrressText = null;
    target.enterText = null;
    target.outText = null;
    target.linearlayout = null;
    target.delBtn = null;
    target.swipemenulayout = null;
  }
}
