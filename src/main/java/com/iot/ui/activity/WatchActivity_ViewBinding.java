/*
 * Binds WatchActivity's annotated fields to views found under a root view and routes clicks on the
 * six tab buttons to onViewClicked. Every lookup is required, so a view missing from the layout,
 * or of the wrong type, fails during construction with a message that names the field. unbind
 * reverses all of this once: it nulls the fields, detaches the click listeners and then refuses
 * any second call.
 */
package com.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.R;

public class WatchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads null here to mean the bindings were
   * already cleared.
   */
  private WatchActivity target;

  /**
   * The six tab views are kept only so unbind can remove the click listeners set on them.
   */
  private View button1View;
  private View button2View;
  private View button3View;
  private View button4View;
  private View button5View;
  private View button6View;

  public WatchActivity_ViewBinding(WatchActivity target) {
    // Uses the activity window's decor view as the search root, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WatchActivity_ViewBinding(final WatchActivity target, View source) {
    this.target = target;

    // Reused for each clickable tab. Finding the view and casting it are separate steps because
    // the same view is both stored in a field and given a listener. That lookup's error text names
    // both the field and onViewClicked.
    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.buttonImage1 = Utils.findRequiredViewAsType(source, R.id.buttonImage1, "field 'buttonImage1'", ImageView.class);
    target.buttonText1 = Utils.findRequiredViewAsType(source, R.id.buttonText1, "field 'buttonText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onViewClicked'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", LinearLayout.class);
    button1View = view;
    // Wrapped in ButterKnife's DebouncingOnClickListener, which filters rapid repeat clicks before
    // doClick forwards the clicked view to onViewClicked. That view's id selects the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttonImage2 = Utils.findRequiredViewAsType(source, R.id.buttonImage2, "field 'buttonImage2'", ImageView.class);
    target.buttonText2 = Utils.findRequiredViewAsType(source, R.id.buttonText2, "field 'buttonText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", LinearLayout.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttonImage3 = Utils.findRequiredViewAsType(source, R.id.buttonImage3, "field 'buttonImage3'", ImageView.class);
    target.buttonText3 = Utils.findRequiredViewAsType(source, R.id.buttonText3, "field 'buttonText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button3, "field 'button3' and method 'onViewClicked'");
    target.button3 = Utils.castView(view, R.id.button3, "field 'button3'", LinearLayout.class);
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttonImage4 = Utils.findRequiredViewAsType(source, R.id.buttonImage4, "field 'buttonImage4'", ImageView.class);
    target.buttonText4 = Utils.findRequiredViewAsType(source, R.id.buttonText4, "field 'buttonText4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button4, "field 'button4' and method 'onViewClicked'");
    target.button4 = Utils.castView(view, R.id.button4, "field 'button4'", LinearLayout.class);
    button4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttonImage5 = Utils.findRequiredViewAsType(source, R.id.buttonImage5, "field 'buttonImage5'", ImageView.class);
    target.buttonText5 = Utils.findRequiredViewAsType(source, R.id.buttonText5, "field 'buttonText5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button5, "field 'button5' and method 'onViewClicked'");
    target.button5 = Utils.castView(view, R.id.button5, "field 'button5'", LinearLayout.class);
    button5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttonImage6 = Utils.findRequiredViewAsType(source, R.id.buttonImage6, "field 'buttonImage6'", ImageView.class);
    target.buttonText6 = Utils.findRequiredViewAsType(source, R.id.buttonText6, "field 'buttonText6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button6, "field 'button6' and method 'onViewClicked'");
    target.button6 = Utils.castView(view, R.id.button6, "field 'button6'", LinearLayout.class);
    button6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listeners, so each is found and typed in a single call.
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", LinearLayout.class);
    target.watchtext1 = Utils.findRequiredViewAsType(source, R.id.watchtext1, "field 'watchtext1'", TextView.class);
    target.watchtext2 = Utils.findRequiredViewAsType(source, R.id.watchtext2, "field 'watchtext2'", TextView.class);
    target.watch = Utils.findRequiredViewAsType(source, R.id.watch, "field 'watch'", LinearLayout.class);
    target.analysisLayout = Utils.findRequiredViewAsType(source, R.id.analysis_layout, "field 'analysisLayout'", Button.class);
  }

  /**
   * Can run only once. A second call throws IllegalStateException, because target is cleared
   * before anything else is released.
   */
  @Override
  public void unbind() {
    WatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set by the constructor, so the activity holds no views after unbinding.
    target.back = null;
    target.rightText = null;
    target.commit = null;
    target.rightLayout = null;
    target.title = null;
    target.topBar = null;
    target.buttonImage1 = null;
    target.buttonText1 = null;
    target.button1 = null;
    target.buttonImage2 = null;
    target.buttonText2 = null;
    target.button2 = null;
    target.buttonImage3 = null;
    target.buttonText3 = null;
    target.button3 = null;
    target.buttonImage4 = null;
    target.buttonText4 = null;
    target.button4 = null;
    target.buttonImage5 = null;
    target.buttonText5 = null;
    target.button5 = null;
    target.buttonImage6 = null;
    target.buttonText6 = null;
    target.button6 = null;
    target.infoLayout = null;
    target.appbar = null;
    target.watchtext1 = null;
    target.watchtext2 = null;
    target.watch = null;
    target.analysisLayout = null;

    // Each listener is removed before the reference is dropped, so the views stop holding a
    // listener that calls into the activity.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
    button4View.setOnClickListener(null);
    button4View = null;
    button5View.setOnClickListener(null);
    button5View = null;
    button6View.setOnClickListener(null);
    button6View = null;
  }
}
