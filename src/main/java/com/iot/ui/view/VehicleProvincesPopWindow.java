/*
 * Full-screen popup that shows a six-column grid of vehicle province entries and reports the
 * tapped one through a result listener. The constructor stores the list and the current selection,
 * sets each entry's flag and wires the RecyclerView adapter in initview, then sets the content
 * view. A tap dismisses the popup and passes the entry's region code and short name to the
 * listener, which must be set before the first tap.
 */
package com.iot.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.iot.R;
import com.iot.bean.VehicleProvincesBean;
import com.iot.ui.adapter.PopVehicleAdapter;
import com.iot.util.AdapterOnItemClickListener;

import java.util.List;

public class VehicleProvincesPopWindow extends PopupWindow {


    private View mView;
    private Context mContext;
    private List<VehicleProvincesBean> data;
    private String selection;

    public VehicleProvincesPopWindow(Context context, List<VehicleProvincesBean> data, String selection) {
        this.mContext = context;
        this.data = data;
        this.selection = selection;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_vehicle, null, false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // initview runs before setContentView but needs only mView, inflated just above, and the
        // stored data.
        initview();
        this.setFocusable(true);
        // Alpha 0xb0 (176 of 255) gives a translucent black backdrop; a non-null background with
        // focusable and outside-touchable lets a tap outside close the popup.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        setAnimationStyle(R.style.anim_pop_bottombar);
        setContentView(mView);
    }

    GridView gridView;
    public void initview() {
        for (int i = 0; i < data.size(); i++) {
            // The entry whose short name equals selection gets flag false and every other entry
            // true; with a null selection nothing matches, so all become true. Each short name
            // must be non-null.
            if (data.get(i).getSHORT_NAME().equals(selection)) {
                data.get(i).setSelection(false);
            } else {
                data.get(i).setSelection(true);
            }
        }

        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,6));
        PopVehicleAdapter mAdapter = new PopVehicleAdapter(mContext,data,selection, new AdapterOnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Dismiss runs first, then the listener gets REGION_CODE and SHORT_NAME for the
                // tapped position; with no listener set this call throws.
                dismiss();
                mOnSpecificationsPopWindowResultListener.onResult(data.get(position).getREGION_CODE(), data.get(position).getSHORT_NAME());
            }
        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 only, the height is reset to the space below the anchor: a 1920-pixel screen
        // with the anchor ending at 300 gives 1620.
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);

    }

    OnSpecificationsPopWindowResultListener mOnSpecificationsPopWindowResultListener;

    public OnSpecificationsPopWindowResultListener getmOnSpecificationsPopWindowResultListener() {
        return mOnSpecificationsPopWindowResultListener;
    }

    public void setmOnSpecificationsPopWindowResultListener(OnSpecificationsPopWindowResultListener mOnSpecificationsPopWindowResultListener) {
        this.mOnSpecificationsPopWindowResultListener = mOnSpecificationsPopWindowResultListener;
    }

    public interface OnSpecificationsPopWindowResultListener {
        public void onResult(String id,String name);
    }
}
