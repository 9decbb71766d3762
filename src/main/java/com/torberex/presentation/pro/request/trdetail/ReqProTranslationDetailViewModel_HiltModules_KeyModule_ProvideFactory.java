/*
 * Supplies the view model's key string to Dagger through a factory with no fields. Both get and
 * the static provide return KeyModule's string after a non-null check.
 */
package com.torberex.presentation.pro.request.trdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReqProTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReqProTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the one instance held by InstanceHolder. Java creates that instance the
    // first time the holder class is accessed.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null key.
    return Preconditions.checkNotNullFromProvides(ReqProTranslationDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReqProTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReqProTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
