/*
 * Registers ProofreadGuideViewModel under its fully qualified class name twice. BindsModule binds
 * it into a string-keyed ViewModel map, and KeyModule contributes the same string to a set.
 */
package com.torberex.presentation.lite.participation.proofreadguide;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProofreadGuideViewModel_HiltModules {
  private ProofreadGuideViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string is identical to the one KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.lite.participation.proofreadguide.ProofreadGuideViewModel")
    public abstract ViewModel binds(ProofreadGuideViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.lite.participation.proofreadguide.ProofreadGuideViewModel";
    }
  }
}
