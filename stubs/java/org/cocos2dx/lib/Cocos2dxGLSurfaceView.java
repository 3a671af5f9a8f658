/*
 * Stand-in for the cocos2d-x engine's GL view, without a renderer. queueEvent hands the event to
 * the game's thread, which here is the main looper: it runs later, in the order queued.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

import standin.StandIn;

public class Cocos2dxGLSurfaceView extends View {
    private static Cocos2dxGLSurfaceView s_Instance;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        s_Instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return s_Instance;
    }

    public void queueEvent(Runnable event) {
        StandIn.post(event);
    }
}
