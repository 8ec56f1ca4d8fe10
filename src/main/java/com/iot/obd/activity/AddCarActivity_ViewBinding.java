/*
 * Binds each AddCarActivity view field to the view with its layout id, and clears those fields
 * again on unbind. The single-argument constructor searches the activity's window decor view,
 * while the two-argument one searches any given root. Each lookup uses findRequiredViewAsType,
 * which throws an exception naming the field when the id is absent or the view has a different
 * type.
 */
package com.iot.obd.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class AddCarActivity_ViewBinding implements Unbinder {
  private AddCarActivity target;

  public AddCarActivity_ViewBinding(AddCarActivity target) {
    // Searching the whole window finds every id in the content view, so setContentView must
    // already have run, as it does in onCreate before bind.
    this(target, target.getWindow().getDecorView());
  }

  public AddCarActivity_ViewBinding(AddCarActivity target, View source) {
    // The target is kept only so unbind can clear the same activity's fields later.
    this.target = target;

    // Each assignment is independent of the others, and the description string is what appears in
    // the error if that view is missing.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.rlPlateNumber = Utils.findRequiredViewAsType(source, R.id.rlPlateNumber, "field 'rlPlateNumber'", RelativeLayout.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.addLogo = Utils.findRequiredViewAsType(source, R.id.addLogo, "field 'addLogo'", LinearLayout.class);
    target.imageUrl = Utils.findRequiredViewAsType(source, R.id.imageUrl, "field 'imageUrl'", ImageView.class);
    target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.etPlateNumber, "field 'etPlateNumber'", EditText.class);
    target.moveTel = Utils.findRequiredViewAsType(source, R.id.moveTel, "field 'moveTel'", EditText.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", EditText.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.carName, "field 'carName'", TextView.class);
    target.oilNo = Utils.findRequiredViewAsType(source, R.id.oilNo, "field 'oilNo'", Spinner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
  }

  @Override
  public void unbind() {
    AddCarActivity target = this.target;
    // unbind may run only once; target doubles as the bound flag, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops this binding's references to the views; the activity must not
    // touch them afterwards.
    target.back = null;
    target.rightText = null;
    target.commit = null;
    target.rightLayout = null;
    target.title = null;
    target.imageView3 = null;
    target.imgIcon = null;
    target.rlPlateNumber = null;
    target.keyboardView = null;
    target.btnSubmit = null;
    target.addLogo = null;
    target.imageUrl = null;
    target.etPlateNumber = null;
    target.moveTel = null;
    target.carType = null;
    target.carName = null;
    target.oilNo = null;
    target.name = null;
  }
}
