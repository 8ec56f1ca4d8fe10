/*
 * Lists CZListBean entries, with each row showing the bean's command text, and reports row taps to
 * an AdapterOnItemClickListener along with the row's position. The list is held by reference from
 * the caller, so changes to it only appear after the usual notify calls.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.CZListBean;
import com.iot.util.AdapterOnItemClickListener;

import java.util.List;

public class AddCZRecycleViewAdapter extends RecyclerView.Adapter<AddCZRecycleViewAdapter.VH> {


    /**
     * The list is a raw List; onBindViewHolder casts each element to CZListBean, so any other
     * element type throws ClassCastException.
     */
    private List list;
    private Context context;
    private AdapterOnItemClickListener onItemClickListener;

    public AddCZRecycleViewAdapter(List list, Context context, AdapterOnItemClickListener onItemClickListener) {
        this.list = list;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // 通过布局文件加载item视图
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_cz_list_item, parent, false);
        // new ViewHolder的代码在下面有
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        final CZListBean czListBean = (CZListBean) list.get(position);
        holder.cbCz.setText(czListBean.getCommand());

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the value captured at bind time, and the listener must not be
                // null by the time a row is tapped.
                onItemClickListener.onItemClick(holder.rootView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Rows that are already bound also use the new listener, because their click handlers read
     * this field when the click happens.
     */
    public void setOnItemClickListener(AdapterOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_cz)
        TextView cbCz;
        View rootView;

        public VH(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills cbCz from the item view, so the holder is ready as soon as it is constructed.
            ButterKnife.bind(this, rootView);
        }
    }
}
