/*
 * Feeds a ViewPager a fixed list of fragments and takes each page title from a matching list of
 * tab objects. The page count comes only from fragmentList, so titleList needs at least that many
 * entries or getPageTitle goes out of bounds.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.iot.bean.HomeTab;
import com.iot.bean.MessageTab;
import com.iot.bean.OrderTab;

import java.util.List;

public class CarViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private Context context;

    private List titleList;

    public CarViewPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List titleList) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        // FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so getItem
        // is only asked for a page the first time that page is built.
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // HomeTab, OrderTab and MessageTab elements supply their own getName; any other element
        // falls back to string concatenation, which turns null into "null" and calls toString on
        // anything else.
        if (titleList.get(position) instanceof HomeTab) {
            return ((HomeTab) titleList.get(position)).getName();
        } else if (titleList.get(position) instanceof OrderTab) {
            return ((OrderTab) titleList.get(position)).getName();
        } else if (titleList.get(position) instanceof MessageTab) {
            return ((MessageTab) titleList.get(position)).getName();
        } else {
            return titleList.get(position) + "";
        }
    }
}
