/*
 * Feeds a list of CarCondition name/value pairs to a list view through BaseAdapter. Each getView
 * call inflates a fresh car_adapter_item row and fills its name and value text views.
 */
package com.iot.obd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iot.R;
import com.iot.obd.bean.CarCondition;

import java.util.List;

public class RealTimeCarAdapter extends BaseAdapter {
	private List<CarCondition> stuList;
	private LayoutInflater inflater;

	//构造方法
	public RealTimeCarAdapter(List<CarCondition> stuList, Context context){
		this.stuList = stuList;
		this.inflater = LayoutInflater.from(context);
	}
	//重写getCount()方法

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return stuList == null ? 0: stuList.size();
	}
	//重写getItem()方法
	@Override
	public CarCondition getItem(int i) {
		return stuList.get(i);
	}
	//重写getItemId()方法
	@Override
	public long getItemId(int i) {
		return i;
	}
	//重写getView()方法
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		// Inflated without a parent, so the layout params on the row's root in XML are not
		// applied.
		View view = inflater.inflate(R.layout.car_adapter_item, null);
		CarCondition stu = getItem(position);
		TextView tv1 = (TextView) view.findViewById(R.id.name);
		TextView tv2 = (TextView) view.findViewById(R.id.value);
		tv1.setText(stu.getName());
		tv2.setText(stu.getValue());
		return view;
	}


}
