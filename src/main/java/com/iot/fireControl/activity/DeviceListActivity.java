/*
 * Lists the devices of one place, filtered by a status tab and by search text, and opens
 * DeviceInfoActivity for a tapped row. Resuming the screen, pulling to refresh, switching tabs and
 * each change in the search box all call getDevice. getDevice starts an AsyncTaskService that
 * calls PostManager.GET_DEVICE_LIST with the current deviceStatus, searchStr and placeId and the
 * saved loginNo and token. A successful reply refills the shared deviceList in place and notifies
 * DeviceListAdapter, which holds that same list. An empty-state text appears when no devices come
 * back.
 */
package com.iot.fireControl.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.iot.R;
import com.iot.ui.activity.BaseActivity;
import com.iot.fireControl.adapter.DeviceListAdapter;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.bean.Device;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.fireControl.view.SelectPopupWindow;
import com.iot.ui.activity.LoginActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends BaseActivity {
    private ImageView back;

    private TabLayout mTabLayout;

    private SwipeRefreshLayout srl;

    private ListView data_lv;

    private ImageView add_btn;

    private EditText input;

    private View father_view;

    private TextView toast_txt;

    private SharedPreferences sp;

    private DeviceListAdapter mDeviceListAdapter;

    /**
     * This list is shared with the adapter by reference. It is cleared and refilled but never
     * reassigned, so the adapter always shows the current contents.
     */
    private List<Device> deviceList = new ArrayList<Device>();

    /**
     * It starts at "1" to match the first tab, which initTabLayout selects.
     */
    private String deviceStatus = "1";//'1'：火警，'2'：故障，'3'：正常，'4'：离线，'5'：未激活

    /**
     * Stays an empty string until the user types; it is sent as the search filter on every
     * request.
     */
    private String searchStr = "";

    private String placeId;

    private String inputStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firecontrol_activity_device_list);

        sp = this.getSharedPreferences("firecontrol", Context.MODE_PRIVATE);
        father_view = findViewById(R.id.father_view);

        // Taken from the Intent extra "placeId". It is null if the caller leaves it out, and is
        // passed to the request unchanged.
        placeId = getIntent().getStringExtra("placeId");

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceListActivity.this.finish();
            }
        });

        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        initTabLayout();

        srl = (SwipeRefreshLayout) findViewById(R.id.srl);
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDevice();
                // The spinner is stopped as soon as getDevice has started the request, not when
                // the reply arrives.
                srl.setRefreshing(false);
            }
        });

        data_lv = (ListView) findViewById(R.id.data_lv);
        // The token is read once here and passed to the adapter as a string, so a token saved
        // later does not reach the adapter.
        mDeviceListAdapter = new DeviceListAdapter(this,deviceList,(ViewGroup)father_view,sp.getString("token",""));
        data_lv.setAdapter(mDeviceListAdapter);
        data_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DeviceListActivity.this,DeviceInfoActivity.class);
                // position indexes deviceList directly, which works because the adapter shows that
                // same list.
                intent.putExtra("device",(Serializable) deviceList.get(position));
                startActivity(intent);
            }
        });

        add_btn = (ImageView) father_view.findViewById(R.id.add_btn);
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPopupWindow pop = new SelectPopupWindow(DeviceListActivity.this);
                pop.show(add_btn);
            }
        });

        toast_txt = (TextView) father_view.findViewById(R.id.toast_txt);

        input = (EditText) father_view.findViewById(R.id.input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to the text starts a new request with the whole current text.
                // Nothing here delays requests or cancels earlier ones.
                searchStr = s.toString();
                getDevice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, so changes saved in DeviceInfoActivity show
        // up. This is also the first load after onCreate.
        getDevice();
    }
    /**
     * Builds the five status tabs. Their order must match the position-to-status mapping in
     * onTabSelected.
     */
    private void initTabLayout(){
        TabLayout.Tab ItemFirst = mTabLayout.newTab().setText("火警");
        mTabLayout.addTab(ItemFirst);

        TabLayout.Tab ItemSecond = mTabLayout.newTab().setText("故障");
        mTabLayout.addTab(ItemSecond);

        TabLayout.Tab ThreeItem = mTabLayout.newTab().setText("正常");
        mTabLayout.addTab(ThreeItem);

        TabLayout.Tab FourItem = mTabLayout.newTab().setText("离线");
        mTabLayout.addTab(FourItem);

        TabLayout.Tab fiveItem = mTabLayout.newTab().setText("未激活");
        mTabLayout.addTab(fiveItem);
        // The first tab is selected before the listener is added, so this selection starts no
        // load; onResume does the first fetch.
        ItemFirst.select();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 3 map to the statuses "1" to "4", and any other position, here
                // the fifth tab, gives "5". For example, tapping 离线 at position 3 sets "4" and
                // reloads.
                int key = tab.getPosition();
                if(key == 0){
                    deviceStatus = "1";
                } else if(key == 1){
                    deviceStatus = "2";
                } else if(key == 2){
                    deviceStatus = "3";
                } else if(key == 3){
                    deviceStatus = "4";
                } else {
                    deviceStatus = "5";
                }
                getDevice();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    public void getDevice(){
        AsyncTaskService service = new AsyncTaskService(this, (ViewGroup) father_view) {
            @Override
            public BaseResultBean doInBack() {
                // deviceStatus, searchStr and the preference values are read when doInBack runs,
                // not when getDevice is called. The fixed strings "1" and "1000" are sent on every
                // call.
                return PostManager.GET_DEVICE_LIST(deviceStatus,searchStr,
                        sp.getString("loginNo",""),placeId,"1","1000",
                        DeviceListActivity.this,sp.getString("token",""));
            }

            @Override
            public void onPost(BaseResultBean bean) {
                if(bean != null && bean.getIsSuccess() != null){
                    if(bean.getIsSuccess().equals("1")){
                        // Requires the bean's list to be non-null and to hold Device objects; the
                        // cast is unchecked.
                        List<Device> tempList = (List<Device>) bean.getList();
                        deviceList.clear();
                        deviceList.addAll(tempList);
                        mDeviceListAdapter.notifyDataSetChanged();
                        // The empty-state text appears only after a successful reply with no rows.
                        // On failure the old list and state stay on screen.
                        if(deviceList.size() > 0){
                            toast_txt.setVisibility(View.GONE);
                        } else {
                            toast_txt.setVisibility(View.VISIBLE);
                        }
                    } else if(bean.getIsSuccess().equals("2")){
                        Toast.makeText(DeviceListActivity.this,"登录已超时，请重新登录",Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(DeviceListActivity.this,LoginActivity.class));
                    }
                    else{
                        Toast.makeText(DeviceListActivity.this,bean.getErrorText(),Toast.LENGTH_SHORT).show();

                    }
                }else{
                    Toast.makeText(DeviceListActivity.this,"请求失败",Toast.LENGTH_SHORT).show();
                }
            }
        };
        service.start();
    }
}
