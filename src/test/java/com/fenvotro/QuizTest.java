/*
 * Robolectric tests of the quiz flow on the three SQL/Select asset questions. They cover picking a
 * subject and topic, answering, moving back and forth, the summary and exit dialogs, and releasing
 * the timer and cursor when the screen closes. The shared helpers build Start_quiz through setup,
 * tap views as a user would and answer the most recent AlertDialog; ExhibitTest and StudyTest
 * reuse them. On question 1 the green option is B, and on question 2 it is C.
 */
package com.fenvotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tordetec.cssk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	/**
	 * The colour the quiz paints a right option; a wrong option turns Color.RED.
	 */
	static final int GREEN = Color.rgb(0, 125, 0);

	/** Taps the row at position as a user would and returns the screen that it asked for. */
	static Intent tapRow(android.app.Activity screen, int list_id, int position, String expected_text) {
		ListView list = (ListView) screen.findViewById(list_id);
		// Building the row through the adapter lets the test check its text before clicking it.
		View row = list.getAdapter().getView(position, null, list);
		assertEquals(expected_text, ((TextView) row.findViewById(R.id.txt_subject_item_list)).getText().toString());
		list.performItemClick(row, position, position);
		// getNextStartedActivity removes the intent it returns, so each call sees only the screen
		// that its own tap started.
		return shadowOf(screen).getNextStartedActivity();
	}

	/**
	 * setup runs create, start and resume; the SQL and Select extras choose the asset questions.
	 */
	static ActivityController<Start_quiz> quizScreen() {
		Intent intent = new Intent().putExtra("subject_name", "SQL").putExtra("topic_name", "Select");
		return Robolectric.buildActivity(Start_quiz.class, intent).setup();
	}

	static Start_quiz startQuiz() {
		return quizScreen().get();
	}

	static Button button(Start_quiz quiz, int id) {
		return (Button) quiz.findViewById(id);
	}

	static int color(Button button) {
		// The cast fails unless the quiz has set a plain colour background on the button.
		return ((ColorDrawable) button.getBackground()).getColor();
	}

	static void tap(Start_quiz quiz, int id) {
		button(quiz, id).performClick();
	}

	/** Clicks a button of the dialog that is showing and lets its handler run. */
	static void answerDialog(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// Idling the main looper runs whatever the click posted, such as finishing the screen or
		// showing the next dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String dialogMessage() {
		// Reads the dialog created most recently, even if it has already been dismissed.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void subjectThenModelOpensTheQuiz() {
		Quiz_Subject subjects = Robolectric.buildActivity(Quiz_Subject.class).setup().get();
		Intent topics_intent = tapRow(subjects, R.id.listview_subject, 0, "SQL");
		assertEquals(SubjectTopic.class.getName(), topics_intent.getComponent().getClassName());
		assertEquals("SQL", topics_intent.getStringExtra("subject_name"));

		SubjectTopic topics = Robolectric.buildActivity(SubjectTopic.class, topics_intent).setup().get();
		Intent quiz_intent = tapRow(topics, R.id.listview_subject_topic, 0, "Select");
		assertEquals(Start_quiz.class.getName(), quiz_intent.getComponent().getClassName());
		assertEquals("SQL", quiz_intent.getStringExtra("subject_name"));
		assertEquals("Select", quiz_intent.getStringExtra("topic_name"));
		// The topic screen's menu item that closes it is titled Back.
		assertEquals("Back", shadowOf(topics).getOptionsMenu().findItem(R.id.action_location_found).getTitle());
	}

	@Test
	public void answeringNavigatingAndTheFinalSummary() {
		Start_quiz quiz = startQuiz();
		assertEquals("1 / 3 - Select", quiz.getTitle().toString());
		assertEquals("Q1. Which statement reads rows from a table?",
				((TextView) quiz.findViewById(R.id.txt_question)).getText().toString());

		// A wrong pick locks only that option, and it also locks Prev and Next until the right
		// option is found.
		tap(quiz, R.id.bttn_option_A);
		assertEquals(Color.RED, color(button(quiz, R.id.bttn_option_A)));
		assertFalse(button(quiz, R.id.bttn_option_A).isEnabled());
		assertTrue(button(quiz, R.id.bttn_option_C).isEnabled());
		assertFalse(button(quiz, R.id.bttn_prev).isEnabled());
		assertFalse(button(quiz, R.id.bttn_next).isEnabled());

		// The right pick turns green, locks the other options, shows the explanation and enables
		// Next.
		tap(quiz, R.id.bttn_option_B);
		assertEquals(GREEN, color(button(quiz, R.id.bttn_option_B)));
		assertFalse(button(quiz, R.id.bttn_option_C).isEnabled());
		TextView explain = (TextView) quiz.findViewById(R.id.txt_explaination);
		assertEquals(View.VISIBLE, explain.getVisibility());
		assertEquals("Explanation: SELECT returns rows and changes nothing.", explain.getText().toString());
		assertTrue(button(quiz, R.id.bttn_next).isEnabled());

		tap(quiz, R.id.bttn_next);
		assertEquals("2 / 3 - Select", quiz.getTitle().toString());
		assertEquals("INNER JOIN", button(quiz, R.id.bttn_option_C).getText().toString());
		assertTrue(button(quiz, R.id.bttn_option_A).isEnabled());
		tap(quiz, R.id.bttn_option_C);

		// Going back restores question 1 as it was left: A red, B green and the rest locked.
		tap(quiz, R.id.bttn_prev);
		assertEquals("1 / 3 - Select", quiz.getTitle().toString());
		assertEquals("SELECT", button(quiz, R.id.bttn_option_B).getText().toString());
		assertEquals(Color.RED, color(button(quiz, R.id.bttn_option_A)));
		assertEquals(GREEN, color(button(quiz, R.id.bttn_option_B)));
		assertFalse(button(quiz, R.id.bttn_option_C).isEnabled());

		// Going forward restores question 2's answer the same way.
		tap(quiz, R.id.bttn_next);
		assertEquals(GREEN, color(button(quiz, R.id.bttn_option_C)));
		assertFalse(button(quiz, R.id.bttn_option_D).isEnabled());
		tap(quiz, R.id.bttn_next);
		assertEquals("Q3. Which clause sorts the result?",
				((TextView) quiz.findViewById(R.id.txt_question)).getText().toString());

		// Answering the last question opens the summary at once.
		tap(quiz, R.id.bttn_option_A);
		AlertDialog summary = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(summary.isShowing());
		// The message opens with a rating, then gives the count of correct answers and the number
		// of questions.
		assertTrue(dialogMessage().startsWith("Very Good - Try to Do Even Better!\n\nTotal Correct Answers: 2\nTotal Questions: 3"));
		assertEquals("Close", summary.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Play Again !", summary.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// The neutral button only closes the dialog; the quiz stays open and bttn_view_results
		// brings the summary back.
		answerDialog(AlertDialog.BUTTON_NEUTRAL);
		assertFalse(summary.isShowing());
		assertFalse(quiz.isFinishing());

		tap(quiz, R.id.bttn_view_results);
		assertTrue(dialogMessage().contains("Total Correct Answers: 2"));
		// "Play Again !" starts a new Start_quiz for the same topic and finishes this one.
		answerDialog(AlertDialog.BUTTON_NEGATIVE);
		Intent again = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Start_quiz.class.getName(), again.getComponent().getClassName());
		assertEquals("Select", again.getStringExtra("topic_name"));
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void leavingEarlyAsksAndShowsTheAttemptedCount() {
		Start_quiz quiz = startQuiz();
		// Back asks for confirmation first; the negative answer keeps the quiz running.
		quiz.onBackPressed();
		assertEquals("Are you sure you want to exit this Quiz?", dialogMessage());
		answerDialog(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(quiz.isFinishing());

		tap(quiz, R.id.bttn_option_B);
		tap(quiz, R.id.bttn_next);
		// The Back menu item leads to the same confirmation. A positive answer shows the partial
		// summary, and the positive button there finishes the screen.
		shadowOf(quiz).clickMenuItem(R.id.action_location_found);
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(dialogMessage().startsWith("Excellent - Keep it Up !\n\nTotal Attempted Questions: 1\nTotal Correct Answers: 1\n"));
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(quiz.isFinishing());

		// The attempted count follows the answered questions, not the current position: after two
		// answers and two Prev taps, it is still 2.
		quiz = startQuiz();
		tap(quiz, R.id.bttn_option_B);
		tap(quiz, R.id.bttn_next);
		tap(quiz, R.id.bttn_option_C);
		tap(quiz, R.id.bttn_next);
		tap(quiz, R.id.bttn_prev);
		tap(quiz, R.id.bttn_prev);
		quiz.onBackPressed();
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(dialogMessage().startsWith("Excellent - Keep it Up !\n\nTotal Attempted Questions: 2\nTotal Correct Answers: 2\n"));
	}

	@Test
	public void closingTheQuizStopsItsTimerAndClosesItsQuestions() throws InterruptedException {
		// Threads are recorded before the screen is built, so any new thread named "Timer-", the
		// name java.util.Timer gives its threads, belongs to the quiz.
		Set<Thread> threads = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		ActivityController<Start_quiz> screen = quizScreen();
		Cursor questions = screen.get().q_list_cursor;
		List<Thread> timers = new ArrayList<Thread>();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!threads.contains(thread) && thread.getName().startsWith("Timer-")) {
				timers.add(thread);
			}
		}
		assertFalse(timers.isEmpty());

		// Destroying the screen must close q_list_cursor and end each timer thread; join waits at
		// most 5 seconds before the thread is checked.
		screen.pause().stop().destroy();
		assertTrue(questions.isClosed());
		for (Thread timer : timers) {
			timer.join(5000);
			assertFalse(timer.isAlive());
		}
	}
}
