/*
 * Collects the fields for registering a device and submits them. The device code can be typed or
 * filled from a scan screen, and the place and producer are picked in a shared selection screen
 * launched with request codes 1990 and 1991, whose results onActivityResult stores as beans and
 * shows by name. The scan button goes through a camera permission path: either an explanatory
 * dialog that hands over to the permissions dispatcher, or a direct permission check. The OK
 * button runs addPlace, which validates all four inputs and then posts them, closing the screen on
 * success.
 */
package com.iot.fireControl.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iot.R;
import com.iot.ui.activity.BaseActivity;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.bean.Place;
import com.iot.fireControl.bean.Producer;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.ui.activity.LoginActivity;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.zxing.CommonScanActivity;

public class NewDeviceActivity extends BaseActivity {
    private ImageView back;
    private ViewGroup father_view;
    private SharedPreferences sp;
    private Button ok;
    private LinearLayout place_layout, producer_layout;
    private TextView place, producer;
    private EditText device_code, install_addr;
    /**
     * Set only from onActivityResult; addPlace refuses to submit while either bean is null.
     */
    private Place palceBean;//场所
    private Producer producerBean;//厂家
    /**
     * Bound by ButterKnife.bind in onCreate, which also routes this button's clicks to
     * onViewClicked.
     */
    @BindView(R.id.sao)
    Button sao;

    private final int REQUEST_CODE_SCAN = 998;
    private String regionString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firecontrol_activity_new_device);
        sp = getSharedPreferences("firecontrol", 0);
        father_view = (ViewGroup) findViewById(R.id.father_view);
        // Must run after setContentView so the scan button exists in the layout it binds against.
        ButterKnife.bind(this);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ok = (Button) findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             addPlace();
            }
        });
        device_code = (EditText) findViewById(R.id.device_code);

        place = (TextView) findViewById(R.id.place);
        install_addr = (EditText) findViewById(R.id.install_addr);
        place_layout = (LinearLayout) findViewById(R.id.place_layout);
        place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewDeviceActivity.this, SelectListActivty.class);

                // No type extra is sent here, unlike the producer picker, which passes type 2 to
                // the same screen.
                startActivityForResult(intent, 1990);
            }
        });
        producer = (TextView) findViewById(R.id.producer);
        producer_layout = (LinearLayout) findViewById(R.id.producer_layout);
        producer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewDeviceActivity.this, SelectListActivty.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1991);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches are chosen by request code and a non-null result intent; resultCode is not
        // checked for the two pickers, so any returned data is taken. For example, data coming
        // back for request 1991 fills producerBean and the producer label.
        if(requestCode==1990&&data!=null){
            palceBean= (Place) data.getSerializableExtra("place");
            place.setText(palceBean.getPlaceName());
        }
        if( requestCode==1991&&data!=null){
            producerBean= (Producer) data.getSerializableExtra("pro");
            producer.setText(producerBean.getName());
        }
        //扫描二维码/条码回传
        if (resultCode == 9090) {
            String result = data.getStringExtra("deviceId");
            device_code.setText(result);

        }
    }
    private void addPlace(){
        // Checks run in screen order and stop at the first missing input, so each tap shows at
        // most one toast: device code, install address, place, then producer.
        if(device_code.getText() ==null || device_code.getText().toString().equals("")){
            Toast.makeText(NewDeviceActivity.this,"请扫描设备编码",Toast.LENGTH_SHORT).show();
            return;
        }
        if(install_addr.getText() ==null || install_addr.getText().toString().equals("")){
            Toast.makeText(NewDeviceActivity.this,"请填写安装位置",Toast.LENGTH_SHORT).show();
            return;
        }
        if(palceBean==null){
            Toast.makeText(NewDeviceActivity.this,"请选择场所",Toast.LENGTH_SHORT).show();
            return;
        }
        if(producerBean==null){
            Toast.makeText(NewDeviceActivity.this,"请选择厂家",Toast.LENGTH_SHORT).show();
            return;
        }
        new AsyncTaskService(NewDeviceActivity.this, father_view) {
            @Override
            public BaseResultBean doInBack() {
                // Field values and the two bean ids are read when the request is built, not at the
                // moment OK was tapped.
                String device=device_code.getText().toString();
                String install=install_addr.getText().toString();
                String place=palceBean.getPlaceId();
                String pro=producerBean.getId();
                return PostManager.ADD_DEVICE(device, install,place,pro, NewDeviceActivity.this, sp.getString("token", ""));
            }

            @Override
            public void onPost(BaseResultBean baseResultBean) {
                if (baseResultBean == null || baseResultBean.getIsSuccess() == null) {
                    Toast.makeText(NewDeviceActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                //0失败，1成功
                if (baseResultBean.getIsSuccess().equals("1")) {
                    Toast.makeText(NewDeviceActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    // Success closes the screen, returning the user to whatever launched it.
                    finish();
                } else if (baseResultBean.getIsSuccess().equals("2")) {
                    Toast.makeText(NewDeviceActivity.this, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(NewDeviceActivity.this, LoginActivity.class));
                } else {
                    Toast.makeText(NewDeviceActivity.this, baseResultBean.getErrorText(), Toast.LENGTH_SHORT).show();
                }
            }
        }.start();
    }
    @OnClick(R.id.sao)
    public void onViewClicked() {
        // When isCamera reports true, a dialog that cannot be dismissed without its button
        // explains the need for the camera; confirming hands control to the dispatcher, which
        // opens the scanner if the permission is held and requests it otherwise. In the other case
        // no request is made, and a missing permission only shows a toast.
        if (SharedPreferenceUtil.isCamera(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("请赋予应用相机权限，否则应用扫码功能将无法使用！");
            builder.setPositiveButton("确认", (dialog, which) -> {
                    NewDeviceActivityPermissionsDispatcher.nextWithCheck(NewDeviceActivity.this);
            });
            builder.setCancelable(false);
            builder.show();
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "因应用没有赋予相机权限，此功能不可用", Toast.LENGTH_SHORT).show();
            } else {
                camera();
            }
        }
    }
    /**
     * 照相机操作
     */
    private void camera() {
        Intent intent = new Intent(NewDeviceActivity.this, CommonScanActivity.class);
        // The result comes back to onActivityResult, where it is matched through result code 9090.
        intent.putExtra("ScanMode", 768);
        startActivityForResult(intent, 9090);
    }


    /**
     * Package-private so the dispatcher in this package can call it once the permission checks
     * pass.
     */
    void next() {
        camera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher resume the scan after the camera permission request it
        // started is answered.
        NewDeviceActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
