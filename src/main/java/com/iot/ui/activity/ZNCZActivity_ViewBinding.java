/*
 * Locates the five views of a ZNCZActivity, checks their widget types and writes them into the
 * activity, then hooks the back arrow and the confirm button to debouncing listeners. unbind
 * clears those five fields and both listeners, and a second call throws because target is nulled
 * first.
 */
package com.iot.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

/**
 * Binds ZNCZActivity's header, operation list and confirm button. back and sure_btn share
 * onViewClicked.
 */
public class ZNCZActivity_ViewBinding implements Unbinder {
  private ZNCZActivity target;

  private View backClickView;

  /**
   * Held for unbind only, since the listener on it captures the activity.
   */
  private View sureBtnClickView;

  public ZNCZActivity_ViewBinding(ZNCZActivity target) {
    // Uses the decor view as the root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ZNCZActivity_ViewBinding(final ZNCZActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The activity toggles the visibility of the recycler view and the message text, so both must
    // exist in the layout or this lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnClickView = view;
    // The debouncing listener drops a fast second tap on confirm, so the result is not built
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZNCZActivity target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.personTv = null;
    target.sureBtn = null;

    // Removing the listeners breaks the link from these views to the activity held by the
    // anonymous classes.
    backClickView.setOnClickListener(null);
    backClickView = null;
    sureBtnClickView.setOnClickListener(null);
    sureBtnClickView = null;
  }
}
