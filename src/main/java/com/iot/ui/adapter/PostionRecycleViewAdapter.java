/*
 * Lists track points, each row showing the point's text and its time, and forwards taps on a row's
 * linear layout to an optional listener. onCreateViewHolder inflates the row, and VH binds its
 * views through ButterKnife. onBindViewHolder fills the texts and attaches the click handler.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.TrackPoint;
import com.iot.util.AdapterOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PostionRecycleViewAdapter extends RecyclerView.Adapter<PostionRecycleViewAdapter.VH> {

    /**
     * The constructor replaces this empty list with the caller's list, which is read directly by
     * position and size.
     */
    private List<TrackPoint> trackPointList=new ArrayList<>();
    private Context context;
    private AdapterOnItemClickListener onItemClickListener;

    public PostionRecycleViewAdapter(List<TrackPoint> trackPointList, Context context,
                                     AdapterOnItemClickListener onItemClickListener) {
        this.trackPointList = trackPointList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // The text and time are shown exactly as the bean returns them, with no formatting here.
        final TrackPoint trackPoint = trackPointList.get(position);
        holder.name.setText(trackPoint.getPointTxt());
        holder.time.setText(trackPoint.getInDate());

        holder.linearlayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // A null listener makes the tap a no-op; otherwise the listener receives the whole
                // row view and the position at bind time.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(holder.rootView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return trackPointList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.postion_list_item, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.linearlayout)
        LinearLayout linearlayout;

        /**
         * The inflated row, passed to the listener as the clicked view.
         */
        View rootView;

        public VH(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }

}
