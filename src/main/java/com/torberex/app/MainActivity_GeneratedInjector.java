/*
 * Declares the single call that injects members into a MainActivity.
 */
package com.torberex.app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
