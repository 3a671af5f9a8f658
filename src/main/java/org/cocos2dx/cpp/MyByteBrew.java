/*
 * fnCreate keeps the given activity and passes it, with fixed id and key strings and "android", to
 * a.a. fnCustomEvent logs the name and text pair, then passes it to a.b.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.bytebrew.bytebrewlibrary.a;

public class MyByteBrew {
	private AppActivity			m_AppActivity;
	public void fnCreate(AppActivity activity)
	{ 
		m_AppActivity = activity;
        Log.d("ByteBrew", "### ByteBrew Init");
		a.a("YOUR_BYTEBREW_GAME_ID", "YOUR_BYTEBREW_GAME_KEY", "android", m_AppActivity);
	}
	public void fnCustomEvent(String eventname, String czEventText) // 미리설정된 이벤트텍스트 보내주기
	{
        Log.d("ByteBrew", "### MyByteBrew" +" fnCustomEvent eventname = " + eventname + ", czEventText = " + czEventText + " ###");
		a.b(eventname, czEventText);
	}
}
