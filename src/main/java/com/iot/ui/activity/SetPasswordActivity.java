/*
 * Runs the password recovery screen: the user enters a phone number, requests a verification code,
 * then submits a new password twice. Both buttons go through onClick. The code button validates
 * the phone and posts it to sendVcode. The submit button validates all four inputs in attemptLogin
 * and, if they pass, attemptResetPwd checks them again and posts the phone, the MD5.MD5 result of
 * the password and the code to resetPwd. A server reply counts as success only with return code
 * "1"; any other reply shows the server's message as a toast.
 */
package com.iot.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.ResetPwd;
import com.iot.bean.SendVcode;
import com.iot.servcie.HttpService;
import com.iot.util.MD5;
import com.iot.util.TimeCount;

import java.io.IOException;

public class SetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.verification)
    EditText verification;
    @BindView(R.id.password1)
    EditText password1;
    @BindView(R.id.password2)
    EditText password2;
    @BindView(R.id.upData)
    Button upData;
    @BindView(R.id.verificationButton)
    Button verificationButton;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.email_login_form)
    LinearLayout emailLoginForm;
    @BindView(R.id.appbar)
    RelativeLayout appbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        // Sets the title to "password recovery" and hides the app bar's commit icon, since
        // submitting goes through the upData button instead.
        title.setText("密码找回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commit.setVisibility(View.INVISIBLE);
        initUI();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        // Both buttons share this activity as their listener, so onClick tells them apart by view
        // id.
        verificationButton.setOnClickListener(this);
        upData.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upData:
                attemptLogin();
                break;
            case R.id.verificationButton:
                attemptVerification();
                break;
        }
    }

    /**
     * 提交按钮
     */
    private void attemptLogin() {
        // Reset errors.
        tel.setError(null);
        // Old error marks are cleared first, so only problems found in this attempt stay shown.
        verification.setError(null);
        password1.setError(null);
        password2.setError(null);
        // Store values at the time of the attempt.
        String mPhone = tel.getText().toString();
        String mPassword = password1.getText().toString();
        String mPassword2 = password2.getText().toString();
        String mVerification = verification.getText().toString();
        // Each input has its own flag, so every field is checked and every invalid one gets an
        // error mark in the same pass, rather than stopping at the first.
        boolean phoneCancel = false;
        boolean verificationCancel = false;
        boolean apasswordCancel = false;

        // Check for a valid phone number.
        if (TextUtils.isEmpty(mPhone)) {
            tel.setError("不能为空");
            phoneCancel = true;
        } else if (mPhone.length() != 11) {
            // Only the length is checked, so any 11 characters pass; for example, "1234567890a" is
            // accepted here.
            tel.setError("请输入11位有效手机号");
            phoneCancel = true;
        }
        // Check for a valid verification code.
        if (TextUtils.isEmpty(mVerification)) {
            verification.setError("不能为空");
            verificationCancel = true;
        } else if (verification.length() != 6) {
            // verification.length() is the length of the EditText's text, so exactly 6 characters
            // are required.
            verification.setError("请输入6位有效验证码");
            verificationCancel = true;
        }

        // Check for a valid password.
        if (TextUtils.isEmpty(mPassword)) {
            // Password rules run in this order: empty, mismatch with the confirmation, character
            // mix, then length. Only the first rule that fails sets an error.
            password1.setError("不能为空");
            apasswordCancel = true;
        } else if (!isPasswordValid(mPassword, mPassword2)) {
            password2.setError("两次密码不一致");
            apasswordCancel = true;
        } else if (mPassword.matches("^(?:\\d+|[a-zA-Z]+|[!@#$%^&*]+)$")) {
            // The regex rejects a password made only of digits, only of letters, or only of the
            // symbols !@#$%^&*. For example, "123456" and "abcdef" fail, while "abc123" passes.
            password1.setError("密码不能为纯数字或纯字母");
            apasswordCancel = true;
        } else if (mPassword.length()  < 6 || mPassword.length()  > 18) {
            // For example, "ab1" passes the mix rule but fails here with length 3; only 6 to 18
            // characters are accepted.
            password1.setError("请设置6至18位密码");
            apasswordCancel = true;
        }

        boolean cancel = phoneCancel || verificationCancel || apasswordCancel;

        if (!cancel) {
            attemptResetPwd();
        }
    }

    /**
     * 点击发送验证吗
     */
    private void attemptVerification() {
        // Reset errors.
        tel.setError(null);

        // Store values at the time of the attempt.
        String mPhone = tel.getText().toString();

        boolean cancel = false;

        // Check for a valid phone number.
        if (TextUtils.isEmpty(mPhone)) {
            tel.setError("不能为空");
            cancel = true;
        } else if (mPhone.length() != 11) {
            tel.setError("请输入11位有效手机号");
            cancel = true;
        }

        if (!cancel) {
            // The request body carries the phone number and the literal "resetPwd".
            SendVcode sendVcode=new SendVcode(mPhone, "resetPwd");
            HttpService.createHttpService(this).okHttpPost("https://www.app.example:8810/iot/app/sendVcode", sendVcode, true, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // A null return code counts as failure, and the null check comes first so a
                    // null code cannot throw here.
                    if (baseBean.getReturnCode()!=null&&baseBean.getReturnCode().equals("1")){
                        // On success, the verification button and its label text go to a
                        // TimeCount, which is started with the values 30000 and 1000.
                        TimeCount time=new TimeCount("获取验证码", verificationButton, 30000, 1000);
                        time.start();
                    }else {
                        // Prefixing "" makes a null message print as the text "null" instead of
                        // throwing.
                        Toast.makeText(SetPasswordActivity.this, ""+baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                            @Override
                            public void onFail(IOException e) {
                            }
                        });
        }
    }

    /**
     * 执行重置密码
     */
    private void attemptResetPwd() {
        // Reset errors.
        tel.setError(null);
        password1.setError(null);
        password2.setError(null);
        verification.setError(null);

        // Store values at the time of the attempt.
        final String mPhone = tel.getText().toString();
        String mPassword = password1.getText().toString();
        String mPassword2 = password2.getText().toString();
        String mVerifiy2 = verification.getText().toString();

        // Unlike attemptLogin, a single flag collects every failure here. When this is reached
        // from attemptLogin, those stricter checks have already passed.
        boolean cancel = false;

        // Check for a valid phone number.
        if (TextUtils.isEmpty(mPhone)) {
            tel.setError("不能为空");
            cancel = true;
        }  // Check for a valid verification code.
        if (TextUtils.isEmpty(mVerifiy2)) {
            verification.setError("不能为空");
            cancel = true;
        } else if (verification.length() != 6) {
            verification.setError("验证码有误");
            cancel = true;
        }

        // Check for a valid password.
        if (TextUtils.isEmpty(mPassword)) {
            password1.setError("不能为空");
            cancel = true;
        } else if (!isPasswordValid(mPassword, mPassword2)) {
            password2.setError("密码不一致");
        }

        if (!cancel) {
            final String vcode = mVerifiy2;
            // The hash is taken of the confirmation field, mPassword2, and only the hash goes into
            // the request, never the typed text.
            final String password=MD5.MD5(mPassword2);
            ResetPwd resetPwd=new ResetPwd(mPhone, password, vcode);
            HttpService.createHttpService(this).okHttpPost("https://www.app.example:8810/iot/app/resetPwd", resetPwd, true, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean.getReturnCode()!=null&&baseBean.getReturnCode().equals("1")){
                        Toast.makeText(SetPasswordActivity.this, ""+baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        // On success, the screen closes right after showing the server's message.
                        finish();
                    }else {
                        Toast.makeText(SetPasswordActivity.this, ""+baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(IOException e) {
                }
            });
        }
    }

    /**
     * The two passwords match only when the strings are exactly equal, case included.
     */
    private boolean isPasswordValid(String password, String password2) {
        return password.equals(password2);
    }
}
