/*
 * Wires the views of an ARViewHolder row to its fields and click methods, and undoes that wiring.
 * The constructor looks up each view by id in the row's root view, and a lookup throws if the id
 * is missing or the view has the wrong class, with the quoted field name in the message. The near
 * button and the camera-retry image also get debouncing click listeners that call nearOnClick and
 * retryCameraOnClick on the holder. Both views are kept here so unbind can detach those listeners.
 * unbind nulls every bound field, clears both listeners and then the target, and a second call
 * throws.
 */
package com.torberex.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class RecommendTranslationAdapter$ARViewHolder_ViewBinding<T extends RecommendTranslationAdapter.ARViewHolder> implements Unbinder {
  /**
   * The holder being bound; it is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Same view as target.nearTrBtn, held separately so its listener can still be removed after the
   * field is nulled.
   */
  private View nearButtonView;

  /**
   * Kept only so unbind can remove the click listener, since the retry image has no field on the
   * holder.
   */
  private View retryCameraImgView;

  @UiThread
  public RecommendTranslationAdapter$ARViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredView(source, R.id.ar_empty_view, "field 'emptyView'");
    target.trPan = Utils.findRequiredViewAsType(source, R.id.ar_tr_pan, "field 'trPan'", LinearLayout.class);
    target.titleTrPan = Utils.findRequiredViewAsType(source, R.id.ar_title_tr_pan, "field 'titleTrPan'", LinearLayout.class);
    target.titleTrTxt = Utils.findRequiredViewAsType(source, R.id.ar_title_tr_txt, "field 'titleTrTxt'", TextView.class);
    target.trTxt = Utils.findRequiredViewAsType(source, R.id.ar_tr_txt, "field 'trTxt'", TextView.class);
    target.flagTrPan = Utils.findRequiredViewAsType(source, R.id.ar_flag_tr_pan, "field 'flagTrPan'", LinearLayout.class);
    target.flagTrTxt = Utils.findRequiredViewAsType(source, R.id.ar_flag_tr_txt, "field 'flagTrTxt'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.titleImgPan = Utils.findRequiredViewAsType(source, R.id.ar_title_img_pan, "field 'titleImgPan'", LinearLayout.class);
    target.titleImgTxt = Utils.findRequiredViewAsType(source, R.id.ar_title_img_txt, "field 'titleImgTxt'", TextView.class);
    target.arImg = Utils.findRequiredViewAsType(source, R.id.ar_img, "field 'arImg'", ImageView.class);
    target.imgDescTxt = Utils.findRequiredViewAsType(source, R.id.ar_img_desc_txt, "field 'imgDescTxt'", TextView.class);
    target.flagImgPan = Utils.findRequiredViewAsType(source, R.id.ar_flag_img_pan, "field 'flagImgPan'", LinearLayout.class);
    target.flagImgTxt = Utils.findRequiredViewAsType(source, R.id.ar_flag_img_txt, "field 'flagImgTxt'", TextView.class);
    target.nearInfoTxt = Utils.findRequiredViewAsType(source, R.id.near_info_txt, "field 'nearInfoTxt'", TextView.class);
    View view;
    // Looked up untyped first because this view serves both the field and the click binding; the
    // cast on the next line checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.near_tr_btn, "field 'nearTrBtn' and method 'nearOnClick'");
    target.nearTrBtn = Utils.castView(view, R.id.near_tr_btn, "field 'nearTrBtn'", Button.class);
    nearButtonView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so one burst of
    // taps runs nearOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nearOnClick();
      }
    });
    target.retryCameraPan = Utils.findRequiredViewAsType(source, R.id.ar_camera_retry_pan, "field 'retryCameraPan'", RelativeLayout.class);
    target.retryCameraTxt = Utils.findRequiredViewAsType(source, R.id.ar_camera_retry_txt, "field 'retryCameraTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ar_camera_retry_img, "method 'retryCameraOnClick'");
    retryCameraImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryCameraOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyView = null;
    target.trPan = null;
    target.titleTrPan = null;
    target.titleTrTxt = null;
    target.trTxt = null;
    target.flagTrPan = null;
    target.flagTrTxt = null;
    target.divider = null;
    target.titleImgPan = null;
    target.titleImgTxt = null;
    target.arImg = null;
    target.imgDescTxt = null;
    target.flagImgPan = null;
    target.flagImgTxt = null;
    target.nearInfoTxt = null;
    target.nearTrBtn = null;
    target.retryCameraPan = null;
    target.retryCameraTxt = null;

    // The listeners are detached before the references are dropped, because the anonymous
    // listeners capture the target and would keep the holder reachable from the views.
    nearButtonView.setOnClickListener(null);
    nearButtonView = null;
    retryCameraImgView.setOnClickListener(null);
    retryCameraImgView = null;

    this.target = null;
  }
}
