/*
 * Walks the study path from the subject list to the topic list to the reader. It checks each
 * screen's title, the extras passed along and the asset page the reader loads, which must exist
 * and hold data. Last, it checks that the Back menu item finishes each of the three screens.
 */
package com.fenvotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.tordetec.cssk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {
	static void assertBackCloses(Activity screen) {
		// action_location_found is the Back item, and each study screen finishes when it is
		// clicked.
		shadowOf(screen).clickMenuItem(R.id.action_location_found);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void subjectThenTopicOpensItsPageAndBackClosesEachScreen() throws Exception {
		Quiz_Study_Subject subjects = Robolectric.buildActivity(Quiz_Study_Subject.class).setup().get();
		assertEquals("Study Subjects", subjects.getTitle().toString());
		assertEquals(2, ((ListView) subjects.findViewById(R.id.listview_subject)).getAdapter().getCount());
		Intent topics_intent = QuizTest.tapRow(subjects, R.id.listview_subject, 0, "SQL");
		assertEquals(Quiz_Study_Topics.class.getName(), topics_intent.getComponent().getClassName());

		Quiz_Study_Topics topics = Robolectric.buildActivity(Quiz_Study_Topics.class, topics_intent).setup().get();
		assertEquals("SQL Topics", topics.getTitle().toString());
		// Tapping row 0 first removes that intent, so the next call returns only the intent for
		// Joins.
		QuizTest.tapRow(topics, R.id.listview_subject_topic, 0, "Select");
		Intent reader_intent = QuizTest.tapRow(topics, R.id.listview_subject_topic, 1, "Joins");
		assertEquals(Quiz_study_reader.class.getName(), reader_intent.getComponent().getClassName());
		assertEquals("SQL", reader_intent.getStringExtra("subject_name"));

		Quiz_study_reader reader = Robolectric.buildActivity(Quiz_study_reader.class, reader_intent).setup().get();
		assertEquals("Joins", reader.getTitle().toString());
		assertEquals("file:///android_asset/study/sql_joins.html",
				shadowOf((WebView) reader.findViewById(R.id.webView1)).getLastLoadedUrl());
		// The WebView shadow only records the URL, so the page file is opened directly to prove
		// that it exists.
		InputStream page = reader.getAssets().open("study/sql_joins.html");
		// read() gives -1 on an empty stream, so a positive byte shows the page has content.
		assertTrue(page.read() > 0);
		page.close();

		assertBackCloses(reader);
		assertBackCloses(topics);
		assertBackCloses(subjects);
	}
}
