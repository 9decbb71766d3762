/*
 * Declares the method a Hilt component implements to inject the dependencies of an
 * OtherMtFragment.
 */
package com.torberex.presentation.translate.othermt;

public interface OtherMtFragment_GeneratedInjector {
  void injectOtherMtFragment(OtherMtFragment otherMtFragment);
}
