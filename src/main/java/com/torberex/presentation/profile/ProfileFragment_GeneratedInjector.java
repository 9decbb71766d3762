/*
 * Declares one method that takes a ProfileFragment and returns nothing.
 */
package com.torberex.presentation.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
