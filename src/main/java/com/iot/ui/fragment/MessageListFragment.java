/*
 * Shows one paged list of messages inside a ViewPager page, and the "type" argument picks the
 * kind: "1" gives device messages, "2" operation logs, and any other value push messages.
 * setContentView binds the views and installs the matching adapter over one of three lists.
 * lazyLoad and swipe-to-refresh reset to page 1 and clear the lists, while load-more advances the
 * page, and both then call initData. initData posts the page to the endpoint for that kind and
 * appends the returned items; on failure stopLoadingAfterFail undoes the page step. Tapping a
 * device message fetches its details into a dialog, and tapping a push message opens
 * MessageDetailsActivity.
 */
package com.iot.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.DeviceMessage;
import com.iot.bean.OperateMessage;
import com.iot.bean.PushMessage;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.MessageDetailsActivity;
import com.iot.ui.adapter.DeviceMessageRecycleViewAdapter;
import com.iot.ui.adapter.OperateMessageRecycleViewAdapter;
import com.iot.ui.adapter.PushMessageRecycleViewAdapter;
import com.iot.ui.view.ToDetailsActivity;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListFragment extends BaseFragment {

    /**
     * Next page to request, counted from 1. It is raised before a load-more call and lowered again
     * by stopLoadingAfterFail, so it always names the page whose items were last requested.
     */
    private int page = 1;
    /**
     * Only the list that matches the "type" argument is ever filled; the other two stay empty but
     * are still cleared on each reset.
     */
    List<DeviceMessage> deviceMessageList = new ArrayList<>();
    List<OperateMessage> operateMessageList = new ArrayList<>();
    List<PushMessage> pushMessageList = new ArrayList<>();
    DeviceMessageRecycleViewAdapter deviceMessageRecycleViewAdapter;
    OperateMessageRecycleViewAdapter operateMessageRecycleViewAdapter;
    PushMessageRecycleViewAdapter pushMessageRecycleViewAdapter;
    @BindView(R.id.person_tv)
    TextView personTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Set in setContentView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    /**
     * Holds the latest device details dialog so that its confirm listener can close it.
     */
    SweetAlertDialog sweetAlertDialog;

    /**
     * Factory that stores the message kind under "type". setContentView and initData read that
     * argument without a null check, so instances need to be created here.
     */
    public static MessageListFragment newInstance(String content) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        args.putString("type", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the bindings clears the view fields, and the network callbacks below check
        // those fields for null before updating anything.
        unbinder.unbind();
    }

    @Override
    protected View setContentView() {
        // The layout is inflated without a parent, and the views are bound right away because the
        // lines below configure them.
        View view = getLayoutInflater().inflate(R.layout.fragment_message_list, null);
        unbinder = ButterKnife.bind(this, view);
        // Pull-down is turned off on this layout so the SwipeRefreshLayout handles refresh, and
        // this layout only pages through its classic footer.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before loading. For example, after pages 1 and 2 a load-more
                // asks for page 3; if that fails the page drops back to 2, so the next attempt
                // asks for page 3 again.
                page++;
                initData();

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The kind chosen here must match the branch initData takes, since each branch notifies
        // only its own adapter.
        if (getArguments().getString("type").equals("1")) {
            // Tapping a device item looks up that message's details over the network through
            // getItemData.
            deviceMessageRecycleViewAdapter = new DeviceMessageRecycleViewAdapter(deviceMessageList, getActivity(), new AdapterOnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // 点击事件
                    getItemData(deviceMessageList.get(position));
                }
            });
            recyclerView.setAdapter(deviceMessageRecycleViewAdapter);
        } else if (getArguments().getString("type").equals("2")) {
            operateMessageRecycleViewAdapter = new OperateMessageRecycleViewAdapter(operateMessageList, getActivity(), new AdapterOnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // 点击事件
                }
            });
            recyclerView.setAdapter(operateMessageRecycleViewAdapter);
        } else {
            // Tapping a push item opens MessageDetailsActivity and passes the phone, operation
            // name, success, flag and date of that message as extras.
            pushMessageRecycleViewAdapter = new PushMessageRecycleViewAdapter(pushMessageList, getActivity(), new AdapterOnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // 点击事件
                    Intent intent = new Intent(getContext(), MessageDetailsActivity.class);
                    intent.putExtra("phone", pushMessageList.get(position).getTel());
                    intent.putExtra("m_type", pushMessageList.get(position).getOperationName());
                    intent.putExtra("m_status", pushMessageList.get(position).getSuccess());
                    intent.putExtra("s_status", pushMessageList.get(position).getFlag());
                    intent.putExtra("s_date", pushMessageList.get(position).getInDate());
                    startActivity(intent);
                }
            });
            recyclerView.setAdapter(pushMessageRecycleViewAdapter);
        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        srl.setColorSchemeResources(R.color.blue, android.R.color.white);
        // 刷新
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 1 and empties all lists. The adapter is told at
                // once, so no stale rows show while the first page loads.
                page = 1;
                deviceMessageList.clear();
                operateMessageList.clear();
                pushMessageList.clear();
                recyclerView.getAdapter().notifyDataSetChanged();
                initData();
            }
        });
        return view;
    }

    // viewpage可见时调用
    @Override
    protected void lazyLoad() {
        // This is the same reset as swipe refresh, so each time the page becomes visible it
        // reloads from page 1 instead of appending to what it already had.
        page = 1;
        deviceMessageList.clear();
        operateMessageList.clear();
        pushMessageList.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        initData();
    }

    // fargment显示时调用
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the current page for the kind given in "type" and appends the result to the matching
     * list. Callers must therefore clear the list first when starting over at page 1.
     */
    private void initData() {
        if (getArguments().getString("type").equals("1")) {
            //设备
            Map<String, String> map = new HashMap<>();
            // The customer id comes from stored user data and is sent as text, like the page
            // number.
            map.put("custId", SharedPreferenceUtil.getUserData(getContext()).getCustId() + "");
            map.put("page", page + "");
            HttpService.createHttpService(getActivity()).okHttpPost("https://app.example:8810/iot/app/queryDeviceDate", map, true, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean bean) {
                    // A null bound view means the fragment's views were released before the
                    // response arrived, so nothing is touched.
                    if (personTv == null) {
                        return;
                    }
                    // Only return code "1" counts as success. Any other code, or no code, shows
                    // the server's message as a toast and leaves the list as it was.
                    if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                        List<DeviceMessage> stringList = (ArrayList) bean.getResponseList(new TypeReference<ArrayList<DeviceMessage>>() {
                        });
                        // Non-empty pages are appended rather than replaced, which keeps earlier
                        // pages visible during load-more.
                        if (stringList != null && stringList.size() != 0) {
                            personTv.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            deviceMessageList.addAll(stringList);
                            deviceMessageRecycleViewAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page after the first only means there is no more data, and
                            // the list stays shown. Only an empty first page swaps the list for
                            // the empty-state text.
                            if (page == 1) {
                                personTv.setVisibility(View.VISIBLE);
                                personTv.setText("暂无设备消息");
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                    // Both spinners are stopped whatever the response was, and load-more finishes
                    // as successful even when the return code was not "1".
                    if (srl != null && srl.isRefreshing()) {
                        srl.setRefreshing(false);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);
                    }
                }

                @Override
                public void onFail(IOException e) {
                    // On a network failure, stopLoadingAfterFail also undoes the page step that
                    // load-more made.
                    stopLoadingAfterFail();
                }
            });
        } else if (getArguments().getString("type").equals("2")) {
            //操作
            Map<String, String> map = new HashMap<>();
            // The operation log request sends only the page number, with no customer id.
            map.put("page", page + "");
            HttpService.createHttpService(getActivity()).okHttpPost("https://app.example:8810/iot/app/queryOperLog", map, true, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean bean) {
                    if (personTv == null) {
                        return;
                    }
                    if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                        List<OperateMessage> stringList = (ArrayList) bean.getResponseList(new TypeReference<ArrayList<OperateMessage>>() {
                        });
                        if (stringList != null && stringList.size() != 0) {
                            personTv.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            operateMessageList.addAll(stringList);
                            operateMessageRecycleViewAdapter.notifyDataSetChanged();
                        } else {
                            if (page == 1) {
                                personTv.setVisibility(View.VISIBLE);
                                personTv.setText("暂无操作消息");
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                    if (srl != null && srl.isRefreshing()) {
                        srl.setRefreshing(false);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);
                    }
                }

                @Override
                public void onFail(IOException e) {
                    stopLoadingAfterFail();
                }
            });
        } else {
            //推送
            Map<String, String> map = new HashMap<>();
            // The push history request is built like the device request but goes to a different
            // endpoint.
            map.put("custId", SharedPreferenceUtil.getUserData(getContext()).getCustId() + "");
            map.put("page", page + "");
            HttpService.createHttpService(getActivity()).okHttpPost("https://app.example:8810/iot/app/selectOperationInformation", map, true, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean bean) {
                    if (personTv == null) {
                        return;
                    }
                    if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                        List<PushMessage> stringList = (ArrayList) bean.getResponseList(new TypeReference<ArrayList<PushMessage>>() {
                        });
                        if (stringList != null && stringList.size() != 0) {
                            personTv.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            pushMessageList.addAll(stringList);
                            pushMessageRecycleViewAdapter.notifyDataSetChanged();
                        } else {
                            if (page == 1) {
                                personTv.setVisibility(View.VISIBLE);
                                personTv.setText("暂无历史消息");
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                    if (srl != null && srl.isRefreshing()) {
                        srl.setRefreshing(false);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);
                    }
                }

                @Override
                public void onFail(IOException e) {
                    stopLoadingAfterFail();
                }
            });
        }
    }

    /**
     * Failure handling shared by the three list requests. It shows a toast only while attached to
     * an activity and steps the page back so the failed page is requested again. It then stops
     * both spinners and marks load-more as failed. At page 1 the page stays at 1.
     */
    private void stopLoadingAfterFail() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
        }
        if (page > 1) {
            page--;
        }
        if (srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Looks up one device message by its id and device type. On success it shows the view built by
     * ToDetailsActivity.ToDetailsDialog in a dialog; when that builder returns null, no dialog
     * opens.
     */
    private void getItemData(DeviceMessage deviceMessage) {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", deviceMessage.getId() + "");
        params.put("deviceType", deviceMessage.getDeviceType() + "");
        HttpService.createHttpService(getActivity()).okHttpPost("https://app.example:8810/iot/app/selectMessageById", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    //定义要使用的view
                    View ToDetailsView = ToDetailsActivity.ToDetailsDialog(getActivity(), deviceMessage, bean);
                    if (ToDetailsView != null) {
                        // This replaces any earlier dialog reference, and the confirm listener
                        // below closes whichever dialog this field holds when it fires.
                        sweetAlertDialog = new SweetAlertDialog(getContext(), 4);
                        sweetAlertDialog.setCustomView(ToDetailsView);
                        sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                        sweetAlertDialog.setTitleText("消息详情");
                        sweetAlertDialog.setCancelable(true);
                        sweetAlertDialog.setConfirmText("确定");
                        sweetAlertDialog.setConfirmClickListener(sDialog -> {
                            sweetAlertDialog.cancel();
                            sweetAlertDialog.dismiss();
                        });
                        sweetAlertDialog.show();
                    }
                } else {
                    Toast.makeText(getContext(), bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }
}
