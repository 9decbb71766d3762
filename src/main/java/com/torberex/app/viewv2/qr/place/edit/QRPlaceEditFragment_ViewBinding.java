/*
 * Connects ten views of the place-editing form to fields of QRPlaceEditFragment: the cover-image
 * controls, the name and address inputs, a next button and a loading overlay. The constructor runs
 * with the fragment's inflated root as source. It fills every field or throws on the first lookup
 * that fails. Unbind then nulls them all and can run only once.
 */
package com.torberex.app.viewv2.qr.place.edit;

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
    this.target = target;

    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    target.coverTitleTxt = Utils.findRequiredViewAsType(source, R.id.cover_title_txt, "field 'coverTitleTxt'", TextView.class);
    // The field addCoverBtn is filled from R.id.add_img_btn, and the error description names the
    // field, so a missing view is reported as 'addCoverBtn'.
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
    // The guard and the nulling of this.target come before the field resets, so a call that finds
    // target already null throws before touching any field.
    QRPlaceEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
