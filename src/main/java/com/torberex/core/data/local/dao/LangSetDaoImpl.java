package com.torberex.core.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * The implementation of {@link LangSetDao} that its database hands out (Room's processor is not run
 * in this build). LangSetDao declares no query, so it holds only the database.
 */
public final class LangSetDaoImpl implements LangSetDao {
  private final RoomDatabase __db;

  public LangSetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /** LangSetDao uses no type converter. */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
