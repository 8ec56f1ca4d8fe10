/*
 * Connects ProductFragment to its layout. The constructor looks up the three buttons, stores them
 * in the fragment's fields and routes their clicks to onViewClicked, and unbind undoes all of
 * this. Each button view is also kept here so that its listener can be removed later.
 */
package com.iot.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  private View shBtnView;
  private View rqBtnView;
  private View ygBtnView;

  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from source, so all
    // three buttons must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.sh_btn, "field 'shBtn' and method 'onViewClicked'");
    target.shBtn = Utils.castView(view, R.id.sh_btn, "field 'shBtn'", Button.class);
    shBtnView = view;
    // DebouncingOnClickListener filters rapid repeat taps and passes the click on as doClick; the
    // clicked view is forwarded so that onViewClicked can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rq_btn, "field 'rqBtn' and method 'onViewClicked'");
    target.rqBtn = Utils.castView(view, R.id.rq_btn, "field 'rqBtn'", Button.class);
    rqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yg_btn, "field 'ygBtn' and method 'onViewClicked'");
    target.ygBtn = Utils.castView(view, R.id.yg_btn, "field 'ygBtn'", Button.class);
    ygBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shBtn = null;
    target.rqBtn = null;
    target.ygBtn = null;

    // The listeners are removed as well as the fields cleared, so a later tap cannot reach the
    // detached fragment.
    shBtnView.setOnClickListener(null);
    shBtnView = null;
    rqBtnView.setOnClickListener(null);
    rqBtnView = null;
    ygBtnView.setOnClickListener(null);
    ygBtnView = null;
  }
}
