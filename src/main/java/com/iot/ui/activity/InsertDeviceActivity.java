/*
 * Lets a signed-in user register a device. onCreate builds an InsertDevice from stored user data
 * and the launching intent, then picks the form by device type: types 103 and 109 get a location
 * field filled by the location SDK, and other types get a place picker. A code scan fills the
 * device ID through onActivityResult. Tapping the place field fetches places from the server and
 * shows them in a list dialog, whose choice is written into iDevice. onInsertDeviceClicked
 * validates the form, copies the fields into iDevice and posts it. Camera and location access go
 * through InsertDeviceActivityPermissionsDispatcher, which calls back into next and next2.
 */
package com.iot.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.InsertDevice;
import com.iot.bean.ResponseInsertDevice;
import com.iot.bean.SelectSenceListMessage;
import com.iot.bean.UserData;
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.DialogListAdapter;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.zxing.CommonScanActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InsertDeviceActivity extends BaseActivity {

    /**
     * Created by location() on its first call and stopped in onDestroy; it stays null if location
     * never started.
     */
    private LocationClient client = null;
    @BindView(R.id.placeId)
    EditText placeId;
    @BindView(R.id.deviceId)
    EditText deviceId;
    @BindView(R.id.saoma)
    Button saoma;
    @BindView(R.id.deviceName)
    EditText deviceName;
    @BindView(R.id.deviceAddr)
    EditText deviceAddr;
    @BindView(R.id.insertDevice)
    Button insertDevice;
    @BindView(R.id.producer)
    EditText producer;
    @BindView(R.id.location)
    EditText locationET;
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
    @BindView(R.id.placeId_layout)
    TextInputLayout placeIdLayout;
    @BindView(R.id.location_layout)
    TextInputLayout locationLayout;
    @BindView(R.id.start_time)
    EditText startTime;
    @BindView(R.id.end_time)
    EditText end_time;
    @BindView(R.id.time_layout)
    LinearLayout time_layout;
    private TimePickerDialog timePickerDialogs;
    private AlertDialog alertDialog;
    private int hur, min;

    /**
     * Request body filled in by onCreate, the scan result, the dialog choice, the location
     * listener and the submit handler. It is created in onCreate, so every callback that writes to
     * it relies on onCreate having run first.
     */
    public InsertDevice iDevice;
    private List<ResponseInsertDevice> insertDevices = new ArrayList<>();
    /**
     * Replaced by the server's list on each successful fetch. The dialog's item click indexes into
     * this field, so positions line up with the rows shown.
     */
    private List<SelectSenceListMessage> selectSenceListMessages = new ArrayList<>();
    SweetAlertDialog sweetAlertDialog;

    /**
     * Only a result code of 9090 is read, whatever the request code, and it expects an intent with
     * a "deviceId" extra. The ID is shown in the field and stored at once; submit later stores the
     * field's text again, so edits made after scanning still count.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 9090) {
            String deviceId = data.getStringExtra("deviceId");
            this.deviceId.setText(deviceId);
            iDevice.setDeviceId(deviceId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_device);
        ButterKnife.bind(this);
        // The heading puts the caller's TitleText extra between a fixed prefix and suffix.
        title.setText("添加 " + getIntent().getStringExtra("TitleText") + " 设备");

        back.setOnClickListener(v -> {
            hideInput();
            finish();
        });

        // The toolbar commit icon is hidden, so submitting goes through the insertDevice button.
        commit.setVisibility(View.INVISIBLE);
        iDevice = new InsertDevice();
        // The customer ID comes from stored user data, and type, subtype and producer come from
        // intent extras. deviceType and producerId must be present, because the checks below call
        // equals on them.
        UserData userData = SharedPreferenceUtil.getUserData(InsertDeviceActivity.this);
        iDevice.setCustId(userData.getCustId());
        iDevice.setDeviceType(getIntent().getStringExtra("deviceType"));
        iDevice.setDeviceSecType(getIntent().getStringExtra("deviceSecType"));
        iDevice.setProducer(getIntent().getStringExtra("producerId"));
        // Types 103 and 109 use a located address instead of a place, so the place field is hidden
        // and the location field is shown.
        if (iDevice.getDeviceType().equals("103") || iDevice.getDeviceType().equals("109")) {
            placeIdLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.VISIBLE);
            // When isLocation is true, a non-cancelable explanation dialog comes first, and its
            // only button requests fine and coarse location through the dispatcher. Otherwise
            // nothing is requested: location starts only if both permissions are already granted,
            // and a toast is shown if they are not.
            if (SharedPreferenceUtil.isLocation(InsertDeviceActivity.this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(InsertDeviceActivity.this);
                builder.setMessage("系统使用第三方插件为您实现定位功能，请您授予系统定位权限、访问设备电话功能，如您取消，系统将无法为您提供准确的定位服务。");
                builder.setPositiveButton("确认", (dialog, which) -> InsertDeviceActivityPermissionsDispatcher.next2WithCheck(InsertDeviceActivity.this));
                builder.setCancelable(false);
                builder.show();
            } else {
                if (ContextCompat.checkSelfPermission(InsertDeviceActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(InsertDeviceActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(InsertDeviceActivity.this, "因应用没有赋予位置权限，应用无法定位", Toast.LENGTH_SHORT).show();
                } else {
                    location();
                }
            }
            // Producer 10307 gets a fixed window from 22:00 to 6:00. The time fields are hidden,
            // so submit never overwrites these values.
            if (iDevice.getProducer().equals("10307")) {
                time_layout.setVisibility(View.GONE);
                iDevice.setStartTime("22:00");
                iDevice.setEndTime("6:00");
            }
        } else {
            // Every other type picks a place and has no location or time fields.
            placeIdLayout.setVisibility(View.VISIBLE);
            locationLayout.setVisibility(View.GONE);
            time_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same gate as location: if isCamera is true, an explanation dialog leads to a CAMERA
     * request; otherwise the permission is only checked, and the scan starts or a toast is shown.
     */
    @OnClick(R.id.saoma)
    public void onSaomaClicked() {
        if (SharedPreferenceUtil.isCamera(InsertDeviceActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(InsertDeviceActivity.this);
            builder.setMessage("请赋予应用相机权限，否则应用扫码功能将无法使用！");
            builder.setPositiveButton("确认", (dialog, which) -> InsertDeviceActivityPermissionsDispatcher.nextWithCheck(InsertDeviceActivity.this));
            builder.setCancelable(false);
            builder.show();
        } else {
            if (ContextCompat.checkSelfPermission(InsertDeviceActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(InsertDeviceActivity.this, "因应用没有赋予相机权限，此功能不可用", Toast.LENGTH_SHORT).show();
            } else {
                camera();
            }
        }
    }

    /**
     * Shown when the place list comes back empty. The listener's parameter shadows the field of
     * the same name; it is cancelled and dismissed before PlaceListActivity opens.
     */
    private void addPlace() {
        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        sweetAlertDialog.setContentText("暂无所属场所，请添加场所！");
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setConfirmText("添加场所");
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.cancel();
            sweetAlertDialog.dismiss();
            startActivity(new Intent(InsertDeviceActivity.this, PlaceListActivity.class));
        });
        sweetAlertDialog.show();
    }

    /**
     * Empty fields set cancel instead of returning, so every missing field shows its error at
     * once. Only the type-107 place check returns early, with a toast.
     */
    @OnClick(R.id.insertDevice)
    public void onInsertDeviceClicked() {
        // Reset errors.
        deviceId.setError(null);
        deviceName.setError(null);
        placeId.setError(null);
        deviceAddr.setError(null);
        this.producer.setError(null);
        locationET.setError(null);

        boolean cancel = false;

        // For type 107 a place must be chosen; the placeId text is set only by choosing from the
        // dialog.
        if (!TextUtils.isEmpty(iDevice.getDeviceType()) && iDevice.getDeviceType().equals("107")) {
            if (TextUtils.isEmpty(placeId.getText().toString())) {
                Toast.makeText(InsertDeviceActivity.this, "请填加所属场所", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Each valid field is copied into iDevice even when another field fails, and the next
        // attempt overwrites it.
        if (TextUtils.isEmpty(deviceId.getText().toString())) {
            this.deviceId.setError("请填写设备ID");
            cancel = true;
        } else {
            iDevice.setDeviceId(this.deviceId.getText().toString());
        }
        if (TextUtils.isEmpty(deviceName.getText().toString())) {
            this.deviceName.setError("请填写设备名称");
            cancel = true;
        } else {
            iDevice.setDeviceName(this.deviceName.getText().toString());
        }
        if (TextUtils.isEmpty(deviceAddr.getText().toString())) {
            this.deviceAddr.setError("请填写设备地址");
            cancel = true;
        } else {
            iDevice.setDeviceAddr(this.deviceAddr.getText().toString());
        }
        // When the location field is visible, its text replaces the typed address, and both
        // coordinates must have arrived. The listener never stores a coordinate of exactly 0, so
        // such a fix leaves this check unmet.
        if (locationLayout.getVisibility() == View.VISIBLE) {
            if (locationET.getText().toString().equals("正在定位...") || iDevice.getLatitude() == null || iDevice.getLongitude() == null) {
                locationET.setError("请等待当前定位");
                cancel = true;
            } else {
                iDevice.setDeviceAddr(locationET.getText().toString());
            }
        }
        // An empty time field leaves iDevice's value for that time unchanged.
        if (time_layout.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(startTime.getText().toString())) {
                iDevice.setStartTime(startTime.getText().toString());
            }
            if (!TextUtils.isEmpty(end_time.getText().toString())) {
                iDevice.setEndTime(end_time.getText().toString());
            }
        }

        if (!cancel) {
            // Posts iDevice. A return code of "1" closes the screen; any other code shows the
            // server's message as a toast.
            HttpService.createHttpService(InsertDeviceActivity.this).okHttpPost("https://server.example:8810/iot/app/insertDevice", iDevice, true, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean user) {
                    if (user.getReturnCode() != null && user.getReturnCode().equals("1")) {
                        finish();
                    } else {
                        Toast.makeText(InsertDeviceActivity.this, "" + user.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFail(IOException e) {

                }
            });

        }
    }

    /**
     * Each tap runs a fresh fetch, so the dialog always shows the server's current list.
     */
    @OnClick(R.id.placeId)
    public void onPlaceIdClicked() {
        getSelectSenceListMessage();
    }

    /**
     * The click handler checks the parameter insertDevices to decide what was picked. When it is
     * null, a place was picked: its ID goes into iDevice and its name into the text field. The
     * item itself is read from the fields of the same names. The dialog is then dismissed.
     */
    public void ShowDialog(List<ResponseInsertDevice> insertDevices, List<SelectSenceListMessage> selectSenceListMessages) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_tx_picture, null);
        ListView listView = (ListView) view.findViewById(R.id.formcustomspinner_list);

        DialogListAdapter adapter = new DialogListAdapter(InsertDeviceActivity.this, insertDevices, selectSenceListMessages);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (insertDevices != null) {
                    iDevice.setProducer(InsertDeviceActivity.this.insertDevices.get(position).getProducerId() + "");
                    producer.setText(InsertDeviceActivity.this.insertDevices.get(position).getProducerName() + "");
                } else {
                    iDevice.setPlaceId(InsertDeviceActivity.this.selectSenceListMessages.get(position).getPalceId() + "");
                    placeId.setText(InsertDeviceActivity.this.selectSenceListMessages.get(position).getPlaceName() + "");
                }
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // Logs the whole request body after every choice.
                Log.e("iDevice", JSON.toJSONString(iDevice));
            }
        });

        // Each call builds a new dialog, and alertDialog keeps only the latest one for the dismiss
        // above.
        builder = new AlertDialog.Builder(InsertDeviceActivity.this);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.show();
    }

    private AlertDialog.Builder builder;

    /**
     * Posts with no body. A successful reply replaces selectSenceListMessages. An empty or missing
     * list calls addPlace, but only for type 107 with no place chosen yet; otherwise nothing
     * appears. A non-empty list opens ShowDialog with null producers, so a tap picks a place.
     */
    private void getSelectSenceListMessage() {
        HttpService.createHttpService(InsertDeviceActivity.this).okHttpPost("https://server.example:8810/iot/app/selectSenceListMessage", null, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean user) {
                if (user.getReturnCode() != null && user.getReturnCode().equals("1")) {
                    selectSenceListMessages = user.getResponseList(new TypeReference<ArrayList<SelectSenceListMessage>>() {
                    });
                    if (selectSenceListMessages == null || selectSenceListMessages.size() == 0) {
                        if (!TextUtils.isEmpty(iDevice.getDeviceType())) {
                            if (iDevice.getDeviceType().equals("107")) {
                                if (TextUtils.isEmpty(placeId.getText().toString())) {
                                    addPlace();
                                }
                            }
                        }
                    } else {
                        ShowDialog(null, selectSenceListMessages);
                    }
                } else {
                    Toast.makeText(InsertDeviceActivity.this, "" + user.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    LocationClientOption mOption;

    /**
     * Built on the first call and cached in mOption; later calls return that same object. It asks
     * for bd09ll coordinates plus the address, which the listener in location() reads.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (null == mOption) {
            mOption = new LocationClientOption();
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(0);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setNeedDeviceDirect(false);
            mOption.setLocationNotify(false);
            mOption.setIgnoreKillProcess(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setIsNeedLocationPoiList(true);
            mOption.SetIgnoreCacheException(false);
            mOption.setIsNeedAltitude(false);
        }
        return mOption;
    }

    /**
     * Called by the dispatcher when CAMERA is held or just granted; it is package-private so the
     * dispatcher can reach it.
     */
    void next() {
        camera();
    }

    /**
     * Called by the dispatcher when both location permissions are held or just granted.
     */
    void next2() {
        location();
    }

    /**
     * Hands results to the dispatcher, which matches its request codes and resumes next or next2.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        InsertDeviceActivityPermissionsDispatcher.onRequestPermissionsResult(InsertDeviceActivity.this, requestCode, grantResults);
    }

    /**
     * Opens the scanner for a result with request code 9090 and ScanMode 768; onActivityResult
     * handles the reply.
     */
    private void camera() {
        Intent intent = new Intent(InsertDeviceActivity.this, CommonScanActivity.class);
        intent.putExtra("ScanMode", 768);
        startActivityForResult(intent, 9090);
    }

    /**
     * The client and its single listener are set up only on the first call, so later calls just
     * start it again. The listener skips null fixes and server errors, stores nonzero coordinates
     * as strings, and writes a present address to both pointTxt and the visible field. Submit then
     * copies that field into deviceAddr.
     */
    private void location() {
        if (client == null) {
            client = new LocationClient(this);
            client.setLocOption(getDefaultLocationClientOption());
            client.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                        double latitude = location.getLatitude();    //获取纬度信息
                        if (latitude != 0) {
                            iDevice.setLatitude(latitude + "");
                        }
                        double longitude = location.getLongitude();    //获取经度信息
                        if (longitude != 0) {
                            iDevice.setLongitude(longitude + "");
                        }
                        String addr = location.getAddress().address;
                        if (addr != null) {
                            iDevice.setPointTxt(addr);
                            locationET.setText(addr);
                        }
                    }
                }
            });
        }
        client.start();
    }

    /**
     * Stops location updates before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (client != null) {
            client.stop();
        }
        super.onDestroy();
    }

    /**
     * peekDecorView returns null if the window has no decor yet, and then there is no keyboard to
     * hide.
     */
    protected void hideInput() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }
}
