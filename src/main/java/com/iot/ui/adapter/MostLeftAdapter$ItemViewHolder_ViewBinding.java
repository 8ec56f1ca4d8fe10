/*
 * Fills mostLeftText of a MostLeftAdapter.ItemViewHolder from its row and clears it on unbind; a
 * missing most_left_text id, or a view there that is not a TextView, throws when the binding is
 * built.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

/**
 * Binds the type name of one row of MostLeftAdapter (most_left_list_item).
 */
public class MostLeftAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MostLeftAdapter.ItemViewHolder target;

  public MostLeftAdapter$ItemViewHolder_ViewBinding(MostLeftAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mostLeftText = Utils.findRequiredViewAsType(source, R.id.most_left_text, "field 'mostLeftText'", TextView.class);
  }

  @Override
  public void unbind() {
    MostLeftAdapter.ItemViewHolder target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the field reference is dropped; the row view and the click listener the holder set on
    // it stay in place.
    this.target = null;

    target.mostLeftText = null;
  }
}
