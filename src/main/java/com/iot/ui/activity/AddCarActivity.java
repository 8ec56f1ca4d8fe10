/*
 * Collects a vehicle's type, plate number, province and phone and posts them to add, edit, delete
 * or QR-code endpoints, switching between an entry panel and a read-only saved-car panel in one
 * screen. onCreate picks the panel from the "carType" extra and fills the saved panel from other
 * extras. The province and car-type popups write into the shared fields car_id and cartype_id, and
 * the request methods send those values. A successful add switches the screen in place to the
 * saved panel and stores the returned ID in id. editData and delMoveCar then prefer that ID over
 * the "id" extra, and generateQrCode falls back to it through carMovecar.
 */
package com.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.CarMovecar;
import com.iot.bean.QrCodeBean;
import com.iot.bean.VehicleProvincesBean;
import com.iot.servcie.HttpService;
import com.iot.ui.view.CarTypePopWindow;
import com.iot.ui.view.VehicleProvincesPopWindow;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener: onClick dispatches on view id for the bound controls,
 * while back has a separate listener. The two statement views are registered but have no case in
 * the switch, so their clicks do nothing there.
 */
public class AddCarActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.car_spinner)
    TextView carSpinner;
    @BindView(R.id.my_car_statement)
    TextView myCarStatement;
    @BindView(R.id.car_statement)
    TextView carStatement;
    @BindView(R.id.car_phone)
    EditText carPhone;
    @BindView(R.id.car_province)
    TextView carProvince;
    @BindView(R.id.car_platenumber)
    EditText carPlatenumber;
    @BindView(R.id.addcar_btn)
    Button addcarBtn;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.addqa_code)
    Button addqaCode;
    @BindView(R.id.my_car)
    LinearLayout mycar;
    @BindView(R.id.mycar_platenumber)
    EditText mycarPlatenumber;
    @BindView(R.id.my_car_phone)
    EditText myCarPhone;
    @BindView(R.id.my_car_province)
    TextView myCarProvince;
    @BindView(R.id.my_car_spinner)
    TextView myCarSpinner;
    @BindView(R.id.addcar_bg)
    LinearLayout addcarBg;
    @BindView(R.id.add_car)
    LinearLayout addcar;
    @BindView(R.id.register)
    Button register;
    /**
     * Province list handed to the province popup. readTextFromSDcard fills it from an asset in
     * onCreate and getCarAbbreviation replaces it with a server list; if the asset read fails it
     * stays the empty list created here.
     */
    List<VehicleProvincesBean> data = new ArrayList<>();
    /**
     * The region id sent as REGION_CODE. The REGION_CODE extra in saved-car mode sets it, and a
     * pick in the province popup replaces it.
     */
    private String car_id = "23";
    /**
     * Statement text shown under both panels, built once in onCreate so the add-success path can
     * reuse it.
     */
    Spanned strC;
    /**
     * Car type code sent as carType. The code maps "1901", "1902" and "1903" to the three labels;
     * it is set from the CAR_type extra or a type-popup pick and stays empty until then.
     */
    private String cartype_id = "";
    /**
     * Holds the parsed response of a successful add; generateQrCode reads its ID when the "id"
     * extra is empty.
     */
    private CarMovecar carMovecar = new CarMovecar();
    /**
     * ID returned by an add in this session. It stays empty otherwise, so edit and delete fall
     * back to the "id" extra.
     */
    private String id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcar);
        ButterKnife.bind(this);
        // The text reads: submitting means agreeing to the personal information protection
        // statement and accepting service calls from partners; the statement title is bold and
        // coloured.
        strC = Html.fromHtml("提交代表同意 <strong><font color=#3babfa>《个人信息保护声明》</font></strong> ，并接受合作商的来电服务。");
        // The province list must be loaded before any province popup can open, so it is read here
        // ahead of the listeners.
        readTextFromSDcard();
        // equals is called directly on the extra, so the "carType" extra must be present. "addCar"
        // shows the entry panel and any other value shows the saved-car panel.
        if (getIntent().getStringExtra("carType").equals("addCar")) {
            title.setText("添加车辆");
            addcar.setVisibility(View.VISIBLE);
            mycar.setVisibility(View.GONE);
            carStatement.setText(strC);
        } else {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText("修改");
            addcar.setVisibility(View.GONE);
            mycar.setVisibility(View.VISIBLE);
            title.setText("我的车辆");
            // A missing or empty tel extra leaves the phone field blank.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("tel"))) {
                myCarPhone.setText(getIntent().getStringExtra("tel"));
            } else {
                myCarPhone.setText("");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("REGION_CODE"))) {
                // The label shows the raw REGION_CODE value here; only a popup pick replaces it
                // with a province name.
                myCarProvince.setText(getIntent().getStringExtra("REGION_CODE"));
                car_id = getIntent().getStringExtra("REGION_CODE");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("CAR_ID"))) {
                mycarPlatenumber.setText(getIntent().getStringExtra("CAR_ID"));
            }
            // The type code picks both the label and the plate length limit: "1902" allows 7
            // characters, while "1901" and "1903" allow 6. Any other code is still stored in
            // cartype_id but leaves the label blank and sets no filter.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("CAR_type"))) {
               cartype_id = getIntent().getStringExtra("CAR_type");
               if (getIntent().getStringExtra("CAR_type").equals("1901")) {
                    myCarSpinner.setText("轿车");
                    mycarPlatenumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                } else if (getIntent().getStringExtra("CAR_type").equals("1902")) {
                    myCarSpinner.setText("新能源车");
                    mycarPlatenumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                } else if (getIntent().getStringExtra("CAR_type").equals("1903")) {
                    myCarSpinner.setText("货车");
                    mycarPlatenumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                }
            }
            // Saved-car fields stay locked until the 修改 button unlocks them in onClick.
            myCarPhone.setEnabled(false);
            mycarPlatenumber.setEnabled(false);
            myCarProvince.setEnabled(false);
            myCarSpinner.setEnabled(false);
            myCarStatement.setText(strC);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Every listener below routes into onClick.
        carSpinner.setOnClickListener(this);
        myCarSpinner.setOnClickListener(this);
        rightText.setOnClickListener(this);
        myCarProvince.setOnClickListener(this);
        carProvince.setOnClickListener(this);
        addqaCode.setOnClickListener(this);
        addcarBtn.setOnClickListener(this);
        register.setOnClickListener(this);
        myCarStatement.setOnClickListener(this);
        carStatement.setOnClickListener(this);
    }

    /**
     * Posts the entry-panel fields and relies on onClick's checks having passed first. REGION_CODE
     * comes from car_id, which a popup pick or a saved-car REGION_CODE extra sets, while
     * REGION_CODE_NAME is the visible label. On return code "1" the screen switches to the saved
     * panel; any other code shows the server message.
     */
    public void initData() {
        Map params = new HashMap<>();
        params.put("CAR_ID", carPlatenumber.getText().toString());
        params.put("TEL", carPhone.getText().toString());
        params.put("REGION_CODE", car_id);
        params.put("REGION_CODE_NAME", carProvince.getText().toString());
        params.put("carType", cartype_id);
        HttpService.createHttpService(this).okHttpPost("https://api.carservice.example:9091/iot/app/addMoveCar", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    // The response body becomes carMovecar; only its non-empty fields overwrite
                    // the saved-panel views below.
                    carMovecar = (CarMovecar) bean.getResponseObj(CarMovecar.class);
                    Toast.makeText(AddCarActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    rightText.setVisibility(View.VISIBLE);
                    rightText.setText("修改");
                    addcar.setVisibility(View.GONE);
                    mycar.setVisibility(View.VISIBLE);
                    title.setText("我的车辆");
                    if (!TextUtils.isEmpty(carMovecar.getTEL())) {
                        myCarPhone.setText(carMovecar.getTEL());
                    }
                    if (!TextUtils.isEmpty(carMovecar.getREGION_CODE_NAME())) {
                        myCarProvince.setText(carMovecar.getREGION_CODE_NAME());
                    }
                    if (!TextUtils.isEmpty(carMovecar.getCAR_ID())) {
                        mycarPlatenumber.setText(carMovecar.getCAR_ID());
                    }
                    if (!TextUtils.isEmpty(carMovecar.getCarType())) {
                        if (carMovecar.getCarType().equals("1901")) {
                            myCarSpinner.setText("轿车");
                        } else if (carMovecar.getCarType().equals("1902")) {
                            myCarSpinner.setText("新能源车");
                        } else if (carMovecar.getCarType().equals("1903")) {
                            myCarSpinner.setText("货车");
                        }
                    }
                    // Stores the new record's ID so later edit and delete calls in this session
                    // target it instead of the "id" extra.
                    id=carMovecar.getID();
                    myCarPhone.setEnabled(false);
                    mycarPlatenumber.setEnabled(false);
                    myCarProvince.setEnabled(false);
                    myCarSpinner.setEnabled(false);
                    myCarStatement.setText(strC);
                } else {
                    Toast.makeText(AddCarActivity.this, bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * The argument is the current label text, passed to the popup as it stands. A pick writes the
     * name into both province labels and the id into car_id, so both panels show and send the same
     * region.
     */
    public void setVehicleProvincesPopWindow(String id) {
        VehicleProvincesPopWindow vehicleProvincesPopWindow = new VehicleProvincesPopWindow(AddCarActivity.this, data, id);
        vehicleProvincesPopWindow.setmOnSpecificationsPopWindowResultListener(new VehicleProvincesPopWindow.OnSpecificationsPopWindowResultListener() {
            @Override
            public void onResult(String id, String name) {
                carProvince.setText(name);
                myCarProvince.setText(name);
                car_id = id;
            }
        });
        // Anchored to the screen background so the popup opens at the bottom regardless of which
        // label was tapped.
        vehicleProvincesPopWindow.showAtLocation(addcarBg, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The textView argument only anchors the popup. A pick updates both type labels and
     * cartype_id, then clears both plate fields because the allowed length changes. For example,
     * picking "1902" after typing a 6-character plate empties the field and lets 7 characters be
     * entered; any other id sets the limit to 6.
     */
    public void choiceCar(TextView textView) {
        CarTypePopWindow carTypePopWindow = new CarTypePopWindow(AddCarActivity.this);
        carTypePopWindow.setmOnSpecificationsPopWindowResultListener(new CarTypePopWindow.OnSpecificationsPopWindowResultListener() {
            @Override
            public void onResult(String id, String name) {
                carSpinner.setText(name);
                myCarSpinner.setText(name);
                cartype_id = id;
                mycarPlatenumber.setText("");
                carPlatenumber.setText("");
                if (!cartype_id.equals("1902")) {
                    mycarPlatenumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    carPlatenumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                } else {
                    mycarPlatenumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    carPlatenumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                }
            }
        });
        carTypePopWindow.showAtLocation(textView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * ID comes from a non-empty "id" extra, or else carMovecar's ID, which is set by an add in
     * this session. The saved-panel fields are sent, but carType is not. On success it opens
     * CarQRCodeActivity with the returned url and id and closes this screen.
     */
    public void generateQrCode() {
        Map params = new HashMap<>();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            params.put("ID", getIntent().getStringExtra("id"));
        } else {
            params.put("ID", carMovecar.getID());
        }
        params.put("CAR_ID", mycarPlatenumber.getText().toString());
        params.put("TEL", myCarPhone.getText().toString());
        params.put("REGION_CODE", car_id);
        params.put("REGION_CODE_NAME", myCarProvince.getText().toString());
        HttpService.createHttpService(this).okHttpPost("https://api.carservice.example:9091/iot/app/generateQrCode", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    QrCodeBean qrCodeBean = (QrCodeBean) bean.getResponseObj(QrCodeBean.class);
                    Intent intent = new Intent(AddCarActivity.this, CarQRCodeActivity.class);
                    intent.putExtra("url", qrCodeBean.getERWM_URL());
                    intent.putExtra("id", qrCodeBean.getID());
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(AddCarActivity.this, bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * As in editData, the ID returned by an add in this session wins over the "id" intent extra.
     */
    public void delMoveCar() {
        Map params = new HashMap<>();
        params.put("ID", TextUtils.isEmpty(id) ? getIntent().getStringExtra("id") : id);
        HttpService.createHttpService(this).okHttpPost("https://api.carservice.example:9091/iot/app/delMoveCar", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    finish();
                    Toast.makeText(AddCarActivity.this, "车辆信息已删除", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddCarActivity.this, bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each validation chain stops at the first failing check and shows one toast for it.
        switch (view.getId()) {
            case R.id.addcar_btn://添加
                // Order matters: the empty-plate check runs before charAt(0), so the
                // first-character test never sees an empty string.
                if (TextUtils.isEmpty(carSpinner.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择车辆类型", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(carPlatenumber.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "车牌号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!(Character.isUpperCase(carPlatenumber.getText().toString().charAt(0)))) {
                    Toast.makeText(AddCarActivity.this, "请确认车牌是是否正确", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(carPhone.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!(carPhone.getText().toString().length() == 11)) {
                    Toast.makeText(AddCarActivity.this, "请填写正确手机号", Toast.LENGTH_SHORT).show();
                } else {
                    initData();
                }

                break;
            case R.id.addqa_code://生成二维码
                if (TextUtils.isEmpty(mycarPlatenumber.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "车牌号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!(Character.isUpperCase(mycarPlatenumber.getText().toString().charAt(0)))) {
                    Toast.makeText(AddCarActivity.this, "请确认车牌是是否正确", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(myCarPhone.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!(myCarPhone.getText().toString().length() == 11)) {
                    Toast.makeText(AddCarActivity.this, "请填写正确手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(myCarSpinner.getText().toString())) {
                    Toast.makeText(AddCarActivity.this, "请选择车辆类型", Toast.LENGTH_SHORT).show();
                } else if (rightText.getText().toString().equals("保存")) {
                    Toast.makeText(AddCarActivity.this, "请保存车辆修改信息", Toast.LENGTH_SHORT).show();
                } else {
                    generateQrCode();
                }

                break;
            case R.id.car_spinner:
                choiceCar(carSpinner);
                break;
            case R.id.my_car_spinner:
                choiceCar(myCarSpinner);
                break;
            case R.id.car_province:
                setVehicleProvincesPopWindow(carProvince.getText().toString());
                break;
            case R.id.my_car_province:
                setVehicleProvincesPopWindow(myCarProvince.getText().toString());
                break;
            // The label text itself holds the edit state: 修改 unlocks the four fields and shows 保存,
            // and 保存 locks them and submits.
            case R.id.right_text:
                if (rightText.getText().toString().equals("修改")) {
                    rightText.setText("保存");
                    myCarPhone.setEnabled(true);
                    mycarPlatenumber.setEnabled(true);
                    myCarProvince.setEnabled(true);
                    myCarSpinner.setEnabled(true);
                } else if (rightText.getText().toString().equals("保存")) {
                    // Fields are locked and the label reset before validation, so a failed check
                    // leaves the edits visible but locked, and the user must tap 修改 again to
                    // correct them.
                    rightText.setText("修改");
                    myCarPhone.setEnabled(false);
                    mycarPlatenumber.setEnabled(false);
                    myCarProvince.setEnabled(false);
                    myCarSpinner.setEnabled(false);
                    if (TextUtils.isEmpty(myCarSpinner.getText().toString())) {
                        Toast.makeText(AddCarActivity.this, "请选择车辆类型", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mycarPlatenumber.getText().toString())) {
                        Toast.makeText(AddCarActivity.this, "车牌号码不能为空", Toast.LENGTH_SHORT).show();
                    } else if (!(Character.isUpperCase(mycarPlatenumber.getText().toString().charAt(0)))) {
                        Toast.makeText(AddCarActivity.this, "请确认车牌是是否正确", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(myCarPhone.getText().toString())) {
                        Toast.makeText(AddCarActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    } else if (!(myCarPhone.getText().toString().length() == 11)) {
                        Toast.makeText(AddCarActivity.this, "请填写正确手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        editData();
                    }
                }
                break;
            case R.id.register:
                // Deletes immediately; no confirmation step runs before the request.
                delMoveCar();
                break;

        }
    }

    /**
     * ID follows the same rule as delMoveCar. carType is sent here but REGION_CODE_NAME is not,
     * unlike the add and QR requests. On success only a toast appears, since the views already
     * show the entered values.
     */
    public void editData() {
        Map params = new HashMap<>();
        if(TextUtils.isEmpty(id))
        {
            params.put("ID", getIntent().getStringExtra("id"));
        }else {
            params.put("ID", id);
        }

        params.put("CAR_ID", mycarPlatenumber.getText().toString());
        params.put("TEL", myCarPhone.getText().toString());
        params.put("REGION_CODE", car_id);
        params.put("carType", cartype_id);
        HttpService.createHttpService(this).okHttpPost("https://api.carservice.example:9091/iot/app/editMoveCar", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    Toast.makeText(AddCarActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddCarActivity.this, bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });

    }

    // Loads the province list from the bundled province.json asset
    private void readTextFromSDcard() {
        try {
            InputStreamReader is = new InputStreamReader(getAssets().open("province.json"), "UTF-8");
            BufferedReader br = new BufferedReader
                    (is);
            StringBuilder result = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                result.append(line);
            }
            is.close();
            br.close();
            data = JSONObject.parseArray(result.toString(), VehicleProvincesBean.class);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Posts an empty parameter map; on return code "1" the server's province list replaces data
     * for later popups, and other codes show the server message.
     */
    public void getCarAbbreviation() {
        HashMap params = new HashMap<>();
        HttpService.createHttpService(AddCarActivity.this).okHttpPost("https://api.carservice.example:9091/iot/app/getCarAbbreviation", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    List<VehicleProvincesBean> list = (List<VehicleProvincesBean>) bean.getResponseList(new TypeReference<List<VehicleProvincesBean>>() {
                    });
                    if (data != null || data.size() != 0) {
                        data.clear();
                        data = list;
                    }
                } else {
                    Toast.makeText(AddCarActivity.this, bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }
}
