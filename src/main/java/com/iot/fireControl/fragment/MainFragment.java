/*
 * Serves as the home screen, with a place list and an overall status banner. onResume and
 * pull-to-refresh both call initData, which starts two separate background requests: one refills
 * placeList, and IF_FIRE returns a code that sets state_tv's text and state_bg's background.
 * Tapping a place opens DeviceListActivity with that place's id, place_list_layout opens
 * PlaceListActivty, and back finishes the host. A scroll listener allows the swipe refresh only
 * when the list is at its top. getBitmapFromView is a static helper that renders any view into a
 * bitmap.
 */
package com.iot.fireControl.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.iot.R;
import com.iot.fireControl.activity.DeviceListActivity;
import com.iot.fireControl.activity.PlaceListActivty;
import com.iot.fireControl.adapter.PlaceListAdapter;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.bean.Place;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.fireControl.view.SelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {
	private ListView data_lv;
	private View father_view;
	private SharedPreferences sp;
	private PlaceListAdapter mPlaceListAdapter;
	private List<Place> placeList = new ArrayList<Place>();

	private ImageView back;
	private ImageView add_btn;
	private TextView state_tv;
	private RelativeLayout state_bg;
	private SwipeRefreshLayout srl;
	private TextView place_list_layout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		father_view = inflater.inflate(R.layout.firecontrol_fragment_main, container, false);

		sp = getActivity().getSharedPreferences("firecontrol", getActivity().MODE_PRIVATE);

		data_lv = (ListView) father_view.findViewById(R.id.data_lv);
		
		back = (ImageView) father_view.findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		
		// The token is read once here, when the view is created; later requests re-read it from
		// the preferences.
		mPlaceListAdapter = new PlaceListAdapter(this,getActivity(), placeList, (ViewGroup) father_view,sp.getString("token", ""));
		data_lv.setAdapter(mPlaceListAdapter);
		data_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent(getActivity(), DeviceListActivity.class);
				// Only the place id string is passed, under the key "placeId".
				intent.putExtra("placeId", placeList.get(arg2).getPlaceId());
				startActivity(intent);
			}
		});

		add_btn = (ImageView) father_view.findViewById(R.id.add_btn);
		add_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SelectPopupWindow mSelectPopupWindow = new SelectPopupWindow(getActivity());
				mSelectPopupWindow.show(add_btn);

			}
		});

		state_tv = (TextView) father_view.findViewById(R.id.state_tv);
		state_bg = (RelativeLayout) father_view.findViewById(R.id.state_bg);

		srl = (SwipeRefreshLayout) father_view.findViewById(R.id.srl);
		srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
		srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The spinner is cleared as soon as initData() returns rather than from onPost, so
				// it does not show how long the requests take.
				initData();
				srl.setRefreshing(false);

			}
		});

		data_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// At the top, getChildAt(firstVisibleItem) is getChildAt(0), the first visible
				// row; for other positions the value is fetched but only the firstVisibleItem == 0
				// test matters.
				View firstView = view.getChildAt(firstVisibleItem);
				// Refresh is enabled only when row 0 is showing and its top edge sits at 0, or
				// when the list has no children. If row 0 is scrolled up by 20px, getTop() is -20,
				// so the swipe is disabled and an upward drag scrolls the list instead of
				// refreshing.
				if (firstVisibleItem == 0 && (firstView == null || firstView.getTop() == 0)) {

					srl.setEnabled(true);

				} else {
					srl.setEnabled(false);
				}
			}
		});

		
		
		place_list_layout = (TextView) father_view.findViewById(R.id.place_list_layout);
		place_list_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getActivity(), PlaceListActivty.class);
				startActivity(intent);
			}
		});
		return father_view;
	}

	@Override
	public void onResume() {
		super.onResume();
		initData();
	}

	public void initData() {
		new AsyncTaskService(getActivity(), (ViewGroup) father_view) {
			@Override
			public BaseResultBean doInBack() {
				SharedPreferences sp = getActivity().getSharedPreferences("firecontrol", getActivity().MODE_PRIVATE);
				return PostManager.GET_PLACE_LIST(sp.getString("loginNo", ""), "1", "500", getActivity(),
						sp.getString("token", ""));
			}

			@Override
			public void onPost(BaseResultBean result) {
				if (result != null && result.getIsSuccess() != null) {
					if (result.getIsSuccess().equals("1")) {
						// getList() must return a non-null list of Place here, because addAll
						// throws on null.
						List<Place> list = (List<Place>) result.getList();
						placeList.clear();
						placeList.addAll(list);
						mPlaceListAdapter.notifyDataSetChanged();

					} else if (result.getIsSuccess().equals("2")) {
						// Unlike DeviceListFragment, status "2" only shows a toast and finishes
						// the host; no login screen is opened here.
						Toast.makeText(getActivity(), "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
						getActivity().finish();
					} else {
						Toast.makeText(getActivity(), result.getErrorText(), Toast.LENGTH_SHORT).show();

					}
				} else {
					Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
				}
			}
		}.start();

		// The status request starts right after the place request without waiting for it, and it
		// updates only the banner views.
		new AsyncTaskService(getActivity(), (ViewGroup) father_view) {
			@Override
			public BaseResultBean doInBack() {
				SharedPreferences sp = getActivity().getSharedPreferences("firecontrol", getActivity().MODE_PRIVATE);
				return PostManager.IF_FIRE(sp.getString("loginNo", ""), getActivity(), sp.getString("token", ""));
			}

			@Override
			public void onPost(BaseResultBean result) {
				if (result != null && result.getIsSuccess() != null) {
					if (result.getIsSuccess().equals("1")) {
						/*1:火警，2：故障，0:正常,4离线*/
						String data = (String) result.getData();
						if (data.equals("1")) {
							state_tv.setText("火警");
							state_bg.setBackgroundResource(R.mipmap.sy_top_bg1);
						} else if (data.equals("0")) {
							state_tv.setText("正常");
							state_bg.setBackgroundResource(R.mipmap.sy_top_bg);
						} else if (data.equals("2")) {
							state_tv.setText("故障");
							state_bg.setBackgroundResource(R.mipmap.sy_top_bg2);
						} else if (data.equals("4")) {
							state_tv.setText("离线");
							state_bg.setBackgroundResource(R.mipmap.sy_top_bg3);
						}

					} else if (result.getIsSuccess().equals("2")) {
						Toast.makeText(getActivity(), "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
						getActivity().finish();
					} else {
						Toast.makeText(getActivity(), result.getErrorText(), Toast.LENGTH_SHORT).show();

					}
				} else {
					Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
				}
			}
		}.start();

	}
	
	
	/**
	 * Destroys any old cache, measures the view with UNSPECIFIED specs so it takes its natural
	 * size, lays it out at the origin, then enables and returns the drawing cache. The bitmap
	 * belongs to the view's cache, and getDrawingCache can return null when the cache cannot be
	 * built, for example when the view is too large.
	 */
	public static Bitmap getBitmapFromView(View view) {
		view.destroyDrawingCache();
		// A size of 0 with UNSPECIFIED lets the view report any size it needs, without a parent
		// limit.
		int measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(measuredWidth, measuredHeight);
		// The view is laid out at (0,0) with its measured size so it has real bounds before the
		// cache is drawn; without this an unattached view has zero size.
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.setDrawingCacheEnabled(true);
		Bitmap bitmap = view.getDrawingCache(true);
		return bitmap;
	}

}
