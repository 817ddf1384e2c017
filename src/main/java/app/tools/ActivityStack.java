/*
 * Keeps two static lists of activities so other code can close a whole group at once. Activities
 * join with addActivity or addClosableActivity and leave with removeActivity. Each finish method
 * finishes every listed activity that is not already finishing.
 */
package app.tools;

import android.app.Activity;

import java.util.ArrayList;

public final class ActivityStack
{
	private static ArrayList<Activity> openActivities = new ArrayList<Activity>();
	
	private static ArrayList<Activity> closableActivities = new ArrayList<Activity>();
	
	/**
	 * Finishing does not take entries out of the list. An activity stays listed until
	 * removeActivity is called for it.
	 */
	public static void finishOpenActivities()
	{
		for (Activity activity : openActivities)
		{
			if (!activity.isFinishing())
				activity.finish();
		}
	}
	
	public static void addActivity(Activity activity)
	{
		openActivities.add(activity);
	}
	
	public static void finishClosableActivities()
	{
		for (Activity activity : closableActivities)
		{
			if (!activity.isFinishing())
				activity.finish();
		}
	}
	
	public static void removeActivity(Activity activity)
	{
		// An activity may sit in both lists, so it is dropped from each one. Removing an activity
		// that is absent changes nothing.
		openActivities.remove(activity);
		closableActivities.remove(activity);
	}
	
	public static void addClosableActivity(Activity activity)
	{
		closableActivities.add(activity);
	}
}
