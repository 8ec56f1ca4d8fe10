// Stand-in for SuspensionIndexBar (not served by a registry): only the members this app calls.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The letter column beside a list. setmSourceDatas gives each item the pinyin of its target
 * (pinyin4j) and its letter (A-Z, else #), and sorts the list in place: items that need no
 * pinyin first in their order, then by letter (# last) and pinyin. Touching a letter shows it
 * in the pressed text view and scrolls the layout manager to the first item with that letter.
 */
public class IndexBar extends View {

    private static final List<String> ALL_LETTERS = Arrays.asList("A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z", "#");

    private List<String> indexDatas = new ArrayList<>(ALL_LETTERS);
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private boolean needRealIndex;
    private LinearLayoutManager mLayoutManager;
    private int mHeaderViewCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    /**
     * Only the standard View attributes are applied. The letters are always grey at 12sp, and the
     * bar gets no pressed background, whereas SuspensionIndexBar reads its own XML attributes for
     * these.
     */
    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows the touched letter while a finger is on the bar. */
    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /** true: only the letters the source data has are shown. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        updateIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /** Rows the list shows before the source data (added to the scroll position). */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /** Tags and sorts the given list in place (see the class comment). */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        if (sourceDatas != null) {
            tagAndSort(sourceDatas);
        }
        updateIndexDatas();
        invalidate();
        return this;
    }

    private static <T extends BaseIndexPinyinBean> void tagAndSort(List<T> list) {
        for (T bean : list) {
            if (bean.isNeedToPinyin()) {
                String pinyin = toPinyin(bean.getTarget());
                bean.setBaseIndexPinyin(pinyin);
                String first = pinyin.isEmpty() ? "" : pinyin.substring(0, 1);
                bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
            }
        }
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                if (!a.isNeedToPinyin() || !b.isNeedToPinyin()) {
                    return (a.isNeedToPinyin() ? 1 : 0) - (b.isNeedToPinyin() ? 1 : 0);
                }
                boolean aSharp = "#".equals(a.getBaseIndexTag());
                boolean bSharp = "#".equals(b.getBaseIndexTag());
                if (aSharp != bSharp) {
                    return aSharp ? 1 : -1;
                }
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            }
        });
    }

    // Upper-case toneless pinyin of each Chinese character; other characters are kept, upper-cased.
    private static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char c : text.trim().toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyins != null && pinyins.length > 0) {
                sb.append(pinyins[0]);
            } else {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    private void updateIndexDatas() {
        if (!needRealIndex || mSourceDatas == null) {
            indexDatas = new ArrayList<>(ALL_LETTERS);
            return;
        }
        indexDatas = new ArrayList<>();
        for (BaseIndexPinyinBean bean : mSourceDatas) {
            String tag = bean.getBaseIndexTag();
            if (bean.isNeedToPinyin() && tag != null && !indexDatas.contains(tag)) {
                indexDatas.add(tag);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexDatas.isEmpty()) {
            return;
        }
        float gap = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexDatas.size(); i++) {
            float centerY = getPaddingTop() + gap * i + gap / 2f;
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexDatas.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float gap = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
                int index = gap <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / gap);
                index = Math.max(0, Math.min(indexDatas.size() - 1, index));
                String letter = indexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(letter);
                }
                scrollToLetter(letter);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollToLetter(String letter) {
        if (mSourceDatas == null || mLayoutManager == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            BaseIndexPinyinBean bean = mSourceDatas.get(i);
            if (bean.isNeedToPinyin() && letter.equals(bean.getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }
}
