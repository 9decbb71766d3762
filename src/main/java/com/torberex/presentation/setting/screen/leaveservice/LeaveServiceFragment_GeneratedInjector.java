/*
 * Declares the one method through which a LeaveServiceFragment receives injection.
 */
package com.torberex.presentation.setting.screen.leaveservice;

public interface LeaveServiceFragment_GeneratedInjector {
  void injectLeaveServiceFragment(LeaveServiceFragment leaveServiceFragment);
}
