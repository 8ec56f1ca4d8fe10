/*
 * Shows the details of one Device received in the launching Intent, and lets the user change its
 * install address and its place and send that change to the server. One button switches the screen
 * between viewing and editing through the isEdit flag. While editing, the place row opens
 * SelectListActivty for a result, and the returned Place is kept in palcebean. Confirming starts
 * an AsyncTaskService that copies the edits into the device, adds the saved token and calls
 * PostManager.UPDATE_DEVICE. The isSuccess code in the reply picks the toast to show, or a jump to
 * LoginActivity.
 */
package com.iot.fireControl.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.iot.R;
import com.iot.ui.activity.BaseActivity;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.bean.Device;
import com.iot.fireControl.bean.Place;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.ui.activity.LoginActivity;

public class DeviceInfoActivity extends BaseActivity {
    private ImageView back;
    private TextView edit;
    private ViewGroup father_view;

    private TextView device_name;
    private TextView device_code;
    private TextView device_status;
    private EditText install_addr;
    private TextView time;
    private TextView place;
    private LinearLayout place_layout;
    private TextView device_producer;
    private LinearLayout eletrict_layout;
    private TextView device_eletrict;
    private LinearLayout signal_layout;
    private TextView device_signal;
    private LinearLayout imei_layout;
    private TextView device_imei;

    private SharedPreferences sp;
    private Device device;

    /**
     * Despite its name, this is true while the screen is in view mode. When it is true, the edit
     * button unlocks the fields and the place row ignores clicks. It starts true, so the screen
     * opens read-only.
     */
    private boolean isEdit = true;

