package app.core.common.util;

import app.image.ImageChecker;

public final class TagUtil {

    public static final TagUtil instance = new TagUtil();

    // The object's simple class name, cut to Android's 23-character tag limit.
    public String getTag(Object object) {
        return ImageChecker.Companion.logTag(object);
    }
}
