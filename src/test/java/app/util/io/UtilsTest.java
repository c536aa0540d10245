/*
 * Plain JUnit tests for small utilities: closing a resource while another failure is pending, the
 * last element of an arithmetic progression, a non-negative modulo, and a logger base class whose
 * shortcut methods map to levels.
 */
package app.util.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import logging.AbstractLogger;
import mathutil.MathUtils;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void closeFailureIsSuppressedOnlyUnderACause() throws Exception {
        IOException closing = new IOException("close");
        Closeable failing = () -> {
            throw closing;
        };
        IOException cause = new IOException("cause");
        // With a cause, the close failure is added to it as suppressed. A null resource does
        // nothing, and with no cause the close failure itself is rethrown.
        IoUtils.closeSuppressed(failing, cause);
        assertArrayEquals(new Throwable[]{closing}, cause.getSuppressed());
        IoUtils.closeSuppressed(null, null);
        try {
            IoUtils.closeSuppressed(failing, null);
            fail();
        } catch (IOException e) {
            assertSame(closing, e);
        }
    }

    @Test
    public void progressionsEndOnTheLastReachedValue() {
        // Stepping from 1 to 10 by 4 gives 1, 5, 9, so the answer is 9. Stepping from 10 down to 1
        // by -4 gives 10, 6, 2. mod(-7, 3) is 2 rather than Java's -1, and a step of 0 throws.
        assertEquals(9, MathUtils.getProgressionLastElement(1, 10, 4));
        assertEquals(2, MathUtils.getProgressionLastElement(10, 1, -4));
        assertEquals(2, MathUtils.mod(-7, 3));
        try {
            MathUtils.getProgressionLastElement(1, 10, 0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void loggerMethodsPickTheirLevels() {
        List<String> lines = new ArrayList<>();
        AbstractLogger logger = new AbstractLogger() {
            @Override
            public void log(String tag, Level level, String message) {
                lines.add(tag + " " + level + " " + message);
            }

            @Override
            public void logWithThrowable(String tag, Level level, String message, Throwable tr) {
                lines.add(tag + " " + level + " " + message + " " + tr);
            }
        };
        logger.e("t", "a");
        logger.e("t", "b", null);
        logger.d("t", "c");
        logger.i("t", "d");
        assertEquals("[t ERROR a, t ERROR b null, t DEBUG c, t INFO d]", lines.toString());
        assertEquals(4, AbstractLogger.Level.ERROR.value);
    }
}
