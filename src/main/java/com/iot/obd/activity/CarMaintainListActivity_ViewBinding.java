/*
 * Binds CarMaintainListActivity's five view fields to the views with matching ids, and nulls them
 * on unbind. The one-argument constructor searches the decor view, so it needs the content view to
 * be set first.
 */
package com.iot.obd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class CarMaintainListActivity_ViewBinding implements Unbinder {
    private CarMaintainListActivity target;

    public CarMaintainListActivity_ViewBinding(CarMaintainListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarMaintainListActivity_ViewBinding(CarMaintainListActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // text names the field in that error.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.byItems = Utils.findRequiredViewAsType(source, R.id.byItems, "field 'byItems'", ListView.class);
    }

    @Override
    public void unbind() {
        CarMaintainListActivity target = this.target;
        // The first unbind clears target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.rightText = null;
        target.commit = null;
        target.title = null;
        target.byItems = null;
    }
}
