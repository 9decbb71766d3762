/*
 * Declares the hook through which a component injects dependencies into a
 * RequestRelatedFieldFragment.
 */
package com.torberex.presentation.request.field;

public interface RequestRelatedFieldFragment_GeneratedInjector {
  void injectRequestRelatedFieldFragment(RequestRelatedFieldFragment requestRelatedFieldFragment);
}
