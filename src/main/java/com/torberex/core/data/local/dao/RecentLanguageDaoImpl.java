package com.torberex.core.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * The implementation of {@link LanguageDao2} that its database hands out (Room's processor is not run
 * in this build). LanguageDao2 declares no query, so it holds only the database.
 */
public final class RecentLanguageDaoImpl implements LanguageDao2 {
  private final RoomDatabase __db;

  public RecentLanguageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /** LanguageDao2 uses no type converter. */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
