package com.dortenix.apps.shopping;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.Callable;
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

    /**
     * Opens a screen while the app's requests to host fail to connect (through a proxy on a closed
     * port), and waits until a toast tells of it and no loading dialog is left showing.
     */
    public static void offline(String host, Callable<?> screen) throws Exception {
        start();
        ProxySelector direct = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(host.equals(uri.getHost()) ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)) : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            int shown = ShadowToast.shownToastCount();
            screen.call();
            until(() -> {
                Dialog latest = ShadowDialog.getLatestDialog();
                return ShadowToast.shownToastCount() > shown && (latest == null || !latest.isShowing());
            });
        } finally {
            ProxySelector.setDefault(direct);
        }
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
