/*
 * Exposes BadgeStatisticsViewModel_HiltModules.KeyModule's key string as a Factory. get delegates
 * to the static provide, which null-checks the module's result. create returns one shared factory
 * kept in a holder class.
 */
package com.torberex.presentation.mypage.screen.statistics.badge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BadgeStatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BadgeStatisticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result; the module method returns a string
    // literal.
    return Preconditions.checkNotNullFromProvides(BadgeStatisticsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create first touches InstanceHolder, and then returned on every later
     * call.
     */
    private static final BadgeStatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BadgeStatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
