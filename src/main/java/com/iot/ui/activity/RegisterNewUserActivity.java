/*
 * Collects registration details, requests a verification code for the phone number, and submits
 * the registration in two server steps. Clicking verificationButton runs attemptVerification,
 * which checks the phone field and posts it; on success, a 30-second TimeCount drives the button.
 * Clicking upData runs register, which validates every field and requires the agreement checkbox.
 * It then checks the login name and, only if that succeeds, posts the registration with the MD5 of
 * the password. custTypeStr is set by the radio group and read when the registration body is
 * built.
 */
package com.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Register;
import com.iot.bean.SendVcode;
import com.iot.servcie.HttpService;
import com.iot.util.MD5;
import com.iot.util.TimeCount;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RegisterNewUserActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.custType)
    RadioGroup custType;
    @BindView(R.id.geren)
    RadioButton geren;
    @BindView(R.id.qiye)
    RadioButton qiye;
    @BindView(R.id.chnCode)
    EditText chnCode;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.password1)
    EditText password1;
    @BindView(R.id.password2)
    EditText password2;
    @BindView(R.id.verification)
    EditText verification;
    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.custName)
    EditText username;
    @BindView(R.id.upData)
    Button upData;
    @BindView(R.id.verificationButton)
    Button verificationButton;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.fwxy)
    TextView fwxy;
    @BindView(R.id.yszc)
    TextView yszc;
    /**
     * Starts as "701", the same value the geren option sets, and changes only through the radio
     * group listener in onCreate.
     */
    private String custTypeStr = "701";//客户类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new_user);
        ButterKnife.bind(this);
        //给RadioGroup设置事件监听,实时获取RadioButton里面的值
        custType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only geren and qiye are handled. chnCode is shown only for qiye, and register
                // requires it only while it is visible.
                switch (checkedId) {
                    case R.id.geren:
                        chnCode.setVisibility(View.GONE);
                        custTypeStr = "701";
                        break;
                    case R.id.qiye:
                        chnCode.setVisibility(View.VISIBLE);
                        custTypeStr = "702";
                        break;
                }
            }
        });

        title.setText("注册用户");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE hides the button but keeps its layout space, unlike GONE.
        commit.setVisibility(View.INVISIBLE);

    }


    //发送验证码
    private void attemptVerification() {

        // Reset errors.
        tel.setError(null);

        String telStr = tel.getText().toString();

        boolean cancel = false;

        // An empty value, or any length other than 11, blocks the request; only the length is
        // checked, not the characters.
        if (TextUtils.isEmpty(telStr)) {
            tel.setError("不能为空");
            cancel = true;
        } else if (telStr.length() != 11) {
            tel.setError("请输入11位有效手机号");
            cancel = true;
        }

        if (!cancel) {
            //发送
            HttpService.createHttpService(this).okHttpPost("https://www.app.iot.example:8810/iot/app/sendVcode", new SendVcode(telStr, "register"), true, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // On code "1" the server message is shown and a 30000 ms countdown with 1000
                    // ms ticks starts on verificationButton; any other code only shows the
                    // message.
                    if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                        Toast.makeText(RegisterNewUserActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        //开始验证码计时器
                        new TimeCount("获取验证码", verificationButton, 30 * 1000, 1000).start();


                    } else {
                        Toast.makeText(RegisterNewUserActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void onFail(IOException e) {
                    Toast.makeText(RegisterNewUserActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    //注册
    private void register() {
        // Reset errors.
        tel.setError(null);
        // Errors are cleared first, so only the problems found in this pass are shown.
        email.setError(null);
        password1.setError(null);
        password2.setError(null);
        address.setError(null);
        username.setError(null);
        verification.setError(null);
        chnCode.setError(null);
        final String telStr = tel.getText().toString();
        final String emailStr = email.getText().toString();
        final String password1Str = password1.getText().toString();
        final String password2Str = password2.getText().toString();
        final String addressStr = address.getText().toString();
        final String usernameStr = username.getText().toString();
        final String verificationStr = verification.getText().toString();
        final String chnCodeStr = chnCode.getText().toString();

        // cancel collects every failure instead of returning at the first one, so all invalid
        // fields show their errors at once.
        boolean cancel = false;

        if (TextUtils.isEmpty(telStr)) {
            tel.setError("不能为空");
            cancel = true;
        } else if (telStr.length() != 11) {
            tel.setError("请输入11位有效手机号");
            cancel = true;
        }


        if (TextUtils.isEmpty(verificationStr)) {
            verification.setError("不能为空");
            cancel = true;
        } else if (verification.length() != 6) {
            verification.setError("请输入6位有效验证码");
            cancel = true;
        }
        if (TextUtils.isEmpty(password1Str)) {
            password1.setError("不能为空");
            cancel = true;
        } else if (!isPasswordValid(password1Str, password2Str)) {
            password2.setError("两次密码不一致");
            cancel = true;
        } else if (password1Str.matches("^(?:\\d+|[a-zA-Z]+|[!@#$%^&*]+)$")) {
            password1.setError("密码不能为纯数字或纯字母");
            cancel = true;
        } else if (password1Str.length() < 6 || password1Str.length() > 18) {
            password1.setError("请设置6至18位密码");
            cancel = true;
        }
        if (TextUtils.isEmpty(emailStr)) {
            email.setError("不能为空");
            cancel = true;
        }
        if (TextUtils.isEmpty(usernameStr)) {
            username.setError("不能为空");
            cancel = true;
        }
        // chnCode is required only while it is visible, which happens after qiye has been chosen.
        if (chnCode.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(chnCodeStr)) {
                chnCode.setError("不能为空");
                cancel = true;
            }
        }


        if (!cancel) {

            // The checkbox is tested only after every field passes, so this toast never appears
            // while field errors remain.
            if (!checkBox.isChecked()) {
                Toast.makeText(this, "请阅读并勾选服务协议和隐私政策", Toast.LENGTH_SHORT).show();
                return;
            }
            //注册流程
            //先查询用户名是否存在
            Map map = new HashMap();
            // The login name is checked first. The registration is posted only from inside this
            // request's success callback, so the two requests run one after the other.
            map.put("loginName", usernameStr);
            HttpService.createHttpService(this).okHttpPost("https://www.app.iot.example:8810/iot/app/checkLoginName", map, true, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // On code "1" the registration is posted with password2Str hashed by MD5
                    // (equal to password1Str after the check above) and the current custTypeStr.
                    // chnCodeStr is sent even when its field was hidden.
                    if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                        //注册
                        HttpService.createHttpService(RegisterNewUserActivity.this).okHttpPost("https://www.app.iot.example:8810/iot/app/register", new Register(telStr, MD5.MD5(password2Str), emailStr, addressStr, usernameStr,
                                chnCodeStr, custTypeStr, verificationStr), true, new HttpService.CallBack() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                                    Toast.makeText(RegisterNewUserActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                                    // The activity finishes only on code "1" from the register
                                    // call; any other code keeps the form filled so the user can
                                    // retry.
                                    finish();
                                } else {
                                    Toast.makeText(RegisterNewUserActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();

                                }


                            }

                            @Override
                            public void onFail(IOException e) {
                                Toast.makeText(RegisterNewUserActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        // A failed name check shows the server message both as a toast and as the
                        // error on the username field.
                        Toast.makeText(RegisterNewUserActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        username.setError(baseBean.getReturnMsg());

                    }
                }

                @Override
                public void onFail(IOException e) {
                    Toast.makeText(RegisterNewUserActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Plain case-sensitive equality of the two entries; both are non-null because they come from
     * getText().toString().
     */
    private boolean isPasswordValid(String password, String password1) {

        return password.equals(password1);
    }


    /**
     * upData triggers register; fwxy and yszc each open WebActivity with a fixed url and title
     * extra.
     */
    @OnClick({R.id.verificationButton, R.id.upData, R.id.fwxy, R.id.yszc})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.verificationButton:
                attemptVerification();

                break;
            case R.id.upData:

                register();
                break;
            case R.id.fwxy:

                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "https://www.app.iot.example:8810/iot/yinsiHtml/iot_xieyi.htm");
                intent.putExtra("title", "示例科技服务协议");
                startActivity(intent);
                break;
            case R.id.yszc:
                Intent yszcIntent = new Intent(this, WebActivity.class);
                yszcIntent.putExtra("url", "https://www.app.iot.example:8810/iot/yinsiHtml/iot_yinsi.htm");
                yszcIntent.putExtra("title", "示例科技隐私政策");
                startActivity(yszcIntent);
                break;
        }
    }
}
