/*
 * Connects the SetPasswordActivity layout's views to that activity's fields and releases them
 * again, as a ButterKnife Unbinder. Construction searches a root view by resource id and assigns
 * each match, so it must run after the content view is set. unbind may be called only once, and it
 * nulls every field it bound.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;

    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        // Delegates with the window's decor view, so the whole window content is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
        this.target = target;

        // Throws when the id is absent or the view has another class, and the quoted field name
        // labels that error. For example, a missing password2 view is reported as field
        // 'password2', so layout mismatches surface at bind time.
        target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
        target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", EditText.class);
        target.password1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'password1'", EditText.class);
        target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
        target.upData = Utils.findRequiredViewAsType(source, R.id.upData, "field 'upData'", Button.class);
        target.verificationButton = Utils.findRequiredViewAsType(source, R.id.verificationButton, "field 'verificationButton'", Button.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.emailLoginForm = Utils.findRequiredViewAsType(source, R.id.email_login_form, "field 'emailLoginForm'", LinearLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SetPasswordActivity target = this.target;
        // target is cleared right after this check, so any later unbind call hits it and throws
        // IllegalStateException instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tel = null;
        target.verification = null;
        target.password1 = null;
        target.password2 = null;
        target.upData = null;
        target.verificationButton = null;
        target.back = null;
        target.commit = null;
        target.title = null;
        target.emailLoginForm = null;
        target.appbar = null;
    }
}
