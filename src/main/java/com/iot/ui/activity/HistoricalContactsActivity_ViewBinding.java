/*
 * Connects each view field of HistoricalContactsActivity to its view in the layout, and later
 * clears those fields. The two-argument constructor looks up each id under the given root and
 * casts it to the field's type. If an id is absent, the lookup fails with the field's name in the
 * message. unbind nulls every field, and a second call throws.
 */
package com.iot.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class HistoricalContactsActivity_ViewBinding implements Unbinder {
  private HistoricalContactsActivity target;

  public HistoricalContactsActivity_ViewBinding(HistoricalContactsActivity target) {
    // The decor view is the root of the whole window, so every id placed by setContentView can be
    // reached from it, as long as binding runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalContactsActivity_ViewBinding(HistoricalContactsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoricalContactsActivity target = this.target;
    // target is cleared just below, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rightText = null;
    target.commit = null;
    target.rightLayout = null;
    target.title = null;
    target.recyclerView = null;
    target.personTv = null;
  }
}
