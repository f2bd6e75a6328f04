/*
 * Builds the ViewModelInjector component, which holds no state and wires nothing, so builder() and
 * create() both just return a fresh instance and the network module passed to the builder is
 * dropped.
 */
package com.app.futureforward.injection.component;

import com.app.futureforward.injection.module.NetworkModule;

public final class DaggerViewModelInjector implements ViewModelInjector {
  private DaggerViewModelInjector(Builder builder) {

  }

  public static ViewModelInjector.Builder builder() {
    return new Builder();
  }

  public static ViewModelInjector create() {
    return new Builder().build();
  }

  private static final class Builder implements ViewModelInjector.Builder {
    private Builder() {
    }

    public ViewModelInjector build() {
      return new DaggerViewModelInjector(this);
    }

    // The module instance is not used by the component.
    public Builder networkModule(NetworkModule networkModule) {
      return this;
    }
  }
}
