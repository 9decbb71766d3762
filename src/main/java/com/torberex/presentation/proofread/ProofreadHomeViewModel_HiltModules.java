/*
 * Registers ProofreadHomeViewModel under its fully qualified class name, both as a ViewModel map
 * entry through BindsModule and as a string set entry through KeyModule.
 */
package com.torberex.presentation.proofread;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProofreadHomeViewModel_HiltModules {
  private ProofreadHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key matches the string from KeyModule.provide, so both registrations refer to the
     * same name.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.proofread.ProofreadHomeViewModel")
    public abstract ViewModel binds(ProofreadHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.proofread.ProofreadHomeViewModel";
    }
  }
}
