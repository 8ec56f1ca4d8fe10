/*
 * Hosts the statistics screen: two swipeable pages with matching tabs, and a header button that
 * opens WorkingHoursActivity. setContentView inflates and binds the layout, sets the header texts
 * and click listener, then initview links the enhanced tab layout with the pager and its two child
 * fragments. Views are bound before initview runs because it reads the bound fields, and
 * onDestroyView releases them.
 */
package com.iot.obd.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.iot.R;
import com.iot.obd.activity.WorkingHoursActivity;
import com.iot.ui.adapter.MyFragmentPagerAdapter;
import com.iot.ui.fragment.BaseFragment;
import com.iot.ui.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.topText)
    TextView topText;
    @BindView(R.id.button2_text)
    TextView button2Text;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.enhance_tab_layout)
    EnhanceTabLayout enhanceTabLayout;
    private MyFragmentPagerAdapter mAdapter;

    /**
     * Tab titles; title i labels fragment i, so this order must match the fragments list built in
     * initview.
     */
    private String[] mTitles = {"日常统计","报警统计"};
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected View setContentView() {
        // Inflated with a null parent, so the root gets no layout parameters from a container.
        View view = getLayoutInflater().inflate(R.layout.car_report_fragment, null);
        unbinder = ButterKnife.bind(this, view);

        topText.setText("统计");
        button2Text.setText("工作时长统计");
        // This fragment is the listener; onClick filters by view id.
        button2Text.setOnClickListener(this);
        initview();
        return view;
    }

    public void initview() {
        enhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("log", "onTabSelected");

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        // One tab per title, in the same order as the pages added below.
        for (int i = 0; i < mTitles.length; i++) {
            enhanceTabLayout.addTab(mTitles[i]);
        }
        enhanceTabLayout.setupWithViewPager(viewpager);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DailyFragmrnt());
        fragments.add(new AlertStatisticsFragment());
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        mAdapter.addTitlesAndFragments(mTitles, fragments);
        viewpager.setAdapter(mAdapter);
        // Pager swipes select the matching tab in the tab layout wrapped by enhanceTabLayout.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhanceTabLayout.getTabLayout()));
        enhanceTabLayout.setupWithViewPager(viewpager);
    }


    /**
     * Adds one tab per title to the plain tablayout.
     */
    private void addTabToTabLayout() {
        for (int i = 0; i < mTitles.length; i++) {
            tablayout.addTab(tablayout.newTab().setText(mTitles[i]));
        }

    }
    /**
     * Pairs the same two pages and titles with the plain tablayout instead of enhanceTabLayout.
     */
    private void setupWithViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DailyFragmrnt());
        fragments.add(new AlertStatisticsFragment());
        mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        mAdapter.addTitlesAndFragments(mTitles, fragments);
        viewpager.setAdapter(mAdapter);
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in setContentView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button2_text) {
            startActivity(new Intent(getActivity(), WorkingHoursActivity.class));
        }
    }

}
