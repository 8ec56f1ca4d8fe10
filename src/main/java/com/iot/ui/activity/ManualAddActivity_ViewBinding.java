/*
 * Connects ManualAddActivity's annotated view fields and click handler to the inflated layout, and
 * undoes that again. The constructor looks up each id in the source view, casts it and stores it
 * in the activity field. For the seven clickable ids it also sets a listener that forwards to
 * onViewClicked and keeps that view here, so unbind can remove the listener. unbind may run once:
 * it clears the target reference, nulls every bound field and detaches the listeners.
 */
package com.iot.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class ManualAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ManualAddActivity target;

    /**
     * Each is kept only to detach its click listener in unbind; it is the same view as the
     * matching target field.
     */
    private View viewBack;
    private View viewDeviceAdd;
    private View viewAdd;
    private View viewCzbtnAdd;
    private View viewCzAdd;
    private View viewPushLayout;
    private View viewSureBtn;

    public ManualAddActivity_ViewBinding(ManualAddActivity target) {
        // Binds against the window's decor view, so every id is searched in the whole activity
        // content; the layout must already be set, as it is by setContentView before
        // ButterKnife.bind in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public ManualAddActivity_ViewBinding(final ManualAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView fails with a message naming the field if the view is not an ImageView.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener ignores a click that follows another one before the main
        // thread re-enables clicks, which keeps a quick double tap from running onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler only need findRequiredViewAsType, which finds and casts in
        // one step.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.znName = Utils.findRequiredViewAsType(source, R.id.zn_name, "field 'znName'", EditText.class);
        target.znRemark = Utils.findRequiredViewAsType(source, R.id.zn_remark, "field 'znRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.device_add, "field 'deviceAdd' and method 'onViewClicked'");
        target.deviceAdd = Utils.castView(view, R.id.device_add, "field 'deviceAdd'", TextView.class);
        viewDeviceAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
        target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.czbtn_add, "field 'czbtnAdd' and method 'onViewClicked'");
        target.czbtnAdd = Utils.castView(view, R.id.czbtn_add, "field 'czbtnAdd'", Button.class);
        viewCzbtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
        target.deviceSecType = Utils.findRequiredViewAsType(source, R.id.deviceSecType, "field 'deviceSecType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cz_add, "field 'czAdd' and method 'onViewClicked'");
        target.czAdd = Utils.castView(view, R.id.cz_add, "field 'czAdd'", TextView.class);
        viewCzAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.push_text = Utils.findRequiredViewAsType(source, R.id.push_text, "field 'push_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.push_layout, "field 'pushLayout' and method 'onViewClicked'");
        target.pushLayout = Utils.castView(view, R.id.push_layout, "field 'pushLayout'", LinearLayout.class);
        viewPushLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        viewSureBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every view that onCreate touches, including these two, is filled before the constructor
        // returns.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.deviceLayout = Utils.findRequiredViewAsType(source, R.id.device_layout, "field 'deviceLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads and clears target before touching the views, so a second call throws
        // IllegalStateException instead of repeating the work.
        ManualAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.znName = null;
        target.znRemark = null;
        target.deviceAdd = null;
        target.add = null;
        target.czbtnAdd = null;
        target.icon = null;
        target.deviceName = null;
        target.deviceSecType = null;
        target.czAdd = null;
        target.push_text = null;
        target.pushLayout = null;
        target.sureBtn = null;
        target.recyclerView = null;
        target.deviceLayout = null;

        // The anonymous listeners capture the final target activity, so they are removed from the
        // kept views before those references are dropped too.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDeviceAdd.setOnClickListener(null);
        viewDeviceAdd = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewCzbtnAdd.setOnClickListener(null);
        viewCzbtnAdd = null;
        viewCzAdd.setOnClickListener(null);
        viewCzAdd = null;
        viewPushLayout.setOnClickListener(null);
        viewPushLayout = null;
        viewSureBtn.setOnClickListener(null);
        viewSureBtn = null;
    }
}
