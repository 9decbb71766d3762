/*
 * Dagger factory for the class-name string that KeyModule.provide returns. get and the static
 * provide both delegate to KeyModule and null-check the result, and create hands out one shared
 * instance.
 */
package com.torberex.presentation.mypage.screen.statistics.pro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProStatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProStatisticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so null never reaches
    // the key set.
    return Preconditions.checkNotNullFromProvides(ProStatisticsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single instance the first time create touches it, through JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final ProStatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProStatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
