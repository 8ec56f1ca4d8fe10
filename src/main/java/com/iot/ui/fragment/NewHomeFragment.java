/*
 * Builds the home screen: a grid of category buttons, an auto-playing banner of local images,
 * three fixed featured products and a news list filled from a server response. setContentView
 * inflates and binds the layout, then lazyLoad fills each section in turn. informatioData must run
 * before getMewsInfo because the news callback refreshes the adapter it creates. Taps on the
 * header icons, the advertisement image and the more link go through onClick; taps on grid and
 * list items go through adapter listeners. Most of them start another activity or post an EventBus
 * message. onDestroyView stops the banner and clears the view bindings.
 */
package com.iot.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.AdvertisementBean;
import com.iot.bean.BaseBean;
import com.iot.bean.InformationBean;
import com.iot.bean.MessageEvent;
import com.iot.bean.SellWellBean;
import com.iot.bean.UserData;
import com.iot.fireControl.activity.FireMainActivity;
import com.iot.obd.activity.InformationListActivity;
import com.iot.obd.activity.ObdMainActivity;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.AddDeviceActivity;
import com.iot.ui.activity.SHActivity;
import com.iot.ui.activity.WebActivity;
import com.iot.ui.adapter.ClassifyBtnAdapter;
import com.iot.ui.adapter.InformationAdapter;
import com.iot.ui.adapter.SellWellAdapter;
import com.iot.ui.view.GlideImageLoader;
import com.iot.ui.view.MarginDecoration;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both click interfaces itself, so one onClick switch handles the header views and the
 * banner reports its taps to OnBannerClick.
 */
