/*
 * Supplies the home screen ViewPager with fragments from one list and, optionally, tab titles from
 * a second list read at the same positions. getItem hands back the fragment stored at the
 * requested position. getPageTitle takes the name from HomeTab, OrderTab or MessageTab entries and
 * otherwise uses the entry's string form.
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

/**
 * 首页Viewpager适配器
 */

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List titleList;
    private Context context;

    public MainFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List titleList) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    /**
     * This constructor leaves titleList null, and getPageTitle reads titleList, so pagers that
     * show titles need the other constructor.
     */
    public MainFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titleList.get(position) instanceof HomeTab) {
            return ((HomeTab) titleList.get(position)).getName();
        }else if (titleList.get(position) instanceof OrderTab) {
            return ((OrderTab) titleList.get(position)).getName();
        }else if (titleList.get(position) instanceof MessageTab) {
            return ((MessageTab) titleList.get(position)).getName();
        }
        // For any other entry, such as the String "Home", the title is its toString; a null entry
        // gives "null".
        return "" + titleList.get(position);
    }

}
