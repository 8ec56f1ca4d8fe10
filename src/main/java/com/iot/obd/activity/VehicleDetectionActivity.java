/*
 * Runs a remote vehicle check for the stored OBD device and shows the resulting fault history with
 * a health score. onCreate picks the prompt from the device status and prepares a two-second
 * rotation of the circle image. The detection button starts that animation only for status 801,
 * 802 or 803, and the animation's end calls getVehisleData. A successful check request leads to
 * getVehisleHistoryData, which refills the shared list, computes the score and switches from the
 * prompt layout to the results layout. The status tested on each tap is the one read in onCreate,
 * while the history request reads the stored device again.
 */
package com.iot.obd.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.adapter.TestingHistoryAdapter;
import com.iot.obd.bean.ObdDevice;
import com.iot.obd.bean.VehicleBean;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.ui.view.WrapContentLinearLayoutManager;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleDetectionActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.detection_top)
    TextView detectionTop;
    @BindView(R.id.detection_content)
    TextView detectionContent;
    @BindView(R.id.detection_btn)
    Button detectionBtn;
    @BindView(R.id.detection_layout)
    LinearLayout detectionLayout;
    @BindView(R.id.fault_topleft)
    ImageView faultTopleft;
    @BindView(R.id.fault_topright)
    ImageView faultTopright;
    @BindView(R.id.fault_car_botleft)
    ImageView faultCarBotleft;
    @BindView(R.id.fault_car_botright)
    ImageView faultCarBotright;
    @BindView(R.id.testing_num)
    TextView testingNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.testing_layout)
    LinearLayout testingLayout;
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.circle_img)
    ImageView circleImg;
    /**
     * Backing list for the history adapter; getVehisleHistoryData clears and refills it in place
     * before notifying the adapter.
     */
    List<VehicleBean> mVehicleBean = new ArrayList<VehicleBean>();
    TestingHistoryAdapter mTestingHistoryAdapter;
    ObdDevice obdDevice;
    SimpleDateFormat simpleDateFormat;
    Date date;
    /**
     * Health score, reset to 100 before each history calculation.
     */
    int score = 100;
    /**
     * Rotation animator built once in onCreate and restarted on each accepted tap; its end
     * listener, not the tap itself, sends the check request.
     */
    ObjectAnimator objectAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicledetection);
        ButterKnife.bind(this);
        // The format is set once here. Each check reports its own send time as downTime, and the
        // double space is part of the sent text.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");   //设置日期格式
        back.setOnClickListener(v -> finish());
        obdDevice = SharedPreferenceUtil.getShowObdDevice(this);
        title.setText("车辆检测");
        rightText.setText("检测历史");
        rightText.setVisibility(View.VISIBLE);
        carImg.setImageResource(R.mipmap.test_car);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayout.VERTICAL, false));
        mTestingHistoryAdapter = new TestingHistoryAdapter(mVehicleBean, this, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });
        recyclerView.setAdapter(mTestingHistoryAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The same three status codes decide both the prompt text here and whether onClick lets a
        // check start.
        if (obdDevice.getDeviceStatus().equals("801") || obdDevice.getDeviceStatus().equals("802") || obdDevice.getDeviceStatus().equals("803")) {
            detectionTop.setText("车辆已点火");
            detectionContent.setText("请挂空挡对车辆进行检测");
        } else {
            detectionTop.setText("车辆未点火");
            detectionContent.setText("请启动车辆后对车辆进行检测");
        }
        objectAnimator = ObjectAnimator.ofFloat(circleImg, "rotation", 720f);
        objectAnimator.setDuration(2000);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Runs from onAnimationEnd, so the request waits for the 2000 ms animation;
                // Animator also calls onAnimationEnd when an animation is cancelled.
                getVehisleData();
            }
        });
    }

    @OnClick({R.id.right_text, R.id.fault_topleft, R.id.fault_topright, R.id.fault_car_botleft, R.id.fault_car_botright, R.id.detection_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                startActivity(new Intent(this, TestingHistoryActivity.class));
                break;
            case R.id.detection_btn:
                // Outside the three listed statuses a toast is shown, and neither the animation
                // nor any request starts.
                if (obdDevice.getDeviceStatus().equals("801") || obdDevice.getDeviceStatus().equals("802") || obdDevice.getDeviceStatus().equals("803")) {
                    objectAnimator.start();
                } else
                    Toast.makeText(this, "车辆未点火，请启动车辆后进行检测", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public void getVehisleData() {
        Map params = new HashMap<>();
        params.put("deviceid", obdDevice.getDeviceid());
        params.put("downType", "201");
        // downTime is taken when the request is built, after the animation has finished, not at
        // the moment of the tap.
        date = new Date(System.currentTimeMillis());
        params.put("downTime", simpleDateFormat.format(date) + "");
        params.put("downContent", "");
        HttpService.createHttpService(this).okHttpPost("https://www.app-server.example:9091/iot/app/vehicleDetection", params, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Only returnCode "1" moves on to fetching history; any other result, or a network
                // failure, ends in a toast and leaves the screen as it was.
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    getVehisleHistoryData();
                } else {
                    Toast.makeText(VehicleDetectionActivity.this, bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                Toast.makeText(VehicleDetectionActivity.this, "检测失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getVehisleHistoryData() {
        Map params = new HashMap<>();
        // Reads the stored device again instead of using the field, and carBrand is taken from its
        // children object.
        ObdDevice obdDevice = SharedPreferenceUtil.getShowObdDevice(this);
        params.put("deviceid", obdDevice.getDeviceid());
        params.put("carBrand", obdDevice.getChildren().getCarBrand());
        HttpService.createHttpService(this).okHttpPost("https://www.app-server.example:9091/iot/app/historicalData", params, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    List<VehicleBean> list = (List<VehicleBean>) bean.getResponseList(new TypeReference<List<VehicleBean>>() {
                    });
                    // A null or empty history puts back the plain car image and the prompt layout,
                    // and hides the score and the list.
                    if (list == null || list.size() == 0) {
                        carImg.setImageResource(R.mipmap.test_car);
                        detectionLayout.setVisibility(View.VISIBLE);
                        testingLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        // Reset before subtracting so that repeated checks do not add up their
                        // deductions.
                        score = 100;
                        mVehicleBean.clear();
                        // each reported fault costs 10 points of the health score
                        for (int i = 0; i < list.size(); i++) {
                            score = score - (list.get(i).getChildren().size() * 10);
                        }
                        // Example: two records with 3 and 1 children give 100 − 30 − 10 = 60;
                        // twelve children in total give −20, which is shown as 0 while score keeps
                        // the negative value.
                        if (score < 0) {
                            setNum("" + 0);
                        } else {
                            setNum("" + score);
                        }
                        // Any deduction, even one clamped to 0, switches to the warning image;
                        // only an untouched 100 keeps the normal car.
                        if (score != 100) {
                            carImg.setImageResource(R.mipmap.test_car_warning);
                        } else {
                            carImg.setImageResource(R.mipmap.test_car);
                        }
                        testingLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The list was cleared before scoring, so these rows replace the previous
                        // results instead of being appended to them.
                        mVehicleBean.addAll(list);
                        mTestingHistoryAdapter.notifyDataSetChanged();
                        detectionLayout.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(VehicleDetectionActivity.this, bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                Toast.makeText(VehicleDetectionActivity.this, "获取检测结果失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Renders the given string into testingNum as HTML, in bold and colour #FFF002 between the
     * label text and the unit; the parameter hides the score field, so the clamped string passed
     * in, such as "0", is what appears.
     */
    public void setNum(String score) {
        Spanned spanned = Html.fromHtml("健康评分： <strong><font color=#FFF002>" + score + "</font></strong>  分");
        testingNum.setText(spanned);
    }

}
