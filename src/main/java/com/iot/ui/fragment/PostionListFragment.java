/*
 * Shows a list of track points supplied from outside in a vertical list. The owner must call
 * setTrackPointList before the view is created, because onCreateView gives the adapter whatever
 * trackPointList holds at that moment. The owner may then call notifyDataSetChanged to redraw the
 * list.
 */
package com.iot.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.iot.R;
import com.iot.bean.TrackPoint;
import com.iot.ui.adapter.PostionRecycleViewAdapter;
import com.iot.util.AdapterOnItemClickListener;

import java.util.List;

public class PostionListFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder ;

    PostionRecycleViewAdapter postionRecycleViewAdapter

    ;
    /**
     * Not created here; it stays null until setTrackPointList is called.
     */
    List<TrackPoint> trackPointList ;

    public void setTrackPointList(List<TrackPoint> trackPointList) {
        this.trackPointList = trackPointList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list , container ,false );
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the current trackPointList reference; calling setTrackPointList
        // after this point changes only the field, not what the adapter was given.
        postionRecycleViewAdapter = new PostionRecycleViewAdapter(trackPointList , getActivity() , new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(postionRecycleViewAdapter);
        notifyDataSetChanged();
        return view ;
    }

    /**
     * Only valid after onCreateView has built the adapter; before that, postionRecycleViewAdapter
     * is null and this call throws NullPointerException.
     */
    public void notifyDataSetChanged(){
        postionRecycleViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
