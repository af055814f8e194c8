/*
 * Manages GDT reward-video ads keyed by ad id and serialises their loading so that at most one ad
 * loads at a time. InitAds creates one RewardVideoAD per id, each with its own listener. AdsLoad
 * either starts loading or marks the ad as waiting when another ad is loading. Each listener's
 * load or error callback reports to the shared SDKBoardcastListener and then calls
 * SetLoadResultAndCheckNext, which clears the flags and starts one waiting ad. The public listener
 * and activity fields must be set before InitAds, because the ad is built with the activity and
 * its callbacks report through the listener.
 */
package com.zalnetor.sdk_yyb;

import android.app.Activity;
import android.util.Log;

import com.zalnetor.android_sdk_core.SDKBoardcastListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsGDTRewardVideo {

    private final String TAG = "AdsGDTRewardVideo";
    public SDKBoardcastListener listener;
    public Activity activity;

    /**
     * Holds one entry per ad id and entries are never removed, so the loading queue is simply the
     * entries whose IsWaitLoading is true.
     */
    private final HashMap<String, RewardVideoData> rewardAdMap = new HashMap<String, RewardVideoData>();

    /**
     * A repeated id is ignored, which keeps the first ad and its listener.
     */
    public void InitAds(String adsId) {
        if (rewardAdMap.containsKey(adsId) == false){
            Log.d(TAG, "InitAds: new RewardVideoAD " + adsId);
            RewardVideoData data = new RewardVideoData();
            data.rvListener = new RewardVideoListener(adsId, this);
            data.ad = new RewardVideoAD(activity, adsId, data.rvListener);
            data.AdId = adsId;
            rewardAdMap.put(adsId, data);
        }
    }

    private RewardVideoData getAdData(String adsId){
        if(rewardAdMap.containsKey(adsId)){
            return rewardAdMap.get(adsId);
        }
        return null;
    }

    private RewardVideoAD getAds(String adsId) {
        RewardVideoData data = getAdData(adsId);
        if(data != null){
            return data.ad;
        }
        return null;
    }
    /**
     * Example: with ads A and B registered, AdsLoad(A) starts A. AdsLoad(B) while A is loading
     * only sets B.IsWaitLoading, and B starts when A's onADLoad or onError runs CheckNext.
     */
    public void AdsLoad(String adsId) {
        RewardVideoData data = getAdData(adsId);
        if(data != null && data.ad != null){
            if(!checkIfAnyRewardIsLoading()){
                Log.d(TAG, "AdsLoad.ad.loadAD " + adsId);
                data.IsLoading = true;
                data.IsWaitLoading = false;
                data.ad.loadAD();
            }
            else{
                data.IsWaitLoading = true;
            }
        }
        else
        {
            Log.e(TAG, "AdsLoad: 无法找到 adId  " + adsId );
        }
    }


    /**
     * Shows only an ad that has not been shown and is still valid; otherwise the call returns
     * without showing anything or notifying the listener.
     */
    public void AdsShow(String adsId) {
        RewardVideoData data = getAdData(adsId);
        if(data != null){
            if(!data.ad.hasShown()){
                if (data.ad.isValid()){
                    Log.d(TAG, "AdsLoad.ad.showAD " + adsId);
                    data.ad.showAD();
                    return;
                }
            }
        }
        else
        {
            Log.e(TAG, "AdsShow: 无法找到 adId " + adsId);
        }
    }

    private boolean checkIfAnyRewardIsLoading(){
        for (RewardVideoData Ads : rewardAdMap.values()){
            if(Ads.IsLoading)
            {
                Log.d(TAG, "checkIfAnyRewardIsLoading AdsLoad: " + Ads.AdId);
                return true;
            }
        }
        return false;
    }

    public void SetLoadResultAndCheckNext(String adsId, Boolean isSuccess) {
        RewardVideoData data = getAdData(adsId);
        if(data != null){
            data.IsLoading = false;
            data.IsWaitLoading = false;
            CheckNext();
        }
        else
        {
            Log.e(TAG, "ads SetLoadResult: 无法找到 adId " + adsId );
        }
    }

    /**
     * Starts at most one waiting ad, chosen by HashMap iteration order rather than the order of
     * the AdsLoad calls. The others stay waiting for the next completion.
     */
    private void CheckNext() {
        Log.d(TAG, "ads CheckNext hasLoading:" + checkIfAnyRewardIsLoading());
        if(!checkIfAnyRewardIsLoading()){
            for (RewardVideoData Data : rewardAdMap.values()){
                if(Data.IsWaitLoading && Data.AdId != null && Data.ad != null){
                    Log.d(TAG, "CheckNext AdsLoad: " + Data.AdId);
                    AdsLoad(Data.AdId);
                    break;
                }
            }
        }
    }

    /**
     * Bridges SDK callbacks for one ad id to numeric process codes on the outer listener: 80
     * shown, 82 closed, 83 rewarded, 84 loaded and 85 failed.
     */
    class RewardVideoListener implements RewardVideoADListener {

        private final String SelfTAG = TAG + "." + RewardVideoListener.class.getSimpleName();
        public String adId;
        private AdsGDTRewardVideo adRoot;

        public RewardVideoListener(String id, AdsGDTRewardVideo ads){
            adId = id;
            adRoot = ads;
        }

        @Override
        public void onADLoad() {
            Log.d(SelfTAG, "ads onADLoad: " + adId);
            if(getAdData(adId) != null){
                listener.receiveProcess(84, adId);
            }
            else
            {
                Log.d(SelfTAG, "onADLoad: 无法找到data" + adId);
            }
            if(adRoot != null){
                adRoot.SetLoadResultAndCheckNext(adId, true);
            }
        }

        @Override
        public void onError(AdError error) {
            Log.d(SelfTAG, "ads onError: "+ adId + " errCode:" + error.getErrorCode() + " errMsg:" + error.getErrorMsg());
            try {
                JSONObject obj = new JSONObject();
                obj.put("adId",adId);
                // The code-85 payload is a JSON object with "adId" and "errorMsg", where errorMsg
                // joins the SDK error code and message.
                obj.put("errorMsg", "errCode:" + error.getErrorCode() + " msg:" + error.getErrorMsg());
                listener.receiveProcess(85, obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs after a failure as well as after a load, so a failed load still releases the
            // single loading slot and lets a waiting ad start.
            if(adRoot != null){
                adRoot.SetLoadResultAndCheckNext(adId, false);
            }

        }
        @Override
        public void onVideoCached() {
            Log.d(SelfTAG, "onVideoCached:  "  + adId);
        }

        @Override
        public void onADShow() {
            Log.d(SelfTAG, "onADShow:  "  + adId);
            listener.receiveProcess(80, adId);
        }

        @Override
        public void onADExpose() {
            Log.d(SelfTAG, "onADExpose " + adId);
        }

        @Override
        public void onReward(Map<String, Object> map) {
            Log.d(SelfTAG, "onReward " + adId);
            listener.receiveProcess(83, adId);
        }

        @Override
        public void onADClick() {
            Log.d(SelfTAG, "onADClick " + adId);
        }

        @Override
        public void onVideoComplete() {
            Log.d(SelfTAG, "onVideoComplete " + adId);
        }

        @Override
        public void onADClose() {
            Log.d(SelfTAG, "onADClose " + adId);
            listener.receiveProcess(82, adId);
        }
    }

    class RewardVideoData
    {
        public RewardVideoAD ad;
        public String  AdId;
        public boolean IsLoading;
        public boolean IsWaitLoading;//loading和准备中的区别在于，loading只会同时存在一个，但是准备中可以同时存在多个
        public RewardVideoListener rvListener;
    }
}
