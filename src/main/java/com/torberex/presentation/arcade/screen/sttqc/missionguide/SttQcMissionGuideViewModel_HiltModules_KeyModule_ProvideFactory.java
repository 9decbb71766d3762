/*
 * Supplies the mission guide view model's key string as a Dagger Factory. Both get and provide
 * delegate to KeyModule.provide, and create hands out one shared instance held in a nested class.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SttQcMissionGuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SttQcMissionGuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null. KeyModule.provide
    // returns a string literal, so the check always passes.
    return Preconditions.checkNotNullFromProvides(SttQcMissionGuideViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Java initializes this nested class on first access, so the singleton is built the first time
     * create runs.
     */
    private static final SttQcMissionGuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SttQcMissionGuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
