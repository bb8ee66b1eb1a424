package app.recovery.core.data

import android.content.ContentResolver
import android.os.Environment
import app.image.ImageChecker
import com.pridera.recovery.data.ViewItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Finds the image files on the external storage. The scan runs on the background executor and its
 * result comes back on the main thread.
 */
class AudioRepository private constructor(private val appExecutors: AppExecutors) {

    fun interface LoadCallback {
        fun onLoaded(items: ArrayList<ViewItem>)
    }

    fun loadImages(callback: LoadCallback) {
        appExecutors.diskIO().execute {
            val items = scan(Environment.getExternalStorageDirectory())
            appExecutors.mainThread().execute { callback.onLoaded(items) }
        }
    }

    private fun scan(root: File): ArrayList<ViewItem> {
        // The pattern FilterListAdapter parses; the title is its day part.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return root.walkTopDown()
                .filter { it.isFile && runCatching { ImageChecker.Default.isImage(it) }.getOrDefault(false) }
                .mapTo(ArrayList()) {
                    val date = format.format(Date(it.lastModified()))
                    ViewItem(it.name, it.absolutePath, date, date.substring(0, 10), false)
                }
    }

    companion object {
        // The scan reads the files themselves, so the resolver is not used.
        fun create(appExecutors: AppExecutors, @Suppress("UNUSED_PARAMETER") contentResolver: ContentResolver) =
                AudioRepository(appExecutors)
    }
}
