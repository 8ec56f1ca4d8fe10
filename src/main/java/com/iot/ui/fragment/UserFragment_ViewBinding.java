/*
 * Wires UserFragment's views and clicks: it stores seven view fields and routes five click targets
 * to onViewClicked through debouncing listeners. about, tuichu and book are both fields and click
 * targets, so each is looked up once and then cast; update and acount_manage are click targets
 * only. All five click views are kept in this object, which lets unbind remove their listeners
 * after the fragment's fields have been cleared.
 */
package com.iot.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

/**
 * Binds UserFragment's views in the inflated fragment_user. The five rows share onViewClicked.
 */
public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Click views are held here because update and acount_manage have no fragment field through
   * which unbind could reach them.
   */
  private View updateClickView;

  private View acountManageClickView;

  private View tuichuClickView;

  private View aboutClickView;

  private View bookClickView;

  /**
   * target is final so the anonymous listeners can call its onViewClicked.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener; either step throws if the id is missing or the view is not the expected class.
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", LinearLayout.class);
    aboutClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on unchanged.
        target.onViewClicked(p0);
      }
    });
    target.custName = Utils.findRequiredViewAsType(source, R.id.custName, "field 'custName'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuichu, "field 'tuichu' and method 'onViewClicked'");
    target.tuichu = Utils.castView(view, R.id.tuichu, "field 'tuichu'", Button.class);
    tuichuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book, "field 'book' and method 'onViewClicked'");
    target.book = Utils.castView(view, R.id.book, "field 'book'", LinearLayout.class);
    bookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // update has no matching field in the fragment; its view is reachable only through
    // updateClickView.
    view = Utils.findRequiredView(source, R.id.update, "method 'onViewClicked'");
    updateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acount_manage, "method 'onViewClicked'");
    acountManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.coordinator = null;
    target.about = null;
    target.custName = null;
    target.tel = null;
    target.tuichu = null;
    target.book = null;

    // Removing the listeners stops the views from holding the fragment; the views come from the
    // fields saved here because the fragment's own fields are already null.
    updateClickView.setOnClickListener(null);
    updateClickView = null;
    acountManageClickView.setOnClickListener(null);
    acountManageClickView = null;
    tuichuClickView.setOnClickListener(null);
    tuichuClickView = null;
    aboutClickView.setOnClickListener(null);
    aboutClickView = null;
    bookClickView.setOnClickListener(null);
    bookClickView = null;
  }
}
