/*
 * Dagger Factory that obtains a ContentResolver: it takes a Context from its provider and passes
 * it to AppModule.provideContentResolver, which calls getContentResolver on it. The static proxy
 * throws a NullPointerException with the given message if the result is null.
 */
package app.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentResolverFactory implements Factory<ContentResolver> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContentResolverFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    // The Context is fetched on each call rather than stored, so the result follows whatever the
    // context provider returns at that moment.
    return proxyProvideContentResolver(module, contextProvider.get());
  }

  public static ContentResolverFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver proxyProvideContentResolver(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideContentResolver(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
