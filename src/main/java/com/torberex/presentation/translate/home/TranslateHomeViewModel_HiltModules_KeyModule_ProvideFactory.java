/*
 * Exposes KeyModule.provide as a Factory<String>. create returns one shared instance from a nested
 * holder. get and the static provide both return the class-name string after checking it is not
 * null.
 */
package com.torberex.presentation.translate.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TranslateHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TranslateHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Raises an exception if the module method returns null, so a null never enters the string
    // set.
    return Preconditions.checkNotNullFromProvides(TranslateHomeViewModel_HiltModules.KeyModule.provide());
  }

  // Loaded on first use, so the single factory instance is built lazily the first time create is
  // called.
  private static final class InstanceHolder {
    private static final TranslateHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TranslateHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
