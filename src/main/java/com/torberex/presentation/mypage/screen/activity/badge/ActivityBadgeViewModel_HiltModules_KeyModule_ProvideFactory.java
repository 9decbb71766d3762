/*
 * Supplies the badge view model's key string to Dagger through one shared instance. Both get and
 * the static provide route through KeyModule.provide. The result is checked for null before it is
 * returned.
 */
package com.torberex.presentation.mypage.screen.activity.badge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActivityBadgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActivityBadgeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised only on first access. The factory holds no state, so one
    // instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if KeyModule.provide ever returns null instead of passing null into
    // the set.
    return Preconditions.checkNotNullFromProvides(ActivityBadgeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ActivityBadgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivityBadgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
