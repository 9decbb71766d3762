/*
 * Zero-argument function backing newItemSubject$delegate; typed Object so it can take
 * Unit.INSTANCE from new-item taps.
 */
package com.torberex.app.viewv2.qr.place.item.list;

import h.b.e0.b;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NewSubjectInit extends Lambda<b<Object>> implements Function0<b<Object>> {
   public static final NewSubjectInit INSTANCE = new NewSubjectInit();

   @Override
   public final b<Object> invoke() {
      return b.p0();
   }

   NewSubjectInit() {
      super(0);
   }
}
