/*
 * Finds BraceletMapActivity's seven views under a root view by resource id and assigns them, cast
 * to their widget types, to the activity's fields, including the TabLayout and the fragment
 * container. unbind nulls them again and can run only once.
 */
package com.iot.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class BraceletMapActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private BraceletMapActivity target;

  public BraceletMapActivity_ViewBinding(BraceletMapActivity target) {
    // Uses the decor view as root, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BraceletMapActivity_ViewBinding(BraceletMapActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    // The content container must be a RelativeLayout, or the lookup throws; the activity also uses
    // the same id as the fragment container in its transactions.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    BraceletMapActivity target = this.target;
    // Throws on a second call, after clearing target first so the check works the next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same seven fields the constructor assigned.
    target.back = null;
    target.commit = null;
    target.title = null;
    target.rightText = null;
    target.rightLayout = null;
    target.content = null;
    target.tablayout = null;
  }
}
