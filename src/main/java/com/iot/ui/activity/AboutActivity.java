/*
 * Shows the about screen: a title, the app's version code, and rows that each open an in-app web
 * page, a contact dialog or a feedback form. ButterKnife binds the fields in onCreate and routes
 * clicks on six rows to onViewClicked, which branches on the view id. Web rows start WebActivity
 * with "url" and "title" extras. The feedback row builds a SweetAlertDialog whose confirm button,
 * when the text is non-empty, posts it through upData and then closes the dialog and the keyboard.
 * The dialogs and the inflated feedback view live in fields that each click replaces.
 */
package com.iot.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.servcie.HttpService;
import com.iot.util.Tool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.update_info)
    LinearLayout update_info;

    /**
     * Feedback dialog. It is rebuilt on every feedback click, so only the most recent one is held.
     */
    SweetAlertDialog sweetAlertDialog;
    /**
     * Layout inflated as the feedback dialog's custom view. Each feedBack call replaces it.
     */
    private View view;
    /**
     * Contact dialog. It is held in a field so the OK button's listener, created before the
     * dialog, can dismiss it when clicked.
     */
    Dialog emailDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        // Binding must come after setContentView, because the bindings look up views in the layout
        // that was just set.
        ButterKnife.bind(this);
        title.setText("关于我们");
        back.setOnClickListener(view -> {
            finish();
        });
        // INVISIBLE hides the header's action icon while it still keeps its space in the layout.
        commit.setVisibility(View.INVISIBLE);
        // The integer version code becomes text by joining it to an empty string; for example, 12
        // is shown as "12".
        version.setText("" + Tool.getVersionCode(this));
    }

    /**
     * One handler serves all six rows. Each case matches the clicked view's id, and ids not listed
     * in the annotation never reach it.
     */
    @OnClick({R.id.yszc, R.id.feed_back, R.id.fwxy, R.id.email_layout, R.id.question_layout,R.id.update_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yszc:
                Intent intent = new Intent(this,WebActivity.class);
                intent.putExtra("url","https://app.iot.example:8810/iot/yinsiHtml/iot_yinsi.htm");
                intent.putExtra("title","示例科技隐私政策");
                startActivity(intent);
                break;
            case R.id.feed_back:
                feedBack();
                break;
            case R.id.fwxy:
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("url", "https://app.iot.example:8810/iot/yinsiHtml/iot_xieyi.htm");
                intent1.putExtra("title", "示例科技服务协议");
                startActivity(intent1);
                break;

            case R.id.email_layout:
                View contactView = getLayoutInflater().inflate(R.layout.contact_dialog, null);
                Button yesButton = contactView.findViewById(R.id.yes);
                TextView textView = contactView.findViewById(R.id.message);
                textView.setText(Html.fromHtml("   如您对隐私政策或您个人信息的相关事宜有任何问题、意见、建议或申诉，请发送邮件至  <strong><font color=#3babfa>privacy@mail.example</font></strong>  ，与示例科技的个人信息保护负责人进一步沟通。"));

                // The listener reads the emailDialog field only when clicked, which is after the
                // assignment below, so the dialog exists by then.
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emailDialog.dismiss();
                    }
                });
                emailDialog = new Dialog(this);
                emailDialog.setContentView(contactView);
                Window window = emailDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Not cancelable, so back presses and outside taps do not close it; only the OK
                // button dismisses it.
                emailDialog.setCancelable(false);
                emailDialog.show();
                break;

            case R.id.question_layout:
                Intent intentqa = new Intent(this, WebActivity.class);
                intentqa.putExtra("url", "https://app.iot.example:8810/iot/yinsiHtml/iot_qa.htm");
                intentqa.putExtra("title", "常见问题");
                startActivity(intentqa);
                break;

            case R.id.update_info:
                Intent version_intent = new Intent(this, WebActivity.class);
                version_intent.putExtra("url", "https://app.iot.example:8810/iot/iothtml/version.html?apkType=1");
                version_intent.putExtra("title", "历史版本");
                startActivity(version_intent);
                break;
        }
    }


    /**
     * Posts feedback as a form map: the version code, the entered text under "adDesc", and apkType
     * fixed at "1". Only a returnCode of exactly "1" counts as success. Any other code, including
     * a null one, shows the server's returnMsg, and an IO failure shows a generic failure toast.
     */
    public void upData(EditText editText) {
        Map<String, String> map = new HashMap<>();
        map.put("version", Tool.getVersionCode(this) + "");
        map.put("adDesc", editText.getText().toString());
        map.put("apkType", "1");
        HttpService.createHttpService(this).okHttpPost("https://app.iot.example:8810/iot/app/insertAdvice", map, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    Toast.makeText(AboutActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                } else {
                    // Joining to the empty string turns a null message into the text "null"
                    // instead of throwing.
                    Toast.makeText(AboutActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                Toast.makeText(AboutActivity.this, "提交失败", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * 隐藏输入法面板
     */
    public void hideSoftKeyboard(Activity activity) {
        // 拿到InputMethodManager
        View view = activity.getWindow().peekDecorView();
        // peekDecorView returns null if the window has no decor yet, and then nothing is done.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputmanger != null) {
                // A flags value of 0 hides the keyboard whether it was shown implicitly or
                // explicitly.
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void feedBack() {
        view = LayoutInflater.from(this).inflate(R.layout.layout_feedback, null);
        EditText editText = view.findViewById(R.id.editText);
        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        sweetAlertDialog.setCustomView(view);
        sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#3BABFA"));
        sweetAlertDialog.setTitleText("意见与反馈");
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setConfirmText("提交反馈");
        // Empty text keeps the dialog open and shows a prompt. Otherwise the request is sent
        // first, then the dialog is cancelled and dismissed and the keyboard hidden.
        // Whitespace-only text counts as non-empty, because TextUtils.isEmpty checks only the
        // length.
        sweetAlertDialog.setConfirmClickListener(it -> {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                Toast.makeText(this, "请填写反馈内容", Toast.LENGTH_SHORT).show();
            } else {
                upData(editText);
                it.cancel();
                it.dismiss();
                hideSoftKeyboard(this);
            }
        });
        sweetAlertDialog.show();
    }
}
