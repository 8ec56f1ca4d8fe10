/*
 * Screen for registering a vehicle: the user types a plate on a custom plate keyboard, picks a
 * fuel grade, and enters an owner name and phone. The brand is chosen on AddCarLogoActivity, then
 * addCar posts everything to the carAdd endpoint. The brand passes through the static carBean
 * field: initView clears it, onRestart redraws the brand name and logo from it when the screen
 * returns to the front, and onClick refuses to submit until it holds a non-empty brand id. The
 * plate text drives the submit button, the plate styling, the vehicle type shown and the length
 * limit.
 */
package com.iot.obd.activity;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.VehicleProvincesBean;
import com.iot.obd.bean.CarBean;
import com.iot.obd.utils.CarKeyboardUtil;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as click listener for the submit button and as touch listener for the plate field, so
 * both callbacks below branch on the view id.
 */
public class AddCarActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.rlPlateNumber)
    RelativeLayout rlPlateNumber;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.addLogo)
    LinearLayout addLogo;
    @BindView(R.id.imageUrl)
    ImageView imageUrl;
    @BindView(R.id.etPlateNumber)
    EditText etPlateNumber;
    @BindView(R.id.moveTel)
    EditText moveTel;
    @BindView(R.id.carType)
    EditText carType;
    @BindView(R.id.carName)
    TextView carName;
    @BindView(R.id.oilNo)
    Spinner oilNo;
    @BindView(R.id.name)
    EditText name;
    private CarKeyboardUtil keyboardUtil;
    /**
     * Province table parsed from the assets by readTextFromSDcard; it is refilled on every lookup.
     */
    private List<VehicleProvincesBean> data=new ArrayList<>();
    /**
     * Static so the brand screen can hand its selection back; cleared in initView and read in
     * onRestart, onClick and addCar.
     */
    public static CarBean carBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        butterknife.ButterKnife.bind(this);

        initView();
    }

    /**
     * Fuel grade sent as oilNo; starts at the default grade and is replaced whenever the spinner
     * reports a selection.
     */
    String oilNoString="92号";

    private void initView() {

        // Drops any brand left from an earlier visit, since the static field outlives each
        // activity instance.
        carBean=null;
        addLogo.setOnClickListener(v->startActivity(new Intent(this,AddCarLogoActivity.class)));
        back.setOnClickListener(v -> finish());
        title.setText("添加车辆");
        carType.setText("轿车");
        // The type field is read-only; its text is set from the plate length in the watcher and
        // mapped to a code in addCar.
        carType.setEnabled(false);
        keyboardUtil = new CarKeyboardUtil(this, etPlateNumber);
        // Touches on the plate field go to onTouch, which swaps the system keyboard for the plate
        // keyboard.
        etPlateNumber.setOnTouchListener(this);
        // Submit starts disabled; checkViewState enables it once the plate reaches 7 characters.
        btnSubmit.setEnabled(false);
        etPlateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                checkViewState(input);
                // An 8-character plate is treated as new-energy: blue background, icon shown and
                // type 新能源; any other length, such as 7, gets the green background, no icon and
                // 轿车.
                if(s.length() == 8) {
                    rlPlateNumber.setBackgroundResource(R.drawable.btn_round_blue);
                    imgIcon.setVisibility(View.VISIBLE);
                    carType.setText("新能源");
                } else {
                    rlPlateNumber.setBackgroundResource(R.drawable.btn_round_green);
                    imgIcon.setVisibility(View.GONE);
                    carType.setText("轿车");
                }

                // Plates containing 港, 澳 or 学 are capped at 7 characters and all others at 8. The
                // filter is replaced on every change, so deleting such a character raises the cap
                // back to 8.
                if (input.contains("港") || input.contains("澳") || input.contains("学")) {
                    etPlateNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                } else {
                    etPlateNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnSubmit.setOnClickListener(this);

        oilNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the oilNo string array, so the spinner's entries must be in
                // the same order as that array.
                String[] languages = getResources().getStringArray(R.array.oilNo);
                oilNoString=languages[position];
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Enables submit at 7 or more characters; with the 8-character cap this accepts both 7- and
     * 8-character plates.
     */
    private void checkViewState(String input) {
        if (input.length() >= 7) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (v.getId()) {
            case R.id.etPlateNumber:
                // Hides the system input method for the plate field before showing the plate
                // keyboard, which is shown only if not already visible.
                keyboardUtil.hideSystemKeyBroad(this, etPlateNumber);
                keyboardUtil.hideSoftInputMethod();
                if (!keyboardUtil.isShow()) {
                    keyboardUtil.showKeyboard();
                }
                break;
            default:
                if (keyboardUtil.isShow()) {
                    keyboardUtil.hideKeyboard();
                }
                break;

        }
        // Returns false so the EditText still handles the touch itself, such as focus and cursor
        // placement.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity, outside views that consume them, dismiss the plate
        // keyboard.
        if (keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            // A brand with a non-empty id must have been chosen; otherwise a toast asks the user
            // to select a car brand.
            if (carBean!=null&&!carBean.getBrandId().equals("")){
                addCar();
            }else {
                Toast.makeText(this, "请选择汽车品牌", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first closes the plate keyboard if it is open, and finishes the screen only when
        // the keyboard is already hidden.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
            } else {
                finish();
            }
        }
        return false;
    }


    /**
     * Builds the form for the carAdd POST. The plate is split: its first character is looked up as
     * a province short name to get regionCode, and the rest becomes carNo, so a 7-character plate
     * sends a 6-character carNo. The type text maps to 1901 for 轿车 and to 1902 otherwise, so 新能源
     * sends 1902.
     */
    public void addCar() {
        Map<String, String> params = new HashMap<>();
        params.put("custId", "");
        Log.e("etPlateNumber",""+etPlateNumber.getText().toString());
        params.put("carNo", ""+etPlateNumber.getText().toString().substring(1,etPlateNumber.getText().toString().length()));
        if (etPlateNumber!=null&&etPlateNumber.getText().toString().length()>1){

            // The lookup yields an empty string when the character is not in province.json or the
            // asset can't be read.
            params.put("regionCode", readTextFromSDcard(etPlateNumber.getText().toString().substring(0,1)));
        }
        params.put("oilNo", ""+oilNoString);
        params.put("ownerTel", ""+moveTel.getText().toString());
        if (carType.getText().toString().equals("轿车")){
            params.put("carType", "1901");

        }else {
            params.put("carType", "1902");

        }
        params.put("carBrand", ""+carBean.getBrandId());
        params.put("carSetId", "");
        params.put("ownerName", ""+name.getText().toString());

        HttpService.createHttpService(this).okHttpPost(
                "https://app.example:9091/iot/app/carAdd", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null) {
                    // Only return code 1 counts as success: the plate keyboard is closed, the
                    // static shuaxin flag on CarAdministrationActivity is set, and this screen
                    // finishes; any other code leaves the form open.
                    if (baseBean.getReturnCode().equals("1")) {
                        if (keyboardUtil.isShow()) {
                            keyboardUtil.hideKeyboard();
                        }
                        CarAdministrationActivity.shuaxin=true;
                        finish();
                    }
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when this screen comes back to the front, for example after the brand picker; if a
        // brand is held, its name and logo are shown.
        if (carBean!=null){
            carName.setText(""+carBean.getBrandName());
            // Each diskCacheStrategy call replaces the previous one, so RESOURCE is the strategy
            // in effect; the launcher icon is shown while loading and on error.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .skipMemoryCache(false)//不跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//设置磁盘缓存
                    .diskCacheStrategy(
                            DiskCacheStrategy.NONE)   //不缓存
                    .diskCacheStrategy(
                            DiskCacheStrategy.DATA) //缓存原始数据
                    .diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE) //缓存转换后的数据
                    ;
            Glide.with(this).load(""+carBean.getImageUrl()).apply(options).into(imageUrl);
        }

    }
    /**
     * Reads the whole province.json asset as UTF-8 and parses it into VehicleProvincesBean
     * entries. It returns the REGION_CODE of the first entry whose SHORT_NAME equals name, or an
     * empty string when none matches or reading fails.
     */
    private String readTextFromSDcard(String name) {
        InputStream is;
        try {
            is = getAssets().open("province.json");
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader bf = new BufferedReader(isr);
            String line;
            StringBuilder stringBuilder = new StringBuilder();
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            isr.close();
            bf.close();
            // Stores the parsed list in data, replacing the previous list on each call.
            data = JSONObject.parseArray(stringBuilder.toString(), VehicleProvincesBean.class);
            for (VehicleProvincesBean vehicleProvincesBean:data) {
                if (vehicleProvincesBean.getSHORT_NAME().equals(name)){
                    return vehicleProvincesBean.getREGION_CODE();
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


}
