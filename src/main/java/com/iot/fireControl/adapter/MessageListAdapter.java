/*
 * Builds list rows for a mixed list of alarm messages and push-history records, choosing one of
 * two layouts per element in getView. Message rows colour their state text. A non-normal message
 * with no deal result gets a check link that opens a three-verdict dialog. Each verdict calls
 * initData, which sends the log id and verdict code through PostManager inside an
 * AsyncTaskService, using the current token. A successful reply closes the dialog kept in
 * alertDialog and asks MessageListFragment to reload.
 */
package com.iot.fireControl.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.iot.R;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.bean.Message;
import com.iot.fireControl.bean.PushHistory;
import com.iot.fireControl.fragment.MessageListFragment;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.ui.activity.LoginActivity;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {

	/**
	 * Holds Message and PushHistory objects side by side; getView treats any element that is not a
	 * Message as a PushHistory, so other element types fail the cast.
	 */
	private List messageList;
	private Context context;
	private int selectPos = 0;
	private ViewGroup father_view;
	private String token;
	private MessageListFragment messageListFragment;
	/**
	 * The verdict dialog most recently shown; onPost dismisses it after a successful update, which
	 * works because in this class initData is reached only from that dialog's choices.
	 */
	private AlertDialog alertDialog;

	public MessageListAdapter(MessageListFragment messageListFragment, Context context,
			List messageList, ViewGroup father_view,String token) {
		this.context = context;
		this.messageList = messageList;
		this.father_view = father_view;
		this.messageListFragment = messageListFragment;
		this.token = token;
	}
	/**
	 * Swaps in a new list and token without redrawing; the caller still has to call
	 * notifyDataSetChanged for the ListView to show the new rows.
	 */
	public void setMessageList(List messageList,String token){
		this.messageList = messageList;
		this.token = token;
	}

	@Override
	public int getCount() {
		return messageList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemview;
		if (messageList.get(position) instanceof Message) {
			final Message message = (Message) messageList.get(position);
			itemview = LayoutInflater.from(context).inflate(
					R.layout.message_list_item, null);
			TextView placeNameView = (TextView) itemview.findViewById(R.id.place_name);
			TextView devicePositionView = (TextView) itemview.findViewById(R.id.device_position);
			TextView happenTimeView = (TextView) itemview.findViewById(R.id.happen_time);
			TextView deviceNameView = (TextView) itemview.findViewById(R.id.device_name);
			TextView stateView = (TextView) itemview.findViewById(R.id.state);
			TextView checkView = (TextView) itemview.findViewById(R.id.check);
	
			placeNameView.setText(message.getPlaceName());
			devicePositionView.setText(message.getDevicePosition());
			happenTimeView.setText(message.getHappenTime());
			deviceNameView.setText(message.getDeviceName());
			// A state name of exactly "正常" gets green text and no check link; a null or any other
			// name gets red text.
			if(message.getStateName()!= null && message.getStateName().equals("正常")){
				stateView.setTextColor(Color.GREEN);
				checkView.setVisibility(View.INVISIBLE);
			}else{
				stateView.setTextColor(Color.RED);
				// A non-null deal result keeps the check link hidden, so only messages without a
				// deal result can be confirmed from the list.
				if(message.getDealResult()!=null){
					checkView.setVisibility(View.INVISIBLE);
				}else{
					checkView.setVisibility(View.VISIBLE);
					checkView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AlertDialog.Builder builder = new AlertDialog.Builder(context,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
							builder.setTitle("确认状态");
							View alertview = LayoutInflater.from(context).inflate(R.layout.change_state, null);
							TextView isTrueView = (TextView) alertview.findViewById(R.id.isture);
							TextView isWrongView = (TextView) alertview.findViewById(R.id.iswro);
							TextView isTestView = (TextView) alertview.findViewById(R.id.istest);
							
							isTrueView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The three choices map to verdict codes 1, 2 and 3, each sent
									// with this message's log id.
									initData(message.getLogId(), 1);
								}
							});
							isWrongView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									initData(message.getLogId(), 2);
								}
							});
							isTestView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									initData(message.getLogId(), 3);
								}
							});
							builder.setView(alertview);
							alertDialog = builder.create();
							alertDialog.show();							
						}
					});
				}	
			}	
			stateView.setText(message.getStateName());
		}
		else {
			PushHistory pushHistory = (PushHistory) messageList.get(position);
			itemview = LayoutInflater.from(context).inflate(
					R.layout.message_list_item2, null);
			TextView numView = (TextView) itemview.findViewById(R.id.num);
			TextView typeView = (TextView) itemview.findViewById(R.id.type);
			TextView inDateView = (TextView) itemview.findViewById(R.id.in_date);
			TextView pushStatusView = (TextView) itemview.findViewById(R.id.push_status);
			TextView flagView = (TextView) itemview.findViewById(R.id.flag);
			
			numView.setText(pushHistory.getNum());
			typeView.setText(pushHistory.getType());
			inDateView.setText(pushHistory.getIn_date());
			pushStatusView.setText(pushHistory.getPushStatus());
			flagView.setText(pushHistory.getFlag());
		}
		return itemview;
	}
	/**
	 * Sends one state update; the verdict code is turned into text, so 2 goes out as "2".
	 */
	void initData(final String id,final int type){
		AsyncTaskService task = new AsyncTaskService(context, father_view){
			@Override
			public BaseResultBean doInBack() {
				return PostManager.UPDATE_FIRE_STATE(id, type + "", context, token);
			}

			@Override
			public void onPost(BaseResultBean result) {
				// A null result or null success flag counts as a failed request. "1" is success.
				// "2" means the login expired and opens LoginActivity while leaving the dialog
				// open. Any other flag shows the server's error text.
				if (result != null&&result.getIsSuccess()!=null) {
					if (result.getIsSuccess().equals("1")) {
						Toast.makeText(context, "确认成功", Toast.LENGTH_SHORT).show();
						alertDialog.dismiss();
						// The list refreshes only through the fragment's reload; this adapter does
						// not change messageList itself.
						messageListFragment.initData();
					} else if(result.getIsSuccess().equals("2")){
						Toast.makeText(context, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
						context.startActivity(new Intent(context, LoginActivity.class));
					}else{
						Toast.makeText(context, result.getErrorText(), Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
				}
			}
		};
		task.start();
	}
}
