/*
 * Declares the hook that injects dependencies into a MyFirebaseMessagingService instance.
 */
package com.rallanex.ang;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
