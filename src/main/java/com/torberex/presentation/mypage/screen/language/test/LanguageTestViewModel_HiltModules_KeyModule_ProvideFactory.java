/*
 * Supplies the test view model's key string by delegating to KeyModule.provide, with
 * checkNotNullFromProvides rejecting null. create always returns one shared factory that holds no
 * state.
 */
package com.torberex.presentation.mypage.screen.language.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LanguageTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LanguageTestViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays creating the shared instance until create first reads it. Class
   * initialization guarantees that creation happens once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final LanguageTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguageTestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
