/*
 * MainActivity implements this and forwards each code and message to the game unchanged.
 */
package com.zalnetor.android_sdk_core;

/**
 * Receives the platform's results as a code and a message.
 */
public interface SDKBoardcastListener {
    void receiveProcess(int code, String msg);
}
