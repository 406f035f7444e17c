/*
 * Holds shared logging state as static fields: a timestamp format for file names, the current and
 * pending files, buffered lines, batches of lines and a lock object. Only wrapWithMarkers has
 * behaviour here; it passes a string through CodecTable.convert and wraps the result in @@_ and
 * _@@.
 */
package app.device.log;

import sdk.tunnel.core.common.codec.CodecTable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public class LogWriter {
    /**
     * SimpleDateFormat is not thread-safe, so concurrent users of this shared instance need
     * outside synchronisation.
     */
    public static final SimpleDateFormat fileNameFormat;

    static {
        Locale locale = Locale.US;
        // created and dropped right away
        new SimpleDateFormat("MM-dd HH:mm:ss:SSS", locale);
        fileNameFormat = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", locale);
    }

    public static final Date date = new Date();
    public static volatile File currentFile = null;
    public static final ArrayDeque<File> pendingFiles = new ArrayDeque<>();

    public static volatile LinkedList<String> logLines = new LinkedList<>();

    public static LinkedList<LinkedList<String>> batches = new LinkedList<>();
    public static final Object lock = new Object();
    public static String tag = "";
    public static volatile boolean writing = false;
    public static String prefix = "";

    public static String wrapWithMarkers(String str) {
        return "@@_" + CodecTable.convert(str) + "_@@";
    }
}
