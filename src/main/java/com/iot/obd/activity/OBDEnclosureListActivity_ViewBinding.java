/*
 * Assigns OBDEnclosureListActivity's eight @BindView fields from its layout and nulls them again
 * on unbind. It sets no listeners, because the activity wires its own clicks in onCreate.
 */
package com.iot.obd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class OBDEnclosureListActivity_ViewBinding implements Unbinder {
  private OBDEnclosureListActivity target;

  public OBDEnclosureListActivity_ViewBinding(OBDEnclosureListActivity target) {
    // Searches the decor view, so it must run after setContentView; the activity meets this by
    // calling ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  public OBDEnclosureListActivity_ViewBinding(OBDEnclosureListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class aborts binding at that field with an exception that names
    // it, so the layout must contain all eight ids.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.palceList = Utils.findRequiredViewAsType(source, R.id.palce_list, "field 'palceList'", ListView.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
  }

  @Override
  public void unbind() {
    OBDEnclosureListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rightText = null;
    target.rightLayout = null;
    target.title = null;
    target.label = null;
    target.palceList = null;
    target.personTv = null;
    target.commit = null;
  }
}
