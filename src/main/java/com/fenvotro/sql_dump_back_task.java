/*
 * Constructs a DBController on a background thread while a progress dialog and toasts are shown.
 * onPreExecute shows the dialog on the UI thread, and doInBackground then builds the controller
 * and returns "done". onPostExecute runs on the UI thread and dismisses the dialog when it sees
 * that result.
 */
package com.fenvotro;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

public class sql_dump_back_task extends AsyncTask<Void, Void, String> {

	Context context;
	ProgressDialog mProgressDialog;
	public sql_dump_back_task(Context context)
	{
		this.context=context;
	}
	@Override
	protected void onPreExecute() {
		mProgressDialog = ProgressDialog.show(context,
		"Progress", "Wait DB IS CREATED");
		Toast.makeText(context, "Wait DB IS CREATED", Toast.LENGTH_LONG).show();
		
	}

	@Override
	protected String doInBackground(Void... args) {
		// Constructing the controller does not open the database yet; its first query does.
		DBController objDBController=new DBController(context);
		return "done";
		
	}
	@Override
	protected void onPostExecute(String result) {

		// doInBackground returns "done" on every path, so this branch runs whenever the task
		// completes normally.
		if (result.equals("done")) {
			mProgressDialog.dismiss();
			Toast.makeText(context, "DB IS CREATED", Toast.LENGTH_LONG).show();

		}
	}
}
