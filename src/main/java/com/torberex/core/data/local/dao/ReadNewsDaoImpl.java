package com.torberex.core.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * The implementation of {@link MediaDao} that its database hands out (Room's processor is not run
 * in this build). MediaDao declares no query, so it holds only the database.
 */
public final class ReadNewsDaoImpl implements MediaDao {
  private final RoomDatabase __db;

  public ReadNewsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /** MediaDao uses no type converter. */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
