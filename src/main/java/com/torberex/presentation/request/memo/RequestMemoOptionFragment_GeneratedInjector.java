/*
 * Declares the hook through which a component injects dependencies into a
 * RequestMemoOptionFragment.
 */
package com.torberex.presentation.request.memo;

public interface RequestMemoOptionFragment_GeneratedInjector {
  void injectRequestMemoOptionFragment(RequestMemoOptionFragment requestMemoOptionFragment);
}