public class NewHomeFragment extends BaseFragment implements View.OnClickListener, OnBannerListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.home_city)
    TextView homeCity;
    @BindView(R.id.home_mesg)
    ImageView homeMesg;
    @BindView(R.id.home_saoma)
    ImageView homeSaoma;
    @BindView(R.id.image_name_layout)
    RelativeLayout imageNameLayout;
    @BindView(R.id.advertisement_img)
    ImageView advertisementImg;
    @BindView(R.id.sell_wellrecycler)
    RecyclerView sellWellrecycler;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.information_recycler)
    RecyclerView informationRecycler;
    @BindView(R.id.consultation_layout)
    RelativeLayout consultationLayout;

    /**
     * Holds the binding from ButterKnife.bind; onDestroyView calls unbind, which sets every bound
     * view field to null.
     */
    Unbinder unbinder;
    /**
     * Created in informatioData and refreshed by getMewsInfo, so it stays null until lazyLoad has
     * run.
     */
    InformationAdapter informatioAdapter;
    UserData userData;
    /**
     * Icons for the category grid; pics and name are read by index, so entry i of each belongs to
     * grid position i and to case i in setClassify's click switch, e.g. index 1 is the second
     * icon, the second label and case 1.
     */
    private int[] pics = {R.mipmap.index_btn1, R.mipmap.index_btn6, R.mipmap.index_btn7, R.mipmap.index_btn3, R.mipmap.index_btn2, R.mipmap.index_btn4, R.mipmap.index_btn5};
    /**
     * Local image ids copied into imagePath by setBanner; the banner shows them in this order.
     */
    private int[] bannerPath = {R.mipmap.index_banner1, R.mipmap.index_banner2, R.mipmap.index_banner3, R.mipmap.index_banner4};
    private String[] name = {"标准产品", "车载终端", "智慧烟感", "挪车", "家庭", "智能", "抓拍仪"};
    /**
     * Starts as an empty bean rather than null so onClick can call getJUMP_URL before
     * getAdvertisement has returned.
     */
    AdvertisementBean advertisementBean = new AdvertisementBean();
    List<AdvertisementBean> bannerlist = new ArrayList<>();
    /**
     * The same list object the InformationAdapter holds, so getMewsInfo changes it in place with
     * clear and addAll instead of assigning a new list.
     */
    List<InformationBean> informatiolist = new ArrayList<>();
    private ArrayList<Integer> imagePath = new ArrayList<>();
    private List<SellWellBean> sellWelllist = new ArrayList<>();

    @Override
    protected View setContentView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_newhome, null);
        // Binding must come before the setOnClickListener calls below, since the bound view fields
        // are null until then.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.StatusBarDarkMode(getActivity());//设置状态栏字体颜色
        userData = SharedPreferenceUtil.getUserData(getContext());
        homeSaoma.setOnClickListener(this);
        homeMesg.setOnClickListener(this);
        advertisementImg.setOnClickListener(this);
        more.setOnClickListener(this);
        homeCity.setOnClickListener(this);
        Glide.with(getActivity())
                .load(R.mipmap.index_saom)
                .into(homeSaoma);
        Glide.with(getActivity())
                .load(R.mipmap.index_mes)
                .into(homeMesg);
        return view;
    }

    private void setClassify() {
        // Four columns, so the seven entries lay out as a row of four and a row of three; vertical
        // scrolling is turned off in the manager so the grid does not scroll on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ClassifyBtnAdapter adapter = new ClassifyBtnAdapter(getActivity(), pics, name);
        adapter.setOnItemClickListener(new ClassifyBtnAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is the adapter index, matching the order of pics and name.
                switch (position) {
                    //标准产品（设备）
                    case 0:
                        // Posts a MessageEvent carrying a text key for an EventBus subscriber to
                        // act on, instead of starting an activity from here.
                        EventBus.getDefault().post(new MessageEvent("设备"));
                        break;
                    //车载终端
                    case 1:
                        Intent intent = new Intent(getActivity(), ObdMainActivity.class);
                        startActivity(intent);
                        break;
                    //智慧烟感
                    case 2:
                        Intent intent0 = new Intent(getActivity(), FireMainActivity.class);
                        startActivity(intent0);
                        break;
                    //挪车
                    case 3:
                        // Positions 3 to 6 only show a toast saying the feature is not yet open.
                        Toast.makeText(getActivity(), "挪车功能暂未开放", Toast.LENGTH_SHORT).show();
                        break;
                    //家庭
                    case 4:
                        Toast.makeText(getActivity(), "家庭功能暂未开放", Toast.LENGTH_SHORT).show();
                        break;
                    //智能
                    case 5:
                        Toast.makeText(getActivity(), "智能功能暂未开放", Toast.LENGTH_SHORT).show();
                        break;
                    //抓拍仪
                    case 6:
                        Toast.makeText(getActivity(), "抓拍仪功能暂未开放", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;

                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        // An empty or null stored city falls back to a fixed default city name; otherwise the
        // stored value is read a second time and shown.
        if (TextUtils.isEmpty(SharedPreferenceUtil.isCity(getActivity()))) {
            homeCity.setText("哈尔滨市");
        } else {
            homeCity.setText(SharedPreferenceUtil.isCity(getActivity()));
        }
        // Order matters for informatioData and getMewsInfo: the adapter must exist before the news
        // callback calls notifyDataSetChanged on it.
        setClassify();
        setBanner();
        sellData();
        informatioData();
        getMewsInfo();

    }

    private void informatioData() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The adapter gets the informatiolist reference itself, which starts empty and is filled
        // later by getMewsInfo.
        informatioAdapter = new InformationAdapter(getActivity(), informatiolist, "");
        informatioAdapter.setOnItemClickListener(new InformationAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // Reads from informatiolist at click time, so the URL matches the list contents
                // after any refresh; the title extra is left empty.
                intent.putExtra("url", informatiolist.get(position).getNEWSURL());
                intent.putExtra("title", "");
                startActivity(intent);
            }
        });
        informationRecycler.setLayoutManager(manager);
        informationRecycler.setAdapter(informatioAdapter);
    }

    public void sellData() {
        // Clearing first keeps the list at exactly three items if sellData runs more than once.
        sellWelllist.clear();
        SellWellBean sellBean1 = new SellWellBean();
        sellBean1.setTitle("车载智能终端");
        sellBean1.setMoney("¥0.0");
        sellWelllist.add(sellBean1);
        SellWellBean sellBean2 = new SellWellBean();
        sellBean2.setTitle("燃气卫士");
        sellBean2.setMoney("¥0.0");
        sellWelllist.add(sellBean2);
        SellWellBean sellBean3 = new SellWellBean();
        sellBean3.setTitle("智慧烟感");
        sellBean3.setMoney("¥0.0");
        sellWelllist.add(sellBean3);

        //活动商品列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        SellWellAdapter sellWellAdapter = new SellWellAdapter(getActivity(), sellWelllist);
        sellWellAdapter.setOnItemClickListener(new SellWellAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each position opens SHActivity with a different type string in the order of
                // sellWelllist: position 0 sends "4", position 1 sends "2", position 2 sends "3".
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getActivity(), SHActivity.class);
                        intent.putExtra("type", "4");
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getActivity(), SHActivity.class);
                        intent1.putExtra("type", "2");
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), SHActivity.class);
                        intent2.putExtra("type", "3");
                        startActivity(intent2);
                        break;
                }
            }
        });
        sellWellrecycler.setLayoutManager(gridLayoutManager);
        sellWellrecycler.addItemDecoration(new MarginDecoration(3, 60, false));
        sellWellrecycler.setAdapter(sellWellAdapter);

    }

    private void setBanner() {
        //首页轮播
        if (imagePath == null && imagePath.size() == 0) {

        } else {
            // Clearing before refilling keeps imagePath at the four ids of bannerPath when
            // setBanner runs again.
            imagePath.clear();
        }
        for (int i = 0; i < bannerPath.length; i++) {
            imagePath.add(bannerPath[i]);
        }
        // Style and indicator gravity take the library's integer constants; setDelayTime sets the
        // pause between automatic page turns.
        banner.startAutoPlay();
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);//指示器的位置
        banner.setDelayTime(3000);
        banner.setImageLoader(new GlideImageLoader(getActivity()));
        // start() comes last, after the images, loader and listener are set, so the banner begins
        // with the full configuration.
        banner.setImages(imagePath)
                .setOnBannerListener(this)
                .start();
    }

    /**
     * Receives the banner taps registered in setBanner; with an empty body a tap changes nothing.
     */
    @Override
    public void OnBannerClick(int position) {
    }

    public void getBanner() {
        // The request carries an empty parameter map.
        HashMap map = new HashMap<>();
        HttpService.createHttpService(getActivity()).okHttpPost("https://api.example:8810/iot/app/getBanner", map, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A return code of "1" counts as success, the same check getAdvertisement and
                // getMewsInfo use; a null code goes to the error branch.
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    ArrayList<AdvertisementBean> newlist = (ArrayList<AdvertisementBean>) baseBean.getResponseList(new TypeReference<List<AdvertisementBean>>() {
                    });
                    if (bannerlist != null || bannerlist.size() != 0) {
                        bannerlist.clear();
                        bannerlist = newlist;
                    }
                } else {
                    // Prefixing an empty string makes a null return message show as the text null.
                    Toast.makeText(getActivity(), "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(IOException e) {

            }
        });

    }

    public void getAdvertisement() {
        HashMap map = new HashMap<>();
        HttpService.createHttpService(getActivity()).okHttpPost("https://api.example:8810/iot/app/getAdvertisement", map, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    // Stored for onClick, which opens its JUMP_URL when the advertisement image is
                    // tapped.
                    advertisementBean = (AdvertisementBean) baseBean.getResponseObj(AdvertisementBean.class);
                    // Placeholder and error use the same image as the load itself, so the view
                    // shows that image whether or not the load succeeds.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.index_img1)
                            .error(R.mipmap.index_img1)
                            .skipMemoryCache(false)
                            .dontAnimate();
                    Glide.with(getActivity()).load(R.mipmap.index_img1)
                            .apply(options)
                            .into(advertisementImg);
                } else {
                    Toast.makeText(getActivity(), "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(IOException e) {

            }
        });

    }

    public void getMewsInfo() {
        HashMap map = new HashMap<>();
        HttpService.createHttpService(getActivity()).okHttpPost("https://api.example:8810/iot/app/getNewsInfo", map, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The response can arrive after onDestroyView has unbound the views, which sets
                // consultationLayout to null, or after the fragment has left its activity;
                // returning here avoids touching views that are gone.
                if (consultationLayout == null || getActivity() == null) {
                    return;
                }
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    List<InformationBean> newList = (ArrayList<InformationBean>) baseBean.getResponseList(new TypeReference<ArrayList<InformationBean>>() {
                    });
                    // A non-empty list shows the news section and replaces its contents; a null or
                    // empty list hides the whole section and leaves informatiolist as it was.
                    if (newList != null && newList.size() != 0) {
                        consultationLayout.setVisibility(View.VISIBLE);
                        informatiolist.clear();
                        informatiolist.addAll(newList);
                        informatioAdapter.notifyDataSetChanged();
                    } else {
                        consultationLayout.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity(), "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            // Failures leave the news list and the section's visibility as they were.
            @Override
            public void onFail(IOException e) {

            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Autoplay is stopped before unbind, because unbind sets banner to null; calling unbind a
        // second time would throw IllegalStateException.
        if (banner != null) {
            banner.stopAutoPlay();
        }
        // After this, every bound view field is null until setContentView binds again.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view; ids without a case do nothing.
        switch (view.getId()) {
            //消息
            case R.id.home_mesg:
                Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            //扫码
            case R.id.home_saoma:
                startActivity(new Intent(getActivity(), AddDeviceActivity.class));
                break;
            //广告图
            case R.id.advertisement_img:
                // TextUtils.isEmpty covers both null and empty, so the tap does nothing until an
                // advertisement with a URL has been stored.
                if (!TextUtils.isEmpty(advertisementBean.getJUMP_URL())) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", advertisementBean.getJUMP_URL());
                    intent.putExtra("title", "");
                    startActivity(intent);
                }
                break;
            case R.id.more:
                startActivity(new Intent(getActivity(), InformationListActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Usually banner is already null here because onDestroyView's unbind cleared it; the check
        // avoids a null dereference.
        if (banner != null) {
            banner.stopAutoPlay();

        }
    }
}
