/*
 * Lists TripList records as trip cards. onCreateViewHolder inflates item_trip into a VH whose
 * fields ButterKnife fills. onBindViewHolder writes the average speed and brake values from the
 * record and wires click targets. A tap on the whole row goes to the AdapterOnItemClickListener,
 * and the playback button opens LocusMapActivity. The user data is read once, when the adapter is
 * built.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.TripList;
import com.iot.bean.UserData;
import com.iot.obd.activity.LocusMapActivity;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.util.List;

public class TripRecycleViewAdapter extends RecyclerView.Adapter<TripRecycleViewAdapter.VH> {
    private UserData userData;
    private Context context;
    private List<TripList> list;
    private AdapterOnItemClickListener onItemClickListener;

    public TripRecycleViewAdapter(List<TripList> list, Context context, AdapterOnItemClickListener onItemClickListener) {
        this.list = list;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // Reads the stored user data only here, so a later change to the stored data is not seen
        // by this adapter instance.
        userData = SharedPreferenceUtil.getUserData(context);
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        final TripList tripList = list.get(position);
        // Appending "" makes the value text, so the CharSequence overload of setText is used; a
        // bare int would be taken as a string resource id instead.
        holder.itemAverageSpeednum.setText(tripList.getUniform_speed()+"");
        holder.itemBrakenum.setText(tripList.getBrake()+"");

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position given to the listener is the one captured when the row was bound.
                onItemClickListener.onItemClick(holder.rootView, position);
            }
        });

        holder.playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries only function set to "trajectory" and no field of tripList.
                // It is started from the adapter's context, which must be able to launch
                // activities, for example an Activity.
                Intent intent = new Intent(context, LocusMapActivity.class);
                intent.putExtra("function","trajectory");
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
        // Reads the size on every call, so the list must not be null, and changes to it appear
        // only once the adapter is notified.
        return list.size();
    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip,parent,false);
        return new VH(view);
    }

     public static class VH extends RecyclerView.ViewHolder {
         /**
          * rootView is the whole inflated card, used for the row click; the annotated fields below
          * are filled by ButterKnife.bind in the constructor.
          */
         View rootView;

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

        public VH(View view) {
            super(view);
            this.rootView = view;
            // Binding in the constructor means every field is set before onBindViewHolder first
            // reads the holder.
            ButterKnife.bind(this, view);
        }
    }
}
