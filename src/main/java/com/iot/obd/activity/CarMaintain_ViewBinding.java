/*
 * Binds CarMaintain's views by id and gives its two clickable views listeners that forward to
 * onViewClicked. It also keeps those two views in its own fields, so that unbind can detach their
 * listeners after it has nulled the activity's fields.
 */
package com.iot.obd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class CarMaintain_ViewBinding implements Unbinder {
    private CarMaintain target;

    /**
     * Kept only so that unbind can remove the listener later, after the target's own field has
     * been nulled.
     */
    private View viewWoyibaoyang;
    private View viewBaoyangjilu;

    public CarMaintain_ViewBinding(CarMaintain target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarMaintain_ViewBinding(final CarMaintain target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        // The description names both the field and the method, so a failed lookup reports both
        // uses of this id.
        view = Utils.findRequiredView(source, R.id.woyibaoyang, "field 'woyibaoyang' and method 'onViewClicked'");
        target.woyibaoyang = Utils.castView(view, R.id.woyibaoyang, "field 'woyibaoyang'", Button.class);
        viewWoyibaoyang = view;
        // The debouncing listener ignores further clicks on debounced views until the main thread
        // moves on, so a double tap does not start the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.baoyangjilu, "field 'baoyangjilu' and method 'onViewClicked'");
        target.baoyangjilu = Utils.castView(view, R.id.baoyangjilu, "field 'baoyangjilu'", LinearLayout.class);
        viewBaoyangjilu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageUrl = Utils.findRequiredViewAsType(source, R.id.imageUrl, "field 'imageUrl'", ImageView.class);
        target.carNo = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'carNo'", TextView.class);
        target.remainingMileage = Utils.findRequiredViewAsType(source, R.id.remainingMileage, "field 'remainingMileage'", TextView.class);
        target.daysRemaining = Utils.findRequiredViewAsType(source, R.id.daysRemaining, "field 'daysRemaining'", TextView.class);
        target.byPreMile = Utils.findRequiredViewAsType(source, R.id.byPreMile, "field 'byPreMile'", TextView.class);
        target.byPreTime = Utils.findRequiredViewAsType(source, R.id.byPreTime, "field 'byPreTime'", TextView.class);
    }

    @Override
    public void unbind() {
        CarMaintain target = this.target;
        // target is cleared on the first call, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.woyibaoyang = null;
        target.baoyangjilu = null;
        target.imageUrl = null;
        target.carNo = null;
        target.remainingMileage = null;
        target.daysRemaining = null;
        target.byPreMile = null;
        target.byPreTime = null;

        // The listeners hold the activity, so detaching them stops the views from keeping it
        // reachable.
        viewWoyibaoyang.setOnClickListener(null);
        viewWoyibaoyang = null;
        viewBaoyangjilu.setOnClickListener(null);
        viewBaoyangjilu = null;
    }
}
