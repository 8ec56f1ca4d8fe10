/*
 * Menu screen with three rows, each opening AlertNotificationSettings with the "button" extra set
 * to "app", "message" or "phone". That screen compares the extra against exactly these strings to
 * choose the channel, its header and its endpoints.
 */
package com.iot.obd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.ui.activity.BaseActivity;

public class AlertSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.app_notice)
    LinearLayout appNotice;
    @BindView(R.id.message_notice)
    LinearLayout messageNotice;
    @BindView(R.id.phone_notice)
    LinearLayout phoneNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_setting);
        ButterKnife.bind(this);
        title.setText("报警设置");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        appNotice.setOnClickListener(this);
        messageNotice.setOnClickListener(this);
        phoneNotice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One Intent is filled in by whichever case matches, and the single startActivity below
        // then launches it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.app_notice:
                intent.setClass(this, AlertNotificationSettings.class);
                intent.putExtra("button", "app");
                break;
            case R.id.message_notice:
                intent.setClass(this, AlertNotificationSettings.class);
                // Must be one of the strings AlertNotificationSettings compares against; any other
                // value leaves that screen with its default header and no matching master switch
                // or row requests.
                intent.putExtra("button", "message");
                break;
            case  R.id.phone_notice:
                intent.setClass(this, AlertNotificationSettings.class);
                intent.putExtra("button", "phone");
                break;
        }
        startActivity(intent);
    }
}
