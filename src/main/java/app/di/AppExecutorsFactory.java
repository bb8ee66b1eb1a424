/*
 * Wraps AppModule.provideAppExecutors as a Dagger Factory, and each get() asks the module again.
 * Reuse of one instance comes only from the DoubleCheck wrapper that DaggerAppComponent puts
 * around this factory. The static proxy throws a NullPointerException with the given message if
 * the module returns null.
 */
package app.di;

import app.recovery.core.data.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppExecutorsFactory implements Factory<AppExecutors> {
  private final AppModule module;

  public AppExecutorsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    return proxyProvideAppExecutors(module);
  }

  public static AppExecutorsFactory create(AppModule module) {
    return new AppExecutorsFactory(module);
  }

  public static AppExecutors proxyProvideAppExecutors(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAppExecutors(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
