package com.iot.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for titled fragment pages. Titles and fragments are paired by index.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the pages; the caller sets the adapter on the pager afterwards.
     */
    public void addTitlesAndFragments(String[] titles, List<Fragment> fragments) {
        titleList.clear();
        fragmentList.clear();
        for (String title : titles) {
            titleList.add(title);
        }
        fragmentList.addAll(fragments);
        notifyDataSetChanged();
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
        return position < titleList.size() ? titleList.get(position) : "";
    }
}
