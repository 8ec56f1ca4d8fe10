/*
 * Lists per-car statistics rows whose content depends on which analysis produced them. The caller
 * stores the request URL with setStatistics, and onBindViewHolder compares it with five fixed URLs
 * to decide which fields fill the time and type columns, with what units and defaults.
 * setStatistics must run before the first bind, and setTime must run before fatigue-driving rows
 * are bound. Every row also shows the car number, or an empty string, and forwards taps to the
 * shared item-click listener.
 */
package com.iot.obd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.StatisticsAlertList;
import com.iot.util.AdapterOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AlertStatisticsRecycleViewAdapter extends RecyclerView.Adapter<AlertStatisticsRecycleViewAdapter.ViewHolder> {

    private AdapterOnItemClickListener onItemClickListener;
    List<StatisticsAlertList> alertList = new ArrayList<>();
    private  Context context;
    /**
     * Statistics holds the request URL that selects the row format. time is read only by the
     * fatigue-driving branch.
     */
    private String Statistics,time;

    public void setStatistics(String url) {
        this.Statistics = url;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public AlertStatisticsRecycleViewAdapter(List<StatisticsAlertList> alertList, Context context, AdapterOnItemClickListener onItemClickListener) {
        this.alertList = alertList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alertstatistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // If setStatistics was never called, Statistics is null and the first equals below throws.
        StatisticsAlertList alert = alertList.get(i);

        // The statistics request URL decides which fields the row shows
        if(Statistics.equals("https://server.example:9091/iot/app/fuelConsumptionAnalysis")) {
            // For fuel consumption, an empty value shows "0.0 L"; otherwise the unit is appended,
            // so "12.5" becomes "12.5L". Mileage gets "KM" the same way.
            viewHolder.itemAleraTime.setText(TextUtils.isEmpty(alert.getOILCONSUME()) ? "0.0 L" : alert.getOILCONSUME() + "L");
            viewHolder.itemAleraType.setText((!TextUtils.isEmpty(alert.getMILE()))?(alert.getMILE()+"KM"):"0.0 KM");
            viewHolder.itemAleraPlate.setText((!TextUtils.isEmpty(alert.getCARNO()))?alert.getCARNO():"");

            viewHolder.itemAleraType.setTextColor(Color.rgb(254, 122, 103));
            viewHolder.itemAleraColor.setBackgroundColor(Color.rgb(254, 122, 103));
        }
        else if(Statistics.equals("https://server.example:9091/iot/app/overspeedAnalysis")) {

            // For overspeed, the speed is shown with "KM" and the count with "/次", and each falls
            // back to a zero string when empty.
            viewHolder.itemAleraTime.setText((!TextUtils.isEmpty(alert.getSPEED()))?(alert.getSPEED()+"KM"):"0.0 KM");
            viewHolder.itemAleraType.setText(TextUtils.isEmpty(alert.getOVERDRIVECNT()) ? "0.0 /次" : alert.getOVERDRIVECNT() + "/次");
            viewHolder.itemAleraPlate.setText((!TextUtils.isEmpty(alert.getCARNO()))?alert.getCARNO():"");
            viewHolder.itemAleraType.setTextColor(Color.rgb(252, 179, 21));
            viewHolder.itemAleraColor.setBackgroundColor(Color.rgb(252, 179, 21));
        }
        else if(Statistics.equals("https://server.example:9091/iot/app/rapidChangeAnalysis")) {
            viewHolder.itemAleraTime.setText(!TextUtils.isEmpty(alert.getRESULT()) ? (alert.getRESULT() + "/次") : "0 /次");
            // The two codes pick the rapid-acceleration or rapid-deceleration label. Any other
            // code leaves the type text as the recycled holder had it, and a null code throws.
            if (alert.getWARNTYPE().equals("273")) {
                viewHolder.itemAleraType.setText("急加速报警");
            } else if (alert.getWARNTYPE().equals("274")) {
                viewHolder.itemAleraType.setText("急减速报警");
            }
            viewHolder.itemAleraPlate.setText((!TextUtils.isEmpty(alert.getCARNO()))?alert.getCARNO():"");
            viewHolder.itemAleraType.setTextColor(Color.rgb(254, 122, 103));
            viewHolder.itemAleraColor.setBackgroundColor(Color.rgb(254, 122, 103));
        }
        else if(Statistics.equals("https://server.example:9091/iot/app/powerOffAlarmStatistics")) {
            // For power-off alarms, the warning time and WARNOUT are shown as received, with "0"
            // when either is empty.
            viewHolder.itemAleraTime.setText(TextUtils.isEmpty(alert.getWARNTIME()) ? "0" : alert.getWARNTIME());
            viewHolder.itemAleraType.setText((!TextUtils.isEmpty(alert.getWARNOUT()))?alert.getWARNOUT():"0");
            viewHolder.itemAleraPlate.setText((!TextUtils.isEmpty(alert.getCARNO()))?alert.getCARNO():"");
            viewHolder.itemAleraType.setTextColor(Color.rgb(252, 179, 21));
            viewHolder.itemAleraColor.setBackgroundColor(Color.rgb(252, 179,21));
        }
        else if(Statistics.equals("https://server.example:9091/iot/app/fatigueDrivingAnalysis")) {
            // The start time from setTime is followed by a "to now" suffix. If setTime was never
            // called, this shows "null".
            viewHolder.itemAleraTime.setText(time+"—— 至今");
            viewHolder.itemAleraType.setText(!TextUtils.isEmpty(alert.getRESULT()) ? (alert.getRESULT()+ "/次") : "0 /次");
            viewHolder.itemAleraPlate.setText((!TextUtils.isEmpty(alert.getCARNO()))?alert.getCARNO():"");
            viewHolder.itemAleraType.setTextColor(Color.rgb(254, 122, 103));
            viewHolder.itemAleraColor.setBackgroundColor(Color.rgb(254, 122, 103));
        }
        // This runs even when no URL matched, in which case the row keeps whatever text and
        // colours the recycled holder already had.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(viewHolder.rootView,i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return alertList.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_alera_plate)
        TextView itemAleraPlate;
        @BindView(R.id.item_alera_time)
        TextView itemAleraTime;
        @BindView(R.id.item_alera_type)
        TextView itemAleraType;
        @BindView(R.id.item_alera_color)
        TextView itemAleraColor;

        View rootView;
        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
