/*
 * Shows a RecyclerView of image-and-label buttons built from two parallel arrays and reports a
 * tapped button's position to the listener set through setOnItemClickListener. The item count
 * follows names alone, so pics needs at least as many entries as names or binding throws an index
 * error.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iot.R;

/**
 * Adapter for the home page category buttons. pics and names are read by the same index, so
 * entry i of both arrays makes button i.
 */
public class ClassifyBtnAdapter extends RecyclerView.Adapter<ClassifyBtnAdapter.MyViewHolder> {

    private final LayoutInflater mInflater;
    private int[] pics;
    private String[] names;
    /**
     * Null until setOnItemClickListener is called; taps before then are dropped by the null check
     * in the click handler.
     */
    private MyItemClickListener mListener;

    public interface MyItemClickListener {
        public void onItemClick(int position);
    }

    public ClassifyBtnAdapter(Context context, int[] pics, String[] names) {
        mInflater = LayoutInflater.from(context);
        this.pics = pics;
        this.names = names;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the item take layout params from the
        // parent without adding it to the parent here.
        View view = mInflater.inflate(R.layout.item_classify_btn, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        viewHolder.pic.setImageResource(pics[position]);
        viewHolder.tv_name.setText(names[position]);
        // A fresh listener replaces the one left by the holder's previous position; the position
        // it captures is the bind-time index and goes stale if items move without a rebind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null names array gives an empty list instead of a NullPointerException; pics is not
        // checked.
        return names == null ? 0 : names.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView pic;
        public TextView tv_name;

        public MyViewHolder(View view) {
            super(view);
            pic = (ImageView) view.findViewById(R.id.iv);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    //设置回调接口
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }
}
