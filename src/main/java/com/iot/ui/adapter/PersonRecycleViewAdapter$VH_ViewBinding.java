/*
 * Wires the views of one person row into the holder's fields by looking each one up by id in the
 * row view, and releases them again on unbind. The constructor fills all six fields once; unbind
 * clears this binding's reference first and then nulls every field, so a second unbind finds no
 * target and throws.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class PersonRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private PersonRecycleViewAdapter.VH target;

  /**
   * Each lookup fails with the quoted field description if the row layout lacks that id or holds a
   * view of another type, so the layout must contain all six.
   */
  public PersonRecycleViewAdapter$VH_ViewBinding(PersonRecycleViewAdapter.VH target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", Button.class);
    target.swipemenulayout = Utils.findRequiredViewAsType(source, R.id.swipemenulayout, "field 'swipemenulayout'", SwipeMenuLayout.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonRecycleViewAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.tel = null;
    target.delBtn = null;
    target.swipemenulayout = null;
    target.linearlayout = null;
  }
}
