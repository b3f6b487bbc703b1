/*
 * Declares the hook that injects dependencies into a LoginActivity instance.
 */
package com.belvetec.ang.ui;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
