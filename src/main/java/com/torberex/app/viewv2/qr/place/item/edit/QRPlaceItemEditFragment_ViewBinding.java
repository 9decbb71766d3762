/*
 * Binds fifteen views of the place-item edit form to fields of QRPlaceItemEditFragment and wires
 * one click handler, so that tapping the target-language input calls the fragment's
 * onDstEdtClicked. The constructor fills the fields in order and throws on the first missing or
 * mistyped view. Unbind nulls every field, then detaches the click listener through a separately
 * kept reference to that view, because the listener itself holds the fragment.
 */
package com.torberex.app.viewv2.qr.place.item.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class QRPlaceItemEditFragment_ViewBinding implements Unbinder {
  private QRPlaceItemEditFragment target;

  /**
   * Holds the clicked view on its own so unbind can remove the listener after target.toLanguageEdt
   * has already been nulled.
   */
  private View toLanguageEdtView;

  @UiThread
  public QRPlaceItemEditFragment_ViewBinding(final QRPlaceItemEditFragment target, View source) {
    this.target = target;

    target.addPlaceItemImgBtn = Utils.findRequiredViewAsType(source, R.id.add_place_item_img_btn, "field 'addPlaceItemImgBtn'", LinearLayout.class);
    target.addPhotoTxt = Utils.findRequiredViewAsType(source, R.id.add_photo_txt, "field 'addPhotoTxt'", TextView.class);
    target.placeItemImg = Utils.findRequiredViewAsType(source, R.id.place_item_img, "field 'placeItemImg'", ImageView.class);
    target.selectTxt = Utils.findRequiredViewAsType(source, R.id.select_txt, "field 'selectTxt'", TextView.class);
    target.fromLanguageTxt = Utils.findRequiredViewAsType(source, R.id.from_lang_txt, "field 'fromLanguageTxt'", TextView.class);
    target.fromLanguageEdt = Utils.findRequiredViewAsType(source, R.id.from_lang_edt, "field 'fromLanguageEdt'", EditText.class);
    target.toLanguageTxt = Utils.findRequiredViewAsType(source, R.id.to_lang_txt, "field 'toLanguageTxt'", TextView.class);
    // Fetched as a plain View first because the same view serves both as the field and as the
    // listener holder. The description mentions the method, so a missing-view error names both.
    View view = Utils.findRequiredView(source, R.id.to_lang_edt, "field 'toLanguageEdt' and method 'onDstEdtClicked'");
    target.toLanguageEdt = Utils.castView(view, R.id.to_lang_edt, "field 'toLanguageEdt'", EditText.class);
    toLanguageEdtView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted to the main
    // thread after each handled click, has run, so rapid repeats do not call onDstEdtClicked
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDstEdtClicked();
      }
    });
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.toLanguageDetailTxt = Utils.findRequiredViewAsType(source, R.id.to_lang_detail_txt, "field 'toLanguageDetailTxt'", TextView.class);
    target.memoLabel = Utils.findRequiredViewAsType(source, R.id.memo_label, "field 'memoLabel'", TextView.class);
    target.memoLayout = Utils.findRequiredViewAsType(source, R.id.memo_layout, "field 'memoLayout'", LinearLayout.class);
    target.memoEdt = Utils.findRequiredViewAsType(source, R.id.memo_edt, "field 'memoEdt'", EditText.class);
    target.memoLengthTxt = Utils.findRequiredViewAsType(source, R.id.memo_length_txt, "field 'memoLengthTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRPlaceItemEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPlaceItemImgBtn = null;
    target.addPhotoTxt = null;
    target.placeItemImg = null;
    target.selectTxt = null;
    target.fromLanguageTxt = null;
    target.fromLanguageEdt = null;
    target.toLanguageTxt = null;
    target.toLanguageEdt = null;
    target.confirmBtn = null;
    target.loading = null;
    target.toLanguageDetailTxt = null;
    target.memoLabel = null;
    target.memoLayout = null;
    target.memoEdt = null;
    target.memoLengthTxt = null;

    // Without this the view would keep the listener, and through it the fragment, after unbind.
    toLanguageEdtView.setOnClickListener(null);
    toLanguageEdtView = null;
  }
}
