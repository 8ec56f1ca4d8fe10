package com.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the left-hand list of type names. The row at position is highlighted; the caller
 * stores a new position with setPosition and refreshes the adapter.
 */
public class MostLeftAdapter extends RecyclerView.Adapter {

    private List<String> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Selected row, 0 until setPosition is called.
     */
    private int position;

    public MostLeftAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Does not notify the RecyclerView; the caller refreshes the adapter after this.
     */
    public void setList(List<String> mList) {
        if (mList != null && mList.size() > 0) {
            this.mList = mList;
        } else {
            this.mList = new ArrayList<>();
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 声明接口
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    private MyItemClickListener mItemClickListener;

    /**
     * 设置接口对象的方法. Read at click time, so rows already on screen use the new listener.
     */
    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.most_left_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.mostLeftText.setText(mList.get(position));
        // Both branches set the colors because holders are reused.
        if (position == this.position) {
            itemViewHolder.itemView.setBackgroundColor(Color.WHITE);
            itemViewHolder.mostLeftText.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            itemViewHolder.itemView.setBackgroundColor(Color.parseColor("#EBEBEB"));
            itemViewHolder.mostLeftText.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 内部类ViewHolder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.most_left_text)
        TextView mostLeftText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }
}
