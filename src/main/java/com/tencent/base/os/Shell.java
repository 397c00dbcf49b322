/*
 * Runs a command, merging error output into standard output, and returns what it printed as UTF-8.
 * Reading stops when the process ends or the time limit passes.
 */
package com.tencent.base.os;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Runs a command of the device and gives its output; "" when it fails or takes longer than the
 * limit.
 */
public class Shell {

    public static String run(String command, long timeoutMillis) {
        try {
            // Split on whitespace with no shell, so quotes and pipes pass as plain arguments.
            Process process = new ProcessBuilder(command.trim().split("\\s+")).redirectErrorStream(true).start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            long deadline = System.currentTimeMillis() + timeoutMillis;
            byte[] buffer = new byte[4096];
            while (System.currentTimeMillis() < deadline) {
                if (in.available() > 0) {
                    int n = in.read(buffer);
                    output.write(buffer, 0, n);
                } else if (process.waitFor(10, TimeUnit.MILLISECONDS) && in.available() == 0) {
                    break;
                }
            }
            process.destroy();
            return output.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
