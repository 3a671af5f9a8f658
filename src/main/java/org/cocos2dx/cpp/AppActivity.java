package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: creates each helper the game calls and sets it going, and ends them with
 * the activity.
 */
public class AppActivity extends Cocos2dxActivity {
    public AdAllMakes m_AdAllMakes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        m_AdAllMakes = new AdAllMakes();
        m_AdAllMakes.Init_Ads(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        m_AdAllMakes.onPauseRewardAD();
    }

    @Override
    protected void onResume() {
        super.onResume();
        m_AdAllMakes.onResumeRewardAD();
    }

    @Override
    protected void onDestroy() {
        m_AdAllMakes.onDestroyRewardAD();
        super.onDestroy();
    }
}
