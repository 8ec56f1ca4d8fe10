/*
 * Edits the saved user's name, email and address. onCreate loads UserData and fills the fields,
 * and upData runs updateUser, which checks that name and email are non-empty and posts all three
 * with the custId to UPDATE_USER. On return code 1 it copies the sent values into UserData, saves
 * it and closes. The same userData object is read in onCreate and changed in the callback.
 */
package com.iot.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.UserData;
import com.iot.servcie.HttpService;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改个人信息: name, email and address, prefilled from the stored user. On success the stored
 * user is updated too, so the "mine" tab shows the new name.
 */
public class UpdateUserActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.custName)
    EditText custName;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.upData)
    Button upData;

    UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user);
        ButterKnife.bind(this);
        title.setText("修改个人信息");
        commit.setVisibility(View.INVISIBLE);
        // When nothing is saved the fields stay empty, and updateUser returns without sending.
        userData = SharedPreferenceUtil.getUserData(this);
        if (userData != null) {
            custName.setText(userData.getCustName());
            email.setText(userData.getEmail());
            address.setText(userData.getAddress());
        }
    }

    @OnClick({R.id.back, R.id.upData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.upData:
                updateUser();
                break;
        }
    }

    private void updateUser() {
        // address gets no check and no error, so an empty one is sent as an empty string.
        custName.setError(null);
        email.setError(null);
        String custNameStr = custName.getText().toString();
        String emailStr = email.getText().toString();
        String addressStr = address.getText().toString();
        boolean cancel = false;
        if (TextUtils.isEmpty(custNameStr)) {
            custName.setError("不能为空");
            cancel = true;
        }
        // Both checks run, so an empty name and an empty email are marked together.
        if (TextUtils.isEmpty(emailStr)) {
            email.setError("不能为空");
            cancel = true;
        }
        // A null userData stops here without marking any field, because the map needs its custId.
        if (cancel || userData == null) {
            return;
        }
        // Values go as typed, without trimming, so a name made of spaces passes the empty check
        // and is sent.
        Map<String, String> map = new HashMap<>();
        map.put("custId", userData.getCustId());
        map.put("custName", custNameStr);
        map.put("email", emailStr);
        map.put("address", addressStr);
        HttpService.createHttpService(this).okHttpPost(StringUtil.UPDATE_USER, map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    // The saved copy changes only after a code of 1, so a failed request leaves
                    // the stored user as it was.
                    userData.setCustName(custNameStr);
                    userData.setEmail(emailStr);
                    userData.setAddress(addressStr);
                    SharedPreferenceUtil.setUserData(UpdateUserActivity.this, userData);
                    Toast.makeText(UpdateUserActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // A null or other code shows the server message and keeps the form open for
                    // another try.
                    Toast.makeText(UpdateUserActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }
}
