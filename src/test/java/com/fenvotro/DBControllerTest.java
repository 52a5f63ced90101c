/*
 * Robolectric tests that pin DBController's results against the database built from the assets:
 * table sizes, subject and topic order, the two ways questions come back, the EULA flag, contact
 * lookup and what onUpgrade resets. Robolectric gives each test a fresh application, so every test
 * starts from the asset rows. The helpers values and eula pull one column out of a result list or
 * read the stored flag.
 */
package com.fenvotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBControllerTest {
	private final DBController controller = new DBController(RuntimeEnvironment.getApplication());

	/**
	 * Keeps list order and adds null for any row that lacks the key.
	 */
	private static List<String> values(ArrayList<HashMap<String, String>> rows, String key) {
		List<String> out = new ArrayList<String>();
		for (HashMap<String, String> row : rows) {
			out.add(row.get(key));
		}
		return out;
	}

	/**
	 * Reads column 1 of the first row, the flag, which is 0 until UPDATE_EULA changes it.
	 */
	private int eula() {
		Cursor cursor = controller.Get_EULA();
		cursor.moveToFirst();
		return cursor.getInt(1);
	}

	@Test
	public void freshDatabaseHoldsTheAssetRows() {
		SQLiteDatabase db = controller.getReadableDatabase();
		assertEquals(5, DatabaseUtils.queryNumEntries(db, "quiz_tbl"));
		assertEquals(3, DatabaseUtils.queryNumEntries(db, "subject_tbl"));
		assertEquals(3, DatabaseUtils.queryNumEntries(db, "quiz_study_tbl"));
		// subject_tbl has three rows but both lists give two names, so the lists do not map one
		// table row to one entry.
		assertEquals(Arrays.asList("SQL", "Networking"), values(controller.getAllSubjects(), "subject"));
		assertEquals(Arrays.asList("SQL", "Networking"), values(controller.getAllStudySubjects(), "subject"));
	}

	@Test
	public void questionsComeByQnoFromTheCursorAndInAssetOrderFromTheList() {
		// The cursor gives qno 1, 2, 3, while the list below gives 1, 3, 2, the order the rows
		// have in the asset.
		Cursor cursor = controller.Get_All_Questions("SQL", "Select");
		List<String> qnos = new ArrayList<String>();
		while (cursor.moveToNext()) {
			qnos.add(cursor.getString(3));
		}
		assertEquals(Arrays.asList("1", "2", "3"), qnos);

		ArrayList<HashMap<String, String>> list = controller.Get_Questions("SQL", "Select");
		assertEquals(Arrays.asList("1", "3", "2"), values(list, "qno"));
		// The list item at index 1 is qno 3, whose missing explanation and question HTML come back
		// as empty strings, not null.
		assertEquals("", list.get(1).get("explaination"));
		assertEquals("", list.get(1).get("question_html"));
		// Index 2 is qno 2, the exhibit question: its question HTML starts with a table and its
		// answer is C.
		assertEquals("C", list.get(2).get("correct_ans"));
		assertTrue(list.get(2).get("question_html").startsWith("<table"));
	}

	@Test
	public void topicsFollowOrderNo() {
		// Both topic lists follow order_no, so Select comes before Joins.
		assertEquals(Arrays.asList("Select", "Joins"), values(controller.getAllSubjectTopics("SQL"), "topic_name"));
		ArrayList<HashMap<String, String>> study = controller.getAllQuizStudyTopics("SQL");
		assertEquals(Arrays.asList("Select", "Joins"), values(study, "topic_name"));
		assertEquals(Arrays.asList("study/sql_select.html", "study/sql_joins.html"), values(study, "topic_path"));

		Cursor path = controller.Get_All_Study_Topic("SQL", "Joins");
		assertTrue(path.moveToFirst());
		assertEquals("study/sql_joins.html", path.getString(0));
	}

	@Test
	public void eulaFlagRoundTrips() {
		assertEquals(0, eula());
		controller.UPDATE_EULA(1);
		assertEquals(1, eula());
	}

	@Test
	public void contactInfoFindsAnInsertedRowOnly() {
		ContentValues row = new ContentValues();
		row.put("ContactId", 7);
		row.put("contactName", "Ann");
		// The contacts table starts empty, so this row is the only one there.
		controller.getWritableDatabase().insert("contacts", null, row);

		// getContactInfo copies contactName into both the First_Name and the Contact keys.
		HashMap<String, String> found = controller.getContactInfo("7");
		assertEquals("Ann", found.get("First_Name"));
		assertEquals("Ann", found.get("Contact"));
		// An id that is not present gives an empty map, not null.
		assertTrue(controller.getContactInfo("8").isEmpty());
	}

	@Test
	public void upgradeRebuildsTheTablesAndResetsTheEula() {
		controller.UPDATE_EULA(1);
		SQLiteDatabase db = controller.getWritableDatabase();
		// onUpgrade rebuilds the tables, so the flag set above goes back to 0 and quiz_tbl again
		// holds the five asset rows.
		controller.onUpgrade(db, 1, 2);
		assertEquals(0, eula());
		assertEquals(5, DatabaseUtils.queryNumEntries(db, "quiz_tbl"));
		assertTrue(controller.getContactInfo("7").isEmpty());
	}
}
