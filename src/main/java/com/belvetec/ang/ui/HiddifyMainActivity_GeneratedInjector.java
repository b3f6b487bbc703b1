/*
 * Declares the hook that injects dependencies into a HiddifyMainActivity instance.
 */
package com.belvetec.ang.ui;

public interface HiddifyMainActivity_GeneratedInjector {
  void injectHiddifyMainActivity(HiddifyMainActivity hiddifyMainActivity);
}
