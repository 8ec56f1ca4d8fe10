/*
 * Shows one saved smart task: its name, remark, device, icon, notice type and list of operation
 * commands. onCreate reads the task id from the Intent, sets up the command list, fixes which
 * picker entries are visible, then fetches the task details. The fetch fills the shared fields
 * deviceType, pushType, deviceId, znId and command; results from the device, notice and command
 * pickers later overwrite them in onActivityResult. deviceType is also forwarded to the command
 * picker. deviceArrayList is the adapter's data and is cleared and refilled in place, both by the
 * load and by the command picker.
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
import com.iot.bean.MaanualDetailsBean;
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.AddCZRecycleViewAdapter;
import com.iot.util.AdapterOnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZNManualDetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zn_name)
    EditText znName;
    @BindView(R.id.zn_remark)
    EditText znRemark;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.device_add)
    TextView deviceAdd;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.push_layout)
    LinearLayout pushLayout;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.deviceSecType)
    TextView deviceSecType;
    @BindView(R.id.add)
    Button add;
    @BindView(R.id.cz_add)
    TextView czAdd;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.device_layout)
    LinearLayout deviceLayout;
    @BindView(R.id.czbtn_add)
    Button czbtnAdd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.caozuo_layout)
    LinearLayout caozuoLayout;
    @BindView(R.id.push_text)
    TextView pushText;

    MaanualDetailsBean mdbean = new MaanualDetailsBean();
    /**
     * Set by the detail load or by the device picker, and forwarded to ZNCZActivity. Before either
     * has run it is null, and that null is what the command picker receives.
     */
    String deviceType;
    String pushType;
    String deviceId;
    String znId;
    String command;
    AddCZRecycleViewAdapter czRecycleViewAdapter;
    /**
     * The adapter keeps this instance, so all updates clear and refill it rather than replace it.
     */
    List<CZListBean> deviceArrayList = new ArrayList<CZListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zn_manual_details);
        ButterKnife.bind(this);
        // Read as a String to match what the list screen puts; it is sent as the znId request
        // parameter.
        String id = getIntent().getStringExtra("znId");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        czRecycleViewAdapter = new AddCZRecycleViewAdapter(deviceArrayList, this, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });
        recyclerView.setAdapter(czRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // Fixed view state for this screen. The add, confirm and czbtnAdd buttons are hidden, so
        // of the picker entries only device_add, cz_add and push_layout can be tapped.
        add.setVisibility(View.GONE);
        sureBtn.setVisibility(View.GONE);
        deviceAdd.setVisibility(View.VISIBLE);
        deviceLayout.setVisibility(View.VISIBLE);
        czAdd.setVisibility(View.VISIBLE);
        czbtnAdd.setVisibility(View.GONE);


        initData(id);
    }

    @OnClick({R.id.back, R.id.right_text, R.id.device_add, R.id.push_layout, R.id.add, R.id.cz_add, R.id.czbtn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // device_add and add start the same device picker with request code 1999. cz_add and
            // czbtn_add below likewise share the command picker (2001).
            case R.id.device_add:
                startActivityForResult(new Intent(this, ZnAddDeviceActivity.class), 1999);
                break;
            case R.id.add:
                startActivityForResult(new Intent(this, ZnAddDeviceActivity.class), 1999);
                break;
            case R.id.cz_add:
                Intent intent = new Intent(this, ZNCZActivity.class);
                // The command picker gets the current device type, so choosing a device first
                // changes what is passed here.
                intent.putExtra("deviceType", deviceType);
                startActivityForResult(intent, 2001);
                break;
            case R.id.czbtn_add:
                Intent intent2 = new Intent(this, ZNCZActivity.class);
                intent2.putExtra("deviceType", deviceType);
                startActivityForResult(intent2, 2001);
                break;
            case R.id.push_layout:
                startActivityForResult(new Intent(this, PushChooseActivity.class), 2000);
                break;
        }
    }

    /**
     * The pickers' results (device 1999, notice type 2000, commands 2001), shown as ManualAddActivity
     * shows them; this screen has no save.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode, not requestCode, so each picker must finish with its own code
        // as the result code. A cancel with the default result code matches no branch and changes
        // nothing.
        if (resultCode == 1999) {
            // The picker must return a Device under "device"; a missing extra would be null and
            // the getters below would throw.
            Device device = (Device) data.getSerializableExtra("device");
            deviceName.setText(device.getDeviceName());
            deviceSecType.setText(device.getDeviceSecTypeName());
            deviceId = device.getDeviceid();
            deviceType = device.getDeviceType();
        } else if (resultCode == 2000) {
            pushType = data.getStringExtra("push_type");
            // Any value other than 2901, 2902 or 2903 shows the fourth label. initData instead
            // leaves the label unchanged for codes it does not know.
            pushText.setText(pushType.equals("2901") ? "短信通知" : pushType.equals("2902") ? "语音通知"
                    : pushType.equals("2903") ? "APP推送" : "邮件通知");
        } else if (resultCode == 2001) {
            command = data.getStringExtra("command");
            // Replaces rather than appends: a returned list of two commands leaves exactly two
            // rows. The result must carry "command_list", since iterating a null list throws.
            deviceArrayList.clear();
            for (String c : data.getStringArrayListExtra("command_list")) {
                CZListBean czListBean = new CZListBean();
                czListBean.setCommand(c);
                deviceArrayList.add(czListBean);
            }
            czRecycleViewAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void initData(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("znId", id);

        HttpService httpService = HttpService.createHttpService(this);
        httpService.okHttpPost("https://www.app.service.example:8810/iot/app/getTaskDetails", params, false,
                new HttpService.CallBack() {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Only return code "1" fills the screen; any other code shows the server
                        // message and leaves every field as it was.
                        if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                            MaanualDetailsBean detailsBean = (MaanualDetailsBean) bean.getResponseObj(MaanualDetailsBean.class);
                            znName.setText(detailsBean.getZNNAME());

                            znRemark.setText(detailsBean.getREMARK());
                            deviceName.setText(detailsBean.getDEVICETYPENAME());

                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                                    .skipMemoryCache(false).dontAnimate();
                            // Appending "" hands Glide a String even when the URL is null; a
                            // failed load shows the launcher icon set as the error image.
                            Glide.with(ZNManualDetailsActivity.this).load(detailsBean.getICONURL() + "").apply(options).into(icon);


                            deviceType = detailsBean.getDEVICETYPE();
                            pushType = detailsBean.getTSTYPE();
                            deviceId = detailsBean.getDEVICEID();
                            znId = detailsBean.getZNID();
                            command = detailsBean.getCOMMAND();
                            deviceSecType.setText(detailsBean.getDEVICETYPENAME());

                            // pushType must be non-null here. A code outside the four keeps
                            // whatever label pushText already shows.
                            if (pushType.equals("2901")) {
                                pushText.setText("短信通知");
                            } else if (pushType.equals("2902")) {
                                pushText.setText("语音通知");
                            } else if (pushType.equals("2903")) {
                                pushText.setText("APP推送");
                            } else if (pushType.equals("2904")) {
                                pushText.setText("邮件通知");
                            }

                            ArrayList<CZListBean> cZListBeans = new ArrayList<CZListBean>();


                            // split drops trailing empty strings. For example "on,off" gives two
                            // entries, "on," gives one, and an empty COMMAND gives one entry with
                            // an empty command. A null COMMAND throws before any row changes.
                            List<String> stringList = Arrays.asList(detailsBean.getCOMMAND().split(","));

                            // one operation entry per comma-separated command
                            List<CZListBean> cz = new ArrayList<CZListBean>();

                            for (int i = 0; i < stringList.size(); i++) {
                                CZListBean cZListBean = new CZListBean();
                                cZListBean.setCommand(stringList.get(i));
                                cz.add(cZListBean);
                            }


                            // Filling the adapter's own list in place, then notifying, replaces
                            // any rows shown before the load.
                            deviceArrayList.clear();
                            deviceArrayList.addAll(cz);
                            czRecycleViewAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(ZNManualDetailsActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(IOException error) {
                        // A failed load only toasts. The shared fields keep their defaults, so
                        // deviceType stays null until the device picker returns.
                        Toast.makeText(ZNManualDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
