package com.torberex.core.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * The implementation of {@link ReadNewsDao} that its database hands out (Room's processor is not run
 * in this build). ReadNewsDao declares no query, so it holds only the database.
 */
public final class UnconsumedItemDaoImpl implements ReadNewsDao {
  private final RoomDatabase __db;

  public UnconsumedItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /** ReadNewsDao uses no type converter. */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
