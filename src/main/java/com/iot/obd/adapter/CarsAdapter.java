/*
 * Shows the user's OBD cars in a list, each row with plate number, owner phone, a Glide-loaded
 * photo, a marker on the current car, and delete and settings buttons. Delete asks for
 * confirmation, then posts carDel; on return code "1" it removes the row from the shared list and
 * hands that list to CarAdministrationActivity.obdCars. Settings first calls getCarSetUp, stores
 * the reply in carSetUp and only then opens showSetCarData, which prefills the dialog from that
 * object and posts carSetUp when the user confirms. Each server reply is shown to the user as a
 * toast of its return message.
 */
package com.iot.obd.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.activity.CarAdministrationActivity;
import com.iot.obd.bean.CarSetUp;
import com.iot.obd.bean.ObdCar;
import com.iot.servcie.HttpService;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BaseAdapter for an AdapterView; rows are rebuilt from the list on each getView call, so any
 * change to the list needs notifyDataSetChanged to show.
 */
public class CarsAdapter extends BaseAdapter {
    /**
     * Same list instance the caller passed in, so removals in carDel also change the caller's
     * list.
     */
    private List<ObdCar> stuList;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Sent as the device id in carDel, read when the user confirms the delete; getView resets it
     * to empty each time it renders a row that is not the current car.
     */
    public String deviceid="";
    public String deviceidString="";
    /**
     * Last settings fetched by getCarSetUp; showSetCarData reads it to prefill the dialog, so it
     * must be filled before that dialog opens.
     */
    public CarSetUp carSetUp;
    public CarsAdapter(List<ObdCar> stuList, Activity ctx) {
        super();
        this.stuList = stuList;
        inflater = LayoutInflater.from(ctx);
        this.activity=ctx;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return stuList == null ? 0 : stuList.size();
    }

    @Override
    public ObdCar getItem(int position) {
        // No bounds or null check; the AdapterView only asks for positions below getCount.
        return stuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift after a row is deleted and are not stable
        // per car.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so visibility and
        // listeners never carry over from another car; the null parent means the layout's root
        // params are not taken from the list.
        convertView = inflater.inflate(R.layout.cars_item, null);
        final ObdCar st = getItem(position);
        TextView carNo = convertView.findViewById(R.id.carNo);
        TextView moveTel = convertView.findViewById(R.id.moveTel);
        ImageView imageUrl = convertView.findViewById(R.id.imageUrl);
        ImageView image = convertView.findViewById(R.id.image);
        // The flag is compared to the text "1"; a null flag throws NullPointerException here.
        if (st.getIsCurrentCar().equals("1")){
            image.setVisibility(View.VISIBLE);
        }else {
            image.setVisibility(View.GONE);
            deviceid="";
        }
        carNo.setText(st.getCarNo());
        moveTel.setText(st.getOwnerTel());

        // Each diskCacheStrategy call replaces the one before it, so only the last one, RESOURCE,
        // takes effect for this request.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)     //相当于同时开启.diskCacheStrategy(DiskCacheStrategy.DATA)和.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .diskCacheStrategy(DiskCacheStrategy.NONE)    //不开启硬盘缓存

                .diskCacheStrategy(DiskCacheStrategy.DATA)     //只开启DATA的硬盘缓存，缓存没有经过处理的图片
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Appending an empty string turns a null URL into the text "null", which fails to load, so
        // the error image is shown.
        Glide.with(activity).load(st.getImageUrl()+"").apply(options).into(imageUrl);


        LinearLayout del = convertView.findViewById(R.id.del);
        //防止焦点抢占其他事件
        del.setFocusable(false);
        // position and st are captured per row, so the click deletes the car this row was built
        // for.
        del.setOnClickListener((View v) -> {
            showDelete(position, st);
        });

        LinearLayout setCar = convertView.findViewById(R.id.setCar);
        //防止焦点抢占其他事件
        setCar.setFocusable(false);
        setCar.setOnClickListener((View v) -> {
            // Opening settings is a two-step flow: fetch first, and the dialog appears only from
            // the fetch's success callback.
            getCarSetUp(st.getId());
        });

        return convertView;
    }

