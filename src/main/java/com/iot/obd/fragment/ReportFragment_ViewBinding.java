/*
 * Binds ReportFragment's five view fields by id from the inflated root and clears them again on
 * unbind. Each lookup fails with an exception naming the field when the view is missing or has the
 * wrong type.
 */
package com.iot.obd.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;
import com.iot.ui.view.EnhanceTabLayout;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    target.topText = Utils.findRequiredViewAsType(source, R.id.topText, "field 'topText'", TextView.class);
    target.button2Text = Utils.findRequiredViewAsType(source, R.id.button2_text, "field 'button2Text'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.enhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'enhanceTabLayout'", EnhanceTabLayout.class);
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its view is destroyed.
    target.topText = null;
    target.button2Text = null;
    target.tablayout = null;
    target.viewpager = null;
    target.enhanceTabLayout = null;
  }
}
