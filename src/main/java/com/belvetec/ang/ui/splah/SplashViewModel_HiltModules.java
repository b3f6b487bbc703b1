/*
 * Registers SplashViewModel under its class-name string: BindsModule puts it into a ViewModel map,
 * and KeyModule adds the same string to a key set.
 */
package com.belvetec.ang.ui.splah;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key, with the splah package as written, is the map lookup name.
     */
    @Binds
    @IntoMap
    @StringKey("com.belvetec.ang.ui.splah.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above exactly, or the set names a key the map has no entry for.
      return "com.belvetec.ang.ui.splah.SplashViewModel";
    }
  }
}
