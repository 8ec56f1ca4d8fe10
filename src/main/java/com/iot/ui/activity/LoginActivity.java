/*
 * Shows the sign-in screen. initView fills the phone and password fields from the stored user data
 * and restores the agreement checkbox and the remember-password switch, whose listeners write each
 * change straight back through SharedPreferenceUtil. A click on the login button runs
 * attemptLogin, which checks the fields and the agreement, then posts the phone number with the
 * MD5 of the password. A return code of "1" stores the session in both the "firecontrol"
 * preferences and SharedPreferenceUtil, sets the push alias and opens MainActivity. The other
 * clickable views open the password-reset, registration and web pages.
 */
package com.iot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Login;
import com.iot.bean.UserData;
import com.iot.servcie.HttpService;
import com.iot.util.MD5;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.StatusBarUtil;
import com.iot.util.TimeCount;

import java.io.IOException;

/**
 * The bound view fields stay null until ButterKnife.bind runs in initView, so no view may be
 * touched before that.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.passwordSwitch)
    Switch passwordSwitch;
    @BindView(R.id.zhaohuimima)
    TextView zhaohuimima;
    @BindView(R.id.logIn)
    Button logIn;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.login_Activity_Layout)
    RelativeLayout login_Activity_Layout;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.fwxy)
    TextView fwxy;
    @BindView(R.id.yszc)
    TextView yszc;
    /**
     * Starts as an empty object, is replaced in initView by the stored user data, which may be
     * null, and is replaced again on a successful login by the parsed server response.
     */
    private UserData userData = new UserData();
    /**
     * The private "firecontrol" preferences file, opened in initView; the success path of
     * attemptLogin writes the login number, name, customer id, token and a zeroed error count into
     * it.
     */
    private SharedPreferences sp;
    /**
     * Failure counter starting at 1; each response without return code "1" adds one, so the third
     * failure brings it to 4 and triggers the 30-second lock-out.
     */
    private int time = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The layout must be set before ButterKnife.bind, or the views it binds could not be
        // found.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        sp = getSharedPreferences("firecontrol", Activity.MODE_PRIVATE);//获取sharedPreferences对象
        // May return null when nothing has been saved yet; both the phone prefill and the password
        // prefill check for that.
        userData = SharedPreferenceUtil.getUserData(this);
        if(userData != null){
            // Concatenating with an empty string turns whatever getTel returns into text for the
            // field.
            tel.setText(""+userData.getTel());
        }
        // Puts the cursor after the prefilled number.
        tel.setSelection(tel.length());
        //是否同意协议和隐私政策
        checkBox.setChecked(SharedPreferenceUtil.isAgree(this));
        // Each toggle is saved at once, so the agreement state is kept for the next launch even if
        // login is never pressed.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferenceUtil.setAgree(LoginActivity.this,isChecked);
            }
        });
        //是否记住密码
        passwordSwitch.setChecked(SharedPreferenceUtil.isRememberPassword(this));
        passwordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferenceUtil.setRememberPassword(LoginActivity.this,isChecked);
            }
        });
        // The password is restored only when the switch, already set from the saved flag, is on
        // and stored data exists; otherwise the field is cleared.
        if(passwordSwitch.isChecked() && userData != null){
            password.setText(""+userData.getLoginPwd());
        }else {
            password.setText("");
        }
    }

    /**
     * 登陆
     */
    private void attemptLogin() {
        // Reset errors.
        tel.setError(null);
        password.setError(null);

        // Store values at the time of the login attempt.
        String tel1 = tel.getText().toString();
        String Password = password.getText().toString();
        // Only the first empty field gets an error: an empty phone skips the password check, so
        // both errors never show together.
        boolean cancel = false;

        //Check that neither field is empty
        if (TextUtils.isEmpty(tel1)) {
            tel.setError("不能为空");
            cancel = true;
        }else if (TextUtils.isEmpty(Password)) {
            password.setError("不能为空");
            cancel = true;
        }
        if (cancel) {
            //There was an error; don't attempt login.
        } else {
            // Checked after field validation, so empty fields show their errors before the
            // agreement toast can appear.
            if(!checkBox.isChecked()){
                Toast.makeText(LoginActivity.this, "请阅读并勾选服务协议和隐私政策", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the MD5 hash of the password is sent; the plain text stays in Password for
            // storing on success. The third argument, true, is passed through to HttpService.
            HttpService.createHttpService(this).okHttpPost("https://www.app.vendor.example:8810/iot/app/login", new Login(tel1,MD5.MD5(Password)), true, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // Any other return code, including null, counts as a failed login.
                    if(baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")){
                        userData = ((UserData)baseBean.getResponseObj(UserData.class));
                        // The login number and plain password are taken from what was typed, not
                        // from the response.
                        userData.setLoginNo(tel1);
                        userData.setLoginPwd(Password);
                        // When no user was stored, or the stored login number differs from the one
                        // just typed, the saved device selections are cleared so another account's
                        // choices are not shown; this must run before setUserData overwrites the
                        // stored user.
                        if(SharedPreferenceUtil.getUserData(LoginActivity.this) == null || !SharedPreferenceUtil.getUserData(LoginActivity.this).getLoginNo().equals(tel1)){
                            SharedPreferenceUtil.setShowDevice(LoginActivity.this,null);
                            SharedPreferenceUtil.setShowObdDevice(LoginActivity.this,null);
                        }
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("loginNo", userData.getTel());
                        editor.putString("loginName", userData.getTel());
                        editor.putString("custId", userData.getCustId());
                        editor.putString("token", userData.getToken());
                        editor.putInt("errorNum", 0);
                        // commit writes synchronously, so the values are saved before MainActivity
                        // starts.
                        editor.commit();
                        SharedPreferenceUtil.setUserData(LoginActivity.this,userData);
                        // Sets the push alias to the login number, with 1990 as the sequence
                        // number passed to JPush.
                        JPushInterface.setAlias(LoginActivity.this,1990,userData.getLoginNo());
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Finishing removes the login screen, so back from MainActivity does not
                        // return here.
                        finish();
                    }else{
                        time++;
                        // Example: time is 1 at start; the first two failures raise it to 2 and 3
                        // and show the server message. The third makes it 4, which shows the
                        // lock-out notice instead and starts a TimeCount on the login button with
                        // 30000 ms and 1000 ms. Each later failure keeps time at 4 or more and
                        // starts a new timer.
                        if(time >= 4){
                            Toast.makeText(LoginActivity.this, "您已连续输错密码或手机号3次，请稍后30秒后尝试登陆！", Toast.LENGTH_SHORT).show();
                            //启动计时
                            TimeCount timer=new TimeCount("登陆",logIn,30000L,1000L);
                            timer.start();
                        }else {
                            Toast.makeText(LoginActivity.this, ""+baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFail(IOException e) {

                }
            });
        }
    }

    /**
     * One handler serves all five clickable views and dispatches by view id.
     */
    @OnClick({R.id.zhaohuimima, R.id.logIn, R.id.register, R.id.fwxy, R.id.yszc})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.zhaohuimima:
                startActivity(new Intent(LoginActivity.this, SetPasswordActivity.class));
                break;
            case R.id.logIn:
                attemptLogin();
                break;
            case R.id.register:
                startActivity(new Intent(LoginActivity.this, RegisterNewUserActivity.class));
                break;
            case R.id.fwxy:
                // Both agreement links open WebActivity, passing the page under "url" and the
                // screen title under "title".
                intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("url","https://www.app.vendor.example:8810/iot/yinsiHtml/iot_xieyi.htm");
                intent.putExtra("title","示例科技服务协议");
                startActivity(intent);
                break;
            case R.id.yszc:
                intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("url","https://www.app.vendor.example:8810/iot/yinsiHtml/iot_yinsi.htm");
                intent.putExtra("title","示例科技隐私政策");
                startActivity(intent);
                break;
        }
    }
}
