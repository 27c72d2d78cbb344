// Stand-in for the feedback service: the message is kept in the SharedPreferences "feedback".
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

public class FeedbackAgent implements DialogInterface.OnClickListener {

	private final Context context;
	private EditText text;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	/**
	 * Shows a bare dialog with one text field, where the real agent opens its own feedback
	 * activity.
	 */
	public void startFeedbackActivity() {
		text = new EditText(context);
		new AlertDialog.Builder(context).setView(text)
				.setPositiveButton("Send", this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String message = text.getText().toString().trim();
		if (message.isEmpty()) {
			Toast.makeText(context, "Feedback is empty", Toast.LENGTH_SHORT).show();
		} else {
			context.getSharedPreferences("feedback", Context.MODE_PRIVATE).edit()
					.putString("" + System.currentTimeMillis(), message).apply();
		}
	}
}
