/*
 * Shows offline records (OfflLne) in a RecyclerView, one row each. Each row shows the device name,
 * a time text from DateUtil.equipmentTime, and an address from BaiduMapUtil based on the record's
 * coordinates. Row taps go to the supplied listener with the row position. The adapter reads the
 * caller's list directly rather than a copy.
 */
package com.iot.obd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.iot.R;
import com.iot.obd.bean.OfflLne;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.BaiduMapUtil;
import com.iot.util.DateUtil;
import com.iot.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class OfflineRecycleViewAdapter extends RecyclerView.Adapter<OfflineRecycleViewAdapter.ViewHolder> {

    List<OfflLne> offlLneList = new ArrayList<>();

    private Context context;

    private AdapterOnItemClickListener onItemClickListener;

    public OfflineRecycleViewAdapter(List<OfflLne> noticeList, Context context, AdapterOnItemClickListener onItemClickListener) {
        offlLneList = noticeList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false applies the row's layout params from parent without
        // attaching the row, which RecyclerView does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_off_line, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        SharedPreferenceUtil.getShowObdDevice(context);
        final OfflLne offlLne = offlLneList.get(position);
        // A null or empty device name shows as an empty string.
        viewHolder.equipmentNum.setText(TextUtils.isEmpty(offlLne.getDEVICENAME()) ? "" : offlLne.getDEVICENAME());
        int longtine = (int) offlLne.getJIEGUOTIME();
        viewHolder.equipmentTime.setText(DateUtil.equipmentTime(longtine));
        // Latitude and longitude arrive as strings. Double.parseDouble throws on a null or
        // non-numeric value, which stops this row from being bound.
        LatLng latLng = new LatLng(Double.parseDouble(offlLne.getLATITUDE()), Double.parseDouble(offlLne.getLONGITUDE()));
        BaiduMapUtil.getGeoAddress(latLng, viewHolder.equipmentAddress);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(viewHolder.rootView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return offlLneList.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through
     * OfflineRecycleViewAdapter$ViewHolder_ViewBinding, and rootView keeps the row itself for
     * click handling.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.equipment_num)
        TextView equipmentNum;
        @BindView(R.id.equipment_time)
        TextView equipmentTime;
        @BindView(R.id.app_notice)
        LinearLayout appNotice;
        @BindView(R.id.equipment_address)
        TextView equipmentAddress;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }

    }

}
