package com.dortenix.apps.shopping;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

/** Starts the stand-in server of stubs/server once for the whole run; waits on the app's main looper. */
public final class StandIn {
    public static synchronized void start() throws Exception {
        if (System.getProperty("standin.pid") != null) return;
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/StandInServer.java",
                "stubs/server", System.getProperty("standin.dir", "target/standin")).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.equals("READY")) System.out.println(line);
        if (line == null) throw new IllegalStateException("the stand-in server did not start");
        Thread drain = new Thread(() -> out.lines().forEach(System.out::println));
        drain.setDaemon(true);
        drain.start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        System.setProperty("standin.pid", String.valueOf(p.pid()));
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }
}
