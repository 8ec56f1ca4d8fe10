// Stand-in for SuspensionIndexBar (not served by a registry): only the members this app calls.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Draws a plain group header (the item's suspension tag on a grey bar) above each item that
 * starts a new group. The header does not float at the top while scrolling.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends ISuspensionInterface> mDatas;
    private int mHeaderViewCount;
    private final int mTitleHeight;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        mBgPaint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        mTextPaint.setColor(Color.rgb(0x66, 0x66, 0x66));
        mTextPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        return this;
    }

    /** Rows the adapter shows before the data (they get no header). */
    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    // true when the item at data position pos starts a group.
    private boolean startsGroup(int pos) {
        if (mDatas == null || pos < 0 || pos >= mDatas.size()) {
            return false;
        }
        ISuspensionInterface item = mDatas.get(pos);
        String tag = item.getSuspensionTag();
        if (!item.isShowSuspension() || tag == null) {
            return false;
        }
        return pos == 0 || !tag.equals(mDatas.get(pos - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view) - mHeaderViewCount;
        outRect.set(0, startsGroup(pos) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child) - mHeaderViewCount;
            if (startsGroup(pos)) {
                int bottom = child.getTop();
                c.drawRect(left, bottom - mTitleHeight, right, bottom, mBgPaint);
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                float baseline = bottom - mTitleHeight / 2f - (fm.ascent + fm.descent) / 2f;
                c.drawText(mDatas.get(pos).getSuspensionTag(), child.getPaddingLeft() + left + mTitleHeight / 2f, baseline, mTextPaint);
            }
        }
    }
}
