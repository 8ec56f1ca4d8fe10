/*
 * Loads the current customer's places and shows them in a two-column grid, or shows a text notice
 * when there are none. onCreateView binds the views, builds the adapter over placeArrayList and
 * starts initData. Tapping a cell opens PlaceActivity for that place in non-add mode. The running
 * request is kept in call so that onDestroyView can cancel it when the view goes away.
 */
package com.iot.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Place;
import com.iot.bean.UserData;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.PlaceActivity;
import com.iot.ui.adapter.PlaceListRecycleViewAdapter;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PlaceListFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder ;
    @BindView(R.id.person_tv)
    TextView personTv;

    /**
     * Latest request handle; each initData call overwrites it, so only the most recent request is
     * cancelled in onDestroyView.
     */
    Call call ;

    /**
     * Shared with the adapter and refilled in place on each successful non-empty load.
     */
    List<Place> placeArrayList = new ArrayList<>() ;

    PlaceListRecycleViewAdapter placeListRecycleViewAdapter ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_list , container , false) ;
        unbinder = ButterKnife.bind(this , view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        placeListRecycleViewAdapter = new PlaceListRecycleViewAdapter(placeArrayList , getActivity() , new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity() , PlaceActivity.class);
                // position indexes placeArrayList directly, so the list and the adapter must stay
                // in step; the whole Place object is passed as the "mPlace" extra.
                intent.putExtra("mPlace" , placeArrayList.get(position));
                intent.putExtra("isAdd" , false);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(placeListRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if(call != null ){
            call.cancel();
        }
    }

    /**
     * Public so that other code can reload the grid; it posts only the saved custId and needs
     * saved user data to be present.
     */
    public void initData()  {
        UserData userData = SharedPreferenceUtil.getUserData(getActivity());
        Map<String ,String > paramsMap = new HashMap<>();
        paramsMap.put("custId" , userData.getCustId());
        call = HttpService.createHttpService(getActivity()).okHttpPost("https://service.example:8810/iot/app/selectSenceListMessage" , paramsMap, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if(baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")){
                    List<Place> places = (ArrayList<Place>) baseBean.getResponseList(new TypeReference<List<Place>>(){});
                    // A null or zero-length result hides the grid and shows the notice;
                    // placeArrayList is left unchanged, so the rows from an earlier load stay in
                    // the adapter behind the hidden grid.
                    if(places == null || places.size() == 0){
                        personTv.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        personTv.setText("暂无场所信息");
                    }else{
                        // A non-empty result reverses any earlier empty state before the rows are
                        // replaced and redrawn.
                        personTv.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        placeArrayList.clear();
                        placeArrayList.addAll(places);
                        placeListRecycleViewAdapter.notifyDataSetChanged();
                    }
                }else{
                    // Any other return code only shows the server message; the grid and the notice
                    // keep whatever state they had.
                    Toast.makeText(getActivity() , "" + baseBean.getReturnMsg()  , Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
            }
        });
    }
}
