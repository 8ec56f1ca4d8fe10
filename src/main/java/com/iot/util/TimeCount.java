/*
 * Drives a countdown on a button: each tick disables it and shows the remaining count, and on
 * finish restores its label and re-enables it.
 */
package com.iot.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class TimeCount extends CountDownTimer {
	private Button button;
	private String name;
	private long countDownInterval;

	public TimeCount(String name, Button button, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		this.countDownInterval = countDownInterval;
		this.button = button;
		this.name = name;
	}

	@Override
	public void onFinish() {//计时完毕时触发
		if(button != null){
			button.setText(this.name);
			button.setEnabled(true);
		}
	}
	@Override
	public void onTick(long millisUntilFinished){
		if(button != null){
			//防止计时过程中重复点击
			button.setEnabled(false);
			// Integer division gives whole intervals left, e.g. 59400 / 1000 = 59 shows "59秒".
			button.setText(millisUntilFinished / countDownInterval + "秒");  //设置倒计时时间
		}
	}

}
