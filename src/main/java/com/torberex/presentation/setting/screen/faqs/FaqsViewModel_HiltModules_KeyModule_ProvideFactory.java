/*
 * Hands the FAQ view model's key string to Dagger. get() delegates to provide(), which calls
 * KeyModule.provide() and throws if that returns null.
 */
package com.torberex.presentation.setting.screen.faqs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaqsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance, created lazily by the holder class.
   */
  public static FaqsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FaqsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FaqsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaqsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
