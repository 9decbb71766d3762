/*
 * Supplies the speaking history view model's key string to the injection graph. get delegates to
 * the static provide, which calls KeyModule.provide and rejects a null result. create hands out a
 * single shared instance held by InstanceHolder, which is built when first touched.
 */
package com.torberex.presentation.arcade.screen.speaking.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeakingHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpeakingHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SpeakingHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SpeakingHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpeakingHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
