/*
 * Shows CarParkBean entries, each with its CAR_NO split across two text views, a MOVE_TEL number
 * and an image loaded with Glide from DIM_URL. Tapping the row layout sends the position to the
 * listener, which may be null. Tapping the image opens CarQRCodeActivity with the entry's ERWM_URL
 * and ID, but only when that URL is not empty.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.CarParkBean;
import com.iot.ui.activity.CarQRCodeActivity;
import com.iot.util.AdapterOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CarParkRecycleViewAdapter extends RecyclerView.Adapter<CarParkRecycleViewAdapter.ViewHolder> {

    /**
     * This starting list is replaced by the constructor argument, so the adapter shows the
     * caller's own list.
     */
    List<CarParkBean> carList = new ArrayList<>();

    private Context context;
    private AdapterOnItemClickListener onItemClickListener;


    public CarParkRecycleViewAdapter(List<CarParkBean> carList, Context context, AdapterOnItemClickListener onItemClickListener) {
        this.carList = carList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tel)
        TextView tel;
        @BindView(R.id.del_btn)
        Button delBtn;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.car)
        TextView car;
        View rootView;

        public ViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }


    @Override
    public CarParkRecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 通过布局文件加载item视图

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carpark, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CarParkRecycleViewAdapter.ViewHolder viewHolder, final int i) {
        final CarParkBean carParkBean = carList.get(i);

        // name shows REGION_CODE followed by the first character of CAR_NO, and car shows the
        // rest. For example, REGION_CODE "X" and CAR_NO "A12345" give name "XA" and car "12345".
        // CAR_NO must be non-null and non-empty or substring throws.
        viewHolder.name.setText(carParkBean.getREGION_CODE() + carParkBean.getCAR_NO().substring(0, 1));
        viewHolder.car.setText(carParkBean.getCAR_NO().substring(1, carParkBean.getCAR_NO().length()));
        viewHolder.tel.setText(carParkBean.getMOVE_TEL());

        // The launcher icon is shown while the image loads and again if the load fails; the memory
        // cache stays on, and dontAnimate turns off the fade-in.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .skipMemoryCache(false)
                .dontAnimate();
        Glide.with(context).load(carParkBean.getDIM_URL())
                .apply(options)
                .into(viewHolder.icon);

        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The null check makes the listener optional for this adapter, and the listener
                // receives the holder's rootView, not the layout that was clicked.
                if (onItemClickListener != null) {

                    onItemClickListener.onItemClick(viewHolder.rootView, i);
                }

            }
        });


        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.isEmpty treats null and "" the same way, so tapping the image of an
                // entry with no QR URL does nothing.
                if (!TextUtils.isEmpty(carParkBean.getERWM_URL())) {
                    Intent intent = new Intent(context, CarQRCodeActivity.class);
                    intent.putExtra("url", carParkBean.getERWM_URL());
                    intent.putExtra("id", carParkBean.getID());
                    context.startActivity(intent);

                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // The count follows the caller's list directly, so the caller must notify the adapter
        // after changing that list.
        return carList.size();
    }

}
