/*
 * Backs a ListView whose rows each carry a swipe menu with a delete button. getView reuses the
 * holder stored in a row's tag, closes any menu left open, fills the two texts by checking the
 * item's class, and wires both the row tap and the delete tap. delete picks the endpoint and
 * parameters by item class and, only when the server answers with return code "1", removes the
 * item from the shared list in place and refreshes.
 */
package com.iot.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Enclosure;
import com.iot.bean.Place;
import com.iot.servcie.HttpService;
import com.iot.util.SharedPreferenceUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List of places or of activity areas (Place or Enclosure items) with a swipe-out delete button.
 * A row tap reports its position; delete removes the item on the server and then from the list.
 */
public class CommonDelListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Raw List, so items are told apart with instanceof in getView and delete; getCount and
     * getItem throw if it is null.
     */
    private List dataList = null;
    OnItemClickListener onItemClickListener;
    /**
     * Holds the holder of the row most recently handled by getView; it is only read within that
     * call.
     */
    ViewHolder viewHolder = null;

    /**
     * context must be an Activity (HttpService shows its dialog there). dataList is kept by
     * reference, so the caller refills it and notifies this adapter.
     */
    public CommonDelListAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflating with a null parent drops the root layout params declared in
            // common_del_list_item.
            view = LayoutInflater.from(context).inflate(R.layout.common_del_list_item, null);
            viewHolder = new ViewHolder(view);
        } else {
            // The ViewHolder constructor stored itself as the tag, so a row created by this method
            // carries its holder when it comes back recycled.
            viewHolder = (ViewHolder) view.getTag();
        }
        // A recycled row may still have its menu open from the item it showed before.
        viewHolder.swipemenulayout.quickClose();
        viewHolder.linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // item is captured final so the delete button removes this exact object even if positions
        // shift before the tap.
        final Object item = dataList.get(position);
        if (item instanceof Place) {
            Place place = (Place) item;
            viewHolder.name.setText(place.getPlaceName());
            viewHolder.info.setText(place.getPlaceAddr());
        } else if (item instanceof Enclosure) {
            Enclosure enclosure = (Enclosure) item;
            viewHolder.name.setText(enclosure.getName());
            // For start S, end E and radius 500 the info line reads "S-E  500米", with two spaces
            // before the radius.
            viewHolder.info.setText(enclosure.getStartDate() + "-" + enclosure.getEndDate() + "  " + enclosure.getrMeter() + "米");
        }

        viewHolder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(item);
            }
        });
        return view;
    }

    /**
     * Places go to deleteSence, activity areas to deleteDeviceOperAreaById.
     */
    private void delete(final Object item) {
        String url;
        // Anything that is not a Place is cast to Enclosure below, so an item of a third class
        // throws ClassCastException here.
        Map<String, String> map = new HashMap<>();
        if (item instanceof Place) {
            map.put("custId", SharedPreferenceUtil.getUserData(context).getCustId());
            map.put("placeId", ((Place) item).getPalceId());
            url = "https://app.example:8810/iot/app/deleteSence";
        } else {
            map.put("id", ((Enclosure) item).getId());
            map.put("deviceId", ((Enclosure) item).getDeviceId());
            url = "https://app.example:8810/iot/app/deleteDeviceOperAreaById";
        }
        // The cast throws if context is not an Activity.
        HttpService.createHttpService((Activity) context).okHttpPost(url, map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only the exact string "1" counts as success; a null return code goes to the
                // failure toast.
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    // remove(Object) drops the first element equal to item, and
                    // notifyDataSetChanged then redraws so the row disappears.
                    dataList.remove(item);
                    notifyDataSetChanged();
                } else {
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // throwing.
                    Toast.makeText(context, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * The listener is read at tap time, so rows already on screen use a listener set later.
     */
    public void setOnItemClickListener(CommonDelListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Stored as the view's tag so getView can reuse it.
     */
    static class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.linearlayout)
        LinearLayout linearlayout;
        @BindView(R.id.del_btn)
        Button delBtn;
        @BindView(R.id.swipemenulayout)
        SwipeMenuLayout swipemenulayout;

        ViewHolder(View view) {
            // The tag is set before binding so getView can fetch the holder from a recycled view.
            view.setTag(this);
            ButterKnife.bind(this, view);
        }
    }
}
