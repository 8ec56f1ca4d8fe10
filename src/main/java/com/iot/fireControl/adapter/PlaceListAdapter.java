/*
 * Fills place rows with a name, an address and a colour-coded status, and offers deletion of any
 * place after a confirm dialog. Deletion calls DEL_PLACE with the place id and token inside an
 * AsyncTaskService. On success it reloads through MainFragment when the adapter was built with
 * one. It also reloads through PlaceListActivty when the context is that activity, so either, both
 * or neither may refresh.
 */
package com.iot.fireControl.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.iot.R;
import com.iot.fireControl.activity.PlaceListActivty;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.bean.Place;
import com.iot.fireControl.fragment.MainFragment;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.ui.activity.LoginActivity;

import java.util.List;

public class PlaceListAdapter extends BaseAdapter {

	private List<Place> placeList;
	private Context context;
	private ViewGroup father_view;
	private String token;
	/**
	 * Set only by the second constructor and null otherwise, which onPost checks before use.
	 */
	MainFragment mainFragment;

	public PlaceListAdapter(Context context, List<Place> placeList,
			ViewGroup father_view,String token) {
		this.context = context;
		this.placeList = placeList;
		this.father_view = father_view;
		this.token = token;
	}
	
	public PlaceListAdapter(MainFragment mainFragment,Context context,
			List<Place> placeList, ViewGroup father_view,String token) {
		this.context = context;
		this.placeList = placeList;
		this.father_view = father_view;
		this.mainFragment = mainFragment;
		this.token = token;
	}

	@Override
	public int getCount() {
		return placeList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View itemview = LayoutInflater.from(context).inflate(
				R.layout.firecontrol_place_list_item, null);
		
		TextView placeNameView = (TextView) itemview
				.findViewById(R.id.place_name);
		TextView placeAddrView = (TextView) itemview
				.findViewById(R.id.place_addr);
		TextView stateView = (TextView) itemview.findViewById(R.id.state);
		ImageView delView = (ImageView) itemview.findViewById(R.id.del);
		
		placeNameView.setText(placeList.get(position).getPlaceName());
		placeAddrView.setText(placeList.get(position).getPlaceAddr());
		// statusp picks the label: "1" is red with the count, "2" orange with the count, "3" green
		// with no count, "4" gray with the count. For example, statusp "1" with a count of 3 shows
		// "火警(3)". A null or any other code leaves the state view as the layout set it.
		if(placeList.get(position).getStatusp()!=null){
			if(placeList.get(position).getStatusp().equals("1")){
				stateView.setText("火警(" + placeList.get(position).getCountStatus() + ")");
				stateView.setTextColor(Color.RED);
			}else if(placeList.get(position).getStatusp().equals("2")){
				stateView.setTextColor(context.getResources().getColor(R.color.orange));
				stateView.setText("故障(" + placeList.get(position).getCountStatus() + ")");
			}else if(placeList.get(position).getStatusp().equals("3")){
				stateView.setTextColor(Color.GREEN);
				stateView.setText("正常");
			}else if(placeList.get(position).getStatusp().equals("4")){
				stateView.setTextColor(Color.GRAY);
				stateView.setText("离线(" + placeList.get(position).getCountStatus() + ")");
			}
		}
		
		// There is no mode that hides deletion here, so every row's delete icon is active.
		delView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
				builder.setMessage("确认删除该场所？");
				builder.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialogInterface, int i) {
								AsyncTaskService task = new AsyncTaskService(
										context, father_view) {
									@Override
									public BaseResultBean doInBack() {
										// The place id is read from placeList at request time,
										// using the position captured for this row.
										return PostManager.DEL_PLACE(placeList
												.get(position).getPlaceId(), context, token);
									}

									@Override
									public void onPost(BaseResultBean result) {
										// A null result or null flag means failure. "1" is
										// success. "2" means the login expired and opens
										// LoginActivity. Other flags show the server's error text.
										if (result != null&&result.getIsSuccess()!=null) {
											if (result.getIsSuccess().equals("1")) {
												Toast.makeText(context,
														"删除成功",
														Toast.LENGTH_SHORT)
														.show();
												// The two refresh paths are checked independently,
												// so when both a MainFragment and a PlaceListActivty
												// context are present, both reload.
												if(mainFragment!=null){
													mainFragment.initData();
												}
												if (context instanceof PlaceListActivty) {
													((PlaceListActivty) context)
															.initData();
												}
											} else if(result.getIsSuccess().equals("2")){
												Toast.makeText(context, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
												context.startActivity(new Intent(context, LoginActivity.class));
											}else{
												Toast.makeText(context, result.getErrorText(), Toast.LENGTH_SHORT).show();
											}
										}else {
											Toast.makeText(context,
													"请求失败",
													Toast.LENGTH_SHORT)
													.show();
										}
									}

								};
								task.start();
							}
						});
				// A null listener means cancel only closes the dialog.
				builder.setNegativeButton("取消", null);
				builder.show();
			}
		});
		return itemview;
	}
}
