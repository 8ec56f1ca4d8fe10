/*
 * Shows a list of ColumnItem entries as rows with a text label and an image, and reports taps to a
 * listener. onCreateViewHolder inflates car_main_icon_item and wraps it in a VH, whose constructor
 * binds tv and iv through ButterKnife. onBindViewHolder then fills those views from the item at
 * that position and sets a click handler on the whole row. The adapter keeps the caller's list as
 * given, so the item count and content follow whatever that list holds when rows are bound.
 */
package com.iot.obd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.obd.activity.ColumnItem;
import com.iot.util.AdapterOnItemClickListener;

import java.util.List;

public class CarMainIconRecycleViewAdapter extends RecyclerView.Adapter<CarMainIconRecycleViewAdapter.VH> {

    private List<ColumnItem> columnItemList;
    private Context context;
    private AdapterOnItemClickListener adapterOnItemClickListener;

    public CarMainIconRecycleViewAdapter(Context context,
                                         List<ColumnItem> columnItemList,
                                         AdapterOnItemClickListener adapterOnItemClickListener) {
        this.columnItemList = columnItemList;
        this.context = context;
        this.adapterOnItemClickListener = adapterOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.tv.setText(columnItemList.get(position).getTitle());
        holder.iv.setImageResource(columnItemList.get(position).getPic());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterOnItemClickListener.onItemClick(v, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return columnItemList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_main_icon_item, parent, false);
        return new VH(view);

    }

    public static class VH extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.iv)
        ImageView iv;

        public VH(View root) {
            super(root);
            // rootView keeps the whole row so that onBindViewHolder can attach the click handler
            // to it rather than to a child view.
            rootView = root;
            ButterKnife.bind(this, root);
        }
    }


}
