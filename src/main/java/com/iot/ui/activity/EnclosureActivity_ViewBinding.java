/*
 * Binds an EnclosureActivity's view fields to views found by id in its layout, and sends clicks on
 * the back and commit views to the activity's onViewClicked. The one-argument constructor searches
 * the window's decor view, and the two-argument constructor does the lookups; it throws if a
 * required view is missing or has the wrong type. unbind reverses this by nulling the activity's
 * fields and detaching both click listeners. It works only once: a second call finds target null
 * and throws IllegalStateException.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.iot.R;

public class EnclosureActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and cleared by unbind, so null means the
   * bindings were already released.
   */
  private EnclosureActivity target;

  /**
   * The back view, kept so unbind can remove the click listener set on it.
   */
  private View view7f0800ad;

  /**
   * The commit view, kept for the same reason as the back view.
   */
  private View view7f0800ef;

  public EnclosureActivity_ViewBinding(EnclosureActivity target) {
    // The decor view holds the whole activity layout, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public EnclosureActivity_ViewBinding(final EnclosureActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.fatherView = Utils.findRequiredViewAsType(source, R.id.father_view, "field 'fatherView'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.enclosureName = Utils.findRequiredViewAsType(source, R.id.enclosure_name, "field 'enclosureName'", EditText.class);
    target.seekNum = Utils.findRequiredViewAsType(source, R.id.seek_num, "field 'seekNum'", TextView.class);
    // The lookup and the cast are separate steps so the raw view can be stored and given a
    // listener; the message names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0800ad = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first is handled, so
    // rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Back and commit share this handler, so onViewClicked must tell them apart by the clicked
        // view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", ImageView.class);
    view7f0800ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", EditText.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", EditText.class);
    target.isRepeat = Utils.findRequiredViewAsType(source, R.id.is_repeat, "field 'isRepeat'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
  }

  @Override
  public void unbind() {
    EnclosureActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the stored views after
    // they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.fatherView = null;
    target.seekBar = null;
    target.enclosureName = null;
    target.seekNum = null;
    target.back = null;
    target.commit = null;
    target.title = null;
    target.location = null;
    target.startTime = null;
    target.endTime = null;
    target.isRepeat = null;
    target.address = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
  }
}
