/*
 * Shows one day's trips in a RecyclerView, one item_trip row per TripList. Each row shows the time
 * range, drive type and score, distance, top and average speed, fuel, hard-braking and
 * hard-acceleration counts, and a track image loaded by Glide. A row tap goes to the
 * AdapterOnItemClickListener. The playback button opens LocusMapActivity for that trip's time
 * span, built from the day passed to setDayTime; VH's views are bound by ButterKnife.
 */
package com.iot.obd.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.TripList;
import com.iot.bean.UserData;
import com.iot.obd.activity.LocusMapActivity;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.util.List;

public class TripRecycleViewAdapter extends RecyclerView.Adapter<TripRecycleViewAdapter.VH> {

    private List<TripList> list;
    private Context context;
    /**
     * Date part of the playback start and end times; it stays null until setDayTime is called.
     */
    private String dayTime;
    private AdapterOnItemClickListener onItemClickListener;//点击事件
    /**
     * Read once from SharedPreferenceUtil when the adapter is built.
     */
    private UserData userData;//登录信息


    /**
     * The list and listener are kept as given. Both must be non-null, because binding and tapping
     * use them directly.
     */
    public TripRecycleViewAdapter(List<TripList> list, Context context, AdapterOnItemClickListener onItemClickListener) {
        this.list = list;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        userData = SharedPreferenceUtil.getUserData(context);

    }

    /**
     * 设置地图回放的当天时间
     */
    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        //开始结束时间
        final TripList tripList = list.get(position);

        // Start and end are joined with "-", so 08:00 and 08:40 show as "08:00-08:40".
        holder.itemTime.setText(tripList.getStartTime() + "-" + tripList.getEndTime());

        //行程类型 分数
        holder.itemType.setText(tripList.getDriveType() + "|" + tripList.getDriveScore() + "分");

        //里程数KM
        holder.itemMileagenum.setText(tripList.getMile() + "KM");

        //最高车速KM/H
        holder.itemMaximumSpeednum.setText(tripList.getHighSpeed() + "KM/H");

        //油耗
        holder.itemOilnum.setText(tripList.getOilConsume() + "L");

        //平均车速
        holder.itemAverageSpeednum.setText(tripList.getAvgSpeed() + "KM/H");

        //急刹车
        if (TextUtils.isEmpty(tripList.getBrakeCnt())) {
            // TextUtils.isEmpty covers both null and "", so a missing brake count shows "0次"
            // rather than "null次".
            holder.itemBrakenum.setText("0次");
        } else {
            holder.itemBrakenum.setText(tripList.getBrakeCnt() + "次");
        }

        //急加速
        if (TextUtils.isEmpty(tripList.getUrgenSpeedUp())) {
            // Hard acceleration follows the same rule: empty or null shows "0次".
            holder.itemAcceleratenum.setText("0次");
        } else {
            holder.itemAcceleratenum.setText(tripList.getUrgenSpeedUp() + "次");

        }

        //轨迹图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)//加载成功之前占位
                .error(R.mipmap.ic_launcher)//加载失败站位
                .skipMemoryCache(false)//使用内存缓存
                .dontAnimate();//不使用动画
        // Appending "" hands Glide a String even when the URL is null. The launcher icon shows
        // while loading and again if the load fails.
        Glide.with(context)
                .load(tripList.getImageUrl() + "")
                .apply(options)
                .into(holder.imageView4);
        // Reports the row view and the position captured when this row was bound.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.rootView, position);
            }
        });

        // Opens playback with function "trajectory". Start and end are dayTime, a space and the
        // trip's clock time, so day D and start 08:00 give "D 08:00". setDayTime must be called
        // before a tap, or both times begin with "null ".
        holder.playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转轨迹回放
                Intent intent = new Intent(context, LocusMapActivity.class);

                intent.putExtra("function", "trajectory");
                intent.putExtra("startTime", dayTime+" "+tripList.getStartTime());
                intent.putExtra("endTime", dayTime+" "+tripList.getEndTime());
                context.startActivity(intent);
            }
        });


        holder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows the list size on each call, so callers refresh after changing the
        // list.
        return list.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip, parent, false);
        VH mh = new VH(itemView);

        return mh;

    }


    public static class VH extends RecyclerView.ViewHolder {


        @BindView(R.id.imageView4)
        ImageView imageView4;

        @BindView(R.id.item_time)
        TextView itemTime;

        @BindView(R.id.item_type)
        TextView itemType;

        @BindView(R.id.item_delete)
        ImageView itemDelete;

        @BindView(R.id.playback)
        Button playback;
        @BindView(R.id.tv)
        TextView tv;

        @BindView(R.id.item_mileage)
        TextView itemMileage;

        @BindView(R.id.item_mileagenum)
        TextView itemMileagenum;

        @BindView(R.id.item_maximum_speed)
        TextView itemMaximumSpeed;

        @BindView(R.id.item_maximum_speednum)
        TextView itemMaximumSpeednum;

        @BindView(R.id.item_accelerate)
        TextView itemAccelerate;

        @BindView(R.id.item_acceleratenum)
        TextView itemAcceleratenum;

        @BindView(R.id.item_oil)
        TextView itemOil;

        @BindView(R.id.item_oilnum)
        TextView itemOilnum;

        @BindView(R.id.item_average_speed)
        TextView itemAverageSpeed;

        @BindView(R.id.item_average_speednum)
        TextView itemAverageSpeednum;

        @BindView(R.id.item_brake)
        TextView itemBrake;

        @BindView(R.id.item_brakenum)
        TextView itemBrakenum;

        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        View rootView;

        public VH(View view) {

            super(view);
            // rootView keeps the whole row for the tap listener. bind runs after super, once the
            // row view is in place.
            rootView = view;
            ButterKnife.bind(this, view);

        }

    }


}
