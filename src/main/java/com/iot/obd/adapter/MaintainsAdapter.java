/*
 * Feeds a list widget with maintenance records, one row per record. Each row is built from a
 * layout, and its by-items text is parsed as a JSON array and shown as tags in a flow layout. The
 * record's mileage, shop and time are written into the row's text views.
 */
package com.iot.obd.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.iot.R;
import com.iot.obd.bean.MaintainBean;

import java.util.List;

public class MaintainsAdapter extends BaseAdapter {

    public String deviceid = "";

    private List<MaintainBean> maintainBeans;
    private LayoutInflater inflater;
    private Activity activity;

    public MaintainsAdapter(Activity activity, List<MaintainBean> maintainBeans) {
        this.maintainBeans = maintainBeans;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows; getItem and getView still
        // index the list directly.
        return maintainBeans == null ? 0 : maintainBeans.size();
    }

    @Override
    public MaintainBean getItem(int i) {
        return maintainBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The view passed in is ignored and every call builds a fresh row, so no tags from an
        // earlier record are left in the flow layout.
        View convertView = inflater.inflate(R.layout.activity_car_maintain_list_item, null);

        AutoFlowLayout byItems = convertView.findViewById(R.id.byItems);

        // The by-items field must hold JSON array text; each element of the array becomes one tag,
        // so an empty array gives a row with no tags.
        JSONArray jsonArray = JSONArray.parseArray(maintainBeans.get(i).getByItems());

        byItems.setAdapter(new FlowAdapter(jsonArray) {
            @Override
            public View getView(int position) {
                // Each tag's text is its element joined to an empty string, so a null element
                // shows as the word null.
                View view = LayoutInflater.from(activity).inflate(R.layout.special_item, null);
                ((TextView) view.findViewById(R.id.tv_attr_tag)).setText(getItem(position) + "");
                ((LinearLayout) view.findViewById(R.id.item_background)).setBackgroundResource(R.drawable.maintain_bg2);
                return view;
            }
        });

        ((TextView) convertView.findViewById(R.id.byMile)).setText(maintainBeans.get(i).getByMile() + "");

        ((TextView) convertView.findViewById(R.id.byShop)).setText(maintainBeans.get(i).getByShop() + "");

        ((TextView) convertView.findViewById(R.id.byTime)).setText(maintainBeans.get(i).getByTime() + "");

        return convertView;
    }
}
