/*
 * Shows orders in tabs, one OrderListFragment per entry of OrderTab.getData, paged by a ViewPager
 * with a TabLayout bound to it. onCreateView inflates and binds the layout, then initTab builds
 * the pages and selects the first tab; onDestroyView releases the bindings.
 */
package com.iot.ui.fragment;

import android.os.Bundle;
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
import com.iot.bean.OrderTab;
import com.iot.ui.adapter.MainFragmentPagerAdapter;
import com.iot.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends Fragment {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<OrderTab> orderTabList = new ArrayList<>();
    /**
     * Tab selected when the pages are built; it stays 0 here, so the first tab opens.
     */
    private int tabCurrentPos = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.StatusBarLightMode(getActivity());//设置状态栏字体颜色
        initTab();
        return view;
    }

    private void initTab() {
        orderTabList = OrderTab.getData();
        // Cleared before filling so a rebuilt view does not add a second set of pages.
        fragmentList.clear();
        for (int i = 0; i < orderTabList.size(); i++) {
            fragmentList.add(OrderListFragment.newInstance(orderTabList.get(i).getId()));
        }
        // getChildFragmentManager is used because the page fragments are nested inside this
        // fragment.
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList, orderTabList);
        viewpager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the pager's adapter, so it must follow
        // setAdapter; getTabAt below needs at least one tab, since it returns null for a missing
        // index.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tablayout.getTabAt(tabCurrentPos).select();
        viewpager.setCurrentItem(tabCurrentPos);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
