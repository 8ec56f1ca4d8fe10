/*
 * Shows one row per alert setting. Each row has the setting's attribute value as its title and a
 * checkbox whose state comes from one of three per-channel flags, chosen by the type string given
 * at construction. The list passed in is held by reference, so the item count and row contents
 * follow that list. Clicks on the checkbox go to the shared item-click listener with the row's
 * view and its position.
 */
package com.iot.obd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.obd.bean.Alertsetting;
import com.iot.util.AdapterOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AlertNotifficationRecycleViewAdapter extends RecyclerView.Adapter<AlertNotifficationRecycleViewAdapter.ViewHolder> {

    private AdapterOnItemClickListener onItemClickListener;
    List<Alertsetting> alertList = new ArrayList<>();
    private  Context context;
    /**
     * Selects which flag the checkbox shows: "app", "message" or "phone". Any other value leaves
     * the checkbox as it was.
     */
    private String reType;

    public AlertNotifficationRecycleViewAdapter(List<Alertsetting> alertList, Context context,String resoure,AdapterOnItemClickListener onItemClickListener) {
        this.alertList = alertList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.reType = resoure;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_notiffcation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        Alertsetting alert = alertList.get(i);
        // Concatenating with "" turns the value into text, so a null value is shown as "null".
        viewHolder.title.setText(alert.getATTRVALUE()+"");
        if (reType.equals("app")){
            // Only "1" and "0" change the box. Any other value keeps the state left from the row
            // this holder showed before, and a null flag throws.
            if (alert.getISTZAPP().equals("1")){
                viewHolder.type.setChecked(true);
            }else if (alert.getISTZAPP().equals("0")){
                viewHolder.type.setChecked(false);
            }

        }else if (reType.equals("message")){
            if (alert.getISTZSMS().equals("1")){
                viewHolder.type.setChecked(true);
            }else if (alert.getISTZSMS().equals("0")){
                viewHolder.type.setChecked(false);
            }
        }else if (reType.equals("phone")){
            if (alert.getISTZCALL().equals("1")){
                viewHolder.type.setChecked(true);
            }else if (alert.getISTZCALL().equals("0")){
                viewHolder.type.setChecked(false);
            }

        }

        viewHolder.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The position i is the one captured when this row was bound, which is why the
               // listener is replaced on every bind.
               onItemClickListener.onItemClick(viewHolder.rootView,i);
            }
        });
    }




    @Override
    public int getItemCount() {
        return alertList.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.type)
        CheckBox type;

        View rootView;
        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
