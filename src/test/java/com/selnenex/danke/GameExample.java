/*
 * Runs the hub and the platform end to end as the game would, then prints the collected events and
 * blackboard flags for reading. It asserts nothing.
 */
package com.selnenex.danke;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selnenex.sdkhub.SDKHubBridge;
import com.selnenex.sdkhub.SDKHubManager;
import com.zalnetor.android_sdk_core.AbstractPlatform;

import org.json.JSONException;
import org.junit.Test;

/**
 * The README's example, run with `mvn -q test -Dtest=GameExample`: the game engine's part. The
 * app is started by StartedApp with a handler that keeps every event; this sends shares, logs in,
 * pays, shows an ad, logs out, then prints what came back.
 */
public class GameExample extends StartedApp {

    @Test
    public void playAsTheGame() throws JSONException {
        // One generated 4 by 3 PNG is reused for both shares.
        String image = pngBase64();
        // SDKHubBridgeTest expects each share call to return 0 and to send one event named after
        // the process plus .result.
        SDKHubBridge.callProcessWithEvent("name.process.qq.share", "{\"image\":\"" + image + "\",\"title\":\"Danke\",\"description\":\"Play with me\",\"scene\":0}");
        SDKHubBridge.callProcessWithEvent("name.process.wx.share", "{\"image\":\"" + image + "\",\"title\":\"Danke\",\"description\":\"Play with me\",\"scene\":1}");

        // Not null here, because StartedApp's setup has already run MainActivity's onCreate.
        AbstractPlatform platform = MainActivity.getPlatform();
        platform.onLogin("2");
        // No pay result was set beforehand, so PlatformYYBTest's case says this answers with code
        // 11 and the order id.
        platform.onPay("{\"productId\":\"gem.60\",\"productName\":\"60 gems\",\"ProductAmount\":\"6\",\"orderId\":\"order-1\"}");
        platform.InitAdSDK();
        platform.InitAds("reward.1");
        platform.AdsRequestLoad("reward.1");
        // Ad loads answer on the main looper, so the looper must be idled before AdsShow or the ad
        // is not loaded yet.
        shadowOf(Looper.getMainLooper()).idle();
        platform.AdsShow("reward.1");
        platform.onLogout();

        for (Event event : events) {
            System.out.println("event " + event.name() + " code=" + event.code() + " msg=" + event.msg());
        }
        // getBoolValue gives false for keys never written, so the printout cannot tell an absent
        // key from a false one.
        for (String key : new String[] {"data.qq.install", "data.qq.support.zone", "data.qq.support.qq", "key.wx.installed", "key.wx.support.version"}) {
            System.out.println("blackboard " + key + "=" + SDKHubManager.getInstance().getBlackBoard().getBoolValue(key));
        }
    }
}
