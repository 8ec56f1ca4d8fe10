/*
 * Lists the maintenance records of the stored device's car. onCreate starts getData, which posts
 * only when SharedPreferenceUtil returns a stored device, and sends that device's child id. On
 * returnCode "1" it replaces bybeans with the response list and calls initView, which builds the
 * adapter and attaches it. Without a stored device, only a toast appears and the list stays empty.
 */
package com.iot.obd.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.adapter.MaintainsAdapter;
import com.iot.obd.bean.MaintainBean;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarMaintainListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.byItems)
    ListView byItems;
    private List<MaintainBean> bybeans;
    private MaintainsAdapter maintainsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_maintain_list);
        ButterKnife.bind(this);
        back.setOnClickListener(view -> {
            finish();
        });
        // No adapter is attached yet, so this empty list is only a placeholder until the first
        // successful load.
        bybeans = new ArrayList<>();
        getData();
    }

    /**
     * Runs only after a successful load, so the adapter exists only from then on.
     */
    private void initView() {
        maintainsAdapter = new MaintainsAdapter(CarMaintainListActivity.this, bybeans);
        byItems.setAdapter(maintainsAdapter);
        // Sets again the same finish listener that onCreate already set.
        back.setOnClickListener(view -> {
            finish();
        });
    }

    private void getData() {
        Map params = new HashMap<>();
        if (SharedPreferenceUtil.getShowObdDevice(this) != null) {
            // getChildren must return non-null here, or building the request throws.
            params.put("id", SharedPreferenceUtil.getShowObdDevice(CarMaintainListActivity.this).getChildren().getId());
            HttpService httpService = HttpService.createHttpService(CarMaintainListActivity.this);
            httpService.okHttpPost("https://service.example:9091/iot/app/getMaintenanceRecord", params, true, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // Any code other than "1" is ignored without a message, and the list stays
                    // empty.
                    if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                        // The cast assumes the parser returns an ArrayList; any other List type
                        // throws ClassCastException.
                        bybeans = (ArrayList<MaintainBean>) baseBean.getResponseList(new TypeReference<List<MaintainBean>>() {
                        });
                        initView();
                    }
                }

                @Override
                public void onFail(IOException e) {
                    Toast.makeText(CarMaintainListActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(CarMaintainListActivity.this, "数据异常~!", Toast.LENGTH_SHORT).show();
        }
    }
}
