/*
 * The base for the Robolectric tests. Before each test it registers a game handler that records
 * every event, then starts MainActivity. The handler is set first, so any event that startup sends
 * to the game is recorded too.
 */
package com.selnenex.danke;

import android.graphics.Bitmap;
import android.util.Base64;

import com.selnenex.sdkhub.SDKHubBridge;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the game engine's start before each test: registers a handler that records every event,
 * then starts MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class StartedApp {
    /**
     * Records compare by value, so tests can assert equality on whole lists of expected events.
     */
    public record Event(String name, String msg, int code) {}

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list. Tests
     * clear it midway to check only later events.
     */
    protected final List<Event> events = new ArrayList<Event>();

    @Before
    public void startApp() {
        SDKHubBridge.setEventHandler((name, msg, code) -> events.add(new Event(name, msg, code)));
        // setup takes the activity through create, start and resume, so both onCreate and onResume
        // of MainActivity run.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    protected Event last() {
        // Throws IndexOutOfBoundsException when no event has been recorded.
        return events.get(events.size() - 1);
    }

    protected static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Native graphics mode lets compress write real PNG bytes; Android ignores the quality of
        // 100 for PNG.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    protected static String pngBase64() {
        // NO_WRAP keeps the Base64 on one line, so it fits inside a JSON string.
        return Base64.encodeToString(png(4, 3), Base64.NO_WRAP);
    }
}
