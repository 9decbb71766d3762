/*
 * Declares a single method that fills in the members of a Home instance.
 */
package com.torberex.presentation.home;

public interface Home_GeneratedInjector {
  void injectHome(Home Home);
}
