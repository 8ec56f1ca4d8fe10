/*
 * Shows two linked lists: places in data_lv and the devices of the selected place in data_lv2.
 * Each onResume calls initData, which fetches the place list with the loginNo and token stored in
 * the "firecontrol" preferences, selects the first place and calls getDevice for it. Tapping a
 * place selects it and calls getDevice again; tapping a device opens DeviceInfoActivity with that
 * Device. Both requests handle status codes the same way: "1" updates the lists, "2" sends the
 * user back to LoginActivity, any other code shows the server's error text, and a null result
 * shows a generic failure toast.
 */
package com.iot.fireControl.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.iot.R;
import com.iot.fireControl.activity.DeviceInfoActivity;
import com.iot.fireControl.adapter.DeviceListAdapter;
import com.iot.fireControl.adapter.PlaceListAdapterS;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.bean.Device;
import com.iot.fireControl.bean.Place;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.fireControl.view.SelectPopupWindow;
import com.iot.ui.activity.LoginActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceListFragment extends Fragment {
	private ListView data_lv2;
	private View father_view;
	private SharedPreferences sp;
	private DeviceListAdapter mDeviceListAdapter;
	/**
	 * Both lists are handed to their adapters by reference and are only ever cleared and refilled,
	 * never replaced, so a notifyDataSetChanged call is enough for the adapters to show new
	 * contents.
	 */
	private List<Place> placeList = new ArrayList<Place>();
	private List<Device> deviceList = new ArrayList<Device>();
	private ListView data_lv;
	private PlaceListAdapterS mPlaceListAdapter;
	private TextView title2;
	private TextView title3;
	private ImageView add_btn;
	private TextView toast_txt;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		father_view = inflater.inflate(R.layout.firecontrol_fragment_device_list, container, false);
		// The token is read here once and passed to DeviceListAdapter at construction, while the
		// background calls re-read loginNo and token from the preferences on every request.
		sp = getActivity().getSharedPreferences("firecontrol", getActivity().MODE_PRIVATE);

		data_lv = (ListView) father_view.findViewById(R.id.data_lv);

		mPlaceListAdapter = new PlaceListAdapterS(getActivity(), placeList,(ViewGroup) father_view);
		data_lv.setAdapter(mPlaceListAdapter);
		data_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The selected position is stored before notifyDataSetChanged so the redraw shows
				// the new highlight, and title3 then names the place whose devices are about to
				// load.
				mPlaceListAdapter.setSelectPos(arg2);
				mPlaceListAdapter.notifyDataSetChanged();
				title3.setText(placeList.get(arg2).getPlaceName());
				getDevice(placeList.get(arg2).getPlaceId());

			}
		});

		data_lv2 = (ListView) father_view.findViewById(R.id.data_lv2);

		mDeviceListAdapter = new DeviceListAdapter(this,getActivity(), deviceList, (ViewGroup) father_view,sp.getString("token", ""));
		data_lv2.setAdapter(mDeviceListAdapter);
		data_lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent(getActivity(), DeviceInfoActivity.class);
				// The cast requires Device to implement Serializable; otherwise it throws
				// ClassCastException when the row is tapped.
				intent.putExtra("device", (Serializable) deviceList.get(arg2));
				startActivity(intent);
			}
		});

		title2 = (TextView) father_view.findViewById(R.id.title2);
		title3 = (TextView) father_view.findViewById(R.id.title3);

		add_btn = (ImageView) father_view.findViewById(R.id.add_btn);
		add_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SelectPopupWindow mSelectPopupWindow = new SelectPopupWindow(getActivity());
				mSelectPopupWindow.show(add_btn);

			}
		});

		toast_txt = (TextView) father_view.findViewById(R.id.toast_txt);

		return father_view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading in onResume refreshes both lists each time the fragment comes back to the
		// foreground, for example after returning from DeviceInfoActivity.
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
						// The selection is reset to 0 because the first place is loaded below. For
						// example, a selection at position 3 would otherwise point past the end
						// when a refresh returns only 2 places.
						mPlaceListAdapter.setSelectPos(0);
						mPlaceListAdapter.notifyDataSetChanged();

						// If the list is empty, title3 and the device list keep whatever they
						// showed before.
						if (placeList.size() > 0) {
							title3.setText(placeList.get(0).getPlaceName());
							getDevice(placeList.get(0).getPlaceId());
						}

					} else if (result.getIsSuccess().equals("2")) {
						// Status "2" opens the login screen and finishes the host activity, so the
						// user cannot go back to this screen.
						Intent intent = new Intent(getActivity(), LoginActivity.class);
						startActivity(intent);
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

	private void getDevice(String placeid) {
		new AsyncTaskService(getActivity(), (ViewGroup) father_view) {
			@Override
			public BaseResultBean doInBack() {
				// placeid is the captured parameter of getDevice, so every call fetches the
				// devices of the place that was current when it was made; the first two arguments
				// are always null.
				return PostManager.GET_DEVICE_LIST(null, null, sp.getString("loginNo", ""), placeid, "1", "1000",
						getActivity(), sp.getString("token", ""));
			}

			@Override
			public void onPost(BaseResultBean result) {
				if (result != null && result.getIsSuccess() != null) {
					if (result.getIsSuccess().equals("1")) {
						List<Device> list = (List<Device>) result.getList();
						deviceList.clear();
						deviceList.addAll(list);
						mDeviceListAdapter.notifyDataSetChanged();
						// The count follows the refilled list; for 3 devices title2 reads
						// "场所设备数:3".
						title2.setText("场所设备数:" + deviceList.size());
						// toast_txt works as the empty-state hint and is shown only when the place
						// has zero devices.
						if (deviceList.size() > 0) {
							toast_txt.setVisibility(View.GONE);
						} else {
							toast_txt.setVisibility(View.VISIBLE);
						}
					} else if (result.getIsSuccess().equals("2")) {
						Toast.makeText(getActivity(), "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
						getActivity().finish();
						startActivity(new Intent(getActivity(), LoginActivity.class));
					} else {
						Toast.makeText(getActivity(), result.getErrorText(), Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
				}
			}
		}.start();
	}

}
