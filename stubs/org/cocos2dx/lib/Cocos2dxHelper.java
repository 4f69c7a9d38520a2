// Stand-in for the game engine's Cocos2dxHelper: the engine is not here, so there is no GL thread.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        // Runs on the caller's thread at once; the engine would queue it for its GL thread.
        runnable.run();
    }
}
