/*
 * Supplies the view model's class-name string as a Dagger Factory by delegating to
 * KeyModule.provide, and rejects a null result through checkNotNullFromProvides. One shared
 * instance is created lazily by the holder class the first time create() reads it.
 */
package com.torberex.presentation.translate.bookmark;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TranslationBookmarkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TranslationBookmarkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TranslationBookmarkViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE only when this nested class is first used, with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final TranslationBookmarkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TranslationBookmarkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
