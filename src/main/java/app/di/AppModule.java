/*
 * Builds the application-wide objects: a Context read from MainApplication, and the
 * ContentResolver and private "recovery" SharedPreferences derived from that Context. It also
 * creates a new AppExecutors and an AudioRepository made from the executors and resolver. The
 * methods keep no state, and DaggerAppComponent decides how often each one runs.
 */
package app.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import com.pridera.recovery.ui.MainApplication;

import app.recovery.core.data.AppExecutors;
import app.recovery.core.data.AudioRepository;

public final class AppModule {

    public AppExecutors provideAppExecutors() {
        return new AppExecutors();
    }

    public ContentResolver provideContentResolver(
            Context context
    ) {
        return context.getContentResolver();
    }

    public AudioRepository provideAudioRepository(
            AppExecutors appExecutors,
            ContentResolver contentResolver) {
        return AudioRepository.Companion.create(appExecutors, contentResolver);
    }

    public SharedPreferences provideSharedPreferences(
            Context context
    ) {
        return context.getSharedPreferences("recovery", Context.MODE_PRIVATE);
    }

    public Context provideContext() {
        return MainApplication.Companion.getContext();
    }
}
