/*
 * Shows SellWellBean items as tiles, each with a title and a picture loaded by Glide.
 * onCreateViewHolder inflates item_sellwell, and MyViewHolder looks up its views once.
 * onBindViewHolder then sets the title, chooses an image by position and attaches a click handler.
 * The handler reports the position to the MyItemClickListener set through setOnItemClickListener.
 * That listener must be set before the first tap, because the handler calls it directly.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.SellWellBean;

import java.util.ArrayList;
import java.util.List;

public class SellWellAdapter extends RecyclerView.Adapter<SellWellAdapter.MyViewHolder> {

    private Context mContext;
    private final LayoutInflater mInflater;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads that
     * same list object from then on.
     */
    private List<SellWellBean> sellWelllist = new ArrayList<SellWellBean>();
    private MyItemClickListener mListener;

    public interface MyItemClickListener {
        public void onItemClick(int position);
    }

    public SellWellAdapter(Context context,List<SellWellBean> list) {
        mInflater = LayoutInflater.from(context);
        this.mContext=context;
        this.sellWelllist= list;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                           int viewType) {

        View view = mInflater.inflate(R.layout.item_sellwell, viewGroup,
                false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        viewHolder.tv_name.setText(sellWelllist.get(position).getTitle());
        // Placeholder and error both fall back to ic_launcher; the memory cache stays on, and
        // dontAnimate makes a recycled image view switch at once without a fade.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .skipMemoryCache(false)
                .dontAnimate();
        // The picture comes from bundled resources chosen by row index, not from the bean.
        // Position 0 gets pro_img4, 1 gets pro_img2 and 2 gets pro_img3. Positions 3 and up start
        // no load, so their image view keeps whatever it showed before.
        if(position == 0) {
            Glide.with(mContext)
                    .load(R.mipmap.pro_img4)
                    .apply(mRequestOptions)
                    .into(viewHolder.pic);
        }else if(position == 1){
            Glide.with(mContext)
                    .load(R.mipmap.pro_img2)
                    .apply(mRequestOptions)
                    .into(viewHolder.pic);
        }else if(position == 2){
            Glide.with(mContext)
                    .load(R.mipmap.pro_img3)
                    .apply(mRequestOptions)
                    .into(viewHolder.pic);
        }
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time.
                mListener.onItemClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return sellWelllist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView pic;
        public TextView tv_name, tv_money;
        public RelativeLayout layout;
        public MyViewHolder(View view) {
            super(view);
            pic = (ImageView) view.findViewById(R.id.iv);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            // Clicks are taken on the sell_layout view rather than on the whole item view.
            layout = (RelativeLayout) view.findViewById(R.id.sell_layout);
        }

    }

    //设置回调接口
    public void setOnItemClickListener(MyItemClickListener listener) {
        // Replaces any earlier listener; rows already bound use the new one, because their
        // handlers read mListener on every tap.
        this.mListener = listener;
    }

}
