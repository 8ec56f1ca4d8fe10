/*
 * Lists ObdType entries as a left-hand selection column in a RecyclerView, showing each entry's
 * attribute value. The caller keeps the selected index through setSelectPos. onBindViewHolder
 * paints that row white with blue text and every other row gray with black text. Taps are passed
 * to the supplied listener with the row position.
 */
package com.iot.obd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.obd.bean.ObdType;
import com.iot.util.AdapterOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ObdTypeLeftAdapter extends RecyclerView.Adapter {
    private List<ObdType> carTypeArrayList = new ArrayList<>();
    private Context mContext;
    private AdapterOnItemClickListener adapterOnItemClickListener;
    /**
     * Defaults to 0, so the first row stays highlighted until the caller chooses another.
     */
    private int selectPos;

    public ObdTypeLeftAdapter(Context c, List<ObdType> carTypeArrayList, AdapterOnItemClickListener adapterOnItemClickListener) {
        mContext = c;
        this.adapterOnItemClickListener = adapterOnItemClickListener;
        this.carTypeArrayList = carTypeArrayList;
    }


    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Only stores the index. Row colors change when rows are next bound, for example after
     * notifyDataSetChanged().
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public ObdTypeLeftAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.most_left_list_item, parent, false);
        ObdTypeLeftAdapter.VH viewHolder = new ObdTypeLeftAdapter.VH(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast is needed because the adapter is declared without a holder type, although
        // onCreateViewHolder always returns VH.
        VH vh = (VH) holder;
        vh.mostLeftText.setText(carTypeArrayList.get(position).getAttrValue());
        vh.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterOnItemClickListener.onItemClick(view, position);
            }
        });


        // Both branches set both colors, so a recycled row never keeps a highlight from its
        // earlier position.
        if (position==selectPos){
            ((VH) holder).rootView.setBackgroundColor(Color.WHITE);
            ((VH) holder).mostLeftText.setTextColor(mContext.getColor(R.color.blue));
        }else{
            ((VH) holder).rootView.setBackgroundColor(Color.parseColor("#EBEBEB"));
            ((VH) holder).mostLeftText.setTextColor(Color.BLACK);
        }

    }

    @Override
    public int getItemCount() {
        return carTypeArrayList.size();
    }

    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.most_left_text)
        TextView mostLeftText;
        View rootView;

        public VH(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }

    }
}
