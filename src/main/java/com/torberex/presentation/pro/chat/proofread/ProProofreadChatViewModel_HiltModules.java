/*
 * Registers ProProofreadChatViewModel with Hilt's view model multibindings under its fully
 * qualified class name. BindsModule puts the view model into a map of ViewModel keyed by that
 * name, and KeyModule adds the same name to a set of strings. The two strings are identical, so
 * the name in the set points at the matching map entry.
 */
package com.torberex.presentation.pro.chat.proofread;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProProofreadChatViewModel_HiltModules {
  private ProProofreadChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.pro.chat.proofread.ProProofreadChatViewModel")
    public abstract ViewModel binds(ProProofreadChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.pro.chat.proofread.ProProofreadChatViewModel";
    }
  }
}
