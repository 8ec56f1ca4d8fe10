/*
 * Lists alert records, one row each, showing the car number, warning time and attribute value. The
 * type text and a colour bar are tinted by whether the row position is odd or even. The records
 * list is kept by reference, and its size is the item count. Tapping anywhere on a row forwards
 * the row view and its position to the item-click listener.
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
import com.iot.bean.AlertList;
import com.iot.util.AdapterOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AlertRecycleViewAdapter extends RecyclerView.Adapter<AlertRecycleViewAdapter.ViewHolder> {

    private AdapterOnItemClickListener onItemClickListener;
    List<AlertList> alertList = new ArrayList<>();
    private  Context context;

    public AlertRecycleViewAdapter(List<AlertList> alertList, Context context,AdapterOnItemClickListener onItemClickListener) {
        this.alertList = alertList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        AlertList alert = alertList.get(i);
        // An empty or null car number skips setText, so a recycled row keeps the plate text it
        // showed before.
        if (!TextUtils.isEmpty(alert.getCarNo())){
            viewHolder.licensePlate.setText(alert.getCarNo());
        }

        viewHolder.itemAleraTime.setText(alert.getWarnTime());
        viewHolder.itemAleraType.setText(alert.getAttrValue());
        // Alternate the highlight colour between odd and even rows
        if (i%2!=0){
            // For example, position 1 gets rgb(254,122,103), while positions 0 and 2 get
            // rgb(252,179,21). The text and the bar always share one colour.
            viewHolder.itemAleraType.setTextColor(Color.rgb(254,122,103));
            viewHolder.itemAleraColor.setBackgroundColor(Color.rgb(254,122,103));
        }else {
            viewHolder.itemAleraType.setTextColor(Color.rgb(252,179,21));
            viewHolder.itemAleraColor.setBackgroundColor(Color.rgb(252,179,21));
        }
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position i is fixed at bind time, so the listener is set again on each bind.
                onItemClickListener.onItemClick(viewHolder.rootView,i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return alertList.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.license_plate)
        TextView licensePlate;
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
