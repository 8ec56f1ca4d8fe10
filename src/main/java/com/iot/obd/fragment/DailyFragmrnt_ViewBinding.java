/*
 * Assigns the fragment's ten view fields from views found by id under a given root, and sets them
 * back to null on unbind.
 */
package com.iot.obd.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.iot.R;

public class DailyFragmrnt_ViewBinding implements Unbinder {
  private DailyFragmrnt target;

  /**
   * Each lookup throws if the id is missing or the view has a different type, so a layout lacking
   * any of these ids cannot be bound; the quoted names only label that error.
   */
  public DailyFragmrnt_ViewBinding(DailyFragmrnt target, View source) {
    this.target = target;

    target.radioMileage = Utils.findRequiredViewAsType(source, R.id.radio_mileage, "field 'radioMileage'", RadioButton.class);
    target.radioOffLine = Utils.findRequiredViewAsType(source, R.id.radio_off_line, "field 'radioOffLine'", RadioButton.class);
    target.radioStop = Utils.findRequiredViewAsType(source, R.id.radio_stop, "field 'radioStop'", RadioButton.class);
    target.customBtn = Utils.findRequiredViewAsType(source, R.id.custom_btn, "field 'customBtn'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", BarChart.class);
    target.daily = Utils.findRequiredViewAsType(source, R.id.daily, "field 'daily'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.recycler_layout, "field 'recyclerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running again.
    DailyFragmrnt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Null fields are what the fragment's request callbacks test to detect a destroyed view and
    // return early.
    target.radioMileage = null;
    target.radioOffLine = null;
    target.radioStop = null;
    target.customBtn = null;
    target.timeLayout = null;
    target.chart1 = null;
    target.daily = null;
    target.recyclerView = null;
    target.nodataLayout = null;
    target.recyclerLayout = null;
  }
}
