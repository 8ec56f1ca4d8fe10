package com.iot.fireControl.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.iot.R;
import com.iot.fireControl.adapter.MessageListAdapter;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.fireControl.util.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页：告警消息(分页，上拉加载下一页)与推送记录两个页签，共用 MessageListAdapter。
 * messageList 交给适配器，只在原处清空/追加。
 */
public class MessageListFragment extends Fragment {
	private static final int ROWS = 20;
	private View father_view;
	private SharedPreferences sp;
	private ListView data_lv;
	private SwipeRefreshLayout srl;
	private TextView warn_tab, push_tab, toast_txt;
	private MessageListAdapter mMessageListAdapter;
	private List messageList = new ArrayList();
	private int page = 1;
	private boolean isPush = false;//false 告警消息，true 推送记录
	private boolean isLoading = false;
	private boolean isLast = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		father_view = inflater.inflate(R.layout.firecontrol_fragment_message, container, false);
		sp = getActivity().getSharedPreferences("firecontrol", getActivity().MODE_PRIVATE);

		data_lv = (ListView) father_view.findViewById(R.id.data_lv);
		mMessageListAdapter = new MessageListAdapter(this, getActivity(), messageList, (ViewGroup) father_view, sp.getString("token", ""));
		data_lv.setAdapter(mMessageListAdapter);
		data_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// 滑到底部时加载下一页
				if (!isPush && !isLoading && !isLast && totalItemCount > 0
						&& firstVisibleItem + visibleItemCount >= totalItemCount) {
					getMessage(page + 1);
				}
			}
		});

		srl = (SwipeRefreshLayout) father_view.findViewById(R.id.srl);
		srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				initData();
			}
		});

		toast_txt = (TextView) father_view.findViewById(R.id.toast_txt);
		warn_tab = (TextView) father_view.findViewById(R.id.warn_tab);
		push_tab = (TextView) father_view.findViewById(R.id.push_tab);
		warn_tab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(false);
			}
		});
		push_tab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(true);
			}
		});
		selectTab(isPush);
		return father_view;
	}

	@Override
	public void onResume() {
		super.onResume();
		initData();
	}

	private void selectTab(boolean push) {
		warn_tab.setTextColor(getResources().getColor(push ? R.color.gray : R.color.blue));
		push_tab.setTextColor(getResources().getColor(push ? R.color.blue : R.color.gray));
		if (isPush != push) {
			isPush = push;
			messageList.clear();
			mMessageListAdapter.notifyDataSetChanged();
			initData();
		}
	}

	/**
	 * 重新加载当前页签(告警消息从第一页开始)，确认告警后由适配器调用。
	 */
	public void initData() {
		mMessageListAdapter.setMessageList(messageList, sp.getString("token", ""));
		if (isPush) {
			getPushList();
		} else {
			getMessage(1);
		}
	}

	private void getMessage(final int pageNo) {
		isLoading = true;
		new AsyncTaskService(getActivity(), (ViewGroup) father_view) {
			@Override
			public BaseResultBean doInBack() {
				return PostManager.GET_MESSAGE(sp.getString("loginNo", ""), "1", pageNo + "", ROWS + "",
						getActivity(), sp.getString("token", ""));
			}

			@Override
			public void onPost(BaseResultBean result) {
				isLoading = false;
				srl.setRefreshing(false);
				if (isPush) {
					return;// 已切换到推送记录
				}
				if (Tool.checkResult(getActivity(), result)) {
					List list = result.getList();
					if (pageNo == 1) {
						messageList.clear();
					}
					if (list != null) {
						messageList.addAll(list);
					}
					page = pageNo;
					isLast = list == null || list.size() < ROWS;
					showList();
				}
			}
		}.start();
	}

	private void getPushList() {
		new AsyncTaskService(getActivity(), (ViewGroup) father_view) {
			@Override
			public BaseResultBean doInBack() {
				return PostManager.GET_PUSHLIST(sp.getString("loginNo", ""), getActivity(), sp.getString("token", ""));
			}

			@Override
			public void onPost(BaseResultBean result) {
				srl.setRefreshing(false);
				if (!isPush) {
					return;// 已切换到告警消息
				}
				if (Tool.checkResult(getActivity(), result)) {
					messageList.clear();
					if (result.getList() != null) {
						messageList.addAll(result.getList());
					}
					showList();
				}
			}
		}.start();
	}

	private void showList() {
		mMessageListAdapter.notifyDataSetChanged();
		toast_txt.setVisibility(messageList.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
