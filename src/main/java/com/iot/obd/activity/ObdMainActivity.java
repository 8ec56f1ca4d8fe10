/*
 * Hosts the OBD section's three bottom tabs, each drawn as a custom icon-and-text view, and swaps
 * the matching fragment into the content frame when a tab is selected. tabTitles, imageResId and
 * baseFragments are parallel arrays indexed by tab position. onCreate places the first fragment
 * directly. On a first visit, a dialog that cannot be cancelled asks the user to agree to data
 * collection. The static instance field exposes the live activity to other code until it is
 * destroyed.
 */
package com.iot.obd.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.obd.fragment.AlertFragment;
import com.iot.obd.fragment.ObdMainFragment;
import com.iot.obd.fragment.ReportFragment;
import com.iot.ui.activity.BaseActivity;
import com.iot.util.SharedPreferenceUtil;

public class ObdMainActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    private String[] tabTitles = new String[]{"首页", "报警", "统计"};
    private int[] imageResId = new int[]{R.drawable.bottom_obd_nav_1, R.drawable.bottom_obd_nav_3, R.drawable.bottom_obd_nav_4};
    /**
     * Each fragment is created once per activity and reused whenever its tab is selected again.
     * The array must have as many entries as tabTitles.
     */
    private Fragment[] baseFragments = new Fragment[]{new ObdMainFragment(), new AlertFragment(), new ReportFragment()};

    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * Holds the most recently created instance until it is destroyed.
     */
    public static ObdMainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(tabTitles[i]);
            //自定义底部导航栏
            tab.setCustomView(getTabView(i));
            tabLayout.addTab(tab);
        }
        //当前选中的选项
        tabLayout.getTabAt(0).getCustomView().setSelected(true);
        //设置点击事件
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The listener is attached only after the tabs exist, so selecting tab 0 during addTab
        // never reaches it. That is why the first fragment is committed separately below.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position indexes straight into baseFragments, so tab order and array order
                // must match.
                replaceFragment(baseFragments[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the visible tab does nothing, so the current fragment is not replaced
            // with itself.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //设置fragment默认显示项
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content, baseFragments[0]);
        transaction.commit();

        //弹出权限提示
        if (SharedPreferenceUtil.isObdFirstTime(this)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("系统将通过obd设备收集您车的位置、轨迹、车辆状态、车辆信息等，请您授予系统收集的权限，否则系统将无法为您提供车况、轨迹、找车、保养等功能。");
            // Only the confirm button records the choice, and setCancelable(false) keeps the
            // dialog up until that button is pressed.
            alertDialog.setPositiveButton("确认", (dialog, which) -> SharedPreferenceUtil.setObd(ObdMainActivity.this, true));
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference. Clearing it only when
        // it still points here keeps that newer activity reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Each switch needs a fresh transaction because a committed one cannot be reused. The
     * transaction field is simply overwritten.
     */
    private void replaceFragment(Fragment fragment) {
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }

    //tab的view
    public View getTabView(int position) {
        // Inflated with no parent; setCustomView attaches the view later. position must be a valid
        // index into both tabTitles and imageResId.
        View tabView = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        //设置标题
        TextView textView = (TextView) tabView.findViewById(R.id.tv);
        textView.setText(tabTitles[position]);
        //设置图片
        ImageView imageView = (ImageView) tabView.findViewById(R.id.iv);
        imageView.setImageResource(imageResId[position]);
        return tabView;
    }
}
