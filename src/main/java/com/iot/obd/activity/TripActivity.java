/*
 * Shows one day's trip totals and route list for the stored OBD device, fetched by date from the
 * app server. onCreate binds the views, puts today's date (yyyy-MM-dd) into the time label and
 * wires the adapter to the shared list. onResume and the two arrow clicks then call getData with
 * whatever date that label shows, so the label is the only record of the selected day. getData's
 * callbacks fill the four total labels and switch between the list and the empty-state layout.
 */
package com.iot.obd.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Trip;
import com.iot.bean.TripList;
import com.iot.obd.adapter.TripRecycleViewAdapter;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.DateUtil;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.kilometre_tv)
    TextView kilometreTv;
    @BindView(R.id.oil)
    TextView oil;
    @BindView(R.id.driving_time)
    TextView drivingTime;
    @BindView(R.id.consumption)
    TextView consumption;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    /**
     * Backing list handed to the adapter in onCreate; getData changes it in place with clear and
     * addAll and then notifies, so the adapter must keep this same instance.
     */
    List<TripList> list = new ArrayList<TripList>();
    TripRecycleViewAdapter adapter;
    /**
     * Holds the last successful response; each successful fetch replaces it.
     */
    private Trip trip = new Trip();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip);
        ButterKnife.bind(this);
        title.setText("行程");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This pattern is what the arrow handlers read back from the label and what getData sends
        // as inTime, so changing it changes both.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");   //设置日期格式
        Date date = new Date(System.currentTimeMillis());   //获取当前时间
        time.setText("" + simpleDateFormat1.format(date));
        Glide.with(this).load(R.mipmap.date_before).into(left);
        Glide.with(this).load(R.mipmap.date_after).into(right);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TripRecycleViewAdapter(list, this, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
        left.setOnClickListener(this);
        right.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes the day each time the screen returns
        // to the foreground; onCreate has already set the label to today, so the first call asks
        // for today's trips.
        getData(time.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                // The arrow first rewrites the label through DateUtil with a step of 1 and then
                // reads the label back, so the request always uses the date the user sees.
                time.setText(DateUtil.reduceDate(time.getText().toString(), 1));
                getData(time.getText().toString());
                break;
            case R.id.right:
                time.setText(DateUtil.addDate(time.getText().toString(), 1));
                getData(time.getText().toString());
                break;
        }
    }

    public void getData(String data) {
        // Request body: deviceId comes from the device saved in shared preferences, and inTime is
        // the label's date string passed in as data.
        Map params = new HashMap<>();
        params.put("deviceId", SharedPreferenceUtil.getShowObdDevice(this).getDeviceid());
        params.put("inTime", data);
        HttpService.createHttpService(this).okHttpPost("https://www.app-server.example:9091/iot/app/getTripList", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Only returnCode "1" counts as success; a null or any other code shows returnMsg
                // in a toast and leaves the previous totals and rows on screen.
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    trip = (Trip) bean.getReturnObj(Trip.class);
                    // Each total falls back to a zero placeholder when its field is null or empty,
                    // so a day without driving shows 0.0 KM, 0.0 L, 0 H and ￥ 0.00 instead of
                    // blank text.
                    if (!TextUtils.isEmpty(trip.getMile())) {
                        kilometreTv.setText(trip.getMile() + "KM");
                    } else {
                        kilometreTv.setText("0.0 KM");
                    }
                    if (!TextUtils.isEmpty(trip.getOilConsume())) {
                        oil.setText(trip.getOilConsume() + "L");
                    } else {
                        oil.setText("0.0 L");
                    }
                    if (!TextUtils.isEmpty(trip.getDriveDuration())) {
                        drivingTime.setText(trip.getDriveDuration() + "H");
                    } else {
                        drivingTime.setText("0 H");
                    }
                    if (!TextUtils.isEmpty(trip.getConsumptionToday())) {
                        consumption.setText("￥" + trip.getConsumptionToday());
                    } else {
                        consumption.setText("￥ 0.00");
                    }
                    // A missing or empty route list shows the empty-state layout and returns
                    // early; only a non-empty list replaces the adapter's rows.
                    if (trip.gettRouteInfoList() == null || trip.gettRouteInfoList().size() == 0) {
                        nodataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        return;
                    } else {
                        list.clear();
                        nodataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The day is handed to the adapter before the rows are added and
                        // notifyDataSetChanged runs, so each rebound row sees the current date.
                        adapter.setDayTime(time.getText().toString());
                        list.addAll(trip.gettRouteInfoList());
                        adapter.notifyDataSetChanged();
                    }


                } else {
                    Toast.makeText(TripActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Network failures reset the totals and rows so the previous day's values are not shown.
            @Override
            public void onFail(IOException e) {
                kilometreTv.setText("0.0 KM");
                oil.setText("0.0 L");
                drivingTime.setText("0 H");
                consumption.setText("￥ 0.00");
                list.clear();
                adapter.notifyDataSetChanged();
                nodataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });
    }
}
