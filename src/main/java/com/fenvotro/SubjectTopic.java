/*
 * Shows the topics of one subject as a list and opens the quiz for the topic the user taps.
 * onCreate reads the "subject_name" extra and then calls List_Subject_Array. That method fetches
 * topic rows from DBController, binds each row's "topic_name" into the list, and installs a click
 * handler that passes the subject and the tapped topic on to Start_quiz.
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

public class SubjectTopic extends Activity {
	private SimpleAdapter adapter_sub;
	/**
	 * Created during field initialisation with this activity as its context, so it exists before
	 * onCreate runs.
	 */
	DBController controller=new DBController(this);
	ListView subject_list_topic;

	String subject_name_val="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject_topic);
		// If the launching intent has no "subject_name" extra, this is null and that null is what
		// the topic query receives.
		subject_name_val=getIntent().getStringExtra("subject_name");
		subject_list_topic =(ListView)findViewById(R.id.listview_subject_topic);
		List_Subject_Array();
	}
	
	private void List_Subject_Array() {
		String[] from={"topic_name"};
	 	int[] to={R.id.txt_subject_item_list};
	 	ArrayList<HashMap<String, String>> subject_list =  controller.getAllSubjectTopics(subject_name_val);
	 	
	 	subject_list_topic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				 // The topic name is read from the tapped row's displayed text rather than from
				 // subject_list, so Start_quiz gets exactly what the row shows.
				 TextView topic_name=(TextView)view.findViewById(R.id.txt_subject_item_list);
				 String valtopic_name= topic_name.getText().toString();

				 Intent objIndent = new Intent(getApplicationContext(), Start_quiz.class);
				 objIndent.putExtra("subject_name", subject_name_val);
				 objIndent.putExtra("topic_name", valtopic_name);
				 startActivity(objIndent);
			}
			
			
	 	});
	 	// Each HashMap's "topic_name" value fills txt_subject_item_list inside one
	 	// list_view_sub_items row.
	 	adapter_sub=new SimpleAdapter(SubjectTopic.this, subject_list, R.layout.list_view_sub_items, from, to);
	 	subject_list_topic.setAdapter(adapter_sub);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// This menu item only closes the screen, returning to the previous activity.
		case R.id.action_location_found:
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
}
