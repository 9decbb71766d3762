/*
 * Zero-argument function whose shared INSTANCE the fragment passes to LazyKt.lazy, so
 * DatabaseHelper.getInstance().getDatabase() runs once, on the first getDatabase call.
 */
package com.torberex.app.viewv2.qr.place.item.list;

import com.torberex.app.db.Database;
import com.torberex.app.widgets.DatabaseHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DatabaseInit extends Lambda<Database> implements Function0<Database> {
   public static final DatabaseInit INSTANCE = new DatabaseInit();

   @Override
   public final Database invoke() {
      DatabaseHelper helper = DatabaseHelper.getInstance();
      return helper.getDatabase();
   }

   DatabaseInit() {
      super(0);
   }
}
