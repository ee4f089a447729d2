/*
 * Helpers shared by the UI tests. They start the drug service at the app's server address, drain
 * the main looper, poll a condition for up to ten seconds while draining, and read a TextView's
 * text.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.lansano.app.android.femaleaskdoc.R;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import drugservice.DrugService;

/** Starts the drug service stand-in, and runs the main looper until background work has shown. */
class Wait {

	static void startService() throws Exception {
		DrugService.start(RuntimeEnvironment.getApplication().getString(R.string.server_url));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// Each round drains the looper before testing, so results posted from background threads
		// get delivered. A 20 ms sleep lets those threads move on.
		for (idle(); !done.getAsBoolean(); idle()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
