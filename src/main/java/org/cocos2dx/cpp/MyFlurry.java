/*
 * fnCreate starts the Flurry agent with verbose logging, crash capture, background sessions and
 * all performance metrics, using the key in the FlurryApiKey string resource. The two send methods
 * then log named events and treat the literal string "Empty" as "absent".
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;

import java.util.HashMap;
import java.util.Map;

public class MyFlurry {
	private AppActivity			m_AppActivity;
	public void fnCreate(AppActivity activity)
	{
	    m_AppActivity = activity;

	    new FlurryAgent.Builder()
	            .withDataSaleOptOut(false)
	            .withCaptureUncaughtExceptions(true)
	            .withIncludeBackgroundSessionsInMetrics(true)
	            .withLogLevel(Log.VERBOSE)
	            .withPerformanceMetrics(FlurryPerformance.ALL)
	            .withLogEnabled(true)
	            .build(this.m_AppActivity.getApplicationContext(), this.m_AppActivity.getString(R.string.FlurryApiKey));
	}
	public void fnSendLog( String szLogName
                         , String param0,String title0
                         , String param1,String title1
                         , String param2,String title2)
	{

		// An event name of "Empty" drops the whole call; otherwise each of the three pairs is
		// added only when neither its key nor its value is "Empty", and a repeated key keeps the
		// later value. For example, ("Clear", "stage", "3", "Empty", "a", "time", "40") sends
		// {stage=3, time=40}.
		if(szLogName.equals("Empty"))
			return;

		Map<String, String> articleParams = new HashMap<>();

		if(!param0.equals("Empty") && !title0.equals("Empty"))
			articleParams.put(param0, title0);

		if(!param1.equals("Empty") && !title1.equals("Empty"))
			articleParams.put(param1, title1);

		if(!param2.equals("Empty") && !title2.equals("Empty"))
			articleParams.put(param2, title2);

		FlurryAgent.logEvent(szLogName, articleParams);
	}

	public void fnSendLogInt( String szLogName, String param0, int title0 )
	{

		if(szLogName.equals("Empty"))
			return;

		Map<String, String> articleParams = new HashMap<>();

		// The int value is sent as decimal text, and only the key is checked for "Empty".
		if(!param0.equals("Empty"))
			articleParams.put(param0, Integer.toString(title0));

		FlurryAgent.logEvent(szLogName, articleParams);
	}
}
