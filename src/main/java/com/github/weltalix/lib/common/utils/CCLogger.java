/*
 * Routes tagged log calls through one lazily created AndroidLogger, whose handler filters and
 * formats them and then writes them to android.util.Log. The static v/d/i/w/e methods delegate to
 * the shared logger, which attaches the level and passes the message to its current
 * ILoggerHandler. The default AndroidLoggerHandler reads the logger's enable, level, global tag
 * and thread-name settings on every call, so a setter takes effect on the next message. Output
 * stays off until setEnable(true) is called.
 */
package com.github.weltalix.lib.common.utils;

import android.util.Log;

/**
 * <pre>
 *     desc    : Logger
 *     </pre>
 */
public class CCLogger {

    private static AndroidLogger sLogger;
    private static AndroidLoggerHandler sLoggerHandler;

    protected static void setLogLevel(int logLevel) {
        getLogger().setLogLevel(logLevel);
    }

    protected static void setGlobalTag(String globalTag) {
        getLogger().setGlobalTag(globalTag);
    }

    protected static void setEnable(boolean enable) {
        getLogger().setEnable(enable);
    }

    /**
     * With overrideAll true, the given handler replaces AndroidLoggerHandler and receives raw
     * calls with no enable check, level filter or formatting. Otherwise it sits behind that
     * handler and gets only filtered, formatted messages in place of android.util.Log output.
     */
    public static void setLoggerHandler(ILoggerHandler loggerHandler, boolean overrideAll) {
        // Makes sure sLoggerHandler exists before the non-override branch dereferences it.
        if (sLogger == null) {
            getLogger();
        }
        if (overrideAll) {
            getLogger().setLogHandler(loggerHandler);
        } else {
            sLoggerHandler.setUserLoggerHandler(loggerHandler);
        }
    }

    /**
     * The first call builds the logger and its default handler together, so sLoggerHandler is
     * non-null whenever sLogger is.
     */
    public static AndroidLogger getLogger() {
        if (sLogger == null) {
            sLogger = new AndroidLogger();
            sLoggerHandler = new AndroidLoggerHandler(sLogger);
            sLogger.setLogHandler(sLoggerHandler);
        }
        return sLogger;
    }

    static class AndroidLoggerHandler implements ILoggerHandler {

        private ILoggerHandler userLoggerHandler;

        void setUserLoggerHandler(ILoggerHandler userLoggerHandler) {
            this.userLoggerHandler = userLoggerHandler;
        }

        private final AndroidLogger logger;

        public AndroidLoggerHandler(AndroidLogger logger) {
            this.logger = logger;
        }

        @Override
        public void log(int level, String tag, String msg) {
            if (!logger.enable) {
                return;
            }
            // Levels are compared numerically against the android.util.Log constants, so the
            // default INFO threshold drops VERBOSE and DEBUG.
            if (level < logger.logLevel) {
                return;
            }
            // For example, global tag "App", tag "Net" and msg "ok" on thread main end up as tag
            // "App" and msg " @main | Net | ok".
            if (logger.globalTag != null) {
                msg = tag + " | " + msg;
                tag = logger.globalTag;
            }
            if (logger.enableThreadName) {
                msg = " @" + Thread.currentThread().getName() + " | " + msg;
            }
            // A user handler fully replaces android.util.Log output after filtering and
            // formatting.
            if (userLoggerHandler != null) {
                userLoggerHandler.log(level, tag, msg);
                return;
            }

            // A level other than these five android.util.Log constants produces no output.
            if (level == Log.VERBOSE) {
                Log.v(tag, msg);
            } else if (level == Log.DEBUG) {
                Log.d(tag, msg);
            } else if (level == Log.INFO) {
                Log.i(tag, msg);
            } else if (level == Log.WARN) {
                Log.w(tag, msg);
            } else if (level == Log.ERROR) {
                Log.e(tag, msg);
            }
        }
    }

    public interface ILoggerHandler {
        void log(int level, String tag, String msg);
    }

    public static void v(String tag, String msg) {
        getLogger().v(tag, msg);
    }

    public static void d(String tag, String msg) {
        getLogger().d(tag, msg);
    }

    public static void i(String tag, String msg) {
        getLogger().i(tag, msg);
    }

    public static void w(String tag, String msg) {
        getLogger().w(tag, msg);
    }

    public static void e(String tag, String msg) {
        getLogger().e(tag, msg);
    }

    public static class AndroidLogger implements ILogger {
        private String globalTag;
        /**
         * Defaults are an INFO threshold, logging disabled and the thread name shown.
         */
        private int logLevel = Log.INFO;
        private boolean enable = false;
        private boolean enableThreadName = true;

        private ILoggerHandler logHandler;

        @Override
        public ILogger setGlobalTag(String tag) {
            this.globalTag = tag;
            return this;
        }

        @Override
        public ILogger setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        @Override
        public ILogger setEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

        @Override
        public ILogger setEnableThreadName(boolean enableThreadName) {
            this.enableThreadName = enableThreadName;
            return this;
        }

        @Override
        public void v(String tag, String msg) {
            // When no handler is set, each level method does nothing.
            if (logHandler != null) {
                logHandler.log(Log.VERBOSE, tag, msg);
            }
        }

        @Override
        public void d(String tag, String msg) {
            if (logHandler != null) {
                logHandler.log(Log.DEBUG, tag, msg);
            }
        }

        @Override
        public void i(String tag, String msg) {
            if (logHandler != null) {
                logHandler.log(Log.INFO, tag, msg);
            }
        }

        @Override
        public void w(String tag, String msg) {
            if (logHandler != null) {
                logHandler.log(Log.WARN, tag, msg);
            }
        }

        @Override
        public void e(String tag, String msg) {
            if (logHandler != null) {
                logHandler.log(Log.ERROR, tag, msg);
            }
        }

        @Override
        public ILogger setLogHandler(ILoggerHandler logHandler) {
            this.logHandler = logHandler;
            return this;
        }
    }

    public interface ILogger {
        ILogger setGlobalTag(String tag);

        ILogger setLogLevel(int logLevel);

        ILogger setEnable(boolean enable);

        ILogger setEnableThreadName(boolean enableThreadName);

        ILogger setLogHandler(ILoggerHandler logHandler);

        void v(String tag, String msg);

        void d(String tag, String msg);

        void i(String tag, String msg);

        void w(String tag, String msg);

        void e(String tag, String msg);
    }

}
