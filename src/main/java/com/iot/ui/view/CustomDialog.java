/*
 * Shows a dialog whose content is built in code: a message TextView above one centred button. The
 * button text and click action can be given before or after the dialog is created, because
 * onCreate and setYesOnClickListener each apply whatever the other has stored.
 */
package com.iot.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog with a single confirm button (e.g. the fault detail of a vehicle check).
 */
public class CustomDialog extends Dialog {

    private String message;
    private String yesStr;
    private onYesOnClickListener yesOnClickListener;
    private TextView messageTv;
    private Button yes;

    public interface onYesOnClickListener {
        void onYesClick();
    }

    public CustomDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    /**
     * Sets the button text and what a tap on it does.
     */
    public void setYesOnClickListener(String str, onYesOnClickListener onYesOnclickListener) {
        // A null text keeps the earlier one, so the button falls back to "确定" only if no text was
        // ever given.
        if (str != null) {
            yesStr = str;
        }
        this.yesOnClickListener = onYesOnclickListener;
        // yes is null until onCreate runs; in that case onCreate picks up yesStr later.
        if (yes != null && yesStr != null) {
            yes.setText(yesStr);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, because the platform only accepts window features
        // requested before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An outside tap does not close the dialog; back still can, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        // 16dp converted to pixels, e.g. 32 px at density 2.0; it is used as the padding and as
        // the gap above the button.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        messageTv = new TextView(getContext());
        messageTv.setTextColor(Color.BLACK);
        messageTv.setText(message == null ? "" : message);
        root.addView(messageTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        yes = new Button(getContext());
        yes.setText(yesStr == null ? "确定" : yesStr);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, the dialog stays open unless the listener dismisses it; without
                // one, the button just closes it.
                if (yesOnClickListener != null) {
                    yesOnClickListener.onYesClick();
                } else {
                    dismiss();
                }
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = pad;
        root.addView(yes, params);
        setContentView(root);
    }
}
