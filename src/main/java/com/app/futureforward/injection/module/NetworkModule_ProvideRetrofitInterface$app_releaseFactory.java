/*
 * Hands Dagger the Retrofit instance from the static NetworkModule provider through one shared
 * factory. The factory caches nothing, so each get() calls the provider again, and a null result
 * throws NullPointerException with the message shown.
 */
package com.app.futureforward.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitInterface$app_releaseFactory implements Factory<Retrofit> {
  /**
   * One shared instance suffices because the factory has no fields.
   */
  private static final NetworkModule_ProvideRetrofitInterface$app_releaseFactory INSTANCE = new NetworkModule_ProvideRetrofitInterface$app_releaseFactory();

  @Override
  public Retrofit get() {
    return provideInstance();
  }

  public static Retrofit provideInstance() {
    return proxyProvideRetrofitInterface$app_release();
  }

  public static NetworkModule_ProvideRetrofitInterface$app_releaseFactory create() {
    return INSTANCE;
  }

  public static Retrofit proxyProvideRetrofitInterface$app_release() {
    return Preconditions.checkNotNull(NetworkModule.provideRetrofitInterface$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
