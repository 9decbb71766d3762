/*
 * Supplies KeyModule's LiteRequestGuideViewModel key to Dagger as a Factory<String>. create()
 * returns one shared instance from a holder class, and get() and provide() both return
 * KeyModule.provide's value after a null check.
 */
package com.torberex.presentation.translate.literequestguide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiteRequestGuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiteRequestGuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method returns null, because this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(LiteRequestGuideViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the single instance when create() first loads the holder, and JVM class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final LiteRequestGuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiteRequestGuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
