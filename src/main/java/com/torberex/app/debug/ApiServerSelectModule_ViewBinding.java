/*
 * Generated ButterKnife binding for the API server debug panel. The constructor finds the endpoint
 * label, nine server buttons and the address field by id and stores each on the module. It routes
 * every button's click into clicksServerButton through a debouncing listener. Each button's view
 * is also kept here so that unbind can detach its listener after the module's fields are cleared.
 */
package com.torberex.app.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class ApiServerSelectModule_ViewBinding implements Unbinder {
  private ApiServerSelectModule target;

  /**
   * Per-button views are held only so unbind can remove the click listeners installed in the
   * constructor; the module's own fields are nulled before these are used.
   */
  private View devOneView;
  private View devTwoView;
  private View devThreeView;
  private View devFourView;
  private View stagingView;
  private View chinaComView;
  private View chinaHttpsView;
  private View httpsView;
  private View localView;

  @UiThread
  public ApiServerSelectModule_ViewBinding(final ApiServerSelectModule target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a TextView.
    target.connectedEndPoint = Utils.findRequiredViewAsType(source, R.id.dd_debug_connected_endpoint, "field 'connectedEndPoint'", TextView.class);
    View view;
    // findRequiredView fails on a missing id, and castView then fails if the view is not a Button;
    // the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.dd_debug_dev_1, "field 'devOneButton' and method 'clicksServerButton'");
    target.devOneButton = Utils.castView(view, R.id.dd_debug_dev_1, "field 'devOneButton'", Button.class);
    devOneView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap starts one action, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked View to the Button parameter of clicksServerButton and
        // throws if it is another type.
        target.clicksServerButton(Utils.castParam(p0, "doClick", 0, "clicksServerButton", 0));
      }
    });
    // The remaining buttons repeat these steps: find, cast, remember the view and attach the
    // shared click handler; only the id and field change.
    view = Utils.findRequiredView(source, R.id.dd_debug_dev_2, "field 'devTwoButton' and method 'clicksServerButton'");
    target.devTwoButton = Utils.castView(view, R.id.dd_debug_dev_2, "field 'devTwoButton'", Button.class);
    devTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksServerButton(Utils.castParam(p0, "doClick", 0, "clicksServerButton", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.dd_debug_dev_3, "field 'devThreeButton' and method 'clicksServerButton'");
    target.devThreeButton = Utils.castView(view, R.id.dd_debug_dev_3, "field 'devThreeButton'", Button.class);
    devThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksServerButton(Utils.castParam(p0, "doClick", 0, "clicksServerButton", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.dd_debug_dev_4, "field 'devFourButton' and method 'clicksServerButton'");
    target.devFourButton = Utils.castView(view, R.id.dd_debug_dev_4, "field 'devFourButton'", Button.class);
    devFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksServerButton(Utils.castParam(p0, "doClick", 0, "clicksServerButton", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.dd_debug_staging, "field 'stagingButton' and method 'clicksServerButton'");
    target.stagingButton = Utils.castView(view, R.id.dd_debug_staging, "field 'stagingButton'", Button.class);
    stagingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksServerButton(Utils.castParam(p0, "doClick", 0, "clicksServerButton", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.dd_debug_c_com_cn, "field 'chinaComButton' and method 'clicksServerButton'");
    target.chinaComButton = Utils.castView(view, R.id.dd_debug_c_com_cn, "field 'chinaComButton'", Button.class);
    chinaComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksServerButton(Utils.castParam(p0, "doClick", 0, "clicksServerButton", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.dd_debug_c_https, "field 'chinaHttpsButton' and method 'clicksServerButton'");
    target.chinaHttpsButton = Utils.castView(view, R.id.dd_debug_c_https, "field 'chinaHttpsButton'", Button.class);
    chinaHttpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksServerButton(Utils.castParam(p0, "doClick", 0, "clicksServerButton", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.dd_debug_f_https, "field 'httpsButton' and method 'clicksServerButton'");
    target.httpsButton = Utils.castView(view, R.id.dd_debug_f_https, "field 'httpsButton'", Button.class);
    httpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksServerButton(Utils.castParam(p0, "doClick", 0, "clicksServerButton", 0));
      }
    });
    // The local button gets the same handler, and clicksServerButton tells it apart by id.
    view = Utils.findRequiredView(source, R.id.dd_debug_local, "field 'localButton' and method 'clicksServerButton'");
    target.localButton = Utils.castView(view, R.id.dd_debug_local, "field 'localButton'", Button.class);
    localView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksServerButton(Utils.castParam(p0, "doClick", 0, "clicksServerButton", 0));
      }
    });
    // The address field has no click binding, so no view is kept for it.
    target.localAddressEditText = Utils.findRequiredViewAsType(source, R.id.dd_debug_local_address, "field 'localAddressEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApiServerSelectModule target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the module no longer keeps the panel's views reachable through
    // them.
    target.connectedEndPoint = null;
    target.devOneButton = null;
    target.devTwoButton = null;
    target.devThreeButton = null;
    target.devFourButton = null;
    target.stagingButton = null;
    target.chinaComButton = null;
    target.chinaHttpsButton = null;
    target.httpsButton = null;
    target.localButton = null;
    target.localAddressEditText = null;

    // Each listener reaches the module through the captured target, so the listeners are removed
    // before the views are released.
    devOneView.setOnClickListener(null);
    devOneView = null;
    devTwoView.setOnClickListener(null);
    devTwoView = null;
    devThreeView.setOnClickListener(null);
    devThreeView = null;
    devFourView.setOnClickListener(null);
    devFourView = null;
    stagingView.setOnClickListener(null);
    stagingView = null;
    chinaComView.setOnClickListener(null);
    chinaComView = null;
    chinaHttpsView.setOnClickListener(null);
    chinaHttpsView = null;
    httpsView.setOnClickListener(null);
    httpsView = null;
    localView.setOnClickListener(null);
    localView = null;
  }
}
