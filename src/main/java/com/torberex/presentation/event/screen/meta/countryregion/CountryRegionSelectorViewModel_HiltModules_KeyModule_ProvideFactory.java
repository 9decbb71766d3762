/*
 * Exposes KeyModule.provide as a Factory of String. get delegates to the static provide, which
 * returns the class-name key after a non-null check. create returns one shared instance from a
 * nested holder class, so repeated calls never allocate.
 */
package com.torberex.presentation.event.screen.meta.countryregion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountryRegionSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CountryRegionSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, so the key set never holds a null entry.
    return Preconditions.checkNotNullFromProvides(CountryRegionSelectorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create first touches this holder, which makes creation lazy and
   * thread-safe through class initialisation.
   */
  private static final class InstanceHolder {
    private static final CountryRegionSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountryRegionSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
