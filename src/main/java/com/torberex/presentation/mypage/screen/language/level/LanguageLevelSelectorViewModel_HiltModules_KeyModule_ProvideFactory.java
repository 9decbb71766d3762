/*
 * Exposes KeyModule.provide as a Factory of String backed by one shared instance. create returns
 * the singleton held by InstanceHolder. get and the static provide both return the key string
 * after a non-null check.
 */
package com.torberex.presentation.mypage.screen.language.level;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageLevelSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LanguageLevelSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LanguageLevelSelectorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building INSTANCE until create first touches it, and JVM class
   * initialization builds it once.
   */
  private static final class InstanceHolder {
    private static final LanguageLevelSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguageLevelSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
