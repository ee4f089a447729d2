/*
 * Confirms a report with a dialog, then on a background thread sends this device's ANDROID_ID to
 * the server's report path. It toasts success only when the trimmed reply is "1". One object
 * serves as the view listener, the positive-button listener and the thread's task.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.lansano.app.android.femaleaskdoc.DeviceUtil;
import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** Asks to confirm, then reports this device to the drug service and toasts its answer. */
public class ReportClickListener implements View.OnClickListener, DialogInterface.OnClickListener, Runnable {

	private final Activity activity;
	private final GlobalApp ga;

	public ReportClickListener(Activity activity, GlobalApp ga) {
		this.activity = activity;
		this.ga = ga;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle("举报").setMessage("确定要举报吗？")
				.setPositiveButton("确定", this).setNegativeButton("取消", null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Android refuses network calls on the main thread, so the request runs on a new thread.
		new Thread(this).start();
	}

	@Override
	public void run() {
		String answer;
		try {
			InputStream in = new URL(activity.getString(R.string.server_url) + "/report?deviceid="
					+ URLEncoder.encode(DeviceUtil.getDeviceId(activity), "UTF-8")).openStream();
			// "\\A" reads the whole body as one token; an empty body throws and counts as a
			// failure.
			answer = new Scanner(in, "UTF-8").useDelimiter("\\A").next().trim();
			in.close();
		} catch (Exception e) {
			answer = "";
		}
		final String text = "1".equals(answer) ? "举报成功" : "举报失败";
		// Toasts must be shown from the UI thread.
		activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
	}
}
