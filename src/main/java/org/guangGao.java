/*
 * Shows ads through the ad SDK and rate-limits the non-rewarded ones with two cooldown flags that
 * timers set back to true. init starts the first video cooldown and initializes the SDK, while
 * showVideo passes each reward to AppActivity.reward. chaPingVideo shows a video ad only after its
 * cooldown has run out and otherwise falls back to chaPing, which shows an interstitial at most
 * once per chaPingTime seconds. The flags are volatile because Timer threads write them while
 * callers read them.
 */
package org;

import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.MyApplication;
import org.cocos2dx.javascript.AppActivity;

public class guangGao {
    /**
     * Cooldown in seconds before canChaPingVideo becomes true again; downTime multiplies it by
     * 1000, so 60 gives a 60000 ms timer.
     */
    public int chaPingVideoTime = 60;
    public int chaPingTime = 60;

    /**
     * Starts false, so chaPingVideo shows no video ad until the first downTime timer fires.
     */
    public volatile boolean canChaPingVideo = false;
    /**
     * Starts true, so the first chaPing call shows an interstitial at once.
     */
    public volatile boolean canChaPing = true;

    public static guangGao instance;
    public static guangGao getInstance() {
        if (instance==null)
            instance = new guangGao();
        return instance;
    }

    public void init(){
        // Starts the first video cooldown before the SDK is initialized, so chaPingVideo falls
        // back to chaPing for the first chaPingVideoTime seconds.
        downTime();
        MetaAdApi.get().init(MyApplication.application, "YOUR_META_APP_ID", new InitCallback() {
            public void onInitSuccess() {
                Log.e("233","onInitSuccess");
            }
            public void onInitFailed(int errCode, String errMsg) {
                Log.d("233",String.format("onInitFailed: code: %1d,  msg: %2s", errCode, errMsg));
            }
        });
    }

    public void showVideo(){
        MetaAdApi.get().showVideoAd(999000000, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() {
                Log.d("MetaAdApi", "onAdShow");
            }
            @Override
            public void onAdShowFailed(int errCode, String errMsg) {
                Log.d("MetaAdApi", "onAdShowFailed： " + errMsg);
            }
            @Override
            public void onAdClick() {
                Log.d("MetaAdApi", "onAdClick");
            }
            @Override
            public void onAdClickSkip() {
                Log.d("MetaAdApi", "onAdClickSkip");
            }
            @Override
            public void onAdReward() {
                Log.d("MetaAdApi", "onAdReward");
                // This rewarded path is the only one that grants the in-game reward; the other
                // video callbacks just log.
                AppActivity.reward();
            }
            @Override
            public void onAdClose(Boolean complete) {
                Log.d("MetaAdApi", "onAdClose");
            }
            @Override
            public void onAdClose() {
            }
        });
    }

    public void chaPingVideo() {
        // While the video cooldown runs, an interstitial is tried instead, and that is limited by
        // its own cooldown.
        if (canChaPingVideo == false) {
            chaPing();
            return;
        }
        // Clearing the flag before the ad is requested blocks repeat calls; downTime then restarts
        // the cooldown whether or not the ad shows.
        canChaPingVideo = false;
        downTime();
        MetaAdApi.get().showVideoAd(999000001, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() {
                Log.d("MetaAdApi", "onAdShow");
            }
            @Override
            public void onAdShowFailed(int errCode, String errMsg) {
                Log.d("MetaAdApi", "onAdShowFailed： " + errMsg);
            }
            @Override
            public void onAdClick() {
                Log.d("MetaAdApi", "onAdClick");
            }
            @Override
            public void onAdClickSkip() {
                Log.d("MetaAdApi", "onAdClickSkip");
            }
            @Override
            public void onAdReward() {
                Log.d("MetaAdApi", "onAdReward");
            }
            @Override
            public void onAdClose(Boolean complete) {
                Log.d("MetaAdApi", "onAdClose");
            }
            @Override
            public void onAdClose() {
            }
        });
    }

    public void chaPing() {
        if (canChaPing == false)
            return;
        canChaPing = false;
        // Each call creates a new Timer whose thread sets the flag back after chaPingTime*1000 ms,
        // so 60 gives 60000 ms.
        new Timer().schedule(new TimerTask() {
            public void run() {
                canChaPing = true;
            }
        }, chaPingTime * 1000);

        MetaAdApi.get().showInterstitialAd(999000003, new IAdCallback() {
            @Override
            public void onAdShow() {

            }
            @Override
            public void onAdShowFailed(int errCode, String errMsg) {

            }
            @Override
            public void onAdClick() {

            }
            @Override
            public void onAdClose() {

            }
        });
    }

    /**
     * Each call schedules a separate timer, so overlapping calls each set canChaPingVideo to true
     * when they fire.
     */
    public void downTime() {
        new Timer().schedule(new TimerTask() {
            public void run() {
                canChaPingVideo = true;
            }
        }, chaPingVideoTime * 1000);
    }
}
