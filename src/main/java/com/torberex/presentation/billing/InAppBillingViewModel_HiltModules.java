/*
 * Registers InAppBillingViewModel for Hilt view model lookup: BindsModule puts it into a ViewModel
 * map under its class name, and KeyModule adds that same name to a string set.
 */
package com.torberex.presentation.billing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InAppBillingViewModel_HiltModules {
  private InAppBillingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.billing.InAppBillingViewModel")
    public abstract ViewModel binds(InAppBillingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey above exactly, or the key set and the map disagree.
      return "com.torberex.presentation.billing.InAppBillingViewModel";
    }
  }
}
