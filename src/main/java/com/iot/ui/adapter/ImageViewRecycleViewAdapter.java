/*
 * Shows images in a RecyclerView, where each string in urlList is parsed as an integer drawable
 * resource id rather than loaded as a web address. onCreateViewHolder inflates the image_item
 * layout, VH finds its ImageView through ButterKnife, and onBindViewHolder sets the drawable and
 * forwards taps to the listener with the row's root view and position.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.util.AdapterOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表的RecyclerView适配器
 */
public class ImageViewRecycleViewAdapter extends RecyclerView.Adapter<ImageViewRecycleViewAdapter.VH> {
    private List<String> urlList = new ArrayList<String>();
    private Context context;
    private AdapterOnItemClickListener onItemClickListener;

    public ImageViewRecycleViewAdapter(List<String> urlList, Context context,AdapterOnItemClickListener onItemClickListener) {
        this.urlList = urlList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder,final int position) {
        // For example, the entry "12" is used as resource id 12; an entry that is not a decimal
        // integer throws NumberFormatException while the row is bound.
        holder.imageView.setImageResource(Integer.valueOf(urlList.get(position)));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null, in which case taps on the image do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.rootView,position);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return urlList.size();
    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        /**
         * Kept so the click callback can report the whole row rather than only the image.
         */
        View rootView;

        public VH(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }


}
