/*
 * Hilt entry-point contract whose single method fills a NotificationListFragment's injected
 * members.
 */
package com.torberex.presentation.notification;

public interface NotificationListFragment_GeneratedInjector {
  void injectNotificationListFragment(NotificationListFragment notificationListFragment);
}
