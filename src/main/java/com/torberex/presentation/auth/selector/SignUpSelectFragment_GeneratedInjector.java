/*
 * Declares the hook through which the dependency graph injects a SignUpSelectFragment.
 */
package com.torberex.presentation.auth.selector;

public interface SignUpSelectFragment_GeneratedInjector {
  void injectSignUpSelectFragment(SignUpSelectFragment signUpSelectFragment);
}
