/*
 * Home screen with a greeting, an auto-advancing status banner, a pull-to-refresh area and a
 * tabbed pager of four device and place fragments. getStatus fetches status items from the server
 * and shows them through BannerPagerAdapter, with one radio-button dot per item. AutoPlayHandler
 * advances the banner every 3 seconds, using the static size to wrap around, and any page change
 * restarts that countdown. Pull-to-refresh and lazyLoad both rebuild the tabs through initTab,
 * which also ends the refresh. The place button opens a dimmed drop-down of places fetched from
 * the server, from which PlaceListActivity can be opened.
 */
package com.iot.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.HomeTab;
import com.iot.bean.Place;
import com.iot.bean.StatusBean;
import com.iot.bean.UserData;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.PlaceListActivity;
import com.iot.ui.adapter.MainFragmentPagerAdapter;
import com.iot.ui.adapter.PopPlaceRecycleViewAdapter;
import com.iot.ui.view.SelectPopupWindow;
import com.iot.util.MyViewPager;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.StatusBarUtil;
import com.iot.util.Tool;
import com.scwang.smartrefresh.header.DeliveryHeader;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    /**
     * Item count of the banner, read by AutoPlayHandler to wrap the page index. It is static, so
     * every HomeFragment instance shares it. It stays 0 until a non-empty status list arrives, and
     * while it is 0 the handler skips advancing.
     */
    private static int size;
    @BindView(R.id.palce_btn)
    ImageView palceBtn;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.addImageView)
    ImageView addImageView;
    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.user_name)
    TextView userName;
    Unbinder unbinder1;
    @BindView(R.id.vp_myviewpager)
    MyViewPager vpMyviewpager;
    @BindView(R.id.groupPoint)
    RadioGroup groupPoint;
    /**
     * Created with the fragment, so it runs on the looper of the constructing thread. Message 1
     * advances the banner, 2 restarts the 3-second countdown and 3 cancels both.
     */
    private AutoPlayHandler autoPlayHandler = new AutoPlayHandler();
    List<StatusBean> statusBeanList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<Place> placeList = new ArrayList<>();
    PopPlaceRecycleViewAdapter popPlaceRecycleViewAdapter;
    BannerPagerAdapter bannerAdapter;
    /**
     * Tab that initTab selects after each rebuild; nothing in this class changes it from 0.
     */
    private int tabCurrentPos = 0;
    StatusBean statusBean;

    @OnClick(R.id.palce_btn)
    public void onViewClicked() {
        // Builds a fresh popup and adapter on every tap, so no popup state carries over between
        // openings.
        View view = getLayoutInflater().inflate(R.layout.pop_place, null);
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 3);
        recycler_view.setLayoutManager(layoutManager1);
        // The adapter must exist before getPlaceList runs, because that request's success callback
        // notifies this field.
        popPlaceRecycleViewAdapter = new PopPlaceRecycleViewAdapter(placeList, tablayout, getActivity());
        recycler_view.setAdapter(popPlaceRecycleViewAdapter);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        LinearLayout bottom_layout = view.findViewById(R.id.bottom_layout);
        LinearLayout top_layout = view.findViewById(R.id.top_layout);
        View.OnClickListener layoutClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //建立场所
                pop.dismiss();
                Intent intent = new Intent(getActivity(), PlaceListActivity.class);
                // Request code 1990 tags the result; onActivityResult below only forwards to
                // super.
                startActivityForResult(intent, 1990);
            }
        };
        top_layout.setOnClickListener(layoutClick);
        bottom_layout.setOnClickListener(layoutClick);

        pop.setAnimationStyle(R.style.popwin_anim_style);
        pop.setTouchable(true);
        // Dims the host window to 40% opacity while the popup is open; the dismiss listener puts
        // it back to 1.0.
        WindowManager.LayoutParams attr = getActivity().getWindow().getAttributes();
        attr.alpha = 0.4f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(attr);
        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        pop.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(tablayout, 0, 0);
        // Fills the list after the popup is already shown; the grid starts with whatever placeList
        // held from the last load and refreshes when the reply arrives.
        getPlaceList();
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //下来的时候透明度回到不透明
                WindowManager.LayoutParams attr = getActivity().getWindow().getAttributes();
                // Restores full opacity on every dismissal, including the one triggered before
                // PlaceListActivity starts.
                attr.alpha = 1.0f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(attr);
            }
        });
    }

    //获取场所列表
    private void getPlaceList() {
        String url = "https://service.example:8810/iot/app/selectSenceListMessage";
        HttpService.createHttpService(getActivity()).okHttpPost(url, null, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Return code "1" means success; any other code shows the server's message, and
                // the + "" turns a null message into the text "null" rather than failing.
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    List<Place> placeList1 = baseBean.getResponseList(new TypeReference<List<Place>>() {
                    });
                    // Replaces the contents of the same list object that was handed to the
                    // adapter, then tells the adapter to redraw.
                    placeList.clear();
                    placeList.addAll(placeList1);
                    popPlaceRecycleViewAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), baseBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                // The reply can arrive after the fragment has detached, when getActivity() is null
                // and a Toast would have no context.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //获取状态栏
    private void getStatus() {
        String url = "https://service.example:8810/iot/app/getStatusDisplay";
        HttpService.createHttpService(getActivity()).okHttpPost(url, null, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Fields are nulled by unbind in onDestroyView, so a reply arriving after the view
                // is gone is dropped here.
                if (vpMyviewpager == null) {
                    return;
                }
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    List<StatusBean> statusBeanList = baseBean.getResponseList(new TypeReference<List<StatusBean>>() {
                    });
                    // A null or empty list hides the banner; size and the dots keep their previous
                    // values.
                    if (statusBeanList == null || statusBeanList.size() == 0) {
                        //没有设备
                        vpMyviewpager.setVisibility(View.GONE);
                    } else if (statusBeanList.size() == 0 || statusBeanList == null) {
                        //没有设备
                        vpMyviewpager.setVisibility(View.GONE);
                    } else if (statusBeanList.size() != 0 && statusBeanList != null) {
                        // Each non-empty reply installs a new adapter and listener, rebuilds the
                        // dots and starts the autoplay loop.
                        vpMyviewpager.setVisibility(View.VISIBLE);
                        //设置适配器
                        bannerAdapter = new BannerPagerAdapter(getActivity(), statusBeanList);
                        vpMyviewpager.setAdapter(bannerAdapter);
                        vpMyviewpager.setOnPageChangeListener(new BannerPageChangeListener());
                        Log.d("图片长度", "==" + statusBeanList.size());
                        // Published for AutoPlayHandler, which stops skipping advances once this
                        // is non-zero.
                        size = statusBeanList.size();
                        addPointView(size);
                        autoPlay();
                    }
                } else {
                    Toast.makeText(getActivity(), baseBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        Log.d("定位111111", "dingwei ");
        // Message 3 removes any pending advance or restart, so the banner stops cycling while the
        // fragment is stopped.
        autoPlayHandler.sendEmptyMessage(3);
        autoPlayHandler.sendEmptyMessage(6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Rebuilds all four tab fragments from scratch each time it runs, so a refresh gives new child
     * fragments rather than reloading the old ones.
     */
    private void initTab() {
        fragmentList.clear();
        fragmentList.add(new ShowDeviceFragment());
        fragmentList.add(new MyDeviceFragment());
        fragmentList.add(new DeviceTypeFragment());
        fragmentList.add(new PlaceListFragment());

        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList, HomeTab.getData());
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Selects the tab before moving the pager; both use the same index, so they stay in step.
        tablayout.getTabAt(tabCurrentPos).select();
        viewpager.setCurrentItem(tabCurrentPos);
        if (refreshLayout != null) {
            // Ends the pull-to-refresh animation; refreshLayout is null once the view has been
            // unbound.
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected View setContentView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_home, null);

        // Binding must come first: every view field used below is null until then.
        unbinder = ButterKnife.bind(HomeFragment.this, view);
        UserData userData = SharedPreferenceUtil.getUserData(getContext());
        if (userData != null) {
            // The greeting is set only when user data is stored; otherwise the layout's own text
            // stays.
            userName.setText("欢迎 " + userData.getCustName());
        }
        StatusBarUtil.StatusBarDarkMode(getActivity());
        // Loads the banner once per view creation; refreshing rebuilds only the tabs, not the
        // banner.
        getStatus();
        //refresh
        refreshLayout.setRefreshHeader(new DeliveryHeader(getActivity()));
        // A pull-to-refresh rebuilds the tab pages, and initTab ends the refresh when it finishes.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initTab();
            }
        });
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Fades the toolbar as the header is pulled: percent 0.25 gives alpha 0.75, and
                // any percent of 1 or more gives 0, fully hidden.
                toolbar.setAlpha(1 - Math.min(percent, 1));
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        return view;
    }

    @Override
    protected void lazyLoad() {
        initTab();
    }

    @OnClick(R.id.addImageView)
    public void onAddImageViewClicked() {
        new SelectPopupWindow(getActivity()).show(addImageView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields again to the returned view, keeping this second Unbinder apart from the
        // one set in setContentView.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 设置图的播放
     */
    private void autoPlay() {
        // Starts the loop: the first advance comes 3000 ms after the status list arrives, and each
        // advance then schedules the next.
        Message msg = autoPlayHandler.obtainMessage(1);
        autoPlayHandler.sendMessageDelayed(msg, 3000);
    }

    /**
     * 添加点（原点）
     *
     * @param size 点（原点）的个数
     */
    private void addPointView(int size) {
        // Clears dots from a previous load first. getStatus calls this only with a non-empty list,
        // so child 0 exists for the cast and setChecked at the end.
        groupPoint.removeAllViews();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                RadioButton radioButton = new RadioButton(getActivity());
                radioButton.setClickable(false);
                // Each dot is 16 dp square, converted to pixels, with a 5 dp left margin, so n
                // dots take about n × 21 dp of width.
                int length = Tool.convertDipOrPx(getActivity(), 16);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(length, length);
                if (i == 0) {
                    radioButton.setButtonDrawable(R.mipmap.a_page_indicator_focused);
                } else {
                    radioButton.setButtonDrawable(R.mipmap.a_page_indicator_unfocused);
                }
                // 点之间设置些许间隔
                params.setMargins(Tool.convertDipOrPx(getActivity(), 5), 0, 0, 0);
                groupPoint.addView(radioButton, params);
            }
        }
        // 默认选中第一个
        RadioButton radioButton = (RadioButton) groupPoint.getChildAt(0);
        radioButton.setChecked(true);
    }

    /**
     * Banner pages built from the status list; each page is the inflated view itself, which is why
     * isViewFromObject compares by identity.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        List<StatusBean> bannerList;
        Context context;

        public BannerPagerAdapter(Context context, List<StatusBean> bannerList) {
            super();
            this.bannerList = bannerList;
            this.context = context;
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        /**
         * The count follows the list passed in; a new list means a new adapter, as done in
         * getStatus.
         */
        @Override
        public int getCount() {
            // 返回轮播交互区域子View总数
            return bannerList.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {

            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.avdert_item, null);
            ImageView imageView = (ImageView) layout.findViewById(R.id.image);
            TextView noticeText = (TextView) layout.findViewById(R.id.notice_text);
            // Device types "101", "103" and "107" each pick a banner image; any other type keeps
            // the layout's default image. A null device type would throw here.
            if (bannerList.get(position).getDEVICE_TYPE().equals("101")) {
                imageView.setImageResource(R.mipmap.index_top1);
            } else if (bannerList.get(position).getDEVICE_TYPE().equals("103")) {
                imageView.setImageResource(R.mipmap.index_top2);
            } else if (bannerList.get(position).getDEVICE_TYPE().equals("107")) {
                imageView.setImageResource(R.mipmap.index_top3);
            }
            noticeText.setText(bannerList.get(position).getPLACE_ADDR());
            ((MyViewPager) container).addView(layout);
            // Returns the page view itself as the key object, which destroyItem removes and
            // isViewFromObject matches.
            return layout;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((MyViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Matches the page view against the key from instantiateItem, since both are the same
            // object.
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, so the banner restarts from its first page when recreated.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }
    }

    /**
     * 页卡切换监听
     *
     */
    private class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
        private int oldPosition = 0;

        @Override
        public void onPageSelected(int position) {
            RadioButton radioButton;
            oldPosition = position;
            // Only the dot at the selected position shows the focused drawable; every other dot
            // shows the unfocused one.
            final int count = groupPoint.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = groupPoint.getChildAt(i);
                if (i == position) {
                    radioButton = (RadioButton) view;
                    radioButton.setButtonDrawable(R.mipmap.a_page_indicator_focused);
                } else {
                    radioButton = (RadioButton) view;
                    radioButton.setButtonDrawable(R.mipmap.a_page_indicator_unfocused);
                }
            }

            // 重新计时自动播放
            autoPlayHandler.sendEmptyMessage(2);
        }

        /**
         * Every scroll-state change pushes the next auto-advance 3 seconds further off.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            // 重新计时自动播放
            autoPlayHandler.sendEmptyMessage(2);
        }

        /**
         * Sent on every scroll frame, so auto-advance stays held off until 3 seconds after the
         * user's last drag.
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // 重新计时自动播放
            autoPlayHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Runs the banner autoplay as a chain of delayed messages: each message 1 schedules the next,
     * and messages 2 and 3 reset or cut that chain.
     */
    class AutoPlayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Drops any pending restart before advancing, so the advance below sets the
                    // timing.
                    autoPlayHandler.removeMessages(2);
                    // The next tick is posted only inside the try. If anything throws first, for
                    // example vpMyviewpager being null after unbind, the catch prints the error
                    // and the loop ends.
                    try {
                        // 如果是0的时候，不要去执行逻辑
                        if (size != 0) {
                            // Wraps to the first page: with size 3 and current item 2, (2 + 1) % 3
                            // = 0. setCurrentItem also fires the page listener, which sends
                            // message 2 and restarts the countdown.
                            int nextPosition = (vpMyviewpager.getCurrentItem() + 1) % size;
                            vpMyviewpager.setCurrentItem(nextPosition);

                            // 修改圆点指引
                            final int count = groupPoint.getChildCount();
                            for (int i = 0; i < count; i++) {
                                RadioButton radioButton = (RadioButton) groupPoint.getChildAt(i);
                                if (null == radioButton) {
                                    continue;
                                }

                                if (i == nextPosition) {
                                    radioButton.setButtonDrawable(R.mipmap.a_page_indicator_focused);
                                } else {
                                    radioButton.setButtonDrawable(R.mipmap.a_page_indicator_unfocused);
                                }
                            }
                        }
                        // 后续消息控制
                        sendEmptyMessageDelayed(1, 3000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // Restart: cancels the pending advance and schedules a new one 3 seconds from now,
                // so user activity postpones the next automatic move.
                case 2:
                    // 消除消息
                    autoPlayHandler.removeMessages(1);
                    // 后续消息控制
                    autoPlayHandler.sendEmptyMessageDelayed(1, 3000);
                    break;

                // Stop: removes both kinds of pending message. Nothing is rescheduled, so only a
                // new message 1 or 2 starts the cycle again.
                case 3:
                    // 停止播放
                    if (hasMessages(2)) {
                        removeMessages(2);
                    }
                    if (hasMessages(1)) {
                        removeMessages(1);
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
