/*
 * Tests the game-facing bridge calls against the hub that StartedApp starts. It covers share
 * processes and their result events, blackboard keys written by refresh and login events, return
 * codes for empty, unknown or malformed calls, manifest and package data, and restarting the app.
 * Most tests compare the exact event list, so any extra event would fail them.
 */
package com.selnenex.sdkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;

import com.selnenex.danke.MainActivity;
import com.selnenex.danke.StartedApp;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

public class SDKHubBridgeTest extends StartedApp {

    private void assertOnlyEvent(String name, String msg, int code) {
        // Equal lists mean exactly one event arrived since the last clear or since startup.
        // Startup must therefore send nothing to the game.
        assertEquals(List.of(new Event(name, msg, code)), events);
    }

    @Test
    public void qqShareToFriendAndZoneReachesTheGame() {
        for (int scene : new int[] {0, 1}) {
            // Cleared for each scene, so the second pass checks only its own event.
            events.clear();
            assertEquals(0, SDKHubBridge.callProcessWithEvent("name.process.qq.share",
                    "{\"image\":\"" + pngBase64() + "\",\"title\":\"t\",\"description\":\"d\",\"scene\":" + scene + "}"));
            assertOnlyEvent("name.process.qq.share.result", "finish", 0);
        }
    }

    @Test
    public void qqShareWithoutAnImageReportsTheError() {
        // Image data that is not a PNG leads to the error message and code -1 expected below.
        SDKHubBridge.callProcessWithEvent("name.process.qq.share", "{\"image\":\"AAAA\",\"scene\":0}");
        assertOnlyEvent("name.process.qq.share.result", "error:-1,errMsg=no image", -1);
    }

    @Test
    public void weChatShareReachesTheGameAndMalformedJsonGivesMinusFive() {
        SDKHubBridge.callProcessWithEvent("name.process.wx.share", "{\"image\":\"" + pngBase64() + "\",\"scene\":1}");
        assertOnlyEvent("name.process.wx.share.result", "finish", 0);
        events.clear();
        // Unparsable JSON still sends the usual finish message; the code -5 is the only sign of
        // the problem.
        SDKHubBridge.callProcessWithEvent("name.process.wx.share", "{image:");
        assertOnlyEvent("name.process.wx.share.result", "finish", -5);
    }

    @Test
    public void refreshAndLoginDoneEventsWriteTheInstallKeys() {
        SDKHubBlackBoard board = SDKHubManager.getInstance().getBlackBoard();
        // Before the installed flags are set, the login-done event writes false to both install
        // keys.
        SDKHubBridge.callProcessWithEvent("event.game.login.done", "");
        assertFalse(board.getBoolValue("data.qq.install"));
        assertFalse(board.getBoolValue("key.wx.installed"));
        try {
            // The flags are restored in finally, so later tests see neither app installed even if
            // an assertion fails.
            YSDKApi.setPlatformInstalled(ePlatform.QQ, true);
            YSDKApi.setPlatformInstalled(ePlatform.WX, true);
            SDKHubBridge.callProcessWithEvent("name.process.qq.refresh.state", "");
            assertTrue(board.getBoolValue("data.qq.install"));
            assertTrue(board.getBoolValue("data.qq.support.zone"));
            assertTrue(board.getBoolValue("data.qq.support.qq"));
            // The qq refresh writes only the qq keys; the wx key stays false until the wx refresh
            // runs.
            assertFalse(board.getBoolValue("key.wx.installed"));
            SDKHubBridge.callProcessWithEvent("name.process.wx.refresh", "");
            assertTrue(board.getBoolValue("key.wx.installed"));
            assertTrue(board.getBoolValue("key.wx.support.version"));
        } finally {
            YSDKApi.setPlatformInstalled(ePlatform.QQ, false);
            YSDKApi.setPlatformInstalled(ePlatform.WX, false);
        }
        // With the flags cleared, login-done writes false again, so it reads the current state
        // rather than keeping the last value.
        SDKHubBridge.callProcessWithEvent("event.game.login.done", "");
        assertFalse(board.getBoolValue("data.qq.install"));
        assertFalse(board.getBoolValue("key.wx.installed"));
    }

    @Test
    public void processCallsAnswerWithTheirCodes() {
        // An empty id gives -4 from both entry points, while an event name that no handler listens
        // to still returns 0.
        assertEquals(-4, SDKHubBridge.callProcessWithEvent("", "x"));
        assertEquals(0, SDKHubBridge.callProcessWithEvent("event.nobody.listens", "x"));
        assertEquals(-4, SDKHubBridge.callProcessWithJson("", "{}"));
        assertEquals(-6, SDKHubBridge.callProcessWithJson("name.process.permission", "{}"));
        assertFalse(SDKHubBridge.isWXPaying());
        assertTrue(SDKHubBridge.isJsonValid("{\"a\":1}"));
        assertFalse(SDKHubBridge.isJsonValid("{a:"));
    }

    @Test
    public void manifestAndPackageData() {
        // 12 is the type that MainActivity turns into a platform class, which PlatformYYBTest
        // finds to be Platform_YYB.
        assertEquals(12, SDKHubBridge.GetPlatformType());
        // A meta-data name that is not in the manifest gives null, not an empty string.
        assertNull(SDKHubBridge.GetMetaStringValue("NoSuchMeta"));
        assertEquals("3.6.0", new SDKHubBridge().getPackageVersionName());
        assertEquals(529, new SDKHubBridge().getPackageVersionCode());
    }

    @Test
    public void restartAppStartsTheLaunchActivityAndEndsTheProcess() {
        // Robolectric records the started intent instead of launching it, and ShadowProcess notes
        // the kill, so the test process keeps running.
        SDKHubBridge.RestartApp();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // MainActivity is the launch activity, so the restart intent resolves to it.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
