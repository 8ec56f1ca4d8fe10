/*
 * Shows the signed-in user's masked phone number and name, and offers an update check, account
 * management, logout, an about screen and a web manual. The profile text is filled in onCreateView
 * and again on every onResume from saved user data. An update check first handles storage
 * permissions, through either the PermissionsDispatcher flow or a direct check, and then update
 * posts a version request whose result goes to UpdateManager. The request handle in call is
 * cancelled in onDestroyView.
 */
package com.iot.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.iot.R;
import com.iot.bean.AppVersion;
import com.iot.bean.BaseBean;
import com.iot.bean.UserData;
import com.iot.servcie.HttpService;
import com.iot.servcie.UpdateManager;
import com.iot.ui.activity.AboutActivity;
import com.iot.ui.activity.AcountManageActivity;
import com.iot.ui.activity.BaseActivity;
import com.iot.ui.activity.LoginActivity;
import com.iot.ui.activity.WebActivity;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.StatusBarUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Marks the class for PermissionsDispatcher; its UserFragmentPermissionsDispatcher companion
 * supplies the nextWithCheck and result-handling methods used below.
 */
@RuntimePermissions
public class UserFragment extends Fragment
{

    /**
     * Handle of the last version request, kept only so that onDestroyView can cancel it.
     */
    Call call;

    @BindView(R.id.userImage)
    ImageView userImage;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    Unbinder unbinder;
    @BindView(R.id.about)
    LinearLayout about;
    @BindView(R.id.custName)
    TextView custName;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.tuichu)
    Button tuichu;
    AppVersion appVersion;
    UserData userData;
    @BindView(R.id.book)
    LinearLayout book;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.StatusBarLightMode(getActivity());
        userData = SharedPreferenceUtil.getUserData(getContext());
        if(userData != null){
            // The pattern keeps the first three and last four digits of an eleven-digit run and
            // stars the middle four, so "12345678901" shows as "123****8901"; a number without
            // such a run is shown unchanged. getTel must not return null here.
            String TelSecret = userData.getTel().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tel.setText(TelSecret);
            String userName = userData.getCustName();
            // Swaps the first character of the name for "*", so "abc" shows as "*bc". An empty
            // name shows as "*".
            custName.setText("*" + userName.substring(Math.min(1, userName.length())));
        }
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Rereads saved data on every resume so that changes made on other screens, such as
        // account management, appear on return; on first display this repeats the work of
        // onCreateView.
        userData = SharedPreferenceUtil.getUserData(getContext());
        if(userData != null){
            String TelSecret = userData.getTel().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tel.setText(TelSecret);
            String userName = userData.getCustName();
            custName.setText("*" + userName.substring(Math.min(1, userName.length())));
        }
    }

    @OnClick({R.id.update, R.id.acount_manage, R.id.tuichu, R.id.about , R.id.book })
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.update:
                // When SharedPreferenceUtil.isFirstTime reports true, a dialog that cannot be
                // dismissed explains the storage need, and its button hands over to the
                // dispatcher, which runs next() once both permissions are held and asks for them
                // first if they are not.
                if(SharedPreferenceUtil.isFirstTime(getActivity())){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("请赋予应用读取、写入SD卡权限，无法正常检测更新应用！");
                    builder.setPositiveButton("确认", (dialogInterface, i) -> UserFragmentPermissionsDispatcher.nextWithCheck(UserFragment.this));
                    builder.setCancelable(false);
                    builder.show();
                }else{
                    //这里检测读取、写入SD卡权限
                    if(ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_EXTERNAL_STORAGE) != -1 && ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1 ){
                        // Reached only when neither check returns -1, which is
                        // PackageManager.PERMISSION_DENIED, so both storage permissions are
                        // granted; this path only checks permissions and never requests them, and
                        // the toast below covers the case where either one is missing.
                        update();
                    }else{
                        Toast.makeText(getActivity(),"因应用没有赋予读取、写入SD卡权限，应用检测更新",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.acount_manage://账户管理
                startActivity(new Intent(view.getContext(), AcountManageActivity.class));
                break;
            case R.id.tuichu:
                // Logout asks for confirmation. Confirming calls BaseActivity.CLEAR_ALL_ACTIVITY
                // and then opens LoginActivity from this fragment's activity; cancelling does
                // nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("确认退出登录？");
                builder.setPositiveButton("确认", (dialogInterface, i) ->
                {
                    BaseActivity.CLEAR_ALL_ACTIVITY();
                    //退出成功
                    startActivity(new Intent(UserFragment.this.getActivity() , LoginActivity.class)) ;
                });
                builder.setNegativeButton("取消", (dialogInterface, i) ->
                {
                });
                builder.setCancelable(false);
                builder.show();
                break;
            case R.id.about:
                startActivity(new Intent(view.getContext(), AboutActivity.class));
                break;
            case R.id.book:
                // WebActivity receives the manual address as "url" and the screen title as
                // "title".
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "https://service.example:8810/iot/iothtml/manual.html");
                intent.putExtra("title", "使用手册");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
        // Cancels the last version request, if one was started, when the view is torn down.
        if (call != null)
        {
            call.cancel();
        }
    }

    /**
     * Posts apkType "1" with true as the third okHttpPost flag, where the list screens pass false.
     * On return code "1", the response object becomes appVersion, and UpdateManager, given that
     * version and a new Handler, decides through isUpdate whether an update applies.
     */
    private void update()
    {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("apkType", "1");
        call = HttpService.createHttpService(getActivity()).okHttpPost("https://service.example:8810/iot/app/getVersion", paramsMap, true, new HttpService.CallBack()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1"))
                {
                    appVersion = (AppVersion) baseBean.getResponseObj(AppVersion.class);
                    UpdateManager updateManager = UpdateManager.getInstance(getActivity(), appVersion, new Handler());
                    updateManager.isUpdate();
                }
                else
                {
                    Toast.makeText(getActivity(), "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e)
            {
            }
        });
    }

    /**
     * Called through the dispatcher, only once both storage permissions are granted.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE ,Manifest.permission.READ_EXTERNAL_STORAGE})
    void next(){
        update();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result so that the dispatcher can run next() when the user
        // grants the access requested by nextWithCheck.
        UserFragmentPermissionsDispatcher.onRequestPermissionsResult(UserFragment.this,requestCode,grantResults);
    }
}
