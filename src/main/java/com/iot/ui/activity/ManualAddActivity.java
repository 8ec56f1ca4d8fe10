/*
 * Lets the user build a manual scene from a name, a remark, one device, a list of operations and a
 * notification method, then posts it to the server. Each choice comes from a child screen started
 * for a result. onActivityResult writes the returned values into deviceId, deviceType, command,
 * pushtype and email, and into deviceArrayList, which the RecyclerView adapter shows. Picking a
 * device resets any chosen operations, so operations are meant to be chosen after the device. The
 * confirm button sends whatever the fields hold at that moment.
 */
package com.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.CZListBean;
import com.iot.bean.Device;
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.AddCZRecycleViewAdapter;
import com.iot.util.AdapterOnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManualAddActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zn_name)
    EditText znName;
    @BindView(R.id.zn_remark)
    EditText znRemark;
    @BindView(R.id.device_add)
    TextView deviceAdd;
    @BindView(R.id.add)
    Button add;
    @BindView(R.id.czbtn_add)
    Button czbtnAdd;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.deviceSecType)
    TextView deviceSecType;
    @BindView(R.id.cz_add)
    TextView czAdd;
    @BindView(R.id.push_text)
    TextView push_text;
    @BindView(R.id.push_layout)
    LinearLayout pushLayout;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.device_layout)
    LinearLayout deviceLayout;
    AddCZRecycleViewAdapter czRecycleViewAdapter;

    /**
     * deviceId, pushtype and command stay null until their screens return; email starts as an
     * empty string; deviceType starts from the launching intent.
     */
    String deviceId;
    String deviceType;
    String pushtype;
    String email = "";
    String command;

    List<CZListBean> deviceArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zn_manual_details);
        ButterKnife.bind(this);
        //初始化recycleview
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        czRecycleViewAdapter = new AddCZRecycleViewAdapter(deviceArrayList, this, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

            }
        });

        recyclerView.setAdapter(czRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The initial device type from the caller, passed on to ZNCZActivity if operations are
        // picked before any device; null when the extra is absent.
        deviceType = getIntent().getStringExtra("deviceType");

        // Starts with only the plain add buttons showing: the device summary, its change link, the
        // operations list and its change link stay hidden until a choice comes back.
        deviceAdd.setVisibility(View.GONE);
        czAdd.setVisibility(View.GONE);
        deviceLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        czbtnAdd.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.device_add, R.id.add,
            R.id.cz_add, R.id.push_layout, R.id.sure_btn,R.id.czbtn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The device_add link and the add button open the same picker with request code 1999,
            // so changing the device works like the first pick.
            case R.id.device_add:
                startActivityForResult(new Intent(ManualAddActivity.this, ZnAddDeviceActivity.class), 1999);
                break;
            case R.id.add:
                startActivityForResult(new Intent(ManualAddActivity.this, ZnAddDeviceActivity.class), 1999);
                break;
            // Both operation entries open ZNCZActivity with the current deviceType and request
            // code 2001.
            case R.id.cz_add:
                Intent intent=new Intent(ManualAddActivity.this,ZNCZActivity.class);
                intent.putExtra("deviceType",deviceType);
                startActivityForResult(intent, 2001);
                break;
            case R.id.czbtn_add:
                Intent intent2=new Intent(ManualAddActivity.this,ZNCZActivity.class);
                intent2.putExtra("deviceType",deviceType);
                startActivityForResult(intent2, 2001);
                break;
            case R.id.push_layout:
                startActivityForResult(new Intent(ManualAddActivity.this, PushChooseActivity.class), 2000);
                break;
            case R.id.sure_btn:
                initData2();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode, not requestCode: the values 1999, 2000 and 2001 sent back by the
        // child screens select which choice came back, and any other result, such as a cancel,
        // changes nothing here before the call to super.
        if (resultCode == 1999) {
            Device device = (Device) data.getSerializableExtra("device");
            // Glide shows the app icon while loading and if the device image fails; the "" +
            // prefix turns a null URL into the text null rather than passing null.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).skipMemoryCache(false).dontAnimate();
            Glide.with(ManualAddActivity.this).load("" + device.getDeviceSecUrl()).apply(options).into(icon);
            deviceName.setText(device.getDeviceName());
            deviceSecType.setText(device.getDeviceSecTypeName());
            deviceId = device.getDeviceid();
            deviceType = device.getDeviceType();
            add.setVisibility(View.GONE);
            deviceAdd.setVisibility(View.VISIBLE);
            deviceLayout.setVisibility(View.VISIBLE);
            deviceArrayList.clear();//选择设备则清空之前操作
            // Also drops the stored command string so initData2 does not send operations chosen
            // for the previous device; the operation controls go back to their initial state.
            command = null;
            czAdd.setVisibility(View.GONE);
            czbtnAdd.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else if (resultCode == 2000) {
            // getStringExtra gives null for an absent extra, so email can become null here even
            // though it started empty.
            pushtype = data.getStringExtra("push_type");
            email = data.getStringExtra("email");
            // Each known push type code sets its own label; an unknown code leaves the old label
            // showing while pushtype still keeps the new code.
            if (pushtype.equals("2901")) {
                push_text.setText("短信通知");
            } else if (pushtype.equals("2902")) {
                push_text.setText("语音通知");
            } else if (pushtype.equals("2903")) {
                push_text.setText("APP推送");
            } else if (pushtype.equals("2904")) {
                push_text.setText("邮件通知");
            }
        } else if (resultCode == 2001) {
            czAdd.setVisibility(View.VISIBLE);
            czBtnAddHide();
            recyclerView.setVisibility(View.VISIBLE);
            //操作
            List<CZListBean> listBeanList = new ArrayList<>();
            List<String> string = new ArrayList<>();
            string = data.getStringArrayListExtra("command_list");
            List<CZListBean> czListBeans = new ArrayList<>();
            // Each returned command string becomes one CZListBean, so a list of three strings
            // gives three rows, replacing any earlier rows rather than appending to them.
            for (int n = 0; n < string.size(); n++) {
                CZListBean czListBean = new CZListBean();
                czListBean.setCommand(string.get(n));
                czListBeans.add(czListBean);
            }
            // deviceArrayList is cleared and refilled rather than reassigned, keeping the same
            // object that was handed to the adapter in onCreate.
            deviceArrayList.clear();
            deviceArrayList.addAll(czListBeans);
            czRecycleViewAdapter.notifyDataSetChanged();

            // The command string sent to the server arrives separately from the displayed list;
            // only this value reaches initData2.
            command=data.getStringExtra("command");

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void czBtnAddHide() {
        czbtnAdd.setVisibility(View.GONE);
    }

    /**
     * Sends the form as POST fields; name and remark are read from the edit texts at click time,
     * and choices never made go into the map as null values, which HashMap allows.
     */
    public void initData2() {
        Map<String, String> map = new HashMap<>();
        map.put("command", command);
        map.put("znName", znName.getText().toString());
        map.put("remark", znRemark.getText().toString());
        map.put("deviceId", deviceId);
        map.put("deviceType", deviceType);
        map.put("tsType", pushtype);
        map.put("emailId", email);

        String url = "https://app.service.example:8810/iot/app/getCreateManual";

        HttpService.createHttpService(this).okHttpPost((url), map, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Success only when returnCode is the string "1", and then the screen closes; any
                // other or missing code shows the server's returnMsg and keeps the form open so it
                // can be sent again.
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    Toast.makeText(ManualAddActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ManualAddActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException error) {
                // An I/O failure only shows a toast; the form stays filled in.
                Toast.makeText(ManualAddActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
