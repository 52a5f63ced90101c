/*
 * Lists the topics of one subject, named by the "subject_name" extra, using
 * controller.getAllQuizStudyTopics, and titles the screen with that subject. Tapping a topic opens
 * Quiz_study_reader with both the subject and the topic name. The menu action closes the screen.
 */
package com.fenvotro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.tordetec.cssk.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Quiz_Study_Topics extends Activity {
	DBController controller = new DBController(this);
	ListView subject_list_topic;
	private SimpleAdapter adapter_sub;
	/**
	 * Replaced in onCreate by the extra. If the extra is missing the value becomes null, and
	 * string concatenation then titles the screen "null Topics".
	 */
	String subject_name_val = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_quiz__study__topics);

		Intent objIntent = getIntent();

		// The same value filters the topic query and is passed on to the reader screen.
		subject_name_val = objIntent.getStringExtra("subject_name");

		subject_list_topic = (ListView) findViewById(R.id.listview_subject_topic);

		setTitle(subject_name_val + " Topics");

		List_Subject_Array();

	}

	private void List_Subject_Array() {

		// Each row's "topic_name" value is shown in the same row TextView id that the subject
		// lists use.
		final String[] from = new String[] { "topic_name" };
		// Ids of views in the list item layout
		final int[] to = new int[] { R.id.txt_subject_item_list };

		// Topics are loaded only for subject_name_val, so it must be set before this method runs.
		ArrayList<HashMap<String, String>> subject_list = controller
				.getAllQuizStudyTopics(subject_name_val);

		// setup on item click listener
		subject_list_topic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {

				TextView topic_name = (TextView) view
						.findViewById(R.id.txt_subject_item_list);

				// The topic name is taken from the tapped row's text.
				String valtopic_name = topic_name.getText().toString();

				Intent objIndent = new Intent(getApplicationContext(),
						Quiz_study_reader.class);
				objIndent.putExtra("subject_name", subject_name_val);
				objIndent.putExtra("topic_name", valtopic_name);
				startActivity(objIndent);

			}

		});

		adapter_sub = new SimpleAdapter(this, subject_list,
				R.layout.list_view_sub_items, from, to);

		subject_list_topic.setAdapter(adapter_sub);

	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.action_location_found:

			// Closes the screen and returns to the subject list that started it.
			finish();
			return true;

		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

}
