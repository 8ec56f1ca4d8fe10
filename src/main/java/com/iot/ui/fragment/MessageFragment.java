/*
 * Message screen: a fixed-mode tab bar over a pager holding one MessageListFragment per MessageTab
 * entry. onCreateView binds the views, sets the light status bar and builds the tabs once, and
 * onDestroyView releases the bindings.
 */
package com.iot.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.iot.R;
import com.iot.bean.MessageTab;
import com.iot.ui.adapter.MainFragmentPagerAdapter;
import com.iot.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    /**
     * Holds the child fragments; initTab clears it before refilling, so a rebuild never adds
     * duplicates.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<MessageTab> intellectTabList = new ArrayList<>();
    private int tabCurrentPos = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        // Binding must happen before initTab, which uses tablayout and viewpager.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.StatusBarLightMode(getActivity());
        initTab();
        return view;
    }

    private void initTab() {
        intellectTabList = MessageTab.getData();
        fragmentList.clear();
        for (int i = 0; i < intellectTabList.size(); i++) {
            // Creates one page per tab, passing the tab's id, so pages and titles share the same
            // order and count.
            fragmentList.add(MessageListFragment.newInstance(intellectTabList.get(i).getId()));
        }

        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList, intellectTabList);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // Fixed mode spreads all tabs across the width instead of scrolling; this suits a short
        // tab list.
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // Selects tab 0 and shows page 0; tabCurrentPos is never changed in this class.
        tablayout.getTabAt(tabCurrentPos).select();
        viewpager.setCurrentItem(tabCurrentPos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the view is destroyed; a later call to initTab would then
        // hit null fields.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
