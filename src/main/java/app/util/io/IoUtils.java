package app.util.io;

import java.io.Closeable;
import java.io.IOException;

public abstract class IoUtils {

  // Closes the closeable; a failure while closing is attached to cause when one is given.
  public static final void closeSuppressed(Closeable closeable, Throwable cause) throws IOException {
    // A null closeable is ignored.
    if (closeable != null) {
      // With no cause, a close failure propagates to the caller. With a cause, the failure is
      // swallowed so the cause stays the primary exception.
      if (cause == null) {
        closeable.close();
      } else {
        try {
          closeable.close();
        } catch (Throwable t) {
          cause.addSuppressed(t);
        }
      }
    }
  }
}
