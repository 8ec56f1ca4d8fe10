/*
 * Looks up the five row views of a CommonDelListAdapter.ViewHolder by id and stores them in its
 * fields, then clears those fields on unbind. Binding happens entirely in the constructor, and
 * unbind may run only once.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Fills each ViewHolder field of CommonDelListAdapter from common_del_list_item.
 */
public class CommonDelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonDelListAdapter.ViewHolder target;

  public CommonDelListAdapter$ViewHolder_ViewBinding(CommonDelListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another type, so a layout change that drops or retypes one of these views fails at bind
    // time.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", Button.class);
    target.swipemenulayout = Utils.findRequiredViewAsType(source, R.id.swipemenulayout, "field 'swipemenulayout'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    CommonDelListAdapter.ViewHolder target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so a second unbind reaches the check above.
    this.target = null;

    target.name = null;
    target.info = null;
    target.linearlayout = null;
    target.delBtn = null;
    target.swipemenulayout = null;
  }
}
