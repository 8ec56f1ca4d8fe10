/*
 * Shows the vehicle inspection history for the stored OBD device in a vertical list. onCreate
 * wires the back button, title and an adapter over mVehicleBean, then requests the history once,
 * sending the device id and the car brand from the device's children entry. On success, an empty
 * result swaps the list for a text notice; otherwise the records are appended and the adapter
 * redraws. Other return codes show the server's message. loginDialog separately shows a fixed
 * dialog that cannot be cancelled and that only its OK button closes.
 */
package com.iot.obd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.iot.util.LogUtil;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestingHistoryActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.person_tv)
    TextView personTv;

    TestingHistoryAdapter mTestingHistoryAdapter;

    /**
     * The list the adapter reads; records are appended to it in place.
     */
    List<VehicleBean> mVehicleBean = new ArrayList<>();

    private Dialog permissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing_history);
        ButterKnife.bind(this);
        back.setOnClickListener(v -> finish());
        title.setText("检测历史");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Replaces the LinearLayoutManager set just above, so the WrapContentLinearLayoutManager
        // is the one in effect.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mTestingHistoryAdapter = new TestingHistoryAdapter(mVehicleBean, this, new AdapterOnItemClickListener() {

            // Row taps have no effect.
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        recyclerView.setAdapter(mTestingHistoryAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Called only from onCreate, so the history loads once per activity and not again on
        // resume.
        getVehisleHistoryData();
    }

    /**
     * 获取车检历史信息
     */
    public void getVehisleHistoryData() {
        // Both parameters come from the stored device, so a device with a children entry must have
        // been chosen before this screen opens.
        Map<String, String> params = new HashMap<>();
        ObdDevice obdDevice = SharedPreferenceUtil.getShowObdDevice(this);
        params.put("deviceid", obdDevice.getDeviceid());
        params.put("carBrand", obdDevice.getChildren().getCarBrand());
        HttpService.createHttpService(this).okHttpPost("https://www.app-server.example:9091/iot/app/historicalData", params, true, new HttpService.CallBack() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() == null || !baseBean.getReturnCode().equals("1")) {
                    Toast.makeText(TestingHistoryActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    List<VehicleBean> mVehicleBeans = (List<VehicleBean>) baseBean.getResponseList(new TypeReference<List<VehicleBean>>() {
                    });
                    LogUtil.i("mVehicleBean=============:" + (mVehicleBeans == null ? 0 : mVehicleBeans.size()));
                    // A null or empty list shows the notice text and hides the list entirely.
                    if (mVehicleBeans == null || mVehicleBeans.size() == 0) {
                        personTv.setVisibility(View.VISIBLE);
                        personTv.setText("暂无数据消息");
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        personTv.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // addAll appends without clearing. The request runs once per activity, so
                        // the list is still empty at this point.
                        mVehicleBean.addAll(mVehicleBeans);
                        mTestingHistoryAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * The dialog is kept in a field so the OK listener can dismiss it. The field is assigned
     * before show, so it is set by the time the button can be pressed.
     */
    public void loginDialog() {
        final View textEntryView = getLayoutInflater().inflate(R.layout.history_dialog, null);
        Button ok_btn = (Button) textEntryView.findViewById(R.id.ok);
        ok_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
            }
        });
        permissionDialog = new Dialog(this);
        permissionDialog.setContentView(textEntryView);
        // Gravity and size are changed on the window's live attributes object before show.
        permissionDialog.getWindow().getAttributes().gravity = Gravity.CENTER;//居中
        permissionDialog.getWindow().getAttributes().width = WindowManager.LayoutParams.WRAP_CONTENT;//宽
        permissionDialog.getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;//高
        // Back presses and outside taps do not close it; only OK does.
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }
}
