/*
 * Displays one study page: onCreate reads the subject and topic names from the launching intent
 * and titles the screen with the topic. It then asks DBController for the page path stored for
 * that pair and loads that asset into the WebView. The options menu handles one item, which closes
 * the screen.
 */
package com.fenvotro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.tordetec.cssk.R;

/**
 * Shows the study page of the topic passed in as "topic_name" for the subject "subject_name".
 */
public class Quiz_study_reader extends Activity {
	DBController controller = new DBController(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_quiz_study_reader);

		Intent objIntent = getIntent();
		String subject_name_val = objIntent.getStringExtra("subject_name");
		String topic_name_val = objIntent.getStringExtra("topic_name");

		setTitle(topic_name_val);

		WebView wv = (WebView) findViewById(R.id.webView1);

		Cursor path_cursor = controller.Get_All_Study_Topic(subject_name_val, topic_name_val);
		// When no row matches the pair, nothing is loaded and the WebView stays blank.
		if (path_cursor.moveToFirst()) {
			wv.loadUrl("file:///android_asset/" + path_cursor.getString(0));
		}
		// The path has already been read, so the cursor can be closed here whether or not a row
		// was found.
		path_cursor.close();
	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// This action just closes this screen.
		case R.id.action_location_found:

			finish();
			return true;

		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

}
