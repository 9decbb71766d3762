/*
 * Declares the method Hilt calls to inject dependencies into an EmptyCardFragment.
 */
package com.torberex.presentation.arcade.screen.common.emptycard;

public interface EmptyCardFragment_GeneratedInjector {
  void injectEmptyCardFragment(EmptyCardFragment emptyCardFragment);
}
