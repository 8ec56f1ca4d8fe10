/*
 * Looks up 36 views by resource id under a root view, casts each to its declared widget type and
 * stores it in the matching field of a BraceletActivity. unbind later clears those same fields.
 * The constructor must run after the activity's content view is set, because every lookup is
 * required and fails if its id is absent. Once unbind has run, the binding is spent and cannot be
 * used again.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class BraceletActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the binding as already cleared.
   */
  private BraceletActivity target;

  public BraceletActivity_ViewBinding(BraceletActivity target) {
    // The window's decor view is the root of the whole window, so any id in the activity's layout
    // can be found from it, provided setContentView ran first.
    this(target, target.getWindow().getDecorView());
  }

  public BraceletActivity_ViewBinding(BraceletActivity target, View source) {
    // The target is kept before any lookup, so a lookup that throws part way still leaves this
    // binding pointing at a half-filled activity.
    this.target = target;

    // Each required lookup throws if the id is not under source or the view is not of the given
    // class; the quoted field name goes into that error message, so it must match the field it
    // describes.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.showView = Utils.findRequiredViewAsType(source, R.id.showView, "field 'showView'", LinearLayout.class);
    target.setupRate = Utils.findRequiredViewAsType(source, R.id.setup_rate, "field 'setupRate'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.showImage = Utils.findRequiredViewAsType(source, R.id.showImage, "field 'showImage'", ImageView.class);
    target.stepCnt = Utils.findRequiredViewAsType(source, R.id.step_cnt, "field 'stepCnt'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.installDate = Utils.findRequiredViewAsType(source, R.id.install_date, "field 'installDate'", TextView.class);
    // Field names such as notice_layout and map_father are used exactly as they are declared on
    // the activity; renaming one there means changing both this line and its twin in unbind.
    target.notice_layout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'notice_layout'", LinearLayout.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", LinearLayout.class);
    target.signal = Utils.findRequiredViewAsType(source, R.id.signal, "field 'signal'", LinearLayout.class);
    target.signalIv = Utils.findRequiredViewAsType(source, R.id.signal_iv, "field 'signalIv'", ImageView.class);
    target.electric = Utils.findRequiredViewAsType(source, R.id.electric, "field 'electric'", LinearLayout.class);
    target.electricVaule = Utils.findRequiredViewAsType(source, R.id.electric_vaule, "field 'electricVaule'", TextView.class);
    target.iswearTv = Utils.findRequiredViewAsType(source, R.id.iswear_tv, "field 'iswearTv'", TextView.class);
    target.iswearImg = Utils.findRequiredViewAsType(source, R.id.iswear_img, "field 'iswearImg'", ImageView.class);
    target.iswear = Utils.findRequiredViewAsType(source, R.id.iswear, "field 'iswear'", LinearLayout.class);
    target.topRightLayout = Utils.findRequiredViewAsType(source, R.id.top_right_layout, "field 'topRightLayout'", LinearLayout.class);
    target.updownBtn = Utils.findRequiredViewAsType(source, R.id.updown_btn, "field 'updownBtn'", ImageView.class);
    target.map_father = Utils.findRequiredViewAsType(source, R.id.map_father, "field 'map_father'", LinearLayout.class);
    target.analysisLayout = Utils.findRequiredViewAsType(source, R.id.analysis_layout, "field 'analysisLayout'", LinearLayout.class);
    target.activityScopeLayout = Utils.findRequiredViewAsType(source, R.id.activity_scope_layout, "field 'activityScopeLayout'", LinearLayout.class);
    target.stepLayout = Utils.findRequiredViewAsType(source, R.id.step_layout, "field 'stepLayout'", LinearLayout.class);
    target.moveLocusLayout = Utils.findRequiredViewAsType(source, R.id.move_locus_layout, "field 'moveLocusLayout'", LinearLayout.class);
    // Every field added here needs a matching null assignment in unbind, or the activity keeps a
    // reference to that view after unbinding.
    target.sos = Utils.findRequiredViewAsType(source, R.id.sos, "field 'sos'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before nulling views, so a second call
    // finds null and throws instead of running twice.
    BraceletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 36 fields, in the same order, that the constructor assigned.
    target.back = null;
    target.commit = null;
    target.title = null;
    target.showView = null;
    target.setupRate = null;
    target.info = null;
    target.rightText = null;
    target.rightLayout = null;
    target.topBar = null;
    target.showImage = null;
    target.stepCnt = null;
    target.imageView = null;
    target.imageView5 = null;
    target.imageView6 = null;
    target.textView3 = null;
    target.installDate = null;
    target.notice_layout = null;
    target.notice = null;
    target.address = null;
    target.infoLayout = null;
    target.refresh = null;
    target.signal = null;
    target.signalIv = null;
    target.electric = null;
    target.electricVaule = null;
    target.iswearTv = null;
    target.iswearImg = null;
    target.iswear = null;
    target.topRightLayout = null;
    target.updownBtn = null;
    target.map_father = null;
    target.analysisLayout = null;
    target.activityScopeLayout = null;
    target.stepLayout = null;
    target.moveLocusLayout = null;
    target.sos = null;
  }
}
