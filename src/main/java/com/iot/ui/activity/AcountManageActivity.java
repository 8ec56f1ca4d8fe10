/*
 * Shows the account management screen with three rows. The edit-profile and change-password rows
 * open their own activities, and the delete-account row asks for confirmation before posting a
 * delete request. When returnCode is "1", it closes this screen, finishes the shared MainActivity
 * instance if it is still alive, clears the stored user data and opens LoginActivity. Any other
 * code shows the server message.
 */
package com.iot.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.servcie.HttpService;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;

public class AcountManageActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_acount_manage);
        ButterKnife.bind(this);
        title.setText("账户管理");
        back.setOnClickListener(view -> {
            finish();
        });
        commit.setVisibility(View.INVISIBLE);


    }

    /**
     * The update and password rows open screens directly; only deletion goes through a
     * confirmation dialog.
     */
    @OnClick({R.id.update_user, R.id.delect_acount, R.id.update_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_user:
                startActivity(new Intent(this, UpdateUserActivity.class));
                break;
            case R.id.update_password:
                startActivity(new Intent(this, UpdatePasswordActivity.class));
                break;
            case R.id.delect_acount:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认注销账户？" + "\n" + "注销账户后你的个人信息将会被马上删除");
                builder.setPositiveButton("确认", (dialogInterface, i) -> {
                    deleteAcount();
                });
                // Cancel does nothing beyond the dialog's own dismissal.
                builder.setNegativeButton("取消", (dialogInterface, i) -> {
                });
                builder.show();
                break;
        }
    }


    public void deleteAcount() {
        // No form map is passed, so the request carries no fields from this screen.
        HttpService.createHttpService(this).okHttpPost("https://app.iot.example:8810/iot/app/deleteUser", null, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    Toast.makeText(AcountManageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // finish only schedules the close, so the later calls in this callback still
                    // run with this activity as their context.
                    finish();
                    // MainActivity.instance is a static reference. It is checked for null and for
                    // already finishing, so a main screen that is already closing is not finished
                    // again.
                    if (MainActivity.instance != null && !MainActivity.instance.isFinishing()) {
                        MainActivity.instance.finish();
                    }
                    // Setting the user data to null clears the stored login before the login
                    // screen opens.
                    SharedPreferenceUtil.setUserData(AcountManageActivity.this, null);
                    startActivity(new Intent(AcountManageActivity.this, LoginActivity.class));
                } else {
                    Toast.makeText(AcountManageActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }
}
