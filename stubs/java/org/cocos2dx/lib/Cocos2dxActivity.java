/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity, the base of the game's AppActivity. The
 * engine and its renderer are not rebuilt: it only puts the game's view in the activity.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new Cocos2dxGLSurfaceView(this));
    }
}
