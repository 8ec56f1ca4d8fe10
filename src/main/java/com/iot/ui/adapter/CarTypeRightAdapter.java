/*
 * Shows CarType entries, each as its attribute value text plus an icon that Glide loads from the
 * entry's icon URL. The adapter uses the raw RecyclerView.Adapter type, so onBindViewHolder
 * receives a plain ViewHolder and casts it back to VH. The list is held by reference from the
 * caller.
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
import com.iot.obd.bean.CarType;
import com.iot.util.AdapterOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CarTypeRightAdapter extends RecyclerView.Adapter {


    private Context mContext;
    private AdapterOnItemClickListener adapterOnItemClickListener;
    /**
     * This starting list is replaced by the constructor argument.
     */
    private List<CarType> carTypeArrayList = new ArrayList<>();


    public CarTypeRightAdapter(Context mContext, List<CarType> carTypeArrayList, AdapterOnItemClickListener adapterOnItemClickListener) {
        this.mContext = mContext;
        this.adapterOnItemClickListener = adapterOnItemClickListener;
        this.carTypeArrayList = carTypeArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with mContext rather than the parent's context; passing false for attachToRoot
        // leaves adding the view to the parent up to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.most_left_select_bg, parent, false);
        VH mVh = new VH(view);
        return mVh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns VH instances.
        VH vh = (VH) holder;
        CarType bean = carTypeArrayList.get(position);
        vh.mostRightName.setText(bean.getAttrValue());

        // Each diskCacheStrategy call replaces the one before it, so only RESOURCE takes effect:
        // Glide caches the decoded, transformed image on disk and not the original data.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // Concatenating with an empty string turns a null icon URL into the text "null", so Glide
        // always gets a String; a failed load shows the launcher icon set as the error image.
        Glide.with(mContext).load(""+bean.getIconUrl()).apply(options).into(vh.imageView);
    }

    @Override
    public int getItemCount() {
        return carTypeArrayList.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.model)
        TextView model;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.name)
        TextView mostRightName;

        public VH(View rootView) {
            super(rootView);
            this.rootView = rootView;

            ButterKnife.bind(this, rootView);
        }
    }

}
