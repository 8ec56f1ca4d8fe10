/*
 * Connects ZNManualActivity's five view fields to views found by id in its layout, and routes
 * clicks on back and right_layout to its onViewClicked. The one-argument constructor searches the
 * activity window's decor view. unbind reverses every step: it nulls the activity fields and
 * detaches both click listeners, and it may run only once.
 */
package com.iot.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class ZNManualActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a repeated unbind is detected.
     */
    private ZNManualActivity target;

    /**
     * Holds the back view so unbind can remove its click listener; the right_layout view is kept
     * in the next field for the same reason.
     */
    private View view2131296338;
    private View view2131296962;

    public ZNManualActivity_ViewBinding(ZNManualActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id looked up here must exist in the layout bound by onCreate; the description strings
     * name the field and method in the error if one is missing.
     */
    public ZNManualActivity_ViewBinding(final ZNManualActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296338 = view;
        // ButterKnife's debouncing listener forwards the clicked view itself, so onViewClicked can
        // tell the two sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
        target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
        view2131296962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The typed lookup finds and casts in one call, for views that need no click handling.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ZNManualActivity target = this.target;
        // A second call throws instead of detaching listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.rightLayout = null;
        target.recyclerView = null;
        target.personTv = null;
        target.title = null;

        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296962.setOnClickListener(null);
        view2131296962 = null;
    }
}
