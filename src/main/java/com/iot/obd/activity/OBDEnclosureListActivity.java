/*
 * Lists the enclosures of the stored shown OBD device and opens OBDEnclosureActivity to add or
 * edit one. The list is fetched through HttpService in onResume, so it loads on first display and
 * again on each return from the editor. Results are copied into enclosureListdata, the list handed
 * to the adapter, and the adapter is then told to redraw. The header's add icon starts the editor
 * with isAdd true, while tapping a row starts it with isAdd false and that row's Enclosure.
 */
package com.iot.obd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Enclosure;
import com.iot.obd.adapter.OBDEnclosureListAdapter;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OBDEnclosureListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.palce_list)
    ListView palceList;
    @BindView(R.id.person_tv)
    TextView personTv;
    @BindView(R.id.commit)
    ImageView commit;

    /**
     * Shared with placeListAdapter and read by the row click handler, so it is refilled in place
     * rather than replaced.
     */
    List<Enclosure> enclosureListdata = new ArrayList<>();
    OBDEnclosureListAdapter placeListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obd_enclosure_list);
        ButterKnife.bind(this);
        title.setText("围栏列表");
        label.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commit.setVisibility(View.VISIBLE);
        commit.setImageResource(R.mipmap.add);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OBDEnclosureListActivity.this, OBDEnclosureActivity.class);
                // No enclosure extra is sent here; isAdd true marks this as the add path, in
                // contrast to the row tap below.
                intent.putExtra("isAdd", true);
                startActivity(intent);
            }
        });

        placeListAdapter=new OBDEnclosureListAdapter(this,enclosureListdata);
        palceList.setAdapter(placeListAdapter);
        placeListAdapter.setOnItemClickListener(new OBDEnclosureListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(OBDEnclosureListActivity.this, OBDEnclosureActivity.class);
                intent.putExtra("isAdd", false);
                // position comes from the adapter row and indexes this same list, because the
                // adapter was built on it; the Enclosure object itself goes into the Intent.
                intent.putExtra("enclosure",enclosureListdata.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate means an enclosure added or changed in
        // OBDEnclosureActivity shows up when the user comes back.
        initData();
    }

    public void initData() {
        Map<String, String> params = new HashMap<>();
        // Needs a stored shown device; the request is scoped to that device's id.
        params.put("deviceId", SharedPreferenceUtil.getShowObdDevice(this).getDeviceid());
        HttpService.createHttpService(this).okHttpPost("https://app.example:9091/iot/app/findEnclosureList", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only return code "1" counts as success. Any other code, including null, shows
                // the server message instead, and a null message appears as the text null.
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    ArrayList<Enclosure> list=(ArrayList<Enclosure>)baseBean.getReturnList(new TypeReference<List<Enclosure>>() {});

                    // Clearing before adding keeps repeated resumes from duplicating rows; for
                    // example, two resumes with 3 enclosures each leave 3 rows, not 6.
                    enclosureListdata.clear();
                    enclosureListdata.addAll(list);
                    placeListAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(OBDEnclosureListActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                // On a network failure the previous list stays on screen unchanged.
                Toast.makeText(OBDEnclosureListActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
