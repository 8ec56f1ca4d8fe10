/*
 * Binds CarAdministrationActivity's five view fields to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so it only
 * finds the views once the layout has been set.
 */
package com.iot.obd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class CarAdministrationActivity_ViewBinding implements Unbinder {
    private CarAdministrationActivity target;

    public CarAdministrationActivity_ViewBinding(CarAdministrationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarAdministrationActivity_ViewBinding(CarAdministrationActivity target, View source) {
        this.target = target;

        // A required lookup throws if no view has the id or if the view is not of the given type;
        // the quoted text names the field in that error.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
        target.cars = Utils.findRequiredViewAsType(source, R.id.cars, "field 'cars'", ListView.class);
    }

    @Override
    public void unbind() {
        CarAdministrationActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.rightText = null;
        target.title = null;
        target.commit = null;
        target.cars = null;
    }
}
