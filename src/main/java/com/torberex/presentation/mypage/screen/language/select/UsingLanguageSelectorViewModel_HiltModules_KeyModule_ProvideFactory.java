/*
 * Supplies the selector view model's key string by delegating to KeyModule.provide;
 * checkNotNullFromProvides rejects a null result. create always returns one shared factory that
 * holds no state.
 */
package com.torberex.presentation.mypage.screen.language.select;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsingLanguageSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UsingLanguageSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UsingLanguageSelectorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is not initialized until create first reads INSTANCE. JVM
   * class-initialization rules make that one-time creation thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final UsingLanguageSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UsingLanguageSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
