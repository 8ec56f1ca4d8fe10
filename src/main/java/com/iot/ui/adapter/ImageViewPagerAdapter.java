/*
 * Pages through images in a ViewPager, building one ImageView per page and removing it when the
 * pager drops that page. Each list entry is a string holding a drawable resource id, parsed with
 * Integer.valueOf, so an entry that is not a decimal integer throws NumberFormatException.
 */
package com.iot.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.iot.R;

import java.util.List;

/**
 * 展示的图片普通适配器
 */

public class ImageViewPagerAdapter extends PagerAdapter{
    private List<String> urlList;

    public ImageViewPagerAdapter(List<String> urlList) {
        this.urlList = urlList;
    }

    @Override
    public int getCount() {
        return urlList.size() ;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity comparison matches a page
        // object to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
         ImageView imageView = (ImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.image_item,null);
         String uri = urlList.get(position);
        imageView.setImageResource(Integer.valueOf(urlList.get(position)));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }
}
