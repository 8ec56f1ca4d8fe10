/*
 * Shows history contacts in a RecyclerView, one row per entry with name and phone, and can send a
 * delete request for a contact. onCreateViewHolder inflates each row, ViewHolder finds its views
 * through ButterKnife, and onBindViewHolder fills them and forwards taps on the row layout to the
 * listener given to the constructor. delPerson posts the contact's place id and phone to the
 * server and, on success, asks the hosting activity to reload, so the context must be a
 * HistoricalContactsActivity.
 */
package com.iot.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.HistoricalContacts;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.HistoricalContactsActivity;
import com.iot.util.AdapterOnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView适配器
 */

public class HistoricalRecycleViewAdaoter extends RecyclerView.Adapter<HistoricalRecycleViewAdaoter.ViewHolder> {
    private List<HistoricalContacts> list = new ArrayList<HistoricalContacts>();
    private Context context;
    private AdapterOnItemClickListener onItemClickListener;

    public HistoricalRecycleViewAdaoter(List<HistoricalContacts> list, Context context, AdapterOnItemClickListener onItemClickListener) {
        // The caller's list is kept as the same object, so later changes to it show up in
        // getItemCount and onBindViewHolder once the adapter is notified.
        this.list = list;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.historical_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        HistoricalContacts historicalContacts = list.get(position);
        viewHolder.name.setText(historicalContacts.getPersonName());
        viewHolder.tel.setText(historicalContacts.getPersonTel());
        // Each bind sets a new listener on the holder, replacing the one from the row it showed
        // before, and the listener keeps the position it was bound with.
        viewHolder.linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Passes the holder's root view, not the tapped inner layout, along with the
                    // bound position.
                    onItemClickListener.onItemClick(viewHolder.rootView, position);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    //删除人员
    public void delPerson(HistoricalContacts historicalContacts) {
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("placeId",historicalContacts.getPlaceId());
        param.put("personTel",historicalContacts.getPersonTel());
        String urlString = "https://api.example:8810/iot/app/deleteSencePerson";
        // The cast means context must be an Activity; the request carries placeId and personTel
        // from the given contact.
        HttpService.createHttpService((Activity)context).okHttpPost(urlString, param, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only a returnCode equal to "1" counts as success; a null code goes to the else
                // branch and shows just the server message.
                if(baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    Toast.makeText(context, "删除成功"+baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    ((HistoricalContactsActivity)context).initData();
                }else{
                    Toast.makeText(context, ""+baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(IOException e) {
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tel)
        TextView tel;
        @BindView(R.id.del_btn)
        Button delBtn;
        @BindView(R.id.linearlayout)
        LinearLayout linearlayout;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }



}
