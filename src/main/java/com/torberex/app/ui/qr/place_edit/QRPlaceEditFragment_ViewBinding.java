/*
 * Connects QRPlaceEditFragment's ten view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and throws if a view is missing or of the
 * wrong class, so the layout must contain all ten. unbind nulls every field and refuses a second
 * call. The fragment calls it from onDestroyView through the Unbinder it kept in onCreateView.
 */
package com.torberex.app.ui.qr.place_edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class QRPlaceEditFragment_ViewBinding implements Unbinder {
  private QRPlaceEditFragment target;

  @UiThread
  public QRPlaceEditFragment_ViewBinding(QRPlaceEditFragment target, View source) {
    // The target is kept so that unbind can reach the same fragment later.
    this.target = target;

    // Each lookup casts to the declared field type, so a layout view of another class fails here
    // rather than later when it is used.
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    target.coverTitleTxt = Utils.findRequiredViewAsType(source, R.id.cover_title_txt, "field 'coverTitleTxt'", TextView.class);
    target.addCoverBtn = Utils.findRequiredViewAsType(source, R.id.add_img_btn, "field 'addCoverBtn'", LinearLayout.class);
    target.addPhotoTxt = Utils.findRequiredViewAsType(source, R.id.add_photo_txt, "field 'addPhotoTxt'", TextView.class);
    target.placeCoverImg = Utils.findRequiredViewAsType(source, R.id.place_cover_img, "field 'placeCoverImg'", ImageView.class);
    target.infoTitleTxt = Utils.findRequiredViewAsType(source, R.id.info_title_txt, "field 'infoTitleTxt'", TextView.class);
    target.placeNameEdt = Utils.findRequiredViewAsType(source, R.id.place_name_edt, "field 'placeNameEdt'", AppCompatEditText.class);
    target.placeAddressEdt = Utils.findRequiredViewAsType(source, R.id.place_address_edt, "field 'placeAddressEdt'", AppCompatEditText.class);
    target.placeAddressDetailEdt = Utils.findRequiredViewAsType(source, R.id.place_address_detail_edt, "field 'placeAddressDetailEdt'", AppCompatEditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRPlaceEditFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's view fields stay null until the next bind in onCreateView.
    target.nextBtn = null;
    target.coverTitleTxt = null;
    target.addCoverBtn = null;
    target.addPhotoTxt = null;
    target.placeCoverImg = null;
    target.infoTitleTxt = null;
    target.placeNameEdt = null;
    target.placeAddressEdt = null;
    target.placeAddressDetailEdt = null;
    target.loading = null;
  }
}
