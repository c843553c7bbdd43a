// Stand-in for the Cocos2d-x engine's JS bridge: it logs the script that it would run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("JSBridge", script);
    }
}
