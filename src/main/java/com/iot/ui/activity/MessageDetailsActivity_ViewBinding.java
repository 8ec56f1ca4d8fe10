/*
 * Fills MessageDetailsActivity's seven view fields from the layout and clears them again on
 * unbind; no click listeners are set here, since the activity attaches its back handler itself.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
    private MessageDetailsActivity target;

    /**
     * Searches the window decor view, so the content view must be set first.
     */
    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or the view has another type, so a layout lacking
     * any of these ids fails at bind time.
     */
    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.messageType = Utils.findRequiredViewAsType(source, R.id.message_type, "field 'messageType'", TextView.class);
        target.messageStatus = Utils.findRequiredViewAsType(source, R.id.message_status, "field 'messageStatus'", TextView.class);
        target.getStatus = Utils.findRequiredViewAsType(source, R.id.getStatus, "field 'getStatus'", TextView.class);
        target.getDates = Utils.findRequiredViewAsType(source, R.id.getDates, "field 'getDates'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is cleared first, so a second unbind finds null and throws.
        MessageDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.phone = null;
        target.messageType = null;
        target.messageStatus = null;
        target.getStatus = null;
        target.getDates = null;
    }
}
