/*
 * Shows one user's orders for a single order status in a vertical list with pull-to-refresh.
 * newInstance stores the status in the fragment arguments. onCreateView binds the views, hands
 * orderList to the adapter and starts the first load, and each swipe starts another. initData
 * posts the saved login data plus the status; on a success code it replaces the contents of
 * orderList and redraws the list, and both result paths stop the refresh spinner.
 */
package com.iot.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Order;
import com.iot.bean.UserData;
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.OrderRecycleViewAdapter;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    Unbinder unbinder ;

    OrderRecycleViewAdapter orderRecycleViewAdapter ;

    /**
     * Backing list handed to the adapter once in onCreateView; each successful load clears and
     * refills this same object rather than assigning a new one, so the field and the adapter keep
     * sharing it.
     */
    private List<Order> orderList = new ArrayList<>();

    /**
     * Use this factory rather than the bare constructor: initData reads "orderStatus" from
     * getArguments(), which stays null on a fragment created without arguments.
     */
    public static OrderListFragment newInstance(String orderStatus){
        OrderListFragment placefragment = new OrderListFragment();
        //准备参数容器
        Bundle bundle = new Bundle();
        //将参数放入容器
        bundle.putString("orderStatus" , orderStatus);
        //将容器放入Fragment
        placefragment.setArguments(bundle );
        //返回
        return placefragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_message_list , container ,false );
        unbinder = ButterKnife.bind(this , view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        orderRecycleViewAdapter = new OrderRecycleViewAdapter(orderList , getActivity() , new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(orderRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        srl.setColorSchemeResources(R.color.blue, android.R.color.white);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // Loads once when the view is built; after that, new loads come only from the swipe
        // gesture, because onResume adds nothing beyond the superclass.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings, which sets srl and recyclerView back to null; the
        // callbacks below test srl for null for that reason.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends loginNo, loginType (taken from the customer type) and the stored order status as form
     * parameters; saved user data must exist, since its getters are called without a null check.
     */
    private void initData() {
        UserData userData = SharedPreferenceUtil.getUserData(getActivity());
        Map<String ,String > paramsMap = new HashMap<>();
        paramsMap.put("loginNo" , userData.getLoginNo());
        paramsMap.put("loginType" , userData.getCustType());
        paramsMap.put("orderStatus" , getArguments().getString("orderStatus"));
        HttpService.createHttpService(getActivity()).okHttpPost("https://service.example:8810/iot/app/getOrderList" , paramsMap, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only a return code of exactly "1" counts as success; any other code, or a
                // missing one, falls to the toast, where "" + turns a null message into the text
                // "null".
                if(baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")){
                    List<Order> orders = (ArrayList<Order>) baseBean.getResponseList(new TypeReference<List<Order>>(){});
                    orderList.clear();
                    orderList.addAll(orders);
                    orderRecycleViewAdapter.notifyDataSetChanged();
                }else{
                    Toast.makeText(getActivity() , "" + baseBean.getReturnMsg()  , Toast.LENGTH_SHORT).show();
                }
                // Runs after either branch so a swipe refresh ends whether or not the server
                // accepted the request; on the first load the spinner is not showing and this does
                // nothing.
                if(srl != null && srl.isRefreshing()){
                    srl.setRefreshing(false);
                }
            }

            @Override
            public void onFail(IOException e) {
                // getActivity() returns null once the fragment has left its activity, and a late
                // failure can arrive after that, so the toast is skipped in that case.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                }
                if(srl != null && srl.isRefreshing()){
                    srl.setRefreshing(false);
                }
            }
        });
    }
}
