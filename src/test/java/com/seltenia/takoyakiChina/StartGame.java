package com.seltenia.takoyakiChina;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: the README's start command (mvn -q test -Pstart) runs this to start the game under
 * Robolectric. It takes the launcher activity from the manifest, creates, starts and resumes it,
 * and prints what is logged and what the activity shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		System.out.println("launching " + launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("showing " + activity.getLocalClassName() + ":");
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		String id = view.getId() == View.NO_ID ? "" : " @" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
