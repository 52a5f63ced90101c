/*
 * Drives the exhibit path of the quiz from start to end. After question 1 is answered, Next makes
 * Start_quiz open Exhibit_Quiz for a result, because question 2 has an HTML table. The test makes
 * picks on that screen, hands them back to the quiz, and then reopens the exhibit in review mode
 * to check that each option keeps its mark. It reuses QuizTest's helpers, so the same SQL/Select
 * asset questions apply.
 */
package com.fenvotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tordetec.cssk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExhibitTest {
	static RadioButton radio(Exhibit_Quiz exhibit, int id) {
		return (RadioButton) exhibit.findViewById(id);
	}

	/**
	 * Returns the resource id that the option's button drawable was made from, which tells sign_ok
	 * apart from sign_cancel.
	 */
	static int mark(Exhibit_Quiz exhibit, int id) {
		return shadowOf(radio(exhibit, id).getButtonDrawable()).getCreatedFromResId();
	}

	@Test
	public void pickingOnTheExhibitIsReplayedAndReviewedWithItsOwnMarks() {
		Start_quiz quiz = QuizTest.startQuiz();
		QuizTest.tap(quiz, R.id.bttn_option_B);
		QuizTest.tap(quiz, R.id.bttn_next);

		// Question 2 carries a table, so Next asks for Exhibit_Quiz instead of showing the
		// question in place.
		IntentForResult asked = shadowOf(quiz).getNextStartedActivityForResult();
		assertEquals(Exhibit_Quiz.class.getName(), asked.intent.getComponent().getClassName());
		Exhibit_Quiz exhibit = Robolectric.buildActivity(Exhibit_Quiz.class, asked.intent).setup().get();
		// The title is "position / count - topic".
		assertEquals("2 / 3 - Select", exhibit.getTitle().toString());
		LoadDataWithBaseURL page = shadowOf((WebView) exhibit.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL();
		// The asset root is the base URL, so the relative href to Default_Quiz.css resolves.
		assertEquals("file:///android_asset/", page.baseUrl);
		assertTrue(page.data.contains("href=\"Default_Quiz.css\""));
		assertTrue(page.data.contains("Q2. Which join gives the rows in the exhibit?<br><table border=\"1\">"));
		assertEquals("LEFT JOIN", radio(exhibit, R.id.Roptiona).getText().toString());
		assertEquals("FULL JOIN", radio(exhibit, R.id.Roptiond).getText().toString());
		assertTrue(radio(exhibit, R.id.Roptiond).isEnabled());
		View go_to_next = exhibit.findViewById(R.id.bttn_go_to_next);

		// A wrong pick disables only that option, marks it sign_cancel and keeps the Next button
		// hidden.
		radio(exhibit, R.id.Roptiona).performClick();
		assertFalse(radio(exhibit, R.id.Roptiona).isEnabled());
		assertEquals(R.drawable.sign_cancel, mark(exhibit, R.id.Roptiona));
		assertEquals(View.GONE, go_to_next.getVisibility());

		// The right pick C marks sign_ok, disables the remaining options, reveals Next and fills
		// the explanation, whose image span is loaded from the assets.
		radio(exhibit, R.id.Roptionc).performClick();
		assertEquals(R.drawable.sign_ok, mark(exhibit, R.id.Roptionc));
		assertFalse(radio(exhibit, R.id.Roptionb).isEnabled());
		assertEquals(View.VISIBLE, go_to_next.getVisibility());
		Spanned explain = (Spanned) ((TextView) exhibit.findViewById(R.id.TXT_2)).getText();
		assertTrue(explain.toString().startsWith("Explanation:"));
		ImageSpan image = explain.getSpans(0, explain.length(), ImageSpan.class)[0];
		assertEquals("innerjoin_output.png", image.getSource());
		assertNotNull(image.getDrawable());

		go_to_next.performClick();
		assertTrue(exhibit.isFinishing());
		Intent picks = shadowOf(exhibit).getResultIntent();
		// The result lists every pick in the order it was made, the wrong one first.
		assertEquals(Arrays.asList("LEFT JOIN", "INNER JOIN"), picks.getStringArrayListExtra("selectedoption"));

		shadowOf(quiz).receiveResult(asked.intent, Activity.RESULT_OK, picks);
		assertEquals("3 / 3 - Select", quiz.getTitle().toString());
		// points[1] is question 2, and it stays 0 because the first pick was wrong even though C
		// was picked later.
		assertEquals(0, quiz.points[1]);

		QuizTest.tap(quiz, R.id.bttn_prev);
		QuizTest.tap(quiz, R.id.bttn_exhibit);
		shadowOf(quiz).getNextStartedActivityForResult();
		QuizTest.tap(quiz, R.id.bttn_exhibit);
		Intent review_intent = shadowOf(quiz).getNextStartedActivityForResult().intent;
		// The review intent carries the letters of the wrong picks, here only A.
		assertEquals(Arrays.asList("A"), review_intent.getExtras().getStringArrayList("arr_options_review"));

		// At a width of 100dp the explanation image below comes out 100 by 50, so it is sized to
		// fit the screen width.
		RuntimeEnvironment.setQualifiers("w100dp");
		Exhibit_Quiz review = Robolectric.buildActivity(Exhibit_Quiz.class, review_intent).setup().get();
		// In review, C is checked and locked, A keeps its cancel mark and the untried B gets none.
		assertFalse(radio(review, R.id.Roptionc).isEnabled());
		assertTrue(radio(review, R.id.Roptionc).isChecked());
		assertEquals(R.drawable.sign_ok, mark(review, R.id.Roptionc));
		assertEquals(R.drawable.sign_cancel, mark(review, R.id.Roptiona));
		assertNotEquals(R.drawable.sign_cancel, mark(review, R.id.Roptionb));
		Spanned review_explain = (Spanned) ((TextView) review.findViewById(R.id.TXT_2)).getText();
		assertTrue(review_explain.toString().startsWith("Explanation:"));
		ImageSpan wide = review_explain.getSpans(0, review_explain.length(), ImageSpan.class)[0];
		assertEquals(new Rect(0, 0, 100, 50), wide.getDrawable().getBounds());
	}
}
