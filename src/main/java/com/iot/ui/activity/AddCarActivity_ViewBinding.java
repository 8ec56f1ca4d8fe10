/*
 * Connects the view fields of an AddCarActivity to the widgets in its layout and later detaches
 * them, implementing ButterKnife's Unbinder. The constructor looks up each id under the source
 * view, casts the view to the field's declared widget type and stores it straight into the
 * activity's field. unbind nulls the same fields. Binding happens once and unbinding once, since a
 * second unbind throws.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private AddCarActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's view tree, which means setContentView has already run.
   */
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredViewAsType throws if the id is missing or the view has
   * another type, and the quoted description names the field in the error. A layout change that
   * drops or retypes any of these ids therefore breaks binding for the whole screen.
   */
  public AddCarActivity_ViewBinding(AddCarActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addcarBtn = Utils.findRequiredViewAsType(source, R.id.addcar_btn, "field 'addcarBtn'", Button.class);
    target.addcar = Utils.findRequiredViewAsType(source, R.id.add_car, "field 'addcar'", LinearLayout.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", Button.class);
    target.mycar = Utils.findRequiredViewAsType(source, R.id.my_car, "field 'mycar'", LinearLayout.class);
    target.carProvince = Utils.findRequiredViewAsType(source, R.id.car_province, "field 'carProvince'", TextView.class);
    target.carPhone = Utils.findRequiredViewAsType(source, R.id.car_phone, "field 'carPhone'", EditText.class);
    target.carStatement = Utils.findRequiredViewAsType(source, R.id.car_statement, "field 'carStatement'", TextView.class);
    target.myCarProvince = Utils.findRequiredViewAsType(source, R.id.my_car_province, "field 'myCarProvince'", TextView.class);
    target.myCarPhone = Utils.findRequiredViewAsType(source, R.id.my_car_phone, "field 'myCarPhone'", EditText.class);
    target.myCarStatement = Utils.findRequiredViewAsType(source, R.id.my_car_statement, "field 'myCarStatement'", TextView.class);
    target.addqaCode = Utils.findRequiredViewAsType(source, R.id.addqa_code, "field 'addqaCode'", Button.class);
    target.addcarBg = Utils.findRequiredViewAsType(source, R.id.addcar_bg, "field 'addcarBg'", LinearLayout.class);
    target.carPlatenumber = Utils.findRequiredViewAsType(source, R.id.car_platenumber, "field 'carPlatenumber'", EditText.class);
    target.mycarPlatenumber = Utils.findRequiredViewAsType(source, R.id.mycar_platenumber, "field 'mycarPlatenumber'", EditText.class);
    // carSpinner and myCarSpinner are bound as TextView, not as a Spinner widget, so code using
    // them can only treat them as text views.
    target.carSpinner = Utils.findRequiredViewAsType(source, R.id.car_spinner, "field 'carSpinner'", TextView.class);
    target.myCarSpinner = Utils.findRequiredViewAsType(source, R.id.my_car_spinner, "field 'myCarSpinner'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCarActivity target = this.target;
    // A second call finds target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling every bound field lets the widget tree be released while the activity object itself
    // may still be referenced.
    target.back = null;
    target.rightText = null;
    target.title = null;
    target.addcarBtn = null;
    target.addcar = null;
    target.register = null;
    target.mycar = null;
    target.carProvince = null;
    target.carPhone = null;
    target.carStatement = null;
    target.myCarProvince = null;
    target.myCarPhone = null;
    target.myCarStatement = null;
    target.addqaCode = null;
    target.addcarBg = null;
    target.carPlatenumber = null;
    target.mycarPlatenumber = null;
    target.carSpinner = null;
    target.myCarSpinner = null;
  }
}
