/*
 * Lists ObdType entries in a RecyclerView, using the same row layout as MostRightAdapter. Each row
 * shows the entry's attribute value as its name and an icon that Glide loads. The model text view
 * is not set. The list and the click listener are fixed at construction, and each bind attaches a
 * fresh click handler that reports the row's bound position.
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
import com.iot.obd.bean.ObdType;
import com.iot.util.AdapterOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ObdTypeRightAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private AdapterOnItemClickListener adapterOnItemClickListener;

    private List<ObdType> obdTypeArrayList = new ArrayList<>();

    /**
     * The list is kept by reference and must not be null, because getItemCount calls size on it
     * directly.
     */
    public ObdTypeRightAdapter(Context mContext, List<ObdType> obdTypeArrayList, AdapterOnItemClickListener adapterOnItemClickListener) {
        this.mContext = mContext;
        this.adapterOnItemClickListener = adapterOnItemClickListener;
        this.obdTypeArrayList = obdTypeArrayList;
    }

    /**
     * 使用ViewHolder模式
     *
     */
    public static class VH extends RecyclerView.ViewHolder {
        /**
         * The inflated row itself, kept so onBindViewHolder can attach the row click handler to
         * it.
         */
        View rootView;
        @BindView(R.id.name)
        TextView mostRightName;

        @BindView(R.id.imageView)
        ImageView imageView;

        @BindView(R.id.model)
        TextView model;

        public VH(View convertView) {
            super(convertView);
            rootView = convertView;
            // Fills the three annotated fields from the row through
            // ObdTypeRightAdapter$VH_ViewBinding.
            ButterKnife.bind(this, convertView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.most_left_select_bg, parent, false);
        return new ObdTypeRightAdapter.VH(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ObdTypeRightAdapter.VH viewHold = (ObdTypeRightAdapter.VH) holder;
        ObdType obdType = obdTypeArrayList.get(position);
        viewHold.mostRightName.setText(obdType.getAttrValue());
        RequestOptions options=new RequestOptions();
        // Later diskCacheStrategy calls replace earlier ones, so RESOURCE is the strategy that
        // applies. The launcher icon serves as both the placeholder and the error image.
        RequestOptions requestOptions = options.placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL )
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存硬盘
                .diskCacheStrategy(DiskCacheStrategy.DATA)//仅仅缓存原来的全分辨率的图像
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//仅仅缓存最终的图像
        // A null icon URL becomes the string "null", so the load fails and the error icon shows.
        Glide.with(mContext).load(obdType.getIconUrl()+"").apply(requestOptions).into(viewHold.imageView);

        // Replaces the handler from any earlier bind of this recycled holder. The position is
        // captured at bind time, so the listener gets the index this row had when it was last
        // bound.
        viewHold.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterOnItemClickListener.onItemClick(v,position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return obdTypeArrayList.size();
    }
}
