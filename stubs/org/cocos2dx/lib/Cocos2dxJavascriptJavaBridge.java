// Stand-in for the game engine's script bridge: no engine is here to run the script, so it is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        // Only logs the script; the engine would evaluate it.
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
