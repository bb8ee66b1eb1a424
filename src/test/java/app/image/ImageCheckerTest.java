package app.image;

import static com.pridera.recovery.ui.analy.AnalyActivityTest.write;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageCheckerTest {

    private static final byte[] JPEG_START = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F'};

    @Test
    public void signatureDecidesUnlessTheNameEndsInADot() throws Exception {
        ImageChecker checker = ImageChecker.Default.INSTANCE;
        assertTrue(checker.isImage(write("photo.bin", JPEG_START, 0)));
        assertFalse(checker.isImage(write("photo.", JPEG_START, 0)));
        assertFalse(checker.isImage(write("empty", new byte[0], 0)));
        assertFalse(checker.isImage(write("short", new byte[]{(byte) 0xFF, (byte) 0xD8}, 0)));
    }
}
