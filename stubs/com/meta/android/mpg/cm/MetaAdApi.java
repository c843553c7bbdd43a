// Stand-in for the ad SDK: no ad service; a show is logged and played out at once on the caller's thread.
package com.meta.android.mpg.cm;

import android.content.Context;
import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class MetaAdApi {
    private static final MetaAdApi API = new MetaAdApi();
    private boolean initialized;

    public static MetaAdApi get() {
        return API;
    }

    public void init(Context context, String appId, InitCallback callback) {
        if (context == null || appId == null || appId.isEmpty()) {
            callback.onInitFailed(1, "no context or app id");
            return;
        }
        initialized = true;
        callback.onInitSuccess();
    }

    public void showVideoAd(int id, IAdCallback.IVideoIAdCallback callback) {
        if (show(id, callback)) {
            callback.onAdReward();
            callback.onAdClose(true);
        }
    }

    public void showInterstitialAd(int id, IAdCallback callback) {
        if (show(id, callback)) {
            callback.onAdClose();
        }
    }

    private boolean show(int id, IAdCallback callback) {
        if (!initialized) {
            callback.onAdShowFailed(2, "not initialized");
            return false;
        }
        Log.i("MetaAd", "show " + id);
        callback.onAdShow();
        return true;
    }
}
