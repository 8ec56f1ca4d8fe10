/*
 * Connects WorkingHoursActivity's annotated fields and click handlers to views in a layout and
 * later undoes that connection. The constructors look up each required view by id, cast it to its
 * field type, and attach debounced listeners that forward to the activity's two onClick methods.
 * They keep those clicked views so unbind can remove their listeners. unbind clears every field
 * and listener once; a second call throws.
 */
package com.iot.obd.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkingHoursActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which also marks the binding as cleared.
   */
  private WorkingHoursActivity target;

  /**
   * Views that got click listeners, held only so unbind can detach them.
   */
  private View view7f0902a1;

  private View view7f0902a2;

  private View view7f0902a3;

  private View view7f0902a4;

  private View view7f0903cc;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public WorkingHoursActivity_ViewBinding(WorkingHoursActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkingHoursActivity_ViewBinding(final WorkingHoursActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view has
    // another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    // Looked up first as a plain View so the same instance can be cast to the field, kept, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.radio1, "field 'day' and method 'onClick'");
    target.day = Utils.castView(view, R.id.radio1, "field 'day'", RadioButton.class);
    view7f0902a1 = view;
    // DebouncingOnClickListener drops a click that comes before it re-enables, so a fast double
    // tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'week' and method 'onClick'");
    target.week = Utils.castView(view, R.id.radio2, "field 'week'", RadioButton.class);
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "field 'month' and method 'onClick'");
    target.month = Utils.castView(view, R.id.radio3, "field 'month'", RadioButton.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio4, "field 'diy' and method 'onClick'");
    target.diy = Utils.castView(view, R.id.radio4, "field 'diy'", RadioButton.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.working_head, "field 'workingHead' and method 'onClick'");
    target.workingHead = Utils.castView(view, R.id.working_head, "field 'workingHead'", RelativeLayout.class);
    view7f0903cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The header calls the no-argument onClick overload, which toggles the record list.
        target.onClick();
      }
    });
    target.equipmentName = Utils.findRequiredViewAsType(source, R.id.equipment_name, "field 'equipmentName'", TextView.class);
    target.equipmentImei = Utils.findRequiredViewAsType(source, R.id.equipment_imei, "field 'equipmentImei'", TextView.class);
    target.groupItemIndicator = Utils.findRequiredViewAsType(source, R.id.group_item_indicator, "field 'groupItemIndicator'", ImageView.class);
    target.lineview = Utils.findRequiredViewAsType(source, R.id.lineview, "field 'lineview'", TextView.class);
    target.intotal = Utils.findRequiredViewAsType(source, R.id.intotal, "field 'intotal'", TextView.class);
    target.totalLength = Utils.findRequiredViewAsType(source, R.id.totalLength, "field 'totalLength'", TextView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkingHoursActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's network callbacks null-check srl and refreshLayout, which are cleared here.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.srl = null;
    target.day = null;
    target.week = null;
    target.month = null;
    target.diy = null;
    target.personTv = null;
    target.workingHead = null;
    target.equipmentName = null;
    target.equipmentImei = null;
    target.groupItemIndicator = null;
    target.lineview = null;
    target.intotal = null;
    target.totalLength = null;
    target.nodataLayout = null;

    // Removing listeners stops clicks from reaching an activity whose view fields are now null.
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0903cc.setOnClickListener(null);
    view7f0903cc = null;
  }
}
