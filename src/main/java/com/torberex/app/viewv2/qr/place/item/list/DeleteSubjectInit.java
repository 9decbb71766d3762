/*
 * Zero-argument function backing deleteItemSubject$delegate, so b.p0() runs once;
 * getDeleteItemClicks returns that object and the delete dialog's listener feeds it.
 */
package com.torberex.app.viewv2.qr.place.item.list;

import com.torberex.app.network.model.QRPlaceItem;

import h.b.e0.b;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DeleteSubjectInit extends Lambda<b<QRPlaceItem>> implements Function0<b<QRPlaceItem>> {
   public static final DeleteSubjectInit INSTANCE = new DeleteSubjectInit();

   @Override
   public final b<QRPlaceItem> invoke() {
      return b.p0();
   }

   DeleteSubjectInit() {
      super(0);
   }
}
