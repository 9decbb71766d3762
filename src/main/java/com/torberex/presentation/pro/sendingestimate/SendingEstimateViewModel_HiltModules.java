/*
 * Registers SendingEstimateViewModel with Dagger. BindsModule maps the view model as a ViewModel
 * under its fully qualified class name, and KeyModule adds that name to a string set.
 */
package com.torberex.presentation.pro.sendingestimate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SendingEstimateViewModel_HiltModules {
  private SendingEstimateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.pro.sendingestimate.SendingEstimateViewModel")
    public abstract ViewModel binds(SendingEstimateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Yields the same literal as BindsModule's map key, so a name found in the set also locates
     * the binding in the map.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.pro.sendingestimate.SendingEstimateViewModel";
    }
  }
}
