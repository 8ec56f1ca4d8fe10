/*
 * Shows one bracelet's readings on two swipeable pages, and for each page index the pager asks
 * for, it builds the page's layout and fills it. Page 0 uses the second layout and prints the date
 * on two lines. Page 1 uses the first layout, prints the date on one line and starts three
 * rotation animations. Each built view is added to the container and returned as its own key, so
 * isViewFromObject can match it by identity and destroyItem can remove it. The TextView fields are
 * shared by both pages and are overwritten each time a page is built.
 */
package com.iot.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iot.R;
import com.iot.bean.Bracelet;

import java.text.SimpleDateFormat;

public class UltraPagerAdapter extends PagerAdapter {

    /**
     * Both pages read this one object when they are built, so a page rebuilt later shows its
     * values as they are at that moment.
     */
    Bracelet bracelet;

    public UltraPagerAdapter(Bracelet bracelet) {
        this.bracelet = bracelet;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_bracelet, null);

        switch (position) {
            case 1:
                view = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_bracelet, null);
                floodB = (TextView) view.findViewById(R.id.floodB);
                floodH = (TextView) view.findViewById(R.id.floodH);
                stepCnt = (TextView) view.findViewById(R.id.stepCnt);
                discount = (TextView) view.findViewById(R.id.discount);
                heartRate = (TextView) view.findViewById(R.id.heartRate);
                installDate = (TextView) view.findViewById(R.id.installDate);
                // These getters' results go straight into setText, with no null check or
                // formatting.
                floodB.setText(bracelet.getFloodB());
                floodH.setText(bracelet.getFloodH());
                stepCnt.setText(bracelet.getStepCnt());
                discount.setText(bracelet.getDiscount());
                heartRate.setText(bracelet.getHeartRate());
                // With no valid date, installDate keeps whatever text the layout gives it.
                if (bracelet.getValidDate() != null) {
                    // The pattern writes year, month and day, each followed by its Chinese unit
                    // character, then a space and the 24-hour time.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                    installDate.setText(format.format(bracelet.getValidDate()) + "");
                }

                // 圆环旋转动画

                Animation circle_anim1 = AnimationUtils.loadAnimation(view.getContext(), R.anim.img_animation_reverse);
                LinearInterpolator interpolator1 = new LinearInterpolator();  //设置匀速旋转
                circle_anim1.setInterpolator(interpolator1);
                ImageView circleImageView1 = (ImageView) view.findViewById(R.id.jb_n);
                circleImageView1.startAnimation(circle_anim1);  //开始动画

                Animation circle_anim2 = AnimationUtils.loadAnimation(view.getContext(), R.anim.img_animation_restart2);  //设置动画

                LinearInterpolator interpolator2 = new LinearInterpolator();  //设置匀速旋转

                circle_anim2.setInterpolator(interpolator2);
                ImageView circleImageView2 = (ImageView) view.findViewById(R.id.jb_w);
                circleImageView2.startAnimation(circle_anim2);  //开始动画

                Animation circle_anim3 = AnimationUtils.loadAnimation(view.getContext(), R.anim.img_animation_restart);  //设置动画

                LinearInterpolator interpolator3 = new LinearInterpolator();  //设置匀速旋转

                circle_anim3.setInterpolator(interpolator3);
                ImageView circleImageView3 = (ImageView) view.findViewById(R.id.jb_dian);
                circleImageView3.startAnimation(circle_anim3);  //开始动画

                break;
            case 0:
                view = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_bracelet_2, null);
                floodB = (TextView) view.findViewById(R.id.floodB);
                floodH = (TextView) view.findViewById(R.id.floodH);
                stepCnt = (TextView) view.findViewById(R.id.stepCnt);
                discount = (TextView) view.findViewById(R.id.discount);
                heartRate = (TextView) view.findViewById(R.id.heartRate);
                installDate = (TextView) view.findViewById(R.id.installDate);

                if (bracelet.getValidDate() != null) {
                    // Same fields as page 1, but the newline puts the time on a second line under
                    // the date.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日\nHH:mm:ss");
                    installDate.setText(format.format(bracelet.getValidDate()) + "");
                }
                floodB.setText(bracelet.getFloodB());
                floodH.setText(bracelet.getFloodH());
                stepCnt.setText(bracelet.getStepCnt());
                discount.setText(bracelet.getDiscount());
                heartRate.setText(bracelet.getHeartRate());
                break;
        }
        // The pager expects the view to be attached here, and returning the same view makes it the
        // key that isViewFromObject compares.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the exact view that instantiateItem added and returned for this position.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        // Fixed at two, so the pager only asks for positions 0 and 1, the two cases in the switch.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Whichever page was built most recently is the one these fields point to.
     */
    TextView floodB;
    TextView floodH;
    TextView stepCnt;
    TextView discount;
    TextView heartRate;
    TextView installDate;
}
