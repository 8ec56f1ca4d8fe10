/*
 * Connects the home fragment's view fields to the views of its inflated layout by id, and clears
 * them again. The constructor looks up each id in source and assigns the cast view to the matching
 * field. unbind clears the stored target first and then sets every field to null, so the
 * fragment's null checks on banner and consultationLayout can tell that its view is gone.
 */
package com.iot.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;
import com.youth.banner.Banner;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type, so the layout must contain all eleven ids.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.homeCity = Utils.findRequiredViewAsType(source, R.id.home_city, "field 'homeCity'", TextView.class);
    target.homeMesg = Utils.findRequiredViewAsType(source, R.id.home_mesg, "field 'homeMesg'", ImageView.class);
    target.homeSaoma = Utils.findRequiredViewAsType(source, R.id.home_saoma, "field 'homeSaoma'", ImageView.class);
    target.imageNameLayout = Utils.findRequiredViewAsType(source, R.id.image_name_layout, "field 'imageNameLayout'", RelativeLayout.class);
    target.advertisementImg = Utils.findRequiredViewAsType(source, R.id.advertisement_img, "field 'advertisementImg'", ImageView.class);
    target.sellWellrecycler = Utils.findRequiredViewAsType(source, R.id.sell_wellrecycler, "field 'sellWellrecycler'", RecyclerView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.informationRecycler = Utils.findRequiredViewAsType(source, R.id.information_recycler, "field 'informationRecycler'", RecyclerView.class);
    target.consultationLayout = Utils.findRequiredViewAsType(source, R.id.consultation_layout, "field 'consultationLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    // target is cleared at the start, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerView = null;
    target.homeCity = null;
    target.homeMesg = null;
    target.homeSaoma = null;
    target.imageNameLayout = null;
    target.advertisementImg = null;
    target.sellWellrecycler = null;
    target.more = null;
    target.informationRecycler = null;
    target.consultationLayout = null;
  }
}
