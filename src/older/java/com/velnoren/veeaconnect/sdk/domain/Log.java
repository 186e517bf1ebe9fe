package com.velnoren.veeaconnect.sdk.domain;

/**
 * Example,
 * <pre>{@code
 * Log.setLogger(new LogcatLogger());
 * }
 * </pre>
 * where LogcatLogger is simple logger:
 * <pre>{@code
 * public class LogcatLogger implements Log.Logger {
 *
 *   @Override
 *   public void d(String tag, String message, Object... params) {
 *       if (tag == null) {
 *           tag = "Logger";
 *       }
 *       if (params != null && params.length > 0) {
 *           Logcat.d(tag, String.format(message, params));
 *       } else {
 *           Logcat.d(tag, message);
 *       }
 *   }
 *
 *   @Override
 *   public void e(String tag, String message, Throwable throwable) {
 *       if (tag == null) {
 *           tag = "Error";
 *       }
 *       Logcat.e(tag, message, throwable);
 *   }
 *  }
 *  }
 * </pre>
 */
public final class Log {

    /**
     * This starts as a no-op, so anything logged before setLogger is called is silently dropped.
     */
    private static Logger logger;

    static {
        logger = new NoOpLogger();
    }

    public interface Logger {

        void d(final String tag, final String message, final Object... params);

        void e(final String tag, final String message, final Throwable t);
    }

    private static class NoOpLogger implements Logger {

        @Override
        public void d(String tag, String message, Object... params) {
            // Do nothing. Just fill the stub
        }

        @Override
        public void e(String tag, String message, Throwable t) {
            // Do nothing. Just fill the stub
        }
    }

    /**
     * This throws even when called through reflection, so the class is only ever used statically.
     */
    private Log() {
        throw new UnsupportedOperationException("No instances.");
    }

    /**
     * Nothing guards this; passing null makes every later d or e call throw NullPointerException.
     */
    public static void setLogger(Logger logger) {
        Log.logger = logger;
    }

    /**
     * A null tag is passed on, and the installed Logger picks its own default.
     */
    public static void d(final String message, final Object... params) {
        logger.d(null, message, params);
    }

    public static void d(final String tag, final String message, final Object... params) {
        logger.d(tag, message, params);
    }

    public static void e(final String message) {
        e(message, null);
    }

    /**
     * t must be non-null, but its message may be null and is passed on as is.
     */
    public static void e(final Throwable t) {
        e(t.getMessage(), t);
    }

    public static void e(final String message, final Throwable t) {
        logger.e(null, message, t);
    }

    public static void e(final String tag, final String message, final Throwable t) {
        logger.e(tag, message, t);
    }
}
