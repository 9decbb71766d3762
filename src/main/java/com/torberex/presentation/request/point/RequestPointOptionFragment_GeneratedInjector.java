/*
 * Declares the hook through which a component injects dependencies into a
 * RequestPointOptionFragment.
 */
package com.torberex.presentation.request.point;

public interface RequestPointOptionFragment_GeneratedInjector {
  void injectRequestPointOptionFragment(RequestPointOptionFragment requestPointOptionFragment);
}
