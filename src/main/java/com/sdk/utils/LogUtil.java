package com.sdk.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class LogUtil {

    private static boolean configured;

    /**
     * Adds a log file under APP_ROOT_DIR/logs to java.util.logging, once; the debug zip takes
     * that folder. Where the folder can't be made, logging stays as it is.
     */
    public static synchronized void configure() {
        if (configured) {
            return;
        }
        configured = true;
        File dir = new File(Constants.APP_ROOT_DIR, "logs");
        if (!dir.mkdirs() && !dir.isDirectory()) {
            return;
        }
        try {
            FileHandler handler = new FileHandler(new File(dir, "sdk%g.log").getPath(), 1024 * 1024, 3, true);
            handler.setFormatter(new SimpleFormatter());
            Logger.getLogger("").addHandler(handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the output of "logcat -d" to the file.
     */
    public static void dumpLogcat(File file) throws IOException {
        String log = new CMDExecute().run(new String[]{"logcat", "-d"}, null);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(log.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
