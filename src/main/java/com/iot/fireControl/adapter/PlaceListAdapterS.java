/*
 * Draws a single-column list of place names. The row at selectPos gets blue text on white, and
 * every other row gets gray text on a light gray background. The caller moves the highlight with
 * setSelectPos and must then refresh the list for the colours to change.
 */
package com.iot.fireControl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iot.R;
import com.iot.fireControl.bean.Place;

import java.util.List;

public class PlaceListAdapterS extends BaseAdapter {
	
	private List<Place> orderList;
	private Context context;
	/**
	 * Starts at 0, so the first row is highlighted until setSelectPos is called.
	 */
	private int selectPos=0;
	private ViewGroup father_view;
	
	public PlaceListAdapterS(Context context, List<Place> orderList,ViewGroup father_view) {
		this.context = context;
		this.orderList = orderList;
		this.father_view = father_view;
	}
	
	public int getSelectPos() {
		return selectPos;
	}

	public void setSelectPos(int selectPos) {
		this.selectPos = selectPos;
	}

	@Override
	public int getCount() {
		return orderList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemview = LayoutInflater.from(context).inflate(
				R.layout.place_list_item_s, null);
		
		TextView orderNameView = ((TextView) itemview
				.findViewById(R.id.place_name));
		// Only the index is compared, so if the list changes order, the highlight stays on the
		// same position rather than the same place.
		if(position==selectPos){
			orderNameView.setTextColor(context.getResources().getColor(R.color.blue));
			itemview.setBackgroundColor(Color.WHITE);
		}else{
			orderNameView.setTextColor(context.getResources().getColor(R.color.gray));
			itemview.setBackgroundColor(context.getResources().getColor(R.color.gray_light));
		}
		
		orderNameView.setText(orderList.get(position).getPlaceName());
		
		return itemview;
	}
}
