/*
 * Binds the single text view of the type-list row holder by id and clears it on unbind(). unbind()
 * throws if the binding has already been cleared.
 */
package com.iot.obd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class ObdTypeLeftAdapter$VH_ViewBinding implements Unbinder {
  private ObdTypeLeftAdapter.VH target;

  public ObdTypeLeftAdapter$VH_ViewBinding(ObdTypeLeftAdapter.VH target, View source) {
    this.target = target;

    // Throws if most_left_text is missing or is not a TextView.
    target.mostLeftText = Utils.findRequiredViewAsType(source, R.id.most_left_text, "field 'mostLeftText'", TextView.class);
  }

  @Override
  public void unbind() {
    ObdTypeLeftAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mostLeftText = null;
  }
}
