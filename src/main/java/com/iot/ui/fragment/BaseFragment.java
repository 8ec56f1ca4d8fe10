/*
 * Defers a subclass's data loading until its view exists and it is visible to the user, as set
 * through setUserVisibleHint by a paging container. Both onCreateView and setUserVisibleHint
 * funnel into isCanLoadData. That method calls lazyLoad when the fragment is visible, and calls
 * stopLoad when a fragment that has loaded before becomes hidden. onDestroyView resets both flags,
 * so a recreated view loads again.
 */
package com.iot.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * 描述：对fragment实现懒加载
 */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = "LazyLoadFragment";
    private View view;
    // 视图是否已初始化
    protected boolean isInit = false;
    // 是否加载过
    protected boolean isLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = setContentView();
        isInit = true;
        /**初始化的时候去加载数据**/
        isCanLoadData();
        return view;
    }

    /**
     * viewpager 切换时执行
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists; in that case isCanLoadData does nothing
        // until onCreateView sets isInit.
        isCanLoadData();
    }

    /**
     * 视图已初始化时，可见则加载数据，不可见且加载过则停止加载
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            // Runs on every call while visible, not only the first time; isLoad only decides
            // whether stopLoad runs once the fragment is hidden.
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoad = false;
    }
    /**
     * 显示消息
     *
     * @param msg
     */
    protected void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }


    protected View getContentView() {
        return view;
    }

    /**
     * Valid only after onCreateView has stored the view. The cast is unchecked, so a wrong type
     * fails at the caller's assignment.
     */
    protected <T extends View> T findViewById(int viewId) {
        return (T) getContentView().findViewById(viewId);
    }

    /**
     * 可见时加载数据
     */
    protected abstract void lazyLoad();

    /**
     * 加载过的Fragment变为不可见时调用
     */
    protected void stopLoad() {
    }

    /**
     * 设置布局
     *
     * @return 返回View
     */
    protected abstract View setContentView();
}
