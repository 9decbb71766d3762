/*
 * Wraps KeyModule.provide for ArcadeLanguageSelectorViewModel as a Factory of String. get
 * delegates to the static provide, which passes the module's result through
 * checkNotNullFromProvides so that a null throws instead of being returned. create returns one
 * shared instance.
 */
package com.torberex.presentation.arcade.screen.usermetadata.languageSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ArcadeLanguageSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArcadeLanguageSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArcadeLanguageSelectorViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: INSTANCE is built when create first loads this class, once per class loader.
  private static final class InstanceHolder {
    private static final ArcadeLanguageSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArcadeLanguageSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
