/*
 * Lists CZListBean entries as checkboxes whose checked state follows each bean's click_ischeck
 * string. Tapping the checkbox flips that string between "0" and "1" in the bean itself, so the
 * caller can read the choices back from its own list. Tapping elsewhere on the row sends the
 * position to the item listener.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.CZListBean;
import com.iot.util.AdapterOnItemClickListener;

import java.util.List;

public class CZRecycleViewAdapter extends RecyclerView.Adapter<CZRecycleViewAdapter.VH> {

    private Context context;

    private List list;
    private AdapterOnItemClickListener onItemClickListener;

    public CZRecycleViewAdapter(List list, Context context,AdapterOnItemClickListener adapterOnItemClickListener) {
        this.list = list;
        this.context = context;
        this.onItemClickListener = adapterOnItemClickListener;
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // 通过布局文件加载item视图
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cz_list_item, parent, false);
        // new ViewHolder的代码在下面有
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        final CZListBean czListBean = (CZListBean) list.get(position);
        holder.cbCz.setText(czListBean.getCommand());
        // Only the exact string "1" shows as checked; "0", null and any other value show as
        // unchecked.
        holder.cbCz.setChecked("1".equals(czListBean.getClick_ischeck()));


        // The CheckBox already flips its own look when clicked, so this handler only updates the
        // bean to match. For example, a bean with "0" becomes "1" and the box shows checked.
        // Values other than "0" or "1" stay as they are, and click_ischeck must not be null here
        // because equals is called on it.
        holder.cbCz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (czListBean.getClick_ischeck().equals("0")) {
                    czListBean.setClick_ischeck("1");
                }else if(czListBean.getClick_ischeck().equals("1")){
                    czListBean.setClick_ischeck("0");
                }
            }
        });
        // The row root gets its own listener, separate from the checkbox, and passes the bind-time
        // position; the listener must not be null.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.rootView,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(AdapterOnItemClickListener onItemClickListener) {
        // Rows that are already bound use the new listener too, because their handlers read this
        // field when they are clicked.
        this.onItemClickListener = onItemClickListener;
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_cz)
        CheckBox cbCz;
        View rootView;

        public VH(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }
    }
}
