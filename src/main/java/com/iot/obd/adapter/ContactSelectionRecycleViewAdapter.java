/*
 * RecyclerView adapter listing alert contacts as phone numbers with checkboxes. On each bind the
 * checked state is recomputed from the item's STATUS (2 means checked) and written into the item's
 * type flag. A tap flips that flag, updates the checkbox and reports position, new state and the
 * item's ID to the registered listener, which must be set before the first tap.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 选择联系人
 */
public class ContactSelectionRecycleViewAdapter extends RecyclerView.Adapter<ContactSelectionRecycleViewAdapter.ViewHolder> {

    /**
     * The empty list is replaced by the constructor argument, so the adapter works on the caller's
     * own list object.
     */
    List<Alertsetting> alertList=new ArrayList<>();

    private Context context;
    public ContactSelectionRecycleViewAdapter(List<Alertsetting> alertList,Context context) {
        this.alertList = alertList;
        this.context = context;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.contact_tel)
        TextView contact_tel;
        @BindView(R.id.contact_ck)
        CheckBox contact_ck;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            // Fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_selection, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder( ViewHolder viewHolder, final int position) {
        //获取当前位置的联系人
        final Alertsetting alert = alertList.get(position);
        viewHolder.contact_tel.setText(alert.getPersonTel());
        // The type flag is reset from STATUS on every bind, so a toggle that did not also change
        // STATUS is lost when the row is rebound.
        if (alert.getSTATUS()==2){
            alert.setType(true);
            viewHolder.contact_ck.setChecked(true);
        }else {
            alert.setType(false);
            viewHolder.contact_ck.setChecked(false);
        }
        // A new listener is set on each bind, so a recycled holder never acts on its previous
        // item.
        viewHolder.contact_ck.setOnClickListener(new View.OnClickListener() { //为指定项设置监听器
            @Override
            public void onClick(View v) {
                if (alert.isType()) {
                    alert.setType(false);
                    // The listener field is called without a null check; tapping before
                    // setOnAlertNotifficationRecycleViewAdapterResultListener throws
                    // NullPointerException.
                    onAlertNotifficationRecycleViewAdapterResultListener.onResult(position,false,alert.getID());
                }else {
                    alert.setType(true);
                    onAlertNotifficationRecycleViewAdapterResultListener.onResult(position,true,alert.getID());
                }
                // Forces the checkbox to match the flag after the toggle.
                viewHolder.contact_ck.setChecked(alert.isType());

            }
        });


    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list.
        return alertList.size();
    }

    public interface OnAlertNotifficationRecycleViewAdapterResultListener {
        public void onResult(int position,boolean type,String id);
    }

    /**
     * Receives every checkbox toggle; null until the setter is called.
     */
    OnAlertNotifficationRecycleViewAdapterResultListener onAlertNotifficationRecycleViewAdapterResultListener;

    public OnAlertNotifficationRecycleViewAdapterResultListener getOnAlertNotifficationRecycleViewAdapterResultListener() {
        return onAlertNotifficationRecycleViewAdapterResultListener;
    }

    public void setOnAlertNotifficationRecycleViewAdapterResultListener(OnAlertNotifficationRecycleViewAdapterResultListener onAlertNotifficationRecycleViewAdapterResultListener) {
        this.onAlertNotifficationRecycleViewAdapterResultListener = onAlertNotifficationRecycleViewAdapterResultListener;
    }

}
