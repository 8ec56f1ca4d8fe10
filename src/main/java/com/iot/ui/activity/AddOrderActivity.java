/*
 * Collects a name and a description for a work order on a device and submits it to the server. The
 * device id arrives as an intent extra and is shown in its field, but addOrder reads it again from
 * the intent rather than from the field, so edits to that field never reach the request. addOrder
 * validates both text fields first, then builds an Order with the saved user's login number and
 * posts it. The screen closes only when the server returns code "1".
 */
package com.iot.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Order;
import com.iot.bean.UserData;
import com.iot.servcie.HttpService;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;

public class AddOrderActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.deviceId)
    EditText deviceId;
    @BindView(R.id.orderName)
    EditText orderName;
    @BindView(R.id.orderDesc)
    EditText orderDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);
        ButterKnife.bind(this);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddOrderActivity.this.finish();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addOrder();
            }
        });
        // Displays the id the caller passed under the "deviceId" extra.
        deviceId.setText(getIntent().getStringExtra("deviceId"));
    }

    private void addOrder() {
        // The name is checked before the description, so when both are empty only the name prompt
        // is shown.
        if (orderName.getText() != null && !orderName.getText().toString().equals("")) {
            if (orderDesc.getText().toString() != null && !orderDesc.getText().toString().equals("")) {
                // The stored user supplies the login number sent with the order.
                UserData userData = SharedPreferenceUtil.getUserData(AddOrderActivity.this);
                Order order = new Order();
                order.setOrderName(orderName.getText().toString());
                order.setDeviceid(getIntent().getStringExtra("deviceId"));
                order.setOrderDesc(orderDesc.getText().toString());
                order.setLoginNo(userData.getLoginNo());
                HttpService.createHttpService(AddOrderActivity.this).okHttpPost("https://api.example:8810/iot/app/createOrder", order, true, new HttpService.CallBack() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Only a return code of "1" counts as success; for any other code the
                        // server message is shown and the form stays open for another try.
                        if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                            Toast.makeText(AddOrderActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                            AddOrderActivity.this.finish();
                        } else {
                            Toast.makeText(AddOrderActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });
            }else {
                Toast.makeText(AddOrderActivity.this, "请填写工单描述", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(AddOrderActivity.this, "请填工单名称", Toast.LENGTH_SHORT).show();
        }


    }


}
