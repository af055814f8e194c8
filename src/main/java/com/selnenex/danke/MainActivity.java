/*
 * Starts the app and ties its parts together. onCreate hands the activity to the SDK hub first, so
 * the plug-ins are loaded before anything else. It then builds the platform by reflection and
 * passes each lifecycle call on to it. The activity also serves as the platform's listener.
 */
package com.selnenex.danke;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selnenex.danke.platformmanager.Platform;
import com.selnenex.sdkhub.SDKHubBridge;
import com.selnenex.sdkhub.SDKHubManager;
import com.zalnetor.android_sdk_core.AbstractPlatform;
import com.zalnetor.android_sdk_core.SDKBoardcastListener;

import org.json.JSONException;

/**
 * The app's start: starts the SDK hub, creates the platform named by the manifest's PlatformType
 * and hands the platform's results on to the game as event.platform.process.
 */
public class MainActivity extends Activity implements SDKBoardcastListener {
    /**
     * This is static, so each new MainActivity replaces it. getPlatform returns null until the
     * first onCreate has run.
     */
    private static AbstractPlatform platform;

    public static AbstractPlatform getPlatform() {
        return platform;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKHubManager.getInstance().onMainActivityCreate(this);
        try {
            // A class that cannot be found or has no public no-argument constructor ends in a
            // RuntimeException, so the activity does not start without a platform.
            platform = (AbstractPlatform) Class.forName(Platform.PlatformClassNameDic.get(SDKHubBridge.GetPlatformType())).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // init must come before onCreate, because it stores the activity and listener that the
        // platform reports through.
        platform.init(this, this);
        platform.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKHubManager.getInstance().onMainActivityResume();
        // The hub's resume event goes out before the platform's own onResume.
        platform.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            platform.onActivityResult(requestCode, resultCode, data);
        } catch (JSONException e) {
            // A JSONException from the platform is only printed; the game receives no event for
            // it.
            e.printStackTrace();
        }
    }

    @Override
    public void receiveProcess(int code, String msg) {
        // If the game has not set its handler yet, SDKHubEventManager only logs this and the
        // result is lost.
        SDKHubManager.getInstance().getEventManager().notifyUnityEvent(this, "event.platform.process", msg, code);
    }
}
