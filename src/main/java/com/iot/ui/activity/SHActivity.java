/*
 * Shows a product info screen whose layout, title and pager image depend on the "type" intent
 * extra. "4", "2" and "1" each pick their own layout, and any other value falls through to the
 * last layout. Every branch sets the content view before calling ButterKnife.bind, because binding
 * looks views up in that content. The branch also puts exactly one string into the list that feeds
 * the ViewPager adapter. After the branch, back closes the screen and the commit icon is hidden.
 */
package com.iot.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.ui.adapter.ImageViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SHActivity extends BaseActivity {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.right_text)
  TextView rightText;
  @BindView(R.id.commit)
  ImageView commit;
  @BindView(R.id.right_layout)
  RelativeLayout rightLayout;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.coordinator)
  LinearLayout coordinator;
  @BindView(R.id.image_vp)
  ViewPager imageVp;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    List<String> dialogList = new ArrayList<>();
    // getStringExtra is called again in each else-if rather than stored once, so the same extra is
    // read up to three times.
    if(getIntent().getStringExtra("type").equals("4")){
      setContentView(R.layout.activity_obd);
      ButterKnife.bind(this);
      title.setText("车载智能终端");
      // This string is the only pager item for this type, so the pager shows a single page.
      dialogList.add("2131624092");
    }else if(getIntent().getStringExtra("type").equals("2")){
      setContentView(R.layout.activity_rq);
      ButterKnife.bind(this);
      title.setText("可燃气体探测器");
      dialogList.add("2131624116");
    }else if(getIntent().getStringExtra("type").equals("1")){
      setContentView(R.layout.activity_sh);
      ButterKnife.bind(this);
      title.setText("智能手环");
      dialogList.add("2131624139");
    }else{
      setContentView(R.layout.activity_yg);
      ButterKnife.bind(this);
      title.setText("智能烟感系统");
      dialogList.add("2131624215");
    }
    back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    // INVISIBLE rather than GONE keeps the icon's space in the header layout.
    commit.setVisibility(View.INVISIBLE);
    ImageViewPagerAdapter dialogViewPagerAdapter = new ImageViewPagerAdapter(dialogList);
    imageVp.setAdapter(dialogViewPagerAdapter);
    // Passed a one-element list that is never changed afterwards.
    dialogViewPagerAdapter.notifyDataSetChanged();
  }
}
