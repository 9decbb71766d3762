/*
 * Registers RejectReasonInputViewModel for Hilt: BindsModule maps its fully qualified class name
 * to the instance in a ViewModel map, and KeyModule contributes that same name to a String set.
 */
package com.torberex.presentation.pro.reject;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RejectReasonInputViewModel_HiltModules {
  private RejectReasonInputViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string in KeyModule, as both identify the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.pro.reject.RejectReasonInputViewModel")
    public abstract ViewModel binds(RejectReasonInputViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.pro.reject.RejectReasonInputViewModel";
    }
  }
}
