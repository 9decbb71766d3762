/*
 * Turns KeyModule.provide into a factory for the StoreInquiryViewModel key string. Because the
 * factory is stateless, create always returns a single shared instance from a nested holder, and
 * get forwards to the static provide.
 */
package com.torberex.presentation.store.inquiry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreInquiryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoreInquiryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method yields null, so the set never receives a null key from this
    // factory.
    return Preconditions.checkNotNullFromProvides(StoreInquiryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the shared instance lazily, on first use of create.
   */
  private static final class InstanceHolder {
    private static final StoreInquiryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreInquiryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