    /**
     * The Place picked in SelectListActivty. It stays null until a pick returns, and only when it
     * is set are the place name and id copied into the device on save.
     */
    private Place palcebean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firecontrol_activity_device_info);

        // The session token is read from this preferences file when saving.
        sp = getSharedPreferences("firecontrol", Context.MODE_PRIVATE);
        father_view = (ViewGroup) findViewById(R.id.father_view);
        // Callers must put a Device under the extra "device"; the lines below read it without a
        // null check.
        device =(Device) getIntent().getSerializableExtra("device");

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceInfoActivity.this.finish();
            }
        });

        edit = (TextView) findViewById(R.id.edit);

        device_name = (TextView) findViewById(R.id.device_name);
        device_code = (TextView) findViewById(R.id.device_code);
        device_status = (TextView) findViewById(R.id.device_status);
        install_addr = (EditText) findViewById(R.id.install_addr);
        time = (TextView) findViewById(R.id.time);
        place = (TextView) findViewById(R.id.place);
        device_producer = (TextView) findViewById(R.id.device_producer);
        device_eletrict = (TextView) findViewById(R.id.device_eletrict);
        device_signal = (TextView) findViewById(R.id.device_signal);
        device_imei = (TextView) findViewById(R.id.device_imei);

        place_layout = (LinearLayout) findViewById(R.id.place_layout);
        eletrict_layout = (LinearLayout) findViewById(R.id.eletrict_layout);
        signal_layout = (LinearLayout) findViewById(R.id.signal_layout);
        imei_layout = (LinearLayout) findViewById(R.id.imei_layout);

        device_name.setText(device.getDeviceType());
        device_code.setText(device.getDeviceId());
        device_status.setText(device.getDeviceStatus());
        install_addr.setText(device.getInstallAddr());
        // The address starts locked; only the first press of the edit button enables it.
        install_addr.setEnabled(false);
        time.setText(device.getInstallDate());
        place.setText(device.getPlaceName());
        // The producer code sets the label. "1" or null show 中消云 and hide the electricity, signal
        // and IMEI rows. "0", "2", "3" and "4" show other names. Every code other than "1" also
        // fills and shows those three rows; an unknown code leaves the label text as laid out.
        if(device.getProducer() != null){
            if(device.getProducer().equals("1"))//1 中消云
            {
                device_producer.setText("中消云");
                eletrict_layout.setVisibility(View.GONE);
                signal_layout.setVisibility(View.GONE);
                imei_layout.setVisibility(View.GONE);
            } else {
                if(device.getProducer().equals("2"))
                {
                    device_producer.setText("日海");
                } else if( device.getProducer().equals("0")){
                    device_producer.setText("海信");
                }
                else if( device.getProducer().equals("3")){
                    device_producer.setText("大华");
                }
                else if( device.getProducer().equals("4")){
                    device_producer.setText("海曼");
                }
                device_eletrict.setText(device.getEletrict());
                device_signal.setText(device.getDevice_signal());
                device_imei.setText(device.getImei());
                eletrict_layout.setVisibility(View.VISIBLE);
                signal_layout.setVisibility(View.VISIBLE);
                imei_layout.setVisibility(View.VISIBLE);
            }
        }
        else{
            device_producer.setText("中消云");
            eletrict_layout.setVisibility(View.GONE);
            signal_layout.setVisibility(View.GONE);
            imei_layout.setVisibility(View.GONE);
        }
        place_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isEdit) return;
                Intent intent = new Intent(DeviceInfoActivity.this,SelectListActivty.class);
                // The request code 1990 must match the check in onActivityResult, or the chosen
                // place is dropped.
                startActivityForResult(intent,1990);
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press (isEdit true) only unlocks the fields and relabels the button
                // 确认. The next press saves, locks the fields again and puts back 编辑.
                if(isEdit){
                    place_layout.setClickable(true);
                    install_addr.setEnabled(true);
                    edit.setText("确认");
                } else {
                    AsyncTaskService service = new AsyncTaskService(DeviceInfoActivity.this, father_view) {
                        @Override
                        public BaseResultBean doInBack() {
                            // The edits are written into the same Device object that came in the
                            // Intent. The place is replaced only when a new one was picked;
                            // otherwise the existing place name and id are sent again.
                            if(install_addr.getText() !=null){
                                device.setInstallAddr(install_addr.getText().toString());
                            }
                            if(palcebean != null){
                                device.setPlaceName(palcebean.getPlaceName());
                                device.setPlaceId(palcebean.getPlaceId());
                            }
                            // The token is read at save time and is an empty string when none is
                            // stored.
                            device.setToken(sp.getString("token",""));
                            return PostManager.UPDATE_DEVICE(device,DeviceInfoActivity.this);
                        }

                        @Override
                        public void onPost(BaseResultBean bean) {
                            // isSuccess "1" means saved. "2" means the login has expired, so
                            // LoginActivity opens. Any other value shows the server's errorText,
                            // and a null bean or a null code shows 请求失败.
                            if(bean != null && bean.getIsSuccess() != null){
                                if(bean.getIsSuccess().equals("1")){
                                    Toast.makeText(DeviceInfoActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                }
                                else if(bean.getIsSuccess().equals("2")){
                                    Toast.makeText(DeviceInfoActivity.this,"登录已超时，请重新登录",Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(DeviceInfoActivity.this,LoginActivity.class));
                                }
                                else{
                                    Toast.makeText(DeviceInfoActivity.this,bean.getErrorText(),Toast.LENGTH_SHORT).show();
                                }
                            }
                            else{
                                Toast.makeText(DeviceInfoActivity.this,"请求失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    };
                    service.start();
                    // The fields are locked and the button reset as soon as start() returns,
                    // without waiting for the reply, so the screen goes back to view mode even if
                    // the save fails.
                    place_layout.setClickable(false);
                    install_addr.setEnabled(false);
                    edit.setText("编辑");
                }
                // The mode flips after either branch, which makes the next press do the other
                // action.
                isEdit = !isEdit;
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick that returns no data is ignored. resultCode is not checked, so any returned data
        // is read as a Place under "place".
        if(requestCode == 1990 && data != null){
            palcebean = (Place)data.getSerializableExtra("place");
            place.setText(palcebean.getPlaceName());
        }
    }
}
