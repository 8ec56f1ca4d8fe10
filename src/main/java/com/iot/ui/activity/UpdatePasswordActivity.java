/*
 * Runs the change password screen. onCreate binds the views, hides the commit icon and reads the
 * saved UserData once, and that object is shared by the old password check and the success
 * callback. A tap on upData runs updatePassword, which validates the three fields locally, posts
 * to UPDATE_PASSWORD, and on a return code of 1 writes the new plain password back into the saved
 * UserData before closing.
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
import com.iot.bean.UpdatePassword;
import com.iot.bean.UserData;
import com.iot.servcie.HttpService;
import com.iot.util.MD5;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.StringUtil;

import java.io.IOException;

/**
 * 修改密码: the old password is checked against the one stored at login, the new one is entered
 * twice and sent as MD5 with the user's tel.
 */
public class UpdatePasswordActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.oldPassword)
    EditText oldPassword;
    @BindView(R.id.password1)
    EditText password1;
    @BindView(R.id.password2)
    EditText password2;
    @BindView(R.id.upData)
    Button upData;

    UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        title.setText("修改密码");
        commit.setVisibility(View.INVISIBLE);
        // May be null when nothing is saved; updatePassword then rejects any non-empty old
        // password.
        userData = SharedPreferenceUtil.getUserData(this);
    }

    @OnClick({R.id.back, R.id.upData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.upData:
                updatePassword();
                break;
        }
    }

    private void updatePassword() {
        // Clearing old errors first means only the problems found on this tap stay marked.
        oldPassword.setError(null);
        password1.setError(null);
        password2.setError(null);
        String oldStr = oldPassword.getText().toString();
        String mPassword = password1.getText().toString();
        String mPassword2 = password2.getText().toString();
        boolean cancel = false;

        if (TextUtils.isEmpty(oldStr)) {
            oldPassword.setError("不能为空");
            cancel = true;
        } else if (userData == null || !oldStr.equals(userData.getLoginPwd())) {
            oldPassword.setError("原密码错误");
            cancel = true;
        }
        // Same rules as registration and password reset.
        if (TextUtils.isEmpty(mPassword)) {
            password1.setError("不能为空");
            cancel = true;
        } else if (!mPassword.equals(mPassword2)) {
            password2.setError("两次密码不一致");
            cancel = true;
        } else if (mPassword.matches("^(?:\\d+|[a-zA-Z]+|[!@#$%^&*]+)$")) {
            password1.setError("密码不能为纯数字或纯字母");
            cancel = true;
        } else if (mPassword.length() < 6 || mPassword.length() > 18) {
            password1.setError("请设置6至18位密码");
            cancel = true;
        }
        // Both groups of checks run before this return, so the old and new password fields can be
        // marked on the same tap.
        if (cancel) {
            return;
        }

        // The request carries the tel and the hashed new password; the old password is not sent.
        UpdatePassword updatePassword = new UpdatePassword(userData.getTel(), MD5.MD5(mPassword));
        HttpService.createHttpService(this).okHttpPost(StringUtil.UPDATE_PASSWORD, updatePassword, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Any return code other than "1", including a null one, keeps the screen open and
                // shows the server's message.
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    // The login screen prefills the stored password, so it follows the change.
                    userData.setLoginPwd(mPassword);
                    SharedPreferenceUtil.setUserData(UpdatePasswordActivity.this, userData);
                    Toast.makeText(UpdatePasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(UpdatePasswordActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }
}
