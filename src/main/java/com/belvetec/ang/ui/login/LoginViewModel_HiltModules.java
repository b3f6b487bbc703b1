/*
 * Registers LoginViewModel under its class-name string: BindsModule puts it into a ViewModel map,
 * and KeyModule adds the same string to a key set.
 */
package com.belvetec.ang.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key is the lookup name for this binding in the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.belvetec.ang.ui.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above exactly, or the set names a key the map has no entry for.
      return "com.belvetec.ang.ui.login.LoginViewModel";
    }
  }
}
