/*
 * Declares the one method through which a component injects dependencies into a HomeFragment.
 */
package com.torberex.presentation.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
