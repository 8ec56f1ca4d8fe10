package com.iot.ui.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: loads each banner entry (a resource id or a url) into its ImageView with
 * Glide.
 */
public class GlideImageLoader extends ImageLoader {

    private Context mContext;

    public GlideImageLoader(Context context) {
        this.mContext = context;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(mContext != null ? mContext : context).load(path).into(imageView);
    }
}
