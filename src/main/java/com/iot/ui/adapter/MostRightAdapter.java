/*
 * Shows Subset items in a RecyclerView. Each row is inflated from most_left_select_bg and shows
 * the product name and model, plus an icon that Glide loads from the item's URL. setList swaps the
 * backing list and does not notify the view itself, so callers must refresh the RecyclerView
 * afterwards. A row click goes to the listener that was set when that row's holder was created.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.Subset;

import java.util.ArrayList;
import java.util.List;

public class MostRightAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 until setList is called with items.
     */
    private List<Subset> mList = new ArrayList<>();
    private Context mContext;

    public MostRightAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Null or empty input is replaced by a new empty list, so mList is never null. A non-empty
     * list is kept by reference, so later changes the caller makes to it show up in this adapter.
     */
    public void setList(List<Subset> mList) {
        if (mList != null && mList.size() > 0) {
            this.mList = mList;
        } else {
            this.mList = new ArrayList<>();
        }
    }

    /**
     * 声明接口
     */
    public interface MyItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * 设置接口对象的方法
     */
    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Read only in onCreateViewHolder and copied into each new holder, so a listener set after
     * holders exist does not reach those holders.
     */
    private MyItemClickListener mItemClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.most_left_select_bg, parent, false);
        return new ItemViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Subset subset = mList.get(position);
        itemViewHolder.mostRightName.setText(subset.getPdName());
        itemViewHolder.model.setText(subset.getModel());

        RequestOptions options=new RequestOptions();
        // Each diskCacheStrategy call overwrites the one before on the same options, so only
        // RESOURCE is in effect. The launcher icon is shown while loading and after a failed load.
        RequestOptions requestOptions = options.placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL )
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存硬盘
                .diskCacheStrategy(DiskCacheStrategy.DATA)//仅仅缓存原来的全分辨率的图像
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//仅仅缓存最终的图像

        // Appending "" turns a null URL into the text "null", which fails to load and so shows the
        // error icon.
        Glide.with(mContext).load(subset.getIconUrl()+"").apply(requestOptions).into(itemViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // The null check only guards the count. setList never leaves mList null.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 内部类ViewHolder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * Holds the listener passed in at creation. It may be null, in which case clicks do
         * nothing.
         */
        private MyItemClickListener mListener;

        @BindView(R.id.name)
        TextView mostRightName;

        @BindView(R.id.imageView)
        ImageView imageView;

        @BindView(R.id.model)
        TextView model;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            this.mListener = listener;
            // The whole row is the click target, and this holder handles the click itself.
            itemView.setOnClickListener(this);
            // Fills mostRightName, imageView and model from the row view through the matching
            // ViewBinding class.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onClick(View v) {
            if(mListener != null){
                // getLayoutPosition gives the row's place in the current layout when it is
                // clicked, not the position it had when bound.
                mListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

}
