/*
 * Connects the fragment's fields to views in its inflated layout and sends clicks on the eight
 * radio buttons to the fragment's onClick. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it. For clickable views it also keeps a reference and
 * installs a debouncing listener. unbind undoes this: it clears the target, sets every bound field
 * to null and removes each stored listener. A second call throws.
 */
package com.iot.obd.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlertStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; setting it to null is how a repeated unbind is detected.
   */
  private AlertStatisticsFragment target;

  /**
   * The clickable views are kept here because unbind sets the fragment's fields to null first but
   * still has to remove the listeners from these views.
   */
  private View powerfailureOneDayView;
  private View powerfailureThreeDaysView;
  private View radioAccelerateView;
  private View radioEnclosureView;
  private View radioOilView;
  private View radioQuickenView;
  private View radioSlowDownView;
  private View radioFatigueView;

  public AlertStatisticsFragment_ViewBinding(final AlertStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.powerfailure_one_day, "field 'powerfailureOneDay' and method 'onClick'");
    target.powerfailureOneDay = Utils.castView(view, R.id.powerfailure_one_day, "field 'powerfailureOneDay'", RadioButton.class);
    powerfailureOneDayView = view;
    // The debouncing listener drops repeated clicks before passing the clicked view to onClick,
    // which then branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.powerfailure_three_days, "field 'powerfailureThreeDays' and method 'onClick'");
    target.powerfailureThreeDays = Utils.castView(view, R.id.powerfailure_three_days, "field 'powerfailureThreeDays'", RadioButton.class);
    powerfailureThreeDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step, so no separate reference is
    // kept for them.
    target.powerfailureRecyclerView = Utils.findRequiredViewAsType(source, R.id.powerfailure_recycler_view, "field 'powerfailureRecyclerView'", RecyclerView.class);
    target.powerFailureLayout = Utils.findRequiredViewAsType(source, R.id.powerFailure_layout, "field 'powerFailureLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.radio_accelerate, "field 'radioAccelerate' and method 'onClick'");
    target.radioAccelerate = Utils.castView(view, R.id.radio_accelerate, "field 'radioAccelerate'", RadioButton.class);
    radioAccelerateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_enclosure, "field 'radioEnclosure' and method 'onClick'");
    target.radioEnclosure = Utils.castView(view, R.id.radio_enclosure, "field 'radioEnclosure'", RadioButton.class);
    radioEnclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_oil, "field 'radioOil' and method 'onClick'");
    target.radioOil = Utils.castView(view, R.id.radio_oil, "field 'radioOil'", RadioButton.class);
    radioOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_quicken, "field 'radioQuicken' and method 'onClick'");
    target.radioQuicken = Utils.castView(view, R.id.radio_quicken, "field 'radioQuicken'", RadioButton.class);
    radioQuickenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_slow_down, "field 'radioSlowDown' and method 'onClick'");
    target.radioSlowDown = Utils.castView(view, R.id.radio_slow_down, "field 'radioSlowDown'", RadioButton.class);
    radioSlowDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_fatigue, "field 'radioFatigue' and method 'onClick'");
    target.radioFatigue = Utils.castView(view, R.id.radio_fatigue, "field 'radioFatigue'", RadioButton.class);
    radioFatigueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    // Both refresh containers are required. The fragment's callbacks rely on them staying non-null
    // until unbind runs.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AlertStatisticsFragment target = this.target;
    // unbind may run only once per binding; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null is what lets the fragment's network callbacks detect that its
    // view has been destroyed.
    target.powerfailureOneDay = null;
    target.powerfailureThreeDays = null;
    target.powerfailureRecyclerView = null;
    target.powerFailureLayout = null;
    target.radioAccelerate = null;
    target.radioEnclosure = null;
    target.radioOil = null;
    target.radioQuicken = null;
    target.radioSlowDown = null;
    target.radioFatigue = null;
    target.titleTxt = null;
    target.personTv = null;
    target.nodataLayout = null;
    target.refreshLayout = null;
    target.srl = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer hold on to it.
    powerfailureOneDayView.setOnClickListener(null);
    powerfailureOneDayView = null;
    powerfailureThreeDaysView.setOnClickListener(null);
    powerfailureThreeDaysView = null;
    radioAccelerateView.setOnClickListener(null);
    radioAccelerateView = null;
    radioEnclosureView.setOnClickListener(null);
    radioEnclosureView = null;
    radioOilView.setOnClickListener(null);
    radioOilView = null;
    radioQuickenView.setOnClickListener(null);
    radioQuickenView = null;
    radioSlowDownView.setOnClickListener(null);
    radioSlowDownView = null;
    radioFatigueView.setOnClickListener(null);
    radioFatigueView = null;
  }
}
