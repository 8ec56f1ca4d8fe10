package com.iot.fireControl.service;

import android.content.Context;
import android.os.AsyncTask;
import android.view.ViewGroup;

import com.iot.fireControl.bean.BaseResultBean;

/**
 * 异步请求：doInBack 在后台线程执行(网络请求)，onPost 在主线程处理结果。
 */
public abstract class AsyncTaskService {
    private Context mContext;
    private ViewGroup mFatherView;

    public AsyncTaskService(Context context, ViewGroup fatherView) {
        this.mContext = context;
        this.mFatherView = fatherView;
    }

    public abstract BaseResultBean doInBack();

    public abstract void onPost(BaseResultBean result);

    public void start() {
        new AsyncTask<Void, Void, BaseResultBean>() {
            @Override
            protected BaseResultBean doInBackground(Void... voids) {
                return doInBack();
            }

            @Override
            protected void onPostExecute(BaseResultBean result) {
                onPost(result);
            }
        }.execute();
    }
}
