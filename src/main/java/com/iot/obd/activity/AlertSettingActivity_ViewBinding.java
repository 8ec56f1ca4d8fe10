/*
 * Finds the five @BindView fields of AlertSettingActivity by resource id in a view tree and
 * assigns them, and unbind sets them all back to null. The one-argument constructor uses the
 * window's decor view, so it needs the content view to be set first. A missing id or a view of the
 * wrong type makes findRequiredViewAsType fail, naming the quoted field.
 */
package com.iot.obd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class AlertSettingActivity_ViewBinding implements Unbinder {

    private AlertSettingActivity target;

    public AlertSettingActivity_ViewBinding(AlertSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AlertSettingActivity_ViewBinding(AlertSettingActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.appNotice = Utils.findRequiredViewAsType(source, R.id.app_notice, "field 'appNotice'", LinearLayout.class);
        target.messageNotice = Utils.findRequiredViewAsType(source, R.id.message_notice, "field 'messageNotice'", LinearLayout.class);
        target.phoneNotice = Utils.findRequiredViewAsType(source, R.id.phone_notice, "field 'phoneNotice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AlertSettingActivity target = this.target;
        // Clearing target makes this unbinder usable only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.appNotice = null;
        target.messageNotice = null;
        target.phoneNotice = null;
    }
}
