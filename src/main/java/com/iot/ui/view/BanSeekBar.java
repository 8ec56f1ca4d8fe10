package com.iot.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * SeekBar whose user input can be switched off: banClick stops a tap from jumping the thumb,
 * banDrag stops dragging it. setProgress from code always works.
 */
public class BanSeekBar extends SeekBar {

    private boolean banClick = false;
    private boolean banDrag = false;
    /**
     * Whether the current gesture started on the thumb.
     */
    private boolean onThumb = false;

    public interface OnBanSeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public BanSeekBar(Context context) {
        super(context);
    }

    public BanSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BanSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 禁止点击跳转
     */
    public void banClick(boolean ban) {
        banClick = ban;
    }

    /**
     * 禁止拖拽
     */
    public void banDrag(boolean ban) {
        banDrag = ban;
    }

    public void setOnBanSeekBarChangeListener(final OnBanSeekBarChangeListener listener) {
        if (listener == null) {
            setOnSeekBarChangeListener(null);
            return;
        }
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onThumb = getThumb() != null && getThumb().getBounds().contains(
                    (int) event.getX() - getPaddingLeft() + getThumbOffset(), (int) event.getY() - getPaddingTop());
        }
        // A tap away from the thumb would jump; a gesture on the thumb would drag.
        if (onThumb ? banDrag : banClick) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
