package com.velnoren.veeaconnect.sdk.domain;

/**
 * A simple logging facade used everywhere inside this library.
 * The actual logging is delegated to a {@link Logger} set via {@link #setLogger(Logger)};
 * by default nothing is logged.
 */
public final class Log {
    /**
     * The logger object which can be set via {@link #setLogger(Logger)} method
     */
    private static Logger logger = new NoOpLogger();

    /**
     * Restrict creation of new instances
     */
    private Log() {
        // Throws even when reached through reflection, so the class stays a purely static facade.
        throw new UnsupportedOperationException("No instances.");
    }

    /**
     * Set the logging mechanism which will be used anywhere inside this library
     *
     * @param newLogger A logging mechanism which may log
     *                  into a file, console or some debugging input-output systems.
     */
    public static void setLogger(final Logger newLogger) {
        // newLogger must not be null: every logging call dereferences the current logger, so a
        // null here would make later calls throw NullPointerException. The field is replaced
        // without synchronization, so set it before logging starts.
        logger = newLogger;
    }

    /**
     * Passes a null tag to the logger.
     */
    public static void d(final String message, final Object... messageArguments) {
        logger.d(null, message, messageArguments);
    }

    public static void d(final String tag, final String message, final Object... messageArguments) {
        logger.d(tag, message, messageArguments);
    }

    public static void e(final String message) {
        // Forwards a null throwable, so the logger receives only the message.
        e(message, null);
    }

    public static void e(final Throwable throwable) {
        // throwable must not be null; its getMessage() is used as the message and may itself be
        // null.
        e(throwable.getMessage(), throwable);
    }

    public static void e(final String message, final Throwable throwable) {
        logger.e(null, message, throwable);
    }

    public static void e(final String tag, final String message, final Throwable throwable) {
        logger.e(tag, message, throwable);
    }

    /**
     * Logging mechanism to be implemented by the application using this library.
     */
    public interface Logger {
        /**
         * Debug message
         *
         * @param tag A tag (like class or file name) from where this log has been performed.
         * @param message A log message must describe what you want to know.
         *                It needn't duplicate application called method
         *                since you can provide descriptive tags.
         * @param messageArguments Arguments of the message.
         */
        void d(final String tag, final String message, final Object... messageArguments);

        /**
         * Error log with potential exception
         *
         * @param tag A tag (like class or file name) from where this log has been performed.
         * @param message A log message must describe what you want to know.
         *                It needn't duplicate application called method
         *                since you can provide descriptive tags.
         * @param throwable A throwable exception can indicate a specific exception happened somewhere.
         */
        void e(final String tag, final String message, final Throwable throwable);

        /**
         * Logs an exception
         *
         * @param tag A tag (like class or file name) from where this log has been performed.
         * @param throwable A throwable exception can indicate a specific exception happened somewhere.
         */
        void e(final String tag, final Throwable throwable);
    }

    /**
     * Default logger until setLogger is called; every message is discarded.
     */
    private static class NoOpLogger implements Logger {
        @Override
        public void d(final String tag, final String message, final Object... messageArguments) {
        }

        @Override
        public void e(final String tag, final String message, final Throwable throwable) {
        }

        @Override
        public void e(final String tag, final Throwable throwable) {
        }
    }
}
