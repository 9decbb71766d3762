/*
 * Declares the single hook that supplies dependencies into an EmptyCardFragment.
 */
package com.torberex.presentation.arcade.screen.sttqc.emptycard;

public interface EmptyCardFragment_GeneratedInjector {
  void injectEmptyCardFragment(EmptyCardFragment emptyCardFragment);
}
