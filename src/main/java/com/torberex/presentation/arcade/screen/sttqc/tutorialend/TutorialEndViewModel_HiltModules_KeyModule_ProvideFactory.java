/*
 * Supplies the tutorial end view model's key string as a Dagger Factory. get and provide both
 * delegate to KeyModule.provide, and create hands out one shared instance from a nested holder.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorialend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialEndViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TutorialEndViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws only on a null result, and KeyModule.provide returns a
    // literal, so it never throws here.
    return Preconditions.checkNotNullFromProvides(TutorialEndViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Java initializes this nested class on first access, so the singleton is built only when
     * create first runs.
     */
    private static final TutorialEndViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorialEndViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
