package com.iot.fireControl.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.iot.R;
import com.iot.fireControl.bean.AppVersion;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.fireControl.util.Tool;
import com.iot.ui.activity.BaseActivity;
import com.iot.ui.activity.LoginActivity;

/**
 * 我的：修改姓名、注销账号、验证码修改密码、意见反馈、检查更新、退出登录。
 */
public class MineFragment extends Fragment implements View.OnClickListener {
	private View father_view;
	private SharedPreferences sp;
	private TextView user_name, user_tel, version_tv;
	private EditText login_name_et, vcode_et, new_pass_et, advice_et;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		father_view = inflater.inflate(R.layout.firecontrol_fragment_mine, container, false);
		sp = getActivity().getSharedPreferences("firecontrol", getActivity().MODE_PRIVATE);

		user_name = (TextView) father_view.findViewById(R.id.user_name);
		user_tel = (TextView) father_view.findViewById(R.id.user_tel);
		version_tv = (TextView) father_view.findViewById(R.id.version_tv);
		login_name_et = (EditText) father_view.findViewById(R.id.login_name_et);
		vcode_et = (EditText) father_view.findViewById(R.id.vcode_et);
		new_pass_et = (EditText) father_view.findViewById(R.id.new_pass_et);
		advice_et = (EditText) father_view.findViewById(R.id.advice_et);
		int[] ids = {R.id.update_user_btn, R.id.send_vcode_btn, R.id.update_pass_btn, R.id.advice_btn,
				R.id.check_version_btn, R.id.delete_user_btn, R.id.logout_btn};
		for (int id : ids) {
			father_view.findViewById(id).setOnClickListener(this);
		}
		version_tv.setText("当前版本：" + getVersionName());
		return father_view;
	}

	@Override
	public void onResume() {
		super.onResume();
		user_name.setText(sp.getString("loginName", ""));
		user_tel.setText(sp.getString("loginNo", ""));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.update_user_btn:
				updateUser();
				break;
			case R.id.send_vcode_btn:
				sendVcode();
				break;
			case R.id.update_pass_btn:
				updatePass();
				break;
			case R.id.advice_btn:
				saveAdvice();
				break;
			case R.id.check_version_btn:
				checkVersion();
				break;
			case R.id.delete_user_btn:
				new AlertDialog.Builder(getActivity()).setMessage("确认注销账号？")
						.setPositiveButton("确认", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								deleteUser();
							}
						}).setNegativeButton("取消", null).show();
				break;
			case R.id.logout_btn:
				new AlertDialog.Builder(getActivity()).setMessage("确认退出登录？")
						.setPositiveButton("确认", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								logout();
							}
						}).setNegativeButton("取消", null).show();
				break;
		}
	}

	private void updateUser() {
		final String name = login_name_et.getText().toString().trim();
		if (name.equals("")) {
			Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_SHORT).show();
			return;
		}
		new AsyncTaskService(getActivity(), (ViewGroup) father_view) {
			@Override
			public BaseResultBean doInBack() {
				return PostManager.UPDATE_USER(sp.getString("loginNo", ""), name, getActivity(), sp.getString("token", ""));
			}

			@Override
			public void onPost(BaseResultBean result) {
				if (Tool.checkResult(getActivity(), result)) {
					Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
					sp.edit().putString("loginName", name).apply();
					user_name.setText(name);
				}
			}
		}.start();
	}

	private void deleteUser() {
		new AsyncTaskService(getActivity(), (ViewGroup) father_view) {
			@Override
			public BaseResultBean doInBack() {
				return PostManager.DELETE_USER(sp.getString("loginNo", ""), getActivity(), sp.getString("token", ""));
			}

			@Override
			public void onPost(BaseResultBean result) {
				if (Tool.checkResult(getActivity(), result)) {
					Toast.makeText(getActivity(), "注销成功", Toast.LENGTH_SHORT).show();
					sp.edit().clear().apply();
					logout();
				}
			}
		}.start();
	}

	private void sendVcode() {
		new AsyncTaskService(getActivity(), (ViewGroup) father_view) {
			@Override
			public BaseResultBean doInBack() {
				return PostManager.SEND_VCODE(sp.getString("loginNo", ""), getActivity());
			}

			@Override
			public void onPost(BaseResultBean result) {
				if (Tool.checkResult(getActivity(), result)) {
					Toast.makeText(getActivity(), "验证码已发送", Toast.LENGTH_SHORT).show();
				}
			}
		}.start();
	}

	private void updatePass() {
		final String vcode = vcode_et.getText().toString().trim();
		final String pass = new_pass_et.getText().toString().trim();
		if (vcode.equals("") || pass.equals("")) {
			Toast.makeText(getActivity(), "请输入验证码和新密码", Toast.LENGTH_SHORT).show();
			return;
		}
		new AsyncTaskService(getActivity(), (ViewGroup) father_view) {
			@Override
			public BaseResultBean doInBack() {
				return PostManager.UPDATE_PASS(sp.getString("loginNo", ""), pass, vcode, getActivity(), sp.getString("token", ""));
			}

			@Override
			public void onPost(BaseResultBean result) {
				if (Tool.checkResult(getActivity(), result)) {
					Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
					vcode_et.setText("");
					new_pass_et.setText("");
				}
			}
		}.start();
	}

	private void saveAdvice() {
		final String content = advice_et.getText().toString().trim();
		if (content.equals("")) {
			Toast.makeText(getActivity(), "请输入反馈内容", Toast.LENGTH_SHORT).show();
			return;
		}
		new AsyncTaskService(getActivity(), (ViewGroup) father_view) {
			@Override
			public BaseResultBean doInBack() {
				return PostManager.Save_Addrvice(sp.getString("loginNo", ""), content, getVersionName(), getActivity(), sp.getString("token", ""));
			}

			@Override
			public void onPost(BaseResultBean result) {
				if (Tool.checkResult(getActivity(), result)) {
					Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
					advice_et.setText("");
				}
			}
		}.start();
	}

	private void checkVersion() {
		new AsyncTaskService(getActivity(), (ViewGroup) father_view) {
			@Override
			public BaseResultBean doInBack() {
				return PostManager.GET_VERSION(getActivity());
			}

			@Override
			public void onPost(BaseResultBean result) {
				if (Tool.checkResult(getActivity(), result)) {
					final AppVersion version = (AppVersion) result.getData();
					if (version == null || version.getVersion() == null || version.getVersion().equals(getVersionName())) {
						Toast.makeText(getActivity(), "已是最新版本", Toast.LENGTH_SHORT).show();
						return;
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage("发现新版本：" + version.getVersion());
					if (version.getUrl() != null && !version.getUrl().equals("")) {
						builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())));
							}
						});
					}
					builder.setNegativeButton("取消", null).show();
				}
			}
		}.start();
	}

	private void logout() {
		BaseActivity.CLEAR_ALL_ACTIVITY();
		startActivity(new Intent(getActivity(), LoginActivity.class));
		getActivity().finish();
	}

	private String getVersionName() {
		try {
			return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}
}
