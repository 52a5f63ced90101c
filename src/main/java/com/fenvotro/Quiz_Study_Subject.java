/*
 * Lists study subjects loaded by controller.getAllStudySubjects in a ListView, with each row
 * showing its "subject" value. Tapping a row opens Quiz_Study_Topics and passes the row text as
 * "subject_name". The menu action closes the screen.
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

public class Quiz_Study_Subject extends Activity {
	/**
	 * Created when the field is initialised, with this Activity as its context, before onCreate
	 * runs.
	 */
	DBController controller = new DBController(this);
	ListView subject_list;
	private SimpleAdapter adapter_sub;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_quiz__study__subject);

		subject_list = (ListView) findViewById(R.id.listview_subject);
		
		setTitle("Study Subjects");

		List_Subject_Array();

	}

	private void List_Subject_Array() {

		// Each row's HashMap value under "subject" goes into the TextView txt_subject_item_list.
		final String[] from = new String[] { "subject" };
		// Ids of views in the list item layout
		final int[] to = new int[] { R.id.txt_subject_item_list };

		// This local list shadows the ListView field, which is why the field is reached through
		// this.subject_list below.
		ArrayList<HashMap<String, String>> subject_list = controller
				.getAllStudySubjects();

		// setup on item click listener
		this.subject_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {

				// The subject name is read from the tapped row's TextView instead of being looked
				// up in the data list by position.
				TextView subject_name = (TextView) view
						.findViewById(R.id.txt_subject_item_list);

				String valsubject_name = subject_name.getText().toString();

				Intent objIndent = new Intent(getApplicationContext(),
						Quiz_Study_Topics.class);
				objIndent.putExtra("subject_name", valsubject_name);
				startActivity(objIndent);

			}

		});

		adapter_sub = new SimpleAdapter(this, subject_list,
				R.layout.list_view_sub_items, from, to);

		this.subject_list.setAdapter(adapter_sub);

	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.action_location_found:

			// Closes this screen and returns to the one that started it.
			finish();
			return true;

		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

}
