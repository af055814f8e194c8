/*
 * init must run before any other method, since the activity and listener fields stay null until it
 * does. The lifecycle hooks are empty defaults; MainActivity calls them on create, resume and
 * activity result. Results leave through the listener that init stored.
 */
package com.zalnetor.android_sdk_core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;

/**
 * A store platform: the game's calls come in through the methods below, and the results go out as
 * codes to the listener.
 */
public abstract class AbstractPlatform {
    protected Activity _activtiy;
    protected SDKBoardcastListener _listener;

    public void init(Activity activity, SDKBoardcastListener listener) {
        _activtiy = activity;
        _listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    /**
     * Declared to throw JSONException so a subclass can parse result data; MainActivity catches
     * the exception and prints it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) throws JSONException {
    }

    public abstract void onLogin(String logintype);

    public abstract void LoginSendData(String json);

    public abstract void onLogout();

    public abstract void exitGame();

    public abstract void onPay(String json) throws JSONException;

    public abstract void InitAdSDK();

    public abstract void InitAds(String adsId);

    public abstract void AdsRequestLoad(String adsId);

    public abstract void AdsShow(String adsId);

    public abstract void CreateRoleSendData(String json);
}
