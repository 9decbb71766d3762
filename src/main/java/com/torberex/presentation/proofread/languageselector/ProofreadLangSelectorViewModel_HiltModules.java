/*
 * Registers ProofreadLangSelectorViewModel with Dagger in two ways. BindsModule contributes the
 * view model to a map of ViewModel keyed by its fully qualified class name. KeyModule adds that
 * same class-name string to a set of strings. Both modules spell the name with the same literal.
 */
package com.torberex.presentation.proofread.languageselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProofreadLangSelectorViewModel_HiltModules {
  /**
   * The private constructor means the class is never instantiated; it only groups the two nested
   * modules.
   */
  private ProofreadLangSelectorViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.proofread.languageselector.ProofreadLangSelectorViewModel")
    public abstract ViewModel binds(ProofreadLangSelectorViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.proofread.languageselector.ProofreadLangSelectorViewModel";
    }
  }
}
