/*
 * Supplies KeyModule's key string as a Factory: get() and the static provide() both return
 * KeyModule.provide() after a non-null check, and create() returns one shared instance.
 */
package com.torberex.presentation.pro.participation.trdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartProTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PartProTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first use, so the shared factory is created lazily without
    // explicit synchronization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PartProTranslationDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PartProTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartProTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
