package com.torberex.core.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * The implementation of {@link LanguageDao} that its database hands out (Room's processor is not run
 * in this build). LanguageDao declares no query, so it holds only the database.
 */
public final class LanguageDaoImpl implements LanguageDao {
  private final RoomDatabase __db;

  public LanguageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /** LanguageDao uses no type converter. */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
