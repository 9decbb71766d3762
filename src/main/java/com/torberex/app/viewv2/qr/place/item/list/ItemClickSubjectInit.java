/*
 * Zero-argument function backing itemClickSubject$delegate, so b.p0() runs once; notifyItemClicked
 * feeds that object and getPlaceItemClicks returns it.
 */
package com.torberex.app.viewv2.qr.place.item.list;

import com.torberex.app.network.model.QRPlaceItem;

import h.b.e0.b;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ItemClickSubjectInit extends Lambda<b<QRPlaceItem>> implements Function0<b<QRPlaceItem>> {
   public static final ItemClickSubjectInit INSTANCE = new ItemClickSubjectInit();

   @Override
   public final b<QRPlaceItem> invoke() {
      return b.p0();
   }

   ItemClickSubjectInit() {
      super(0);
   }
}
