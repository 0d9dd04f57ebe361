package com.almenia.saxindo4;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/*
 * The start: Robolectric is this app's host. Run by `mvn -q test -Dtest=Launcher`, it starts the
 * manifest's MAIN/LAUNCHER activity as a device would (create, start, resume) and prints what the
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0);
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();

		System.out.println(((TextView) activity.findViewById(R.id.tv_message)).getText());
		ListView list = activity.findViewById(R.id.listView1);
		for (int row = 0; row < list.getCount(); row++) {
			System.out.println((list.isItemChecked(row) ? "(x) " : "( ) ") + list.getItemAtPosition(row));
		}
	}
}
