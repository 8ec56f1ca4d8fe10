/*
 * Shows each contact's name and phone number in a list row and, unless the adapter was built in
 * history mode, lets the user delete a contact after a confirm dialog. The delete runs DEL_PERSON
 * with the contact's phone number and place id inside an AsyncTaskService using the stored token.
 * On success it asks the hosting PersonActivity to reload.
 */
package com.iot.fireControl.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.iot.R;
import com.iot.fireControl.activity.PersonActivity;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.bean.Person;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.ui.activity.LoginActivity;

import java.util.List;

public class PersonListAdapter extends BaseAdapter {

	private List<Person> personList;
	private Context context;
	private ViewGroup father_view;
	private String token;
	/**
	 * Stays false with the four-argument constructor, so only the five-argument constructor can
	 * hide deletion.
	 */
	private boolean isHis;

	public PersonListAdapter(Context context, List<Person> personList,
			ViewGroup father_view,String token) {
		this.context = context;
		this.personList = personList;
		this.father_view = father_view;
		this.token = token;
	}
	
	public PersonListAdapter(Context context, List<Person> personList,
			ViewGroup father_view, boolean isHis,String token) {
		this.context = context;
		this.personList = personList;
		this.father_view = father_view;
		this.isHis = isHis;
		this.token = token;
	}

	@Override
	public int getCount() {
		return personList.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and the listener below captures this row's
		// position.
		View itemview = LayoutInflater.from(context).inflate(
				R.layout.firecontrol_person_list_item, null);
		TextView nameView = (TextView) itemview.findViewById(R.id.name);
		TextView telView = (TextView) itemview.findViewById(R.id.tel);
		ImageView delView = (ImageView) itemview.findViewById(R.id.del);
		nameView.setText(personList.get(position).getPersonName());
		telView.setText(personList.get(position).getPersonTel());
		// History mode hides the delete icon; otherwise the icon gets its own confirm-and-delete
		// listener.
		if(isHis){
			delView.setVisibility(View.GONE);
		}else{
			delView.setVisibility(View.VISIBLE);
			delView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(context,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
					builder.setMessage("确认删除该联系人？");
					builder.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialogInterface, int i) {
									AsyncTaskService task = new AsyncTaskService(
											context, father_view) {
										@Override
										public BaseResultBean doInBack() {
											// personList is read again when the request is built,
											// at the position captured when the row was drawn.
											return PostManager
													.DEL_PERSON(
															personList.get(position)
																	.getPersonTel(),
															personList.get(position)
																	.getPlaceId(),
															context,token);
										}

										@Override
										public void onPost(
												BaseResultBean result) {
											// A null result or null flag counts as a failed
											// request. "1" means deleted. "2" means the login
											// expired and sends the user to LoginActivity. Any
											// other flag shows the server's error text.
											if (result != null&&result.getIsSuccess()!=null) {
												if (result.getIsSuccess()
														.equals("1")) {
													// On success the context is cast to PersonActivity,
													// so the adapter must be created with that activity
													// as its context; its initData reloads the contacts.
													Toast.makeText(context,
															"删除成功",
															Toast.LENGTH_SHORT)
															.show();
													((PersonActivity) context)
															.initData();
												} else if(result.getIsSuccess().equals("2")){
													Toast.makeText(context, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
													context.startActivity(new Intent(context, LoginActivity.class));
												}else{
													Toast.makeText(context, result.getErrorText(), Toast.LENGTH_SHORT).show();
												}
											} else {
												Toast.makeText(context,
														"请求失败",
														Toast.LENGTH_SHORT)
														.show();
											}
										}

									};
									task.start();

								}
							});
					// A null listener lets the cancel button just close the dialog without sending
					// a request.
					builder.setNegativeButton("取消", null);
					builder.show();
				}
			});
		}
		// The word under the delete icon shows and hides with it.
		itemview.findViewWithTag("del_word").setVisibility(delView.getVisibility());
		return itemview;	
	}
}
