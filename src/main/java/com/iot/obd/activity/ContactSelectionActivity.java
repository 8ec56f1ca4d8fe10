/*
 * Shows the phone numbers that may receive alerts and submits the chosen ones. getData fetches
 * rows for the optional re_type intent extra, fills list for the adapter and seeds phoneMap with
 * rows whose STATUS is 2; the adapter's checkbox callback then records each toggle in phoneMap.
 * The button handler joins every key mapped to true into a comma string, and uptData posts it,
 * closing the screen on success.
 */
package com.iot.obd.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.adapter.ContactSelectionRecycleViewAdapter;
import com.iot.obd.bean.Alertsetting;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactSelectionActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.contactbtn)
    Button contactbtn;
    /**
     * The adapter holds list by reference, so getData refreshes rows by clearing and refilling it
     * and then notifying.
     */
    ContactSelectionRecycleViewAdapter adapetr;
    private List<Alertsetting> list = new ArrayList<>();
    /**
     * Holds the rows the server marked chosen and the rows the user has toggled, keyed by number,
     * with the latest state winning. Other rows are absent.
     */
    private Map<String,Boolean> phoneMap = new HashMap<>();
    /**
     * Rebuilt on every button press as comma-terminated text such as "a,b,"; it is only read to
     * pass to uptData.
     */
    String contactsChoice = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactselection);
        ButterKnife.bind(this);
        title.setText("接收报警手机号");
        back.setOnClickListener(v -> finish());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapetr = new ContactSelectionRecycleViewAdapter(list, this);
        adapetr.setOnAlertNotifficationRecycleViewAdapterResultListener(new ContactSelectionRecycleViewAdapter.OnAlertNotifficationRecycleViewAdapterResultListener() {

            @Override
            public void onResult(int position, boolean isChecked, String tellNum ) {
                // An uncheck is stored as false rather than removing the key, and the button
                // handler skips false entries.
                phoneMap.put(tellNum,isChecked);
            }
        });

        recyclerView.setAdapter(adapetr);
        getData();

    }

    /**
     * 获取接收报警的手机号列表
     */
    public void getData() {
        // reType is sent only when the re_type extra is non-empty; otherwise the request carries
        // an empty map.
        Map<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(getIntent().getStringExtra("re_type"))){
            map.put("reType",getIntent().getStringExtra("re_type"));
        }
        HttpService.createHttpService(this)
                .okHttpPost("https://www.app.device-cloud.example:9091/iot/app/getReceiveTel", map, true, new HttpService.CallBack() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                            List<Alertsetting> results = (ArrayList<Alertsetting>) bean.getResponseObj(new TypeReference<ArrayList<Alertsetting>>() {
                            });
                            list.clear();
                            list.addAll(results);
                            for (Alertsetting alert : results) {
                                // STATUS 2 marks a row as already chosen on the server; its id
                                // starts as true in phoneMap, so it is submitted even if the user
                                // changes nothing.
                                if (alert.getSTATUS() == 2) {
                                    phoneMap.put(alert.getID(), true);
                                }
                            }
                            adapetr.notifyDataSetChanged();
                        } else {
                            Toast.makeText(ContactSelectionActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        Toast.makeText(ContactSelectionActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 提交数据
     */
    public void uptData(String str) {
        // Expects a non-empty string ending in one separator, which is cut off: "a,b," becomes
        // "a,b". An empty string would make substring throw, which onClick prevents by checking
        // first.
        Map<String, String> map = new HashMap<>();
        map.put("personId", str.substring(0, str.length() - 1));
        if(!TextUtils.isEmpty(getIntent().getStringExtra("re_type"))){
            map.put("reType",getIntent().getStringExtra("re_type"));
        }

        HttpService.createHttpService(this)
                .okHttpPost("https://www.app.device-cloud.example:9091/iot/app/messageNumberSettings", map, true, new HttpService.CallBack() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                            // Only a returnCode of "1" closes the screen; otherwise the toast
                            // shows returnMsg and the current checks stay for another try.
                            finish();
                        } else {
                            Toast.makeText(ContactSelectionActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        Toast.makeText(ContactSelectionActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @OnClick(R.id.contactbtn)
    public void onClick() {
        // Reset so a second press does not append to the string built by the first.
        contactsChoice = "";
        // HashMap iteration order is unspecified, so the joined numbers may come in any order.
        for(Map.Entry<String, Boolean> entry:phoneMap.entrySet()){
            if(entry.getValue()){
                contactsChoice += entry.getKey()+",";
            }
        }
        // Empty when no number is checked.
        if (TextUtils.isEmpty(contactsChoice)){
            Toast.makeText(this, "请选择至少一个手机号", Toast.LENGTH_SHORT).show();
        }else {
            uptData(contactsChoice);
        }

    }
}
