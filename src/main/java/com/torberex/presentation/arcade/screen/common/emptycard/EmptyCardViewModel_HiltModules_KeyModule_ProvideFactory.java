/*
 * Exposes KeyModule.provide as a Dagger Factory of String. get and provide both return that key,
 * passed through checkNotNullFromProvides so a null result throws.
 */
package com.torberex.presentation.arcade.screen.common.emptycard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EmptyCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EmptyCardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single shared instance is built only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final EmptyCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmptyCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
