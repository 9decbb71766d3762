/*
 * Looks up thirteen views of a place-detail screen in the inflated layout and stores them in
 * fields of QRPlaceDetailActivity, then nulls those fields on unbind so the activity stops
 * referencing the view tree. Binding happens once, in the constructor, on the UI thread. The views
 * are the header (app bar, background image, title), the place name and address, the edit and QR
 * buttons, the list, and a full-size image overlay with its download button.
 */
package com.torberex.app.viewv2.qr.place.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class QRPlaceDetailActivity_ViewBinding implements Unbinder {
  private QRPlaceDetailActivity target;

  /**
   * Must be called on the main thread because it touches views. Every field below is set before
   * the constructor returns, unless it throws on the first view that is missing or of the wrong
   * type.
   */
  @UiThread
  public QRPlaceDetailActivity_ViewBinding(QRPlaceDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.placeBackImg = Utils.findRequiredViewAsType(source, R.id.place_back_img, "field 'placeBackImg'", ImageView.class);
    target.placeInfoLayout = Utils.findRequiredViewAsType(source, R.id.place_info_layout, "field 'placeInfoLayout'", RelativeLayout.class);
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.placeNameTxt = Utils.findRequiredViewAsType(source, R.id.place_name_txt, "field 'placeNameTxt'", TextView.class);
    target.placeAddressTxt = Utils.findRequiredViewAsType(source, R.id.place_address_txt, "field 'placeAddressTxt'", TextView.class);
    target.qrPlaceEditBtn = Utils.findRequiredViewAsType(source, R.id.qr_place_edit_btn, "field 'qrPlaceEditBtn'", LinearLayout.class);
    target.qrImgBtn = Utils.findRequiredViewAsType(source, R.id.qr_img_btn, "field 'qrImgBtn'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutImageFullSize = Utils.findRequiredViewAsType(source, R.id.layout_image_full_size, "field 'layoutImageFullSize'", RelativeLayout.class);
    target.fullSizeImg = Utils.findRequiredViewAsType(source, R.id.full_size_img, "field 'fullSizeImg'", ImageView.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.download_btn, "field 'downloadBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so this.target can be nulled right away while the local still reaches the
    // activity's fields below.
    QRPlaceDetailActivity target = this.target;
    // A second call to unbind lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.placeBackImg = null;
    target.placeInfoLayout = null;
    target.toolbarTitleTxt = null;
    target.appBarLayout = null;
    target.placeNameTxt = null;
    target.placeAddressTxt = null;
    target.qrPlaceEditBtn = null;
    target.qrImgBtn = null;
    target.recyclerView = null;
    target.layoutImageFullSize = null;
    target.fullSizeImg = null;
    target.downloadBtn = null;
  }
}
