/*
 * Adapts a list of ChnUser records for an AdapterView: each row is inflated from
 * chn_user_list_item, or reused, and filled from the user at that position.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iot.R;
import com.iot.bean.ChnUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业用户列表的适配器: one row per user of the channel, showing name and phone.
 */
public class ChnUserListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Never null after construction, so getCount and getView need no null check.
     */
    private List<ChnUser> chnUsers;

    /**
     * A null list becomes an empty one, so the list shows no rows instead of throwing.
     */
    public ChnUserListAdapter(Context context, List<ChnUser> chnUsers) {
        this.context = context;
        if (chnUsers != null) {
            this.chnUsers = chnUsers;
        } else {
            this.chnUsers = new ArrayList<ChnUser>();
        }
    }

    @Override
    public int getCount() {
        return chnUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return chnUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when users are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has this layout, so only its texts are reset; both are set every
        // time, which keeps a reused row from showing an old user.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.chn_user_list_item, null);
        }
        ChnUser chnUser = chnUsers.get(position);
        ((TextView) view.findViewById(R.id.custName)).setText(chnUser.getCustName());
        ((TextView) view.findViewById(R.id.tel)).setText(chnUser.getTel());
        return view;
    }
}
