/*
 * Shows a form with a phone field, a verification-code field and two buttons under a titled header
 * bar. Views are injected by ButterKnife from activity_notice, the back arrow closes the screen,
 * and both buttons send their clicks to this activity's own onClick.
 */
package com.iot.obd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.ui.activity.BaseActivity;

public class NoticeActivity extends BaseActivity  implements View.OnClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.verification)
    EditText verification;
    @BindView(R.id.verificationButton)
    Button verificationButton;
    @BindView(R.id.upData)
    Button upData;
    @BindView(R.id.email_login_form)
    LinearLayout emailLoginForm;
    @BindView(R.id.appbar)
    RelativeLayout appbar;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        // Must come after setContentView, because the binding looks the views up in the inflated
        // layout; until it runs every @BindView field is null.
        ButterKnife.bind(this);
        title.setText("短信通知");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both buttons share the single onClick below, so any handling there has to tell them
        // apart by the clicked view's id.
        upData.setOnClickListener(this);

        verificationButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
