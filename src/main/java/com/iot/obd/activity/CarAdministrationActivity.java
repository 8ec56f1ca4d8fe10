/*
 * Lists the cars linked to the device id passed in the intent, lets the user mark one as the
 * default car, and opens the add-car screen. initView wires the listeners and calls getData, which
 * posts the device id and fills the ListView from the returned list. Tapping a row calls
 * editDeviceSelectedStatus, which closes the screen when the server accepts the change. obdCars,
 * deviceid and shuaxin are static, so they are shared by every instance of this class. onResume
 * reloads the list only while shuaxin is true, then clears it.
 */
package com.iot.obd.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.adapter.CarsAdapter;
import com.iot.obd.bean.ObdCar;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarAdministrationActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.cars)
    ListView cars;

    /**
     * Replaced by each successful load, and the same list is given to the new adapter, so row
     * positions and list indexes match.
     */
    public static List<ObdCar> obdCars;
    public boolean bl = false; //  判断当前是否已选择默认车辆
    /**
     * Filled from the intent extra in initView, but both requests read the extra again instead of
     * this field.
     */
    public static String deviceid = "";
    /**
     * Reload flag read and cleared in onResume; while it is false, the list from the previous load
     * stays on screen.
     */
    public static boolean shuaxin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_administration);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        obdCars = new ArrayList<>();
        deviceid = getIntent().getStringExtra("deviceid");
        back.setOnClickListener(view -> {
            finish();
        });
        title.setText("管理车辆");
        commit.setVisibility(View.VISIBLE);
        commit.setImageResource(R.mipmap.add);
        commit.setOnClickListener(view -> {
            startActivity(new Intent(this, AddCarActivity.class));
        });

        // Once bl becomes true it stays true for this instance, because no code here sets it back
        // to false.
        cars.setOnItemClickListener((parent, view, position, id) -> {
            if (obdCars != null && obdCars.size() >= position) {
                //  判断一下当前有没有默认车辆
                for (int i = 0; i < obdCars.size(); i++) {
                    // A car whose isCurrentCar is null makes this equals call throw a
                    // NullPointerException.
                    if (obdCars.get(i).getIsCurrentCar().equals("1")) {
                        bl = true;
                    }
                }
                // When a default car exists, the switch is confirmed first with a dialog warning
                // that the old car's mileage data will be cleared; the negative button does
                // nothing.
                if (bl) {
                    new AlertDialog.Builder(this)
                            .setTitle("设置默认车辆")
                            .setMessage("切换车辆将清除原车辆里程数据,确认切换车辆吗?")
                            .setPositiveButton("确定", (DialogInterface dialog, int which) -> {
                                editDeviceSelectedStatus(obdCars.get(position));
                            })
                            .setNegativeButton("取消", (DialogInterface dialog, int which) -> {
                            })
                            .create()
                            .show();

                } else {
                    // No default car is set, so the choice is sent at once without asking.
                    editDeviceSelectedStatus(obdCars.get(position));
                }
            }

        });
        getData();
    }


    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("isCurrentCar", "0");
        // The "" + concatenation turns a missing extra into the text "null" instead of a null
        // parameter.
        params.put("deviceid", "" + getIntent().getStringExtra("deviceid"));
        HttpService httpService = HttpService.createHttpService(CarAdministrationActivity.this);
        httpService.okHttpPost("https://service.example:9091/iot/app/getCar", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only returnCode "1" counts as success; any other code, including null, closes
                // the screen, while onFail does nothing and leaves the old list in place.
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    obdCars = baseBean.getResponseList(new TypeReference<List<ObdCar>>() {
                    });
                    // A null list leaves the previous adapter attached.
                    if (obdCars != null) {
                        cars.setAdapter(new CarsAdapter(obdCars, CarAdministrationActivity.this));
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    //选择默认车辆服务接口
    private void editDeviceSelectedStatus(ObdCar car) {
        Map<String, String> params = new HashMap<>();
        params.put("carId", "" + car.getId());
        params.put("deviceid", "" + getIntent().getStringExtra("deviceid"));
        HttpService httpService = HttpService.createHttpService(CarAdministrationActivity.this);
        httpService.okHttpPost("https://service.example:9091/iot/app/editDeviceSelectedStatus", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only returnCode "1" gives a toast naming the chosen car and closes the screen;
                // other codes and network failures leave the screen open without a message.
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    Toast.makeText(CarAdministrationActivity.this, "已成功绑定车辆 " + car.getCarNo() + " 为默认车辆", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a flag left true at that point causes a
        // second load on the first display.
        if (shuaxin) {
            getData();
            shuaxin = false;
        }
    }

}
