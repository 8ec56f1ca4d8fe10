/*
 * Feeds a list view where each row shows one name. Rows come from a caller-supplied list of Place
 * or Producer items, read with getPlaceName or getName respectively. The adapter keeps the list
 * reference it is given, so later changes to that list show up on the next redraw.
 */
package com.iot.fireControl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iot.R;
import com.iot.fireControl.bean.Place;
import com.iot.fireControl.bean.Producer;

import java.util.List;

/**
 * 选择列表：每行显示场所名称(Place)或厂家名称(Producer)。
 */
public class SelectListAdapter extends BaseAdapter {

	/**
	 * Must be non-null, because getCount calls size on it.
	 */
	private List<?> list;
	private Context context;

	public SelectListAdapter(List<?> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes whenever the list is reordered
		// or an item is inserted before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored. Passing null as the
		// parent also means the root layout's params from the XML are not applied.
		View itemview = LayoutInflater.from(context).inflate(R.layout.place_list_item_s, null);
		TextView nameView = (TextView) itemview.findViewById(R.id.place_name);
		Object item = list.get(position);
		// Precondition: every element is a Place or a Producer. Anything that is not a Place is
		// cast to Producer, so any other type throws ClassCastException on this row.
		if (item instanceof Place) {
			nameView.setText(((Place) item).getPlaceName());
		} else {
			nameView.setText(((Producer) item).getName());
		}
		return itemview;
	}
}
