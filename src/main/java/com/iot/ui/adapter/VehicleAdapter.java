/*
 * Feeds an AdapterView with VehicleProvincesBean rows, each showing its SHORT_NAME, and highlights
 * the row whose name equals the selection string. setlist replaces both the data list and the
 * selection, and updataListData replaces only the list. Neither one calls notifyDataSetChanged, so
 * the caller has to trigger the redraw. getView reuses row views through the ViewHolder stored in
 * each view's tag.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iot.R;
import com.iot.bean.VehicleProvincesBean;

import java.util.List;

/*
* @Describe
* 车辆显示列表适配器
* */

public class VehicleAdapter extends BaseAdapter {
    private Context mContext;

    private LayoutInflater inflater;

    private List<Boolean> list;

    private List<VehicleProvincesBean> rightStr;

    private int lastPosition;

    private String selection;

    class ViewHolder {
        private TextView lv_customize_item_text;
    }

    public void setlist(List<VehicleProvincesBean> rightStr,String selection){
        this.rightStr = rightStr;
        this.selection = selection;
    }

    public void updataListData(List<VehicleProvincesBean> rightStr){
      this.rightStr = rightStr;
    }

    //构造适配器
    public VehicleAdapter(Context context, List<VehicleProvincesBean> rightStr, String selection) {
        this.mContext = context;
        this.rightStr = rightStr;
        this.selection = selection;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // A null data list counts as empty, and getItem returns null for it in the same way.
        if(rightStr ==null){
            return 0;
        }else{
        return rightStr.size();
        }
    }

    public Object getItem(int i) {
        if(rightStr ==null){
            return null;
        }else{
            return rightStr.get(i);
        }
    }
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_pop_vehicle, viewGroup, false);
            holder.lv_customize_item_text = (TextView) view.findViewById(R.id.pop_text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A null or empty short name sets blank text, so a reused view never keeps the text of the
        // row it showed before.
        if(!TextUtils.isEmpty(rightStr.get(i).getSHORT_NAME())){
            holder.lv_customize_item_text.setText(rightStr.get(i).getSHORT_NAME());
        }else {
            holder.lv_customize_item_text.setText("");
        }
        // highlight the row whose name matches the current selection
        if (selection != null && selection.equals(rightStr.get(i).getSHORT_NAME())) {
            // Both branches set the background and the text color, so a reused view never keeps an
            // earlier highlight. The match is an exact equals: with selection "AB", only a row
            // whose SHORT_NAME is exactly "AB" turns blue with white text, and a null selection
            // leaves every row white.
            holder.lv_customize_item_text.setBackgroundResource(R.drawable.button_background_blue);
            holder.lv_customize_item_text.setTextColor(Color.rgb(255, 255, 255));
        } else {
            holder.lv_customize_item_text.setBackgroundResource(R.drawable.pop_vehicle_white);
            holder.lv_customize_item_text.setTextColor(Color.rgb(0, 0, 0));
        }

        return view;
    }
}