    /**
     * 显示删除
     *
     * @param position
     * @param st
     */
    private void showDelete(int position, ObdCar st) {
        // Confirmation dialog; the confirm button passes the deviceid value held at click time,
        // not at render time.
        new AlertDialog.Builder(activity)
                .setTitle("删除")
                .setMessage("确定要删除  " + st.getCarNo() + "  车辆吗?")
                .setPositiveButton("确定", (DialogInterface dialog, int which) -> {

                    carDel(st,deviceid,position);
                    dialog.dismiss();

                })
                .setNegativeButton("取消", (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     *  参数设置
     */
    public void showSetCarData(String id){
        // Builds the settings dialog on each call; the id is carried through to the save request
        // so the server knows which car to update.
        View tvSelWay = LayoutInflater.from(activity).inflate(R.layout.dialog_setcardata, null);
        //设置对话框布局
        tvSelWay.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        final Dialog dialog = new Dialog(activity, R.style.NobackDialog);//自定义对话框
        // Not cancelable, so it closes only through the cancel button or a successful save in
        // carSetUp.
        dialog.setCancelable(false);
        dialog.setContentView(tvSelWay);//自定义布局应该在这里添加，要在dialog.show()的前面
        dialog.show();
        LinearLayout quxiao =  tvSelWay.findViewById(R.id.quxiao);
        quxiao.setOnClickListener((View v)->{
            dialog.cancel();
        });
        TextInputEditText initMile = tvSelWay.findViewById(R.id.initMile);
        TextInputEditText byMile = tvSelWay.findViewById(R.id.byMile);
        TextInputEditText byCycle = tvSelWay.findViewById(R.id.byCycle);
        TextInputEditText byPreMile = tvSelWay.findViewById(R.id.byPreMile);
        LinearLayout byPreTimes = tvSelWay.findViewById(R.id.byPreTime);
        // Its starting text is the placeholder prompt that the confirm handler compares against to
        // tell whether a date was picked.
        TextView date = tvSelWay.findViewById(R.id.date);
        // Each value is copied only when it is not empty, so empty values leave the field's own
        // default; a null getter result throws here because equals is called on it.
        if (carSetUp!=null){
            if (!carSetUp.getInitMile().equals("")){
                initMile.setText(carSetUp.getInitMile());
            }
            if (!carSetUp.getByMile().equals("")){
                byMile.setText(carSetUp.getByMile());
            }
            if (!carSetUp.getByCycle().equals("")){
                byCycle.setText(carSetUp.getByCycle());
            }
            if (!carSetUp.getByPreMile().equals("")){
                byPreMile.setText(carSetUp.getByPreMile());
            }
            if (!carSetUp.getByPreTime().equals("")){
                date.setText(carSetUp.getByPreTime());
            }
        }
        // Opens a date picker starting at today's date; the picked date is written into the date
        // text only through the picker's confirm button.
        byPreTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //得到当前的日期
                Calendar cal = Calendar.getInstance();
                // The OnDateSetListener is empty; the date is read from the picker inside the
                // button handler instead.
                DatePickerDialog dialog = new DatePickerDialog(activity,
                        R.style.MyDatePickerDialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                            }
                        },
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DATE));
                // The button in the positive slot only dismisses the picker.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                // The button in the negative slot reads the picker and writes the chosen date.
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface,
                                                int which) {

                                // Month is zero-based, hence +1, and nothing is zero-padded: month
                                // index 0 and day 5 give text ending in "-1-5".
                                String temp=dialog.getDatePicker()
                                        .getYear()
                                        + "-"
                                        + (dialog.getDatePicker()
                                        .getMonth() + 1)
                                        + "-"
                                        + dialog.getDatePicker()
                                        .getDayOfMonth();
                                date.setText(temp);
                            }
                        });
                dialog.show();
            }
        });
        LinearLayout queren = tvSelWay.findViewById(R.id.queren);
        queren.setOnClickListener((View v)->{
            String byPreTime="";
            // If the text is still the placeholder prompt, no date was picked and an empty value
            // is sent.
            if ( date.getText().toString().equals("近期保养日期  (点击选择日期)")){
                byPreTime="";
            }else {
                byPreTime=date.getText().toString();
            }
            // The dialog is passed along so the save callback can close it on success.
            carSetUp(dialog,initMile.getText().toString(),byMile.getText().toString(),byCycle.getText().toString(),byPreMile.getText().toString(),byPreTime,id);
        });

    }
    /**
     *  删除当前车辆
     */
    private void carDel(ObdCar st,String deviceid,int position) {
        // Fields are posted as a form map; ""+ turns a null value into the text "null".
        Map<String,String> params=new HashMap() ;
        params.put("carId",""+st.getId()) ;
        params.put("deviceid",""+deviceid) ;
        HttpService.createHttpService(activity).okHttpPost("https://api.example:9091/iot/app/carDel", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only return code "1" counts as success; the null check avoids an exception when
                // the code is absent.
                if(baseBean.getReturnCode()!=null&&baseBean.getReturnCode().equals("1")){
                    // Removes by the position captured when the row was rendered, which is right
                    // only if the list has not changed since.
                    stuList.remove(position);
                    notifyDataSetChanged();
                    // Hands the same list object to the activity's static field so it sees the
                    // removal.
                    CarAdministrationActivity.obdCars=stuList;
                }
                // The server message is shown whether or not the delete succeeded.
                Toast.makeText(activity,""+baseBean.getReturnMsg(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(IOException e) {

            }

        });
    }

    /**
     *  保存当前车辆设置状态
     */
    private void carSetUp(final Dialog loading, String initMile, String byMile, String byCycle, String byPreMile, String byPreTime,String id) {
        // Every field is sent as text, including empty ones, together with the car id.
        Map<String,String> params=new HashMap() ;
        params.put("initMile",""+initMile) ;
        params.put("byMile",""+byMile) ;
        params.put("byCycle",""+byCycle) ;
        params.put("byPreMile",""+byPreMile) ;
        params.put("byPreTime",""+byPreTime) ;
        params.put("id",""+id) ;

        HttpService.createHttpService(activity).okHttpPost("https://api.example:9091/iot/app/carSetUp", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if(baseBean.getReturnCode()!=null&&baseBean.getReturnCode().equals("1")){
                    // The dialog closes only on return code "1"; otherwise it stays open with the
                    // user's input so they can try again.
                    loading.cancel();
                }
                Toast.makeText(activity,""+baseBean.getReturnMsg(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(IOException e) {

            }

        });
    }

    /**
     *  获取当前车辆参数
     */
    private void getCarSetUp(String id) {
        // Fetches the stored settings for one car by its id.
        Map<String,String> params=new HashMap() ;
        params.put("id",""+id) ;

        HttpService.createHttpService(activity).okHttpPost("https://api.example:9091/iot/app/getCarSetUp", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if(baseBean.getReturnCode()!=null&&baseBean.getReturnCode().equals("1")){
                    // The reply body is decoded into CarSetUp before the dialog opens, so the
                    // prefill reads fresh values.
                    carSetUp =  baseBean.getResponseObj(CarSetUp.class);
                    showSetCarData(id);
                }
                Toast.makeText(activity,""+baseBean.getReturnMsg(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(IOException e) {

            }

        });
    }

}
