/*
 * Feeds a ListView one text row per item, drawn from one of two lists fixed at construction. A
 * non-null insertDevices list is used and each row shows its producer name; otherwise the scene
 * list is used and each row shows its place name. getCount, getItem and getView all branch on the
 * same flag. getView inflates a row only when no recycled view is given, and it caches the
 * TextView in the row's tag.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iot.R;
import com.iot.bean.ResponseInsertDevice;
import com.iot.bean.SelectSenceListMessage;

import java.util.ArrayList;
import java.util.List;

public class DialogListAdapter extends BaseAdapter {

    private Context mContext;
    private List<ResponseInsertDevice> insertDevices = new ArrayList<>();
    List<SelectSenceListMessage> selectSenceListMessages= new ArrayList<>();

    /**
     * Chosen once in the constructor: true means insertDevices, false means
     * selectSenceListMessages.
     */
    boolean useInsertDevices=true;


    public DialogListAdapter(Context context, List<ResponseInsertDevice> insertDevices, List<SelectSenceListMessage> selectSenceListMessages) {
        this.mContext = context;
        // insertDevices wins when both lists are given. When both are null, the scene list field
        // becomes null and getCount throws NullPointerException.
        if(insertDevices!=null) {
            this.insertDevices = insertDevices;
            useInsertDevices=true;
        }
        else {
            this.selectSenceListMessages = selectSenceListMessages;
            useInsertDevices=false;
        }
    }

    @Override
    public int getCount() {
        if(useInsertDevices)
        return insertDevices.size();
        else return selectSenceListMessages.size();
    }

    @Override
    public Object getItem(int position) {
        if(useInsertDevices)
        return insertDevices.get(position);
        else return  selectSenceListMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Person p = null;
        // A fresh row gets a new holder stored as its tag; a recycled row reuses it and skips
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_tx_item, null);
            p = new Person();
            p.name = (TextView) convertView.findViewById(R.id.txtext);
            convertView.setTag(p);
        } else {
            p = (Person) convertView.getTag();
        }
        if(useInsertDevices)
        p.name.setText(insertDevices.get(position).getProducerName());
        else p.name.setText(selectSenceListMessages.get(position).getPlaceName());
        return convertView;
    }
    /**
     * Per-row holder for the single text view, kept in the row's tag.
     */
    class Person {
        TextView name;
    }
}
