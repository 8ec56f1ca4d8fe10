/*
 * Binds the views of the SJDetailsActivity layout into that activity's fields, and later releases
 * them, as a ButterKnife Unbinder. A constructor looks up each view by resource id under a root
 * view and stores it in the matching field. unbind then clears both this object's link to the
 * activity and every field it set. Construction must happen after the activity's content view is
 * set, since the lookups search the existing view tree, and unbind may be called only once.
 */
package com.iot.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class SJDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that null also marks the
     * bindings as already released.
     */
    private SJDetailsActivity target;

    public SJDetailsActivity_ViewBinding(SJDetailsActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    public SJDetailsActivity_ViewBinding(SJDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if no view has the id or if the view is not of the given class, and
        // the quoted field name goes into that error message. So a layout without, say,
        // R.id.sr_layout fails here at bind time rather than later.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.sjWarnText = Utils.findRequiredViewAsType(source, R.id.sj_warn_text, "field 'sjWarnText'", TextView.class);
        target.waterLayout1 = Utils.findRequiredViewAsType(source, R.id.water_layout1, "field 'waterLayout1'", LinearLayout.class);
        target.sjImg = Utils.findRequiredViewAsType(source, R.id.sj_img, "field 'sjImg'", ImageView.class);
        target.waterLayout2 = Utils.findRequiredViewAsType(source, R.id.water_layout2, "field 'waterLayout2'", LinearLayout.class);
        target.sjLayout = Utils.findRequiredViewAsType(source, R.id.sj_layout, "field 'sjLayout'", LinearLayout.class);
        target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
        target.chargText = Utils.findRequiredViewAsType(source, R.id.charg_text, "field 'chargText'", TextView.class);
        target.imeiText1 = Utils.findRequiredViewAsType(source, R.id.imei_text1, "field 'imeiText1'", TextView.class);
        target.signalText1 = Utils.findRequiredViewAsType(source, R.id.signal_text1, "field 'signalText1'", TextView.class);
        target.sjWarnText2 = Utils.findRequiredViewAsType(source, R.id.sj_warn_text2, "field 'sjWarnText2'", TextView.class);
        target.imeiText2 = Utils.findRequiredViewAsType(source, R.id.imei_text2, "field 'imeiText2'", TextView.class);
        target.signalText2 = Utils.findRequiredViewAsType(source, R.id.signal_text2, "field 'signalText2'", TextView.class);
        target.addreText1 = Utils.findRequiredViewAsType(source, R.id.addre_text1, "field 'addreText1'", TextView.class);
        target.addressText2 = Utils.findRequiredViewAsType(source, R.id.address_text2, "field 'addressText2'", TextView.class);
        target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SJDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping references to these views after
        // unbinding.
        target.back = null;
        target.sjWarnText = null;
        target.waterLayout1 = null;
        target.sjImg = null;
        target.waterLayout2 = null;
        target.sjLayout = null;
        target.allLayout = null;
        target.chargText = null;
        target.imeiText1 = null;
        target.signalText1 = null;
        target.sjWarnText2 = null;
        target.imeiText2 = null;
        target.signalText2 = null;
        target.addreText1 = null;
        target.addressText2 = null;
        target.commit = null;
        target.srLayout = null;
    }
}
