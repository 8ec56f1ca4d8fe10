/*
 * Lets the user record a car maintenance entry. Tapping a tag in the flow layout toggles that item
 * in or out of onItem; the mileage field is prefilled from the launching intent and the date field
 * with today's date. Tapping the date field opens a date picker. The baocun button calls
 * setMileage, which posts the selected items, an optional zidingyi entry, the mileage, the shop
 * and the date through HttpService, and closes the screen when the return code is "1". initView
 * must run after ButterKnife.bind because every listener it sets uses the bound views.
 */
package com.iot.obd.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCarMaintainActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.commit)
    ImageView commit;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.byItems)
    AutoFlowLayout mFlowLayout;
    @BindView(R.id.byMile)
    TextInputEditText byMile;
    @BindView(R.id.byTime)
    TextInputEditText byTime;
    @BindView(R.id.zidingyi)
    TextInputEditText zidingyi;
    @BindView(R.id.byShop)
    TextInputEditText byShop;
    @BindView(R.id.quxiao)
    Button quxiao;
    @BindView(R.id.baocun)
    Button baocun;
    /**
     * Selected item names in tap order. A name is added only when it is absent and removed when
     * present, so each name appears at most once.
     */
    private List<String> onItem;
    private LayoutInflater mLayoutInflater;
    /**
     * Click positions index this array, so the adapter must be built from this same array in the
     * same order.
     */
    private String[] mData = { "机油和机滤", "变速箱油", "助力油",
            "刹车油", "防冻液", "空气滤芯", "空调滤芯", "汽油滤芯", "火花塞",
            "蓄电池", "刹车片", "轮胎", "雨刮片", "清洗节气门油路", "更换皮带" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_maintain);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        back.setOnClickListener(v -> finish()
        );
        title.setText("保养记录");
        onItem = new ArrayList<>();

        // Kept in a field because the adapter's getView inflates each tag through it.
        mLayoutInflater =  LayoutInflater.from(this);
        quxiao.setOnClickListener(v->finish());

        mFlowLayout.setAdapter(new FlowAdapter(Arrays.asList(mData)) {

            @Override
            public View getView(int position) {
                View view = AddCarMaintainActivity.this.mLayoutInflater.inflate(R.layout.special_item, null);
                TextView text = view.findViewById(R.id.tv_attr_tag);
                text.setText(mData[position]);
                return view;
            }
        });
        // getStringExtra gives null when the extra is missing, and the field then shows empty
        // text.
        byMile.setText(getIntent().getStringExtra("byMile"));
        // Today's date is zero-padded by this pattern, for example month 3 becomes "03". A date
        // chosen in the picker is not padded, so the field can hold either form.
        SimpleDateFormat ds=new SimpleDateFormat("yyyy-MM-dd");
        Date date=new Date(System.currentTimeMillis());
        byTime.setText(""+ds.format(date));

        // Selection state lives only in onItem; the background is switched to match it, with
        // maintain_bg2 for selected and maintain_bg1 for unselected.
        mFlowLayout.setOnItemClickListener((position,view) -> {
            LinearLayout layout=view.findViewById(R.id.item_background);
            if (onItem.contains(mData[position])){
                layout.setBackgroundResource(R.drawable.maintain_bg1);
                onItem.remove(mData[position]);
            }else {
                layout.setBackgroundResource(R.drawable.maintain_bg2);
                onItem.add(mData[position]);
            }
        });
        mFlowLayout.setOnLongItemClickListener(new AutoFlowLayout.OnLongItemClickListener() {
            @Override
            public void onLongItemClick(int position, View view) {

            }
        });
        // Only the press opens the picker. Returning true consumes that press, so the field's own
        // handling of it does not run.
        byTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()== MotionEvent.ACTION_DOWN){
                    showDatePickDlg();
                    return true;
                }
                return false;
            }
        });

        baocun.setOnClickListener(v->{
            setMileage();
        });


    }

    /**
     * 提交保养记录
     */
    public void setMileage(){
        // Every value is stored as a string except carId, whose type is whatever getId returns.
        Map map=new HashMap();
        // Without a shown device nothing is sent and only a toast appears.
        if(SharedPreferenceUtil.getShowObdDevice(this)!=null) {

            map.put("carId", SharedPreferenceUtil.getShowObdDevice(this).getChildren().getId());
            map.put("byMile",""+byMile.getText().toString());
            // A non-empty custom entry is appended to a copy of onItem as one more item before the
            // list is serialised.
            List<String> items = new ArrayList<>(onItem);
            if (!zidingyi.getText().toString().equals("")){
                items.add(zidingyi.getText().toString());
            }
            // The items go as one JSON array string. For example, two picked tags plus a custom
            // entry give an array of three strings, in tap order with the custom entry last.
            map.put("byItems",""+ JSON.toJSONString(items).toString());
            map.put("byShop",""+byShop.getText().toString());
            map.put("byTime",""+byTime.getText().toString());
            HttpService.createHttpService(this) .okHttpPost("https://app.example:9091/iot/app/maintenanceMileageAdd", map, true, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean response) {
                    // Only a return code of "1" counts as success. The server message is shown in
                    // both cases, but only success closes the screen.
                    if (response.getReturnCode() != null && response.getReturnCode().equals("1")) {
                        Toast.makeText(AddCarMaintainActivity.this, "" + response.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(AddCarMaintainActivity.this, "" + response.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFail(IOException e) {
                    // On an I/O failure the form stays filled, so the user can tap save again.
                    Toast.makeText(AddCarMaintainActivity.this,"请求失败",Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            Toast.makeText(AddCarMaintainActivity.this,"数据异常~!",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The picker always opens on today's date, not on the date already in the field.
     */
    protected void showDatePickDlg() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(AddCarMaintainActivity.this, new DatePickerDialog.OnDateSetListener() {
            // For example, picking the ninth day of March passes month 2 and writes year-3-9.
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // month is zero-based
                byTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }



}
