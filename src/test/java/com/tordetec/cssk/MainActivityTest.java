/*
 * Launches MainActivity through the manifest's launch intent, as the system would, and checks the
 * EULA flow. While the flag is 0, the policy screen is requested; accepting stores 1 and stops
 * later requests, and declining finishes the launcher and leaves 0. The tests also check the two
 * menu buttons and that the database task's progress dialog stays up until the task has run.
 */
package com.tordetec.cssk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.fenvotro.DBController;
import com.fenvotro.Quiz_Study_Subject;
import com.fenvotro.Quiz_Subject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * A second controller on the app's database, used to read the flag or set it in advance.
	 */
	private final DBController controller = new DBController(RuntimeEnvironment.getApplication());

	/** Starts the manifest's launcher as the system would. */
	private MainActivity start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.tordetec.cssk");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	private int eula() {
		Cursor cursor = controller.Get_EULA();
		cursor.moveToFirst();
		return cursor.getInt(1);
	}

	/** Opens the policy that the launcher asked for, taps a button and hands its answer back. */
	private void answerPolicy(MainActivity main, int button) {
		// The launcher has just requested the policy screen, so the queue holds its intent.
		Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Privacy_Policy.class.getName(), asked.getComponent().getClassName());
		Privacy_Policy policy = Robolectric.buildActivity(Privacy_Policy.class, asked).setup().get();
		assertEquals("file:///android_asset/Privacy.html",
				shadowOf((android.webkit.WebView) policy.findViewById(R.id.webView1)).getLastLoadedUrl());
		policy.findViewById(button).performClick();
		assertTrue(policy.isFinishing());
		// The policy's own result code and intent are handed back, so onActivityResult sees
		// exactly what the policy set.
		shadowOf(main).receiveResult(asked, shadowOf(policy).getResultCode(), shadowOf(policy).getResultIntent());
	}

	@Test
	public void acceptingTheFirstStartsPolicyKeepsTheMenuAndIsNotAskedAgain() {
		MainActivity main = start();
		answerPolicy(main, R.id.bttn_accept);
		assertFalse(main.isFinishing());
		assertEquals(1, eula());

		// A second launch after accepting requests no result, so the policy is not shown again.
		assertNull(shadowOf(start()).getNextStartedActivityForResult());
	}

	@Test
	public void decliningThePolicyClosesTheApp() {
		MainActivity main = start();
		answerPolicy(main, R.id.bttn_decline);
		assertTrue(main.isFinishing());
		assertEquals(0, eula());
	}

	@Test
	public void theButtonsOpenTheQuizAndStudyScreens() {
		// Setting the flag first keeps the launcher from opening the policy screen.
		controller.UPDATE_EULA(1);
		MainActivity main = start();
		main.findViewById(R.id.bttn_play_quiz).performClick();
		assertEquals(Quiz_Subject.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.bttn_study).performClick();
		assertEquals(Quiz_Study_Subject.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theDatabaseProgressDialogClosesOnceTheTaskHasRun() {
		controller.UPDATE_EULA(1);
		// The paused executor holds the background work, so the dialog can be seen while the task
		// is still pending. runAll runs the task, and idling the looper then runs its main-thread
		// completion, which closes the dialog.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		start();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
	}
}
