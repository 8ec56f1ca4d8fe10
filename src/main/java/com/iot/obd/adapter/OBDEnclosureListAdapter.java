/*
 * Backs a list of enclosure records whose rows can be swiped open to show a delete button. getView
 * reuses rows through a holder kept as the row's tag. It fills in the name, the radius in metres,
 * the enter and exit alarm switches and an address looked up from the centre coordinate. A tap on
 * a row passes its position to the listener given to setOnItemClickListener. Delete posts the
 * record's id to the server and, on success, asks the hosting OBDEnclosureListActivity to reload,
 * so the context must be that activity.
 */
package com.iot.obd.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Enclosure;
import com.iot.obd.activity.OBDEnclosureListActivity;
import com.iot.servcie.HttpService;
import com.iot.util.BaiduMapUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 围栏列表显示
 */
public class OBDEnclosureListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Elements are cast to Enclosure in getView; getCount does not guard against null, so a list
     * must be given.
     */
    private List dataList = null;
    OnItemClickListener onItemClickListener;
    /**
     * Holds the holder of the row being bound in the current getView call; it is reassigned on
     * each call.
     */
    ViewHolder viewHolder = null;


    public OBDEnclosureListAdapter(Context context, List dataList){
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return  dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return  dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return  position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row gets a new holder, whose constructor stores itself as the row's tag; a
        // recycled row gets its holder back from that tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.obd_enclosure_list_item,null);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Listeners are set again on every call because a recycled row may now show another
        // position; each one captures this call's position.
        viewHolder.swipemenulayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        viewHolder.linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // A recycled row may still have its swipe menu open from its last item, so the menu is
        // closed before the row is filled.
        viewHolder.swipemenulayout.quickClose();

        final Enclosure enclosure = (Enclosure)dataList.get(position);
        viewHolder.name.setText(enclosure.getName());
        viewHolder.banjingText.setText(enclosure.getrMeter()+"米");

        // A code other than the four below leaves the enter and exit texts unchanged, which on a
        // recycled row means the previous item's values.
        String warnType = enclosure.getWarnType();
        if(warnType.equals("701")){//进入开
            viewHolder.enterText.setText("开");
            viewHolder.outText.setText("关");
            viewHolder.outText.setTextColor(Color.parseColor("#666666"));
            viewHolder.enterText.setTextColor(Color.parseColor("#3BABFA"));
        }else if(warnType.equals("702")){//出开
            viewHolder.outText.setText("开");
            viewHolder.enterText.setText("关");
            viewHolder.enterText.setTextColor(Color.parseColor("#666666"));
            viewHolder.outText.setTextColor(Color.parseColor("#3BABFA"));
        }else if(warnType.equals("703")){//进出开
            viewHolder.outText.setText("开");
            viewHolder.enterText.setText("开");
            viewHolder.enterText.setTextColor(Color.parseColor("#3BABFA"));
            viewHolder. outText.setTextColor(Color.parseColor("#3BABFA"));
        }else if(warnType.equals("704")){//进出关
            viewHolder.outText.setText("关");
            viewHolder.enterText.setText("关");
            viewHolder.enterText.setTextColor(Color.parseColor("#666666"));
            viewHolder.outText.setTextColor(Color.parseColor("#666666"));
        }

        // coreXY is split on a comma, and the first part goes to LatLng as latitude and the second
        // as longitude: "30.5,114.3" gives LatLng(30.5, 114.3), passed with the address view to
        // BaiduMapUtil.
        String[] coreXY =  enclosure.getCoreXY().split(",");
        BaiduMapUtil.getGeoAddress(new LatLng(Double.valueOf(coreXY[0]),Double.valueOf(coreXY[1])),viewHolder.adrressText);


        viewHolder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The request body holds only the record's id under wLId; the final enclosure lets
                // this listener reach this row's record.
                Map<String, String> map = new HashMap<>();
                map.put("wLId",enclosure.getwLId());

                HttpService.createHttpService((Activity) context).okHttpPost("https://api.example:9091/iot/app/removeEnclosure", map, true, new HttpService.CallBack() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only a return code of "1" counts as deleted, and then the activity
                        // reloads the list; any other code shows the server's message, and onFail
                        // shows nothing.
                        if(baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")){
                            Toast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show();
                            ((OBDEnclosureListActivity)context).initData();
                        }else{
                            Toast.makeText(context,""+baseBean.getReturnMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });
            }
        });


        return view;
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null turns row taps
     * off.
     */
    public void setOnItemClickListener(OBDEnclosureListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    static class ViewHolder {
        @BindView(R.id.banjing_text)
        TextView banjingText;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.adrress_text)
        TextView adrressText;
        @BindView(R.id.enter_text)
        TextView enterText;
        @BindView(R.id.out_text)
        TextView outText;
        @BindView(R.id.linearlayout)
        LinearLayout linearlayout;
        @BindView(R.id.del_btn)
        Button delBtn;
        @BindView(R.id.swipemenulayout)
        SwipeMenuLayout swipemenulayout;

        /**
         * The tag is set so getView can get this holder back from a recycled row; ButterKnife.bind
         * fills the annotated fields through OBDEnclosureListAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            view.setTag(this);
            ButterKnife.bind(this, view);
        }
    }

}
