/*
 * Lists the enterprise users under the logged-in user's channel code and lets the user add new
 * ones through a dialog. onCreate binds the views, wires the back and add buttons and queries the
 * list, and onResume repeats the query whenever the screen returns. showAddChnUserView builds a
 * SweetAlertDialog whose three fields are prefilled from telStr, loginPwdStr and custNameStr.
 * Confirming validates the fields and calls addChnUser, which posts to the server and turns the
 * same dialog into an error or success message. On error the dialog reopens with the typed values
 * kept; on success they are cleared and the list is refetched.
 */
package com.iot.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.ChnUser;
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.ChnUserListAdapter;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EnterpriseActivity extends BaseActivity {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.commit)
  ImageView commit;
  @BindView(R.id.appbar)
  RelativeLayout appbar;
  @BindView(R.id.palce_list)
  ListView palce_list;

  ChnUserListAdapter chnUserListAdapter;
  List<ChnUser> chnUsers = new ArrayList<>();
  /**
   * The dialog's content view, inflated anew on each showAddChnUserView call.
   */
  private View view;
  /**
   * Input kept between dialog openings so a failed add reopens with what was typed. It is reset to
   * "" only after a successful add.
   */
  private String telStr = "";
  private String loginPwdStr = "";
  private String custNameStr = "";

  /**
   * The currently shown add dialog. addChnUser's callback reuses it to show the result, so it must
   * be assigned before addChnUser runs.
   */
  SweetAlertDialog sweetAlertDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_enterprise);
    ButterKnife.bind(this);
    title.setText("企业用户管理");

    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    commit.setImageResource(R.mipmap.add);
    commit.setVisibility(View.VISIBLE);
    commit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showAddChnUserView();
      }
    });

    getQueryCustInfoByChnCode();
  }

  private void showAddChnUserView() {
    LayoutInflater factory = LayoutInflater.from(EnterpriseActivity.this);
    view = factory.inflate(R.layout.enterprise_edittext, null);
    TextInputEditText tel = view.findViewById(R.id.tel);
    tel.setText(telStr);
    TextInputEditText loginPwd = view.findViewById(R.id.loginPwd);
    loginPwd.setText(loginPwdStr);
    TextInputEditText custName = view.findViewById(R.id.custName);
    custName.setText(custNameStr);
    sweetAlertDialog = new SweetAlertDialog(EnterpriseActivity.this, 4);
    sweetAlertDialog.setCustomView(view);
    sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
    sweetAlertDialog.setTitleText("添加企业员工");
    // Not cancelable, so a back press or an outside touch cannot close it and only the two buttons
    // act.
    sweetAlertDialog.setCancelable(false);
    sweetAlertDialog.setConfirmText("添加");
    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
      @Override
      public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Old errors are cleared first, so a field fixed since the last try no longer shows its
        // message.
        tel.setError(null);
        loginPwd.setError(null);
        custName.setError(null);
        // The values are saved before validation, so a reopened dialog shows the entered text even
        // if the request then fails.
        telStr = tel.getText().toString();
        loginPwdStr = loginPwd.getText().toString();
        custNameStr = custName.getText().toString();

        // Every field is checked instead of stopping at the first empty one. For example, with tel
        // empty and the other two filled, only tel is marked and no request is sent.
        boolean cancel = false;
        if (TextUtils.isEmpty(telStr)) {
          tel.setError("不能为空");
          cancel = true;
        }

        if (TextUtils.isEmpty(loginPwdStr)) {
          loginPwd.setError("不能为空");
          cancel = true;
        }

        if (TextUtils.isEmpty(custNameStr)) {
          custName.setError("不能为空");
          cancel = true;
        }

        if (cancel == false) {
          // The dialog is not dismissed here; it stays open until addChnUser's callback turns it
          // into a result message.
          addChnUser(telStr, loginPwdStr, custNameStr);
        }
      }
    });
    sweetAlertDialog.showCancelButton(true);
    sweetAlertDialog.setCancelText("取消");
    sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
      @Override
      public void onClick(SweetAlertDialog sDialog) {
        // Called for the cancel button; the entered values remain in the three fields for the next
        // opening.
        sDialog.cancel();
        sDialog.dismiss();
      }
    });
    sweetAlertDialog.show();

  }

  /**
   * 添加企业用户
   */
  private void addChnUser(String tel, String loginPwd, String custName) {

    // createStaffId and chnCode come from the stored login data, and the "" prefix turns a null id
    // into the string "null".
    Map<String, String> params = new ArrayMap<>();
    params.put("createStaffId", "" + SharedPreferenceUtil.getUserData(this).getCustId());
    params.put("chnCode", "" + SharedPreferenceUtil.getUserData(this).getChnCode());
    params.put("tel", "" + tel);
    params.put("loginPwd", "" + loginPwd);
    params.put("custName", "" + custName);
    HttpService.createHttpService(this).okHttpPost("https://iot-server.example:8810/iot/app/addChnUser", params, false, new HttpService.CallBack() {
      @Override
      public void onSuccess(BaseBean baseBean) {
        // Non-"1" result: the open dialog becomes an error showing returnMsg, and its confirm
        // button closes it and opens a fresh add dialog prefilled from the saved strings.
        if (baseBean.getReturnCode() == null || !baseBean.getReturnCode().equals("1")) {
          sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
          sweetAlertDialog.setTitleText("添加失败!");
          sweetAlertDialog.setContentText(baseBean.getReturnMsg() + "");
          sweetAlertDialog.setConfirmText("确定");
          sweetAlertDialog.showCancelButton(false);
          sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
              sDialog.cancel();
              sDialog.dismiss();
              showAddChnUserView();
            }
          });


        } else {
          // The saved input is cleared so the next add dialog opens empty.
          telStr = "";
          loginPwdStr = "";
          custNameStr = "";
          sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
          sweetAlertDialog.setTitleText("创建成功!");
          sweetAlertDialog.setConfirmText("确定");
          sweetAlertDialog.showCancelButton(false);
          sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
              sDialog.cancel();
              sDialog.dismiss();
              // The list is refetched only after the user acknowledges the success message.
              getQueryCustInfoByChnCode();
            }
          });


        }


      }

      @Override
      public void onFail(IOException e) {
        // A new local dialog reports the failure; the field of the same name, holding the add
        // dialog, is shadowed and not changed.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(EnterpriseActivity.this);
        sweetAlertDialog.setTitleText("创建失败").show();
      }
    });
  }

  /**
   * 根据渠道编码查询企业用户
   */
  public void getQueryCustInfoByChnCode() {
    Map<String, String> params = new ArrayMap<>();
    params.put("createStaffId", "" + SharedPreferenceUtil.getUserData(this).getCustId());
    params.put("chnCode", "" + SharedPreferenceUtil.getUserData(this).getChnCode());
    HttpService.createHttpService(this).okHttpPost("https://iot-server.example:8810/iot/app/queryCustInfoByChnCode", params, true, new HttpService.CallBack() {
      @Override
      public void onSuccess(BaseBean baseBean) {
        // Non-success codes are ignored silently and the current list stays.
        if (baseBean.getReturnCode() == null || !baseBean.getReturnCode().equals("1")) {
          return;
        }
        chnUsers = (ArrayList<ChnUser>) baseBean.getResponseList(new TypeReference<ArrayList<ChnUser>>() {
        });
        // A new adapter over the freshly parsed list is set on each successful query, instead of
        // updating the old list in place.
        chnUserListAdapter = new ChnUserListAdapter(EnterpriseActivity.this, chnUsers);
        palce_list.setAdapter(chnUserListAdapter);
      }

      @Override
      public void onFail(IOException e) {

      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every return to the foreground, in addition to the call in onCreate.
    getQueryCustInfoByChnCode();
  }
}
