/*
 * Wires ZNManualDetailsActivity's twenty view fields to views found by id. It attaches click
 * forwarding to the seven views listed in the activity's @OnClick: back, right_text, device_add,
 * push_layout, add, cz_add and czbtn_add. Each clickable view is looked up once, cast into its
 * field and kept in a private field, so that unbind can later detach that view's listener. The
 * lookups throw if the layout lacks an id or holds a view of another type. unbind clears every
 * field and listener and may run only once.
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

public class ZNManualDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is the check against a second unbind.
     */
    private ZNManualDetailsActivity target;

    /**
     * Seven holders, one per clickable view, assigned in the same order the listeners are attached
     * below; unbind walks them in that order.
     */
    private View view2131296338;
    private View view2131296966;
    private View view2131296528;
    private View view2131296916;
    private View view2131296300;
    private View view2131296489;
    private View view2131296490;

    public ZNManualDetailsActivity_ViewBinding(ZNManualDetailsActivity target) {
        // Searches the decor view, so the content view must already be set; onCreate calls
        // ButterKnife.bind right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ZNManualDetailsActivity_ViewBinding(final ZNManualDetailsActivity target, View source) {
        this.target = target;

        View view;
        // For clickable views a single lookup serves both the field cast and the listener, and the
        // description string names the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296338 = view;
        // ButterKnife's debouncing listener forwards the clicked view, so onViewClicked can switch
        // on its id. All seven listeners share this pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // right_text is forwarded like the others; any handling for it has to be a case in
        // onViewClicked's switch.
        view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
        view2131296966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling use the typed lookup, which finds and casts in one call.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.znName = Utils.findRequiredViewAsType(source, R.id.zn_name, "field 'znName'", EditText.class);
        target.znRemark = Utils.findRequiredViewAsType(source, R.id.zn_remark, "field 'znRemark'", EditText.class);
        target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
        // device_add and add, bound further down, both lead to the same device picker in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.device_add, "field 'deviceAdd' and method 'onViewClicked'");
        target.deviceAdd = Utils.castView(view, R.id.device_add, "field 'deviceAdd'", TextView.class);
        view2131296528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
        // push_layout is a whole row rather than a button, so a tap anywhere in it opens the
        // notice-type picker.
        view = Utils.findRequiredView(source, R.id.push_layout, "field 'pushLayout' and method 'onViewClicked'");
        target.pushLayout = Utils.castView(view, R.id.push_layout, "field 'pushLayout'", LinearLayout.class);
        view2131296916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
        target.deviceSecType = Utils.findRequiredViewAsType(source, R.id.deviceSecType, "field 'deviceSecType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
        target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
        view2131296300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cz_add and czbtn_add, bound just below, both open the command picker with the current
        // device type.
        view = Utils.findRequiredView(source, R.id.cz_add, "field 'czAdd' and method 'onViewClicked'");
        target.czAdd = Utils.castView(view, R.id.cz_add, "field 'czAdd'", TextView.class);
        view2131296489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // sureBtn gets no listener here; onCreate only hides it.
        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
        target.deviceLayout = Utils.findRequiredViewAsType(source, R.id.device_layout, "field 'deviceLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.czbtn_add, "field 'czbtnAdd' and method 'onViewClicked'");
        target.czbtnAdd = Utils.castView(view, R.id.czbtn_add, "field 'czbtnAdd'", Button.class);
        view2131296490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The command list and its surrounding layout are bound without listeners; item clicks go
        // through the adapter instead.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.caozuoLayout = Utils.findRequiredViewAsType(source, R.id.caozuo_layout, "field 'caozuoLayout'", LinearLayout.class);
        target.pushText = Utils.findRequiredViewAsType(source, R.id.push_text, "field 'pushText'", TextView.class);
    }

    @Override
    public void unbind() {
        ZNManualDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once nulled, any later use of these fields in the activity throws a
        // NullPointerException, so unbind must run only after the activity stops touching its
        // views.
        target.back = null;
        target.rightText = null;
        target.title = null;
        target.znName = null;
        target.znRemark = null;
        target.imageView4 = null;
        target.deviceAdd = null;
        target.imageView5 = null;
        target.pushLayout = null;
        target.icon = null;
        target.deviceName = null;
        target.deviceSecType = null;
        target.add = null;
        target.czAdd = null;
        target.sureBtn = null;
        target.deviceLayout = null;
        target.czbtnAdd = null;
        target.recyclerView = null;
        target.caozuoLayout = null;
        target.pushText = null;

        // Removing each listener drops the anonymous listener's hold on the activity through
        // target; every holder field is then nulled.
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296966.setOnClickListener(null);
        view2131296966 = null;
        view2131296528.setOnClickListener(null);
        view2131296528 = null;
        view2131296916.setOnClickListener(null);
        view2131296916 = null;
        view2131296300.setOnClickListener(null);
        view2131296300 = null;
        view2131296489.setOnClickListener(null);
        view2131296489 = null;
        view2131296490.setOnClickListener(null);
        view2131296490 = null;
    }
}
