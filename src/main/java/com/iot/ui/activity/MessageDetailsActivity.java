/*
 * Shows one message's details, all read as strings from the launching intent, under a fixed title
 * with a back arrow that closes the screen.
 */
package com.iot.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;

public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.message_type)
    TextView messageType;
    @BindView(R.id.message_status)
    TextView messageStatus;
    @BindView(R.id.getStatus)
    TextView getStatus;
    @BindView(R.id.getDates)
    TextView getDates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);
        title.setText("消息详情");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must run after bind so the text views exist.
        init();
    }

    private void init() {
        // Appending "" turns a missing extra into the text "null" instead of passing null to
        // setText; an extra stored as a non-string type also reads as null through getStringExtra.
        phone.setText(getIntent().getStringExtra("phone") + "");
        messageType.setText(getIntent().getStringExtra("m_type") + "");
        messageStatus.setText(getIntent().getStringExtra("m_status") + "");
        getStatus.setText(getIntent().getStringExtra("s_status") + "");
        getDates.setText(getIntent().getStringExtra("s_date") + "");
    }
}
