/*
 * Dagger Factory that produces an AudioRepository from AppModule, resolving its two inputs from
 * providers at call time rather than at construction. Each get() first reads the AppExecutors and
 * ContentResolver providers, then passes both to the module. The static proxy rejects a null
 * repository with a NullPointerException carrying the given message.
 */
package app.di;

import android.content.ContentResolver;

import app.recovery.core.data.AppExecutors;
import app.recovery.core.data.AudioRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioRepositoryFactory implements Factory<AudioRepository> {
  private final AppModule module;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public AudioRepositoryFactory(AppModule module, Provider<AppExecutors> appExecutorsProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.module = module;
    this.appExecutorsProvider = appExecutorsProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public AudioRepository get() {
    // Both providers are read on every call. In DaggerAppComponent they are DoubleCheck-wrapped,
    // so repeated calls receive the same executors and resolver instances.
    return proxyProvideAudioRepository(module, appExecutorsProvider.get(), contentResolverProvider.get());
  }

  public static AudioRepositoryFactory create(AppModule module,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new AudioRepositoryFactory(module, appExecutorsProvider, contentResolverProvider);
  }

  public static AudioRepository proxyProvideAudioRepository(AppModule instance,
      AppExecutors appExecutors, ContentResolver contentResolver) {
    return Preconditions.checkNotNull(instance.provideAudioRepository(appExecutors, contentResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
