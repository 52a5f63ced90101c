/*
 * Starts the app. onCreate launches sql_dump_back_task, then reads the EULA flag through
 * DBController and, while the flag is still 0, opens Privacy_Policy for a result. onActivityResult
 * finishes this launcher only when that result reports a decline. The two buttons open the quiz
 * subject list and the study subject list.
 */
package com.tordetec.cssk;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import com.fenvotro.DBController;
import com.fenvotro.Quiz_Study_Subject;
import com.fenvotro.Quiz_Subject;
import com.fenvotro.sql_dump_back_task;

/**
 * The launcher: sets up the database, asks for the EULA until it is accepted, then offers the
 * quiz and the study screens.
 */
public class MainActivity extends Activity {
	/**
	 * Request code that lets onActivityResult tell the policy's answer apart from any other
	 * result.
	 */
	static final int EULA_REQUEST = 1;
	DBController controller = new DBController(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// execute() returns at once, so the EULA read below runs without waiting for the task.
		new sql_dump_back_task(this).execute();

		// eula_chk holds one row: tbl_id, eula (0 until the policy is accepted).
		Cursor eula_cursor = controller.Get_EULA();
		// An empty table or any flag other than 0 skips the policy screen.
		if (eula_cursor.moveToFirst() && eula_cursor.getInt(1) == 0) {
			startActivityForResult(new Intent(this, Privacy_Policy.class), EULA_REQUEST);
		}
		eula_cursor.close();

		findViewById(R.id.bttn_play_quiz).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Quiz_Subject.class));
			}
		});

		findViewById(R.id.bttn_study).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Quiz_Study_Subject.class));
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Privacy_Policy answers "0" when the user declined, which closes the app.
		if (requestCode == EULA_REQUEST && data != null
				&& "0".equals(data.getStringExtra("eula_activity_res"))) {
			// An accepted answer, another request code or a null data intent all leave the
			// launcher open.
			finish();
		}
	}
}
