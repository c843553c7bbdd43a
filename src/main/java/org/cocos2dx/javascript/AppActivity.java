/*
 * reward() sends the script cc.game.emit('reward') to the game's JavaScript side through the
 * Cocos2d-x bridge.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Activity {
    public static void reward() {
        Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit('reward')");
    }
}
