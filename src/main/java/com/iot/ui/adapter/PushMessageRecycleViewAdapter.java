/*
 * Lists push messages, each row showing five text fields taken from one PushMessage, and forwards
 * taps on a row to a listener. onCreateViewHolder inflates the row, and VH binds its views through
 * ButterKnife. onBindViewHolder fills the texts and attaches the click handler. The listener can
 * be swapped later through setOnItemClickListener.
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
import com.iot.bean.PushMessage;
import com.iot.bean.UserData;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.util.List;

public class PushMessageRecycleViewAdapter extends RecyclerView.Adapter<PushMessageRecycleViewAdapter.VH> {

    /**
     * A raw list: every element must be a PushMessage, since onBindViewHolder casts each one and
     * any other type fails with ClassCastException.
     */
    private List list;
    private Context context;
    private AdapterOnItemClickListener onItemClickListener;
    private UserData userData;

    public PushMessageRecycleViewAdapter(List pushMessages, Context context, AdapterOnItemClickListener onItemClickListener) {
        this.list = pushMessages;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // Read once from shared preferences at construction; later changes to the stored user are
        // not picked up here.
        userData = SharedPreferenceUtil.getUserData(context);
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        PushMessage pushMessage = (PushMessage) list.get(position);
        holder.tel.setText(pushMessage.getTel());
        holder.operationName.setText(pushMessage.getOperationName());
        holder.success.setText(pushMessage.getSuccess());
        holder.flag.setText(pushMessage.getFlag());
        holder.inDate.setText(pushMessage.getInDate());

        holder.rootView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The listener must be non-null when a row is tapped, set through the constructor
                // or setOnItemClickListener; it receives the whole row and the bound position.
                onItemClickListener.onItemClick(holder.rootView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the listener. Rows already bound read the field at click time, so they use the new
     * listener without rebinding.
     */
    public void setOnItemClickListener(AdapterOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.push_message_recyleview_item, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tel)
        TextView tel;
        @BindView(R.id.operationName)
        TextView operationName;
        @BindView(R.id.success)
        TextView success;
        @BindView(R.id.flag)
        TextView flag;
        @BindView(R.id.inDate)
        TextView inDate;

        View rootView;
        public VH(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
