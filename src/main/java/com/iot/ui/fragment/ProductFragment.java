/*
 * Shows three buttons that each open SHActivity; they differ only in the "type" extra they pass.
 * Clicks reach onViewClicked through the listeners that ProductFragment_ViewBinding attaches when
 * onCreateView binds the layout.
 */
package com.iot.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.iot.R;
import com.iot.bean.UserData;
import com.iot.ui.activity.SHActivity;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.StatusBarUtil;

public class ProductFragment extends Fragment{
    @BindView(R.id.sh_btn)
    Button shBtn;
    @BindView(R.id.rq_btn)
    Button rqBtn;
    @BindView(R.id.yg_btn)
    Button ygBtn;

    Unbinder unbinder;
    //用户信息
    UserData userData;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.StatusBarLightMode(getActivity());
        // Saved user data is read again each time the view is created and kept in userData.
        userData = SharedPreferenceUtil.getUserData(getContext());
        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.yg_btn, R.id.sh_btn, R.id.rq_btn})
    public void onViewClicked(View view) {
        // Maps each button to a type code: sh_btn sends "1", rq_btn sends "2" and yg_btn sends
        // "3"; any other id starts nothing.
        int id = view.getId();
        if (id == R.id.sh_btn) {
            Intent intent = new Intent(getActivity(), SHActivity.class);
            intent.putExtra("type","1");
            startActivity(intent);
        } else if (id == R.id.rq_btn) {
            Intent intent = new Intent(getActivity(), SHActivity.class);
            intent.putExtra("type","2");
            startActivity(intent);

        } else if (id == R.id.yg_btn) {
            Intent intent = new Intent(getActivity(), SHActivity.class);
            intent.putExtra("type","3");
            startActivity(intent);
        }
    }
}
