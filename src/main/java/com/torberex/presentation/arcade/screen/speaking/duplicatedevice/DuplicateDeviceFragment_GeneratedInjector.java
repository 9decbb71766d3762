/*
 * Declares one method that takes a DuplicateDeviceFragment to inject its dependencies.
 */
package com.torberex.presentation.arcade.screen.speaking.duplicatedevice;

public interface DuplicateDeviceFragment_GeneratedInjector {
  void injectDuplicateDeviceFragment(DuplicateDeviceFragment duplicateDeviceFragment);
}
