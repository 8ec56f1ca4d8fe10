/*
 * Lists CarType entries by their attribute value and highlights one selected row. Each row is
 * inflated from most_left_list_item with mContext, bound into a VH, and given a click handler that
 * passes its position to the listener. selectPos decides the styling only when a row is bound, so
 * rows are redrawn only when the adapter rebinds them after setSelectPos changes it.
 */
package com.iot.obd.adapter;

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
import com.iot.obd.bean.CarType;
import com.iot.util.AdapterOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CarTypeLeftAdapter extends RecyclerView.Adapter{
  private List<CarType> carTypeArrayList=new ArrayList<>();
  private Context mContext;
  /**
   * Starts at 0, so the first row is highlighted until setSelectPos changes it.
   */
  private int selectPos;
  private AdapterOnItemClickListener adapterOnItemClickListener;
  public CarTypeLeftAdapter(Context mContext,List<CarType> carTypeArrayList,AdapterOnItemClickListener
   adapterOnItemClickListener){
      this.mContext=mContext;
      this.adapterOnItemClickListener=adapterOnItemClickListener;
      this.carTypeArrayList=carTypeArrayList;
  }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.most_left_text)
        TextView mostLeftText;
        View rootView;
        public VH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
  public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(mContext).inflate(R.layout.most_left_list_item, parent,false);
    return new VH(v);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final VH vh = (VH) holder;
      final int p=position;
    vh.mostLeftText.setText(carTypeArrayList.get(position).getAttrValue());
    vh.rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        adapterOnItemClickListener.onItemClick(v,p);
      }
    });
      // Both branches set the background and the text colour, because recycled holders keep the
      // colours from their previous row. For example, with selectPos 2, row 2 gets a white
      // background with blue text, and every other row gets grey #EBEBEB with black text.
      if(position==selectPos){
          vh.rootView.setBackgroundColor(Color.WHITE);
          vh.mostLeftText.setTextColor(Color.BLUE);

      }else{
          vh.rootView.setBackgroundColor(Color.parseColor("#EBEBEB"));
          vh.mostLeftText.setTextColor(Color.BLACK);
      }
  }

  @Override
  public int getItemCount() {
    return carTypeArrayList.size();
  }
}
