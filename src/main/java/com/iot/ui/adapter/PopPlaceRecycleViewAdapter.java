/*
 * Shows place names in a picker list and marks one row as selected. The selection lives only in
 * the selected index. A tap stores that row's position and calls notifyDataSetChanged, so every
 * visible row rebinds, and onBindViewHolder recolors each row by comparing its position with the
 * index.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iot.R;
import com.iot.bean.Place;

import java.util.List;

/**
 * The place picker: the row the user tapped is the selected place.
 */
public class PopPlaceRecycleViewAdapter extends RecyclerView.Adapter<PopPlaceRecycleViewAdapter.VH> {
    private List<Place> placeList;
    private Context context;
    private TabLayout tabLayout;
    /**
     * Position of the selected row; -1 matches no position, so no row is highlighted before the
     * first tap.
     */
    private int selected = -1;

    public PopPlaceRecycleViewAdapter(List<Place> list, TabLayout tabLayout, Context context) {
        this.placeList = list;
        this.tabLayout = tabLayout;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        holder.title.setText(placeList.get(position).getPlaceName());
        // Blue marks the selected place. All other rows are gray.
        if (selected == position){
            holder.title.setTextColor(context.getResources().getColor(R.color.blue));
        }else {
            holder.title.setTextColor(context.getResources().getColor(R.color.dark_gray));
        }
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the adapter's own index changes, and the whole list redraws rather than
                // just the two affected rows.
                selected = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return placeList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pop_palce_item, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final TextView title;

        public VH(View view) {
            super(view);
            // Looks up the name TextView directly, without ButterKnife; the cast fails if the
            // layout's name view is of another type.
            title = (TextView) view.findViewById(R.id.name);
        }
    }
}
