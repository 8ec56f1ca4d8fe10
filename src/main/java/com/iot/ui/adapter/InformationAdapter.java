/*
 * Lists news items with title, time and image in a RecyclerView, in either a full list layout or a
 * shorter preview layout. The informationtype string given to the constructor picks both the row
 * layout and how many rows show: "list" shows every item, any other value shows at most three.
 * Images load through Glide, and taps on a row go to the listener set by setOnItemClickListener.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.InformationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页资讯列表的适配器
 */

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.MyViewHolder> {
    private final LayoutInflater mInflater;
    private Context mContext;
    private List<InformationBean> data = new ArrayList<InformationBean>();
    private String informationtype;
    private MyItemClickListener mListener;

    public InformationAdapter(Context context, List<InformationBean> data, String informationtype) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.data = data;
        this.informationtype = informationtype;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // informationtype must not be null, because equals is called on it here and in
        // getItemCount.
        if (informationtype.equals("list")) {
            return new MyViewHolder(mInflater.inflate(
                    R.layout.item_informationlist, parent, false));
        } else {
            return new MyViewHolder(mInflater.inflate(
                    R.layout.item_information, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final InformationBean informationBean = data.get(position);
        holder.information_title.setText(informationBean.getNEWSTITLE());
        // information_num shows the add time of the item, not a count.
        holder.information_num.setText(informationBean.getADDTIME());
        // The launcher icon serves as both placeholder and error image, the memory cache stays in
        // use, and the image appears without a fade-in.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).skipMemoryCache(false).dontAnimate();
        Glide.with(mContext).load(informationBean.getIMAGEURL()).apply(options).into(holder.information_img);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check here, so setOnItemClickListener must be called before a row can be
                // tapped or this throws NullPointerException.
                mListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (informationtype.equals("list")) {
            return data.size();
        } else {
            // For example, with 5 items and a type other than "list" this returns 3, so only the
            // first three items are ever bound.
            if (data.size() > 3) {
                return 3;
            } else {
                return data.size();
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView information_img;
        public TextView information_title;
        public TextView information_num;
        public LinearLayout layout;

        public MyViewHolder(View v) {
            super(v);
            information_img = (ImageView) v.findViewById(R.id.information_img);
            information_title = (TextView) v.findViewById(R.id.information_title);
            information_num = (TextView) v.findViewById(R.id.information_num);
            layout = (LinearLayout) v.findViewById(R.id.layout);
        }
    }

    public void setOnItemClickListener(MyItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface MyItemClickListener {
        void onItemClick(int postion);
    }
}
