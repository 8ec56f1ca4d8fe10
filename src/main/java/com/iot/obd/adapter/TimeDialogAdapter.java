/*
 * Lists time choices as buttons inside a time-selection dialog, one button per string in nameData,
 * and highlights the one at selectedPosition. A click passes the row position to the registered
 * MyItemClickListener. Moving the highlight is left to the caller, through setClick followed by a
 * refresh.
 */
package com.iot.obd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iot.R;

/**
 * 描述信息：选择时间对话框  时间选择适配器
 */

public class TimeDialogAdapter extends RecyclerView.Adapter<TimeDialogAdapter.MyViewHolder> {

    private final LayoutInflater mInflater;
    private String[] nameData;
    private MyItemClickListener mListener;
    /**
     * Starts at 5, so the sixth entry is highlighted at first. With fewer than six names, no row
     * is highlighted until setClick is called.
     */
    int selectedPosition = 5; // 选中的位置

    private Context mContext;

    public TimeDialogAdapter(Context context, String[] nameData) {
        mInflater = LayoutInflater.from(context);
        this.nameData = nameData;
        this.mContext = context;
    }

    public interface MyItemClickListener {
        void onItemClick(int position);
    }


    /**
     * 创建viewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_timedilaog, parent, false));
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.item_dialogbtn.setText(nameData[position]);

        // Both branches set both colours, because a recycled row would otherwise keep the colours
        // of its earlier position. The selected row is white text on blue; the others are grey
        // text on light grey.
        if (selectedPosition == position) {//设置当前选中的位置

            holder.item_dialogbtn.setBackgroundColor(Color.rgb(60, 171, 252));
            holder.item_dialogbtn.setTextColor(Color.rgb(255, 255, 255));
        } else {
            holder.item_dialogbtn.setBackgroundColor(Color.rgb(245, 245, 245));
            holder.item_dialogbtn.setTextColor(Color.rgb(102, 102, 102));
        }

        holder.item_dialogbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must be called before the first tap, since mListener
                // starts out null.
                mListener.onItemClick(position);
            }
        });

    }


    /**
     * 数据的总条目
     */
    @Override
    public int getItemCount() {
        // One button per name, so an empty array gives an empty list.
        return nameData.length;
    }


    /**
     * Only stores the index. Rows redraw with the new highlight only after the caller notifies the
     * adapter of a change.
     */
    public void setClick(int i) {
        selectedPosition = i;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView item_dialogbtn;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_dialogbtn = itemView.findViewById(R.id.item_dialogbtn);
        }
    }

    public void setOnItemClickListener(MyItemClickListener mListener) {
        this.mListener = mListener;
    }

}
