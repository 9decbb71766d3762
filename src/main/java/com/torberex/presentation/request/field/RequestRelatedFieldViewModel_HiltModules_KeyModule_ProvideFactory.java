/*
 * Supplies the related-field view-model key string from KeyModule as a Dagger Factory. A single
 * shared instance lives in a holder class that loads only on first use of create.
 */
package com.torberex.presentation.request.field;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestRelatedFieldViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestRelatedFieldViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null; here the method returns
    // a constant string.
    return Preconditions.checkNotNullFromProvides(RequestRelatedFieldViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RequestRelatedFieldViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestRelatedFieldViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
