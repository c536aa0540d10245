package com.pelteto.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import backend.GameApiServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.android.controller.ActivityController;

/** Test helper: the backend stand-in the app is pointed at, and waiting for its answers. */
public final class Backend {
    public static GameApiServer server;

    /** Starts the stand-in once, before any data source is built, and points the app at it. */
    public static synchronized GameApiServer start() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = new GameApiServer(0);
            // The URL is set only once. Later calls return the same server and leave the property
            // as it is.
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    /** Stops the stand-in while the action runs, then starts a new one on the same port. */
    public static synchronized void withoutServer(Runnable action) throws Exception {
        // The old port is reused, so the base URL already handed to the app stays valid.
        int port = new URL(server.baseUrl()).getPort();
        server.stop();
        try {
            action.run();
        } finally {
            // This runs in finally, so later tests find a server even if the action throws.
            server = new GameApiServer(port);
        }
    }

    /** Runs the main looper, where the app's callbacks arrive, until done holds. */
    public static void await(BooleanSupplier done) {
        // Gives up after ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            shadowOf(getMainLooper()).idle();
            // Checking right after idling lets a finished wait skip the sleep.
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // The short sleep lets background threads post their results to the looper before
                // the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Calls the stand-in directly, as a test's own setup, and answers the reply's data. */
    public static JsonObject call(String path, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // Every call is a POST; parameters go in the query string.
        connection.setRequestMethod("POST");
        if (token != null) {
            // The token header is sent only when given, as for login.
            connection.setRequestProperty("token", token);
        }
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** A user of the stand-in who has watched the given number of rewarded ads; answers the token. */
    public static String userWithRewards(String code, int rewards) throws Exception {
        String token = call("auth/login?code=" + code, null).getAsJsonObject("data").get("token").getAsString();
        for (int i = 0; i < rewards; i++) {
            // Each call gets its own trans_id: code-0, code-1 and so on.
            call("ad/check?trans_id=" + code + "-" + i, token);
        }
        return token;
    }

    /** Ends an activity's lifecycle, so its presenter leaves the bus. */
    public static void close(ActivityController<?> controller) {
        controller.pause().stop().destroy();
    }
}
