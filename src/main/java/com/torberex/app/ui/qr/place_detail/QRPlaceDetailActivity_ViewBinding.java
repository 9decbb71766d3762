/*
 * Binds each annotated view field of QRPlaceDetailActivity to its view in the layout and clears
 * them again. The constructor looks up every view by id and expected type, and unbind sets all the
 * fields back to null. The two calls form one cycle per binding object.
 */
package com.torberex.app.ui.qr.place_detail;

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
  private QRPlaceDetailActivity activity;

  @UiThread
  public QRPlaceDetailActivity_ViewBinding(QRPlaceDetailActivity activity, View source) {
    this.activity = activity;

    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.placeBackImg = Utils.findRequiredViewAsType(source, R.id.place_back_img, "field 'placeBackImg'",
        ImageView.class);
    activity.placeInfoLayout = Utils.findRequiredViewAsType(source, R.id.place_info_layout, "field 'placeInfoLayout'",
        RelativeLayout.class);
    activity.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_txt, "field 'toolbarTitleTxt'",
        TextView.class);
    activity.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'",
        AppBarLayout.class);
    activity.placeNameTxt = Utils.findRequiredViewAsType(source, R.id.place_name_txt, "field 'placeNameTxt'", TextView.class);
    activity.placeAddressTxt = Utils.findRequiredViewAsType(source, R.id.place_address_txt, "field 'placeAddressTxt'",
        TextView.class);
    activity.qrPlaceEditBtn = Utils.findRequiredViewAsType(source, R.id.qr_place_edit_btn, "field 'qrPlaceEditBtn'",
        LinearLayout.class);
    activity.qrImgBtn = Utils.findRequiredViewAsType(source, R.id.qr_img_btn, "field 'qrImgBtn'", ImageButton.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.layoutImageFullSize = Utils.findRequiredViewAsType(source, R.id.layout_image_full_size, "field 'layoutImageFullSize'",
        RelativeLayout.class);
    activity.fullSizeImg = Utils.findRequiredViewAsType(source, R.id.full_size_img, "field 'fullSizeImg'", ImageView.class);
    activity.downloadBtn = Utils.findRequiredViewAsType(source, R.id.download_btn, "field 'downloadBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is cleared before the fields, so a second call finds null and throws instead
    // of clearing twice.
    QRPlaceDetailActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling every view field drops the activity's references to the layout's views once the
    // binding ends.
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
