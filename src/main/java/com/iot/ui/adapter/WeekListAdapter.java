/*
 * Lets the user pick repeat days from a fixed list of eight entries: 不重复 at index 0, followed by
 * 星期一 to 星期日. The caller's selectList is changed in place by the row click handlers. getView reads
 * that list and shows the check image on each row whose text it contains. Entry 0 excludes the
 * weekdays. Picking it clears every weekday, picking a weekday removes it, and removing the last
 * weekday puts it back. As a result, a click never leaves the selection empty.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;

import java.util.ArrayList;
import java.util.List;

/*
 * @Describe 选择重复适配器
 */
public class WeekListAdapter extends BaseAdapter {

    private Context context;

    private List<String> dataList;

    private List<String> selectList;

    /**
     * A single holder field shared by every getView call; it is valid only for the row being built
     * at that moment.
     */
    ViewHolder viewHolder = null;

    public WeekListAdapter(Context context, List<String> selectList) {
        this.context = context;
        this.selectList = selectList;
        dataList = new ArrayList<>();
        dataList.add("不重复");
        dataList.add("星期一");
        dataList.add("星期二");
        dataList.add("星期三");
        dataList.add("星期四");
        dataList.add("星期五");
        dataList.add("星期六");
        dataList.add("星期日");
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflating with a null parent drops the root layout params declared in
            // week_list_item.
            view = LayoutInflater.from(context).inflate(R.layout.week_list_item, null);
            // The ViewHolder constructor stores itself as the view's tag, which the getTag branch
            // reads when the view is reused.
            viewHolder  = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.name.setText(dataList.get(position));
        if (selectList.contains(dataList.get(position))) {
            // 如果选中集合中包含这一项 显示选中符号
            viewHolder.img.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img.setVisibility(View.INVISIBLE);
        }
        viewHolder.week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with [星期一, 星期三] selected, tapping row 0 gives [不重复]. Tapping 星期二 next
                // gives [星期二], and tapping it again empties the list, so 不重复 is added back.
                if(position==0){
                    if(!selectList.contains(dataList.get(0))) {
                        selectList.clear();
                       selectList.add(dataList.get(0));
                    }
                }else {
                    if(selectList.contains(dataList.get(position))) {
                        // remove is passed the String, so the entry is removed by equality, not by
                        // index.
                        selectList.remove(dataList.get(position));
                        if(selectList.size()==0){
                            selectList.add(dataList.get(0));
                        }
                    }else {
                        if(selectList.contains(dataList.get(0))){
                            selectList.remove(dataList.get(0));
                        }
                        selectList.add(dataList.get(position));
                    }
                }
                // Redraws every row so the check images follow the new selection.
                notifyDataSetChanged();
            }
        });

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.week)
        LinearLayout week;

        ViewHolder(View view) {
            view.setTag(this);
            ButterKnife.bind(this, view);
        }
    }
}
