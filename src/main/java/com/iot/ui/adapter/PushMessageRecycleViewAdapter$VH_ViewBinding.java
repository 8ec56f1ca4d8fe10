/*
 * Binds the five text views of a push message row (phone, operation name, success, flag and date)
 * into the holder's fields, and releases them on unbind. Each lookup fails with the quoted field
 * description if the id is missing or holds another view type. unbind clears its target reference
 * before the fields, so a second call throws IllegalStateException.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class PushMessageRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private PushMessageRecycleViewAdapter.VH target;

  public PushMessageRecycleViewAdapter$VH_ViewBinding(PushMessageRecycleViewAdapter.VH target,
      View source) {
    this.target = target;

    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.operationName = Utils.findRequiredViewAsType(source, R.id.operationName, "field 'operationName'", TextView.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", TextView.class);
    target.inDate = Utils.findRequiredViewAsType(source, R.id.inDate, "field 'inDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PushMessageRecycleViewAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tel = null;
    target.operationName = null;
    target.success = null;
    target.flag = null;
    target.inDate = null;
  }
}
