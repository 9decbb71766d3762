package com.torberex.presentation.common;

/**
 * The build settings that Gradle's BuildConfig of this module held. The Maven build is a debug
 * build, so the API and socket addresses come from the stored domain settings (DomainInitializer).
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = "debug";
  // The global (not the China) version of the app, as data SystemRepositoryImpl reports it.
  public static final String FLAVOR = "global";
}
