/*
 * Registers CountryRegionSelectorViewModel with Dagger multibindings under its fully qualified
 * class name. BindsModule puts the view model into a ViewModel map keyed by that string. KeyModule
 * adds the same string to a set of keys, so both strings must stay identical and change together
 * if the class moves.
 */
package com.torberex.presentation.event.screen.meta.countryregion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CountryRegionSelectorViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a holder for the two nested modules.
   */
  private CountryRegionSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.event.screen.meta.countryregion.CountryRegionSelectorViewModel")
    public abstract ViewModel binds(CountryRegionSelectorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds exactly, or the key set and the view model map stop
      // matching.
      return "com.torberex.presentation.event.screen.meta.countryregion.CountryRegionSelectorViewModel";
    }
  }
}
