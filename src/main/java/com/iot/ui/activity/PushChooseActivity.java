/*
 * Lets the user pick one notification method and returns it to the calling activity. pushType
 * starts at the app option, and rbApp is checked to match. Each radio click overwrites pushType
 * and shows the email field only for the email option. The confirm button packs pushType and the
 * email text into result code 2000 and then finishes.
 */
package com.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iot.R;

public class PushChooseActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rb_app)
    RadioButton rbApp;
    @BindView(R.id.rb_phone)
    RadioButton rbPhone;
    @BindView(R.id.rb_text)
    RadioButton rbText;
    @BindView(R.id.rb_email)
    RadioButton rbEmail;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    String pushType = "2903"; //2901短信 2902电话 2903app推送 2904邮箱
    /**
     * Filled only when the confirm button is pressed, just before the result is sent.
     */
    String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_choose);
        ButterKnife.bind(this);
        // Checked here to match pushType's initial "2903", so the screen and the returned value
        // agree if the user confirms without touching any radio button.
        rbApp.setChecked(true);
        edEmail.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves Android's default canceled result with no
                // data.
                finish();
            }
        });
        title.setText("通知方式");
    }

    @OnClick({R.id.rb_app, R.id.rb_phone, R.id.rb_text, R.id.rb_email, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_app:
                pushType = "2903";
                edEmail.setVisibility(View.GONE);
                break;
            case R.id.rb_phone:
                pushType = "2902";
                edEmail.setVisibility(View.GONE);
                break;
            case R.id.rb_text:
                pushType = "2901";
                edEmail.setVisibility(View.GONE);
                break;
            case R.id.rb_email:
                pushType = "2904";
                edEmail.setVisibility(View.VISIBLE);
                break;
            case R.id.sure_btn:
                // The email text is read whatever option is chosen, so it may be empty or may hold
                // text typed earlier into the now hidden field.
                email = edEmail.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("push_type", pushType);
                intent.putExtra("email", email);
                // The caller reads push_type and email under result code 2000.
                setResult(2000, intent);
                finish();
                break;
        }
    }
}
