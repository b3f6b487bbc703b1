/*
 * Declares the hook that injects dependencies into a LoginByKey instance.
 */
package com.belvetec.ang.ui;

public interface LoginByKey_GeneratedInjector {
  void injectLoginByKey(LoginByKey loginByKey);
}
