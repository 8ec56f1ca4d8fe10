/*
 * Finds each @BindView field of AlertNotificationSettings by resource id in a view tree and
 * assigns it, and unbind sets them all back to null. The one-argument constructor uses the
 * window's decor view as the root, so it only works after setContentView. findRequiredViewAsType
 * fails if an id is missing or has the wrong type, and the quoted field name identifies which one
 * in that error.
 */
package com.iot.obd.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class AlertNotificationSettings_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private AlertNotificationSettings target;

    public AlertNotificationSettings_ViewBinding(AlertNotificationSettings target) {
        this(target, target.getWindow().getDecorView());
    }

    public AlertNotificationSettings_ViewBinding(AlertNotificationSettings target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", CheckBox.class);
        target.subordinateType = Utils.findRequiredViewAsType(source, R.id.subordinate_type, "field 'subordinateType'", CheckBox.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
        target.txtx = Utils.findRequiredViewAsType(source, R.id.txtx, "field 'txtx'", TextView.class);
        target.appAlsetlayout = Utils.findRequiredViewAsType(source, R.id.app_alsetlayout, "field 'appAlsetlayout'", LinearLayout.class);
        target.appType = Utils.findRequiredViewAsType(source, R.id.app_type, "field 'appType'", CheckBox.class);

    }

    @Override
    public void unbind() {
        AlertNotificationSettings target = this.target;
        // Unbinding a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.type = null;
        target.subordinateType = null;
        target.headLayout = null;
        target.txtx = null;
        target.appAlsetlayout = null;
        target.appType = null;

    }
}
