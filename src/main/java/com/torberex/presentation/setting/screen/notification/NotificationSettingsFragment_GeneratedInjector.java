/*
 * Declares the one method through which a NotificationSettingsFragment receives its injected
 * members.
 */
package com.torberex.presentation.setting.screen.notification;

public interface NotificationSettingsFragment_GeneratedInjector {
  void injectNotificationSettingsFragment(NotificationSettingsFragment notificationSettingsFragment);
}
