package com.torberex.core.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * The implementation of {@link ContentDao} that its database hands out (Room's processor is not run
 * in this build). ContentDao declares no query, so it holds only the database.
 */
public final class TranslateHistoryDaoImpl implements ContentDao {
  private final RoomDatabase __db;

  public TranslateHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /** ContentDao uses no type converter. */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
