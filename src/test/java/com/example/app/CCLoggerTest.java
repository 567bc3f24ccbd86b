/*
 * Robolectric tests of CCLogger's static logging calls. They check whether a message reaches
 * logcat and with which level, tag and text, and how an app handler takes over output. Each test
 * first resets the shared logger by reflection. It then compares captured lines that are built in
 * the same "level tag:msg" form.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.github.weltalix.lib.common.utils.CCLogger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CCLoggerTest {
    /**
     * Collects what appHandler receives. JUnit 4 makes a new instance for each test, so earlier
     * tests leave nothing in it.
     */
    private final List<String> lines = new ArrayList<>();
    /**
     * Formats each call as "level tag:msg", the same form logcat() builds, so both can be checked
     * against one expected list.
     */
    private final CCLogger.ILoggerHandler appHandler = (level, tag, msg) -> lines.add(level + " " + tag + ":" + msg);
    private String thread;

    /** CCLogger keeps static state: each test starts from the one an app starts with. */
    @Before
    public void freshLogger() throws Exception {
        // Setting the private static sLogger to null drops whatever the previous test configured;
        // without it, enable flags, global tags and handlers would carry over between tests.
        Field logger = CCLogger.class.getDeclaredField("sLogger");
        logger.setAccessible(true);
        logger.set(null, null);
        // Expected prefix of formatted messages, for example " @main | " when the runner thread is
        // named main; the caller's tag and " | " follow it.
        thread = " @" + Thread.currentThread().getName() + " | ";
    }

    private List<String> logcat() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only the two tags these tests log under are kept, so other ShadowLog entries cannot
            // disturb the comparison.
            if (item.tag.equals("App") || item.tag.equals("Net")) {
                out.add(item.type + " " + item.tag + ":" + item.msg);
            }
        }
        return out;
    }

    @Test
    public void logsToLogcatByItsRules() {
        // Nothing is printed before setEnable(true) is called.
        CCLogger.i("Net", "off");
        assertTrue(logcat().isEmpty());

        CCLogger.getLogger().setEnable(true).setGlobalTag("App");
        CCLogger.v("Net", "v");
        CCLogger.d("Net", "d");
        CCLogger.i("Net", "up");
        CCLogger.w("Net", "w");
        CCLogger.e("Net", "e");
        // With global tag App, v and d are filtered out, and the caller's tag moves into the
        // message text, as in "Net | up" after the thread prefix.
        assertEquals(List.of(Log.INFO + " App:" + thread + "Net | up",
                Log.WARN + " App:" + thread + "Net | w",
                Log.ERROR + " App:" + thread + "Net | e"), logcat());

        // Clears the entries above so the next assertion sees only the two lines logged after it.
        ShadowLog.reset();
        // As the assertion below shows, building this subclass makes the later static calls use
        // VERBOSE and no global tag. With a null global tag the caller's tag becomes the logcat
        // tag, and the text is bare once thread names are off.
        new CCLogger() {
            {
                setLogLevel(Log.VERBOSE);
                setGlobalTag(null);
            }
        };
        CCLogger.getLogger().setEnableThreadName(false);
        CCLogger.v("Net", "v");
        CCLogger.d("Net", "d");
        assertEquals(List.of(Log.VERBOSE + " Net:v", Log.DEBUG + " Net:d"), logcat());
    }

    @Test
    public void redirectsFormattedOutputToAppHandler() {
        CCLogger.getLogger().setEnable(true).setGlobalTag("App");
        // With false, the handler gets the formatted text instead of logcat, and the level filter
        // still drops d.
        CCLogger.setLoggerHandler(appHandler, false);
        CCLogger.d("Net", "d");
        CCLogger.i("Net", "up");
        assertEquals(List.of(Log.INFO + " App:" + thread + "Net | up"), lines);
        assertTrue(logcat().isEmpty());
    }

    @Test
    public void appHandlerReplacesAllHandling() {
        // With true, the handler receives the raw level, tag and message even though the logger
        // was never enabled, and d is not filtered.
        CCLogger.setLoggerHandler(appHandler, true);
        CCLogger.d("Net", "raw");
        // Clearing the handler in this mode leaves e with no output at all, in logcat or in lines,
        // despite setEnable(true).
        CCLogger.setLoggerHandler(null, true);
        CCLogger.getLogger().setEnable(true);
        CCLogger.e("Net", "gone");
        assertEquals(List.of(Log.DEBUG + " Net:raw"), lines);
        assertTrue(logcat().isEmpty());
    }
}
