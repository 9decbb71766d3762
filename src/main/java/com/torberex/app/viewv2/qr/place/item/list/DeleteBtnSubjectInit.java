/*
 * Zero-argument function whose shared INSTANCE backs deleteBtnSubject$delegate, so b.p0() runs
 * once and getDeleteButtonClicks returns that object as an Observable.
 */
package com.torberex.app.viewv2.qr.place.item.list;

import com.torberex.app.network.model.QRPlaceItem;

import h.b.e0.b;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DeleteBtnSubjectInit extends Lambda<b<QRPlaceItem>> implements Function0<b<QRPlaceItem>> {
   public static final DeleteBtnSubjectInit INSTANCE = new DeleteBtnSubjectInit();

   @Override
   public final b<QRPlaceItem> invoke() {
      return b.p0();
   }

   DeleteBtnSubjectInit() {
      super(0);
   }
}
