/*
 * Shows one multiple-choice question whose text, options, answer letter, option states and
 * explanation all arrive as Intent extras. The question HTML goes into a WebView and four radio
 * buttons carry the option texts. If every option state is "NO", the screen is in review mode:
 * earlier wrong picks are marked and the correct answer is shown. Otherwise a RadioGroup listener
 * marks each pick right or wrong. Every tapped option text is added to arr_options, and
 * send_correct_option returns that list with RESULT_OK when the user presses Next, uses the menu
 * action or presses Back.
 */
package com.fenvotro;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tordetec.cssk.R;

import java.util.ArrayList;

public class Exhibit_Quiz extends Activity {
	/**
	 * correct_ans holds a letter "A" to "D". Explaination holds explanation HTML and is the empty
	 * string when there is no explanation.
	 */
	String correct_ans, Explaination;
	RadioButton roptiona, roptionb, roptionc, roptiond;
	/**
	 * correct_answer_full is the option text that matches correct_ans, and the pick listener
	 * compares texts, not letters. Each *state field disables its option when it equals "NO".
	 */
	String correct_answer_full, selectedoption, optiona, optionb, optionc,
			optiond, optionastate, optionbstate, optioncstate, optiondstate;

	Button bttn_go_to_next;
	ScrollView scroll_view;
	TextView txt_explain;
	/**
	 * Every option text the user taps, in tap order, wrong picks included. It is handed back to
	 * the caller under "selectedoption".
	 */
	ArrayList<String> arr_options = new ArrayList<String>();
	/**
	 * Letters of earlier wrong picks, such as "A". It is read only in review mode.
	 */
	ArrayList<String> arr_options_review = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exhibit__quiz);
		Intent objIntent = getIntent();
		String html_code_Q = objIntent.getStringExtra("question_html");
		String question = objIntent.getStringExtra("question");
		String quiz_title = objIntent.getStringExtra("quiz_title");
		optiona = objIntent.getStringExtra("optiona");
		optionb = objIntent.getStringExtra("optionb");
		optionc = objIntent.getStringExtra("optionc");
		optiond = objIntent.getStringExtra("optiond");
		correct_ans = objIntent.getStringExtra("correct_ans");
		Explaination = objIntent.getStringExtra("explaination");
		optionastate = objIntent.getStringExtra("optionastate");
		optionbstate = objIntent.getStringExtra("optionbstate");
		optioncstate = objIntent.getStringExtra("optioncstate");
		optiondstate = objIntent.getStringExtra("optiondstate");
		arr_options_review = objIntent.getExtras().getStringArrayList(
				"arr_options_review");

		// Turns the letter into option text. For example, "C" gives correct_answer_full = optionc.
		// Any value other than A to D matches no branch and leaves the field null.
		if (correct_ans.equals("A")) {
			correct_answer_full = optiona;
		}
		if (correct_ans.equals("B")) {
			correct_answer_full = optionb;
		}
		if (correct_ans.equals("C")) {
			correct_answer_full = optionc;
		}
		if (correct_ans.equals("D")) {
			correct_answer_full = optiond;
		}

		setTitle(quiz_title);

		String style_sheet_url;

		style_sheet_url = "Default_Quiz.css";

		String head_part_string = "<head> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
				+ "<link rel=\"stylesheet\" type=\"text/css\" href=\""
				+ style_sheet_url + "\" /></head>";

		// The page is built as head, then question text, then <br>, then the question HTML, and it
		// is closed with </body></html>.
		String question_label_html = head_part_string + question + "<br>";

		html_code_Q = question_label_html + html_code_Q + "</body></html>";

		setContentView(R.layout.activity_exhibit__quiz);

		roptiona = (RadioButton) findViewById(R.id.Roptiona);
		roptionb = (RadioButton) findViewById(R.id.Roptionb);
		roptionc = (RadioButton) findViewById(R.id.Roptionc);
		roptiond = (RadioButton) findViewById(R.id.Roptiond);

		bttn_go_to_next = (Button) findViewById(R.id.bttn_go_to_next);

		// Stays hidden until a correct pick makes it visible.
		bttn_go_to_next.setVisibility(View.GONE);
		bttn_go_to_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				send_correct_option();

			}
		});

		scroll_view = (ScrollView) findViewById(R.id.scr_exhibit_view_quiz);
		txt_explain = (TextView) findViewById(R.id.TXT_2);

		// The text is set in both branches. Only the exact value "NO" also disables the button,
		// and any other state leaves it selectable.
		if (optionastate.equals("NO")) {
			roptiona.setText(optiona);
			roptiona.setEnabled(false);
		} else {
			roptiona.setText(optiona);
		}

		if (optionbstate.equals("NO")) {
			roptionb.setText(optionb);
			roptionb.setEnabled(false);
		} else {
			roptionb.setText(optionb);
		}

		if (optioncstate.equals("NO")) {

			roptionc.setText(optionc);
			roptionc.setEnabled(false);
		} else {
			roptionc.setText(optionc);
		}

		if (optiondstate.equals("NO")) {

			roptiond.setText(optiond);
			roptiond.setEnabled(false);
		} else {
			roptiond.setText(optiond);
		}

		// All options disabled: review mode, mark wrong picks and the correct answer
		if (optionastate.equals("NO") && optionbstate.equals("NO")
				&& optioncstate.equals("NO") && optiondstate.equals("NO")) {

			// For example, the list ["A","C"] puts cancel icons on A and C. The correct-answer
			// step below runs afterwards, so its ok icon replaces a cancel icon on the same
			// letter.
			for (int i = 0; i < arr_options_review.size(); i++) {
				String cmp_arr_options = arr_options_review.get(i).toString();

				if (cmp_arr_options.equals("A")) {
					roptiona.setButtonDrawable(R.drawable.sign_cancel);
				}
				if (cmp_arr_options.equals("B")) {
					roptionb.setButtonDrawable(R.drawable.sign_cancel);
				}
				if (cmp_arr_options.equals("C")) {
					roptionc.setButtonDrawable(R.drawable.sign_cancel);
				}
				if (cmp_arr_options.equals("D")) {
					roptiond.setButtonDrawable(R.drawable.sign_cancel);
				}
			}

			// The explanation is rendered only when it is non-empty. ImageGetter resolves its
			// <img> sources to drawables.
			if (!(Explaination.equals(""))) {
				txt_explain.setText(Html.fromHtml("<b>Explanation: </b> <br>"
						+ Explaination, new ImageGetter(), null));
			}

			// The check happens before the group listener is attached below, so it neither adds to
			// arr_options nor runs the scoring logic.
			if (correct_ans.equals("A")) {
				roptiona.setChecked(true);
				roptiona.setButtonDrawable(R.drawable.sign_ok);
			}

			if (correct_ans.equals("B")) {
				roptionb.setChecked(true);
				roptionb.setButtonDrawable(R.drawable.sign_ok);
			}
			if (correct_ans.equals("C")) {
				roptionc.setChecked(true);
				roptionc.setButtonDrawable(R.drawable.sign_ok);
			}
			if (correct_ans.equals("D")) {

				roptiond.setChecked(true);
				roptiond.setButtonDrawable(R.drawable.sign_ok);
			}
		}

		RadioGroup rg = (RadioGroup) findViewById(R.id.group);

		// A correct pick locks every option except the correct one, shows Next and shows the
		// explanation. A wrong pick disables only that option and marks it with a cancel icon, so
		// the user can try again.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rb = (RadioButton) findViewById(checkedId);

				selectedoption = rb.getText().toString();
				arr_options.add(selectedoption);
				// show the correct option
				if (correct_answer_full.equals(selectedoption)) {

					// All options are disabled first, and then only the ones whose text equals the
					// correct answer are re-enabled and marked ok.
					roptiona.setEnabled(false);
					roptionb.setEnabled(false);
					roptionc.setEnabled(false);
					roptiond.setEnabled(false);

					if (correct_answer_full.equals(optiona)) {
						roptiona.setEnabled(true);
						roptiona.setButtonDrawable(R.drawable.sign_ok);
					}
					if (correct_answer_full.equals(optionb)) {
						roptionb.setEnabled(true);
						roptionb.setButtonDrawable(R.drawable.sign_ok);
					}
					if (correct_answer_full.equals(optionc)) {
						roptionc.setEnabled(true);
						roptionc.setButtonDrawable(R.drawable.sign_ok);
					}
					if (correct_answer_full.equals(optiond)) {
						roptiond.setEnabled(true);
						roptiond.setButtonDrawable(R.drawable.sign_ok);
					}

					bttn_go_to_next.setVisibility(View.VISIBLE);

					// The explanation is set first when present. Focus then moves to Next in both
					// cases.
					if (Explaination.equals("")) {
						bttn_go_to_next.requestFocus();
					} else {
						txt_explain.setText(Html.fromHtml(
								"<b>Explanation: </b> <br>" + Explaination,
								new ImageGetter(), null));
						bttn_go_to_next.requestFocus();
					}

				} else {

					// The wrong option is disabled so it cannot be picked again. The other options
					// stay enabled.
					if (selectedoption.equals(optiona)) {
						roptiona.setEnabled(false);
						roptiona.setButtonDrawable(R.drawable.sign_cancel);
					}
					if (selectedoption.equals(optionb)) {
						roptionb.setEnabled(false);
						roptionb.setButtonDrawable(R.drawable.sign_cancel);
					}
					if (selectedoption.equals(optionc)) {
						roptionc.setEnabled(false);
						roptionc.setButtonDrawable(R.drawable.sign_cancel);
					}
					if (selectedoption.equals(optiond)) {
						roptiond.setEnabled(false);
						roptiond.setButtonDrawable(R.drawable.sign_cancel);
					}
				}

			}

		});

		final WebView wv = (WebView) findViewById(R.id.webView1);

		wv.getSettings().setBuiltInZoomControls(false);
		wv.getSettings().setSupportZoom(false);

		// screenLayout is masked down to its size bits. Large screens get font size 32 and xlarge
		// screens get 36, while other sizes keep the WebView default.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			wv.getSettings().setDefaultFontSize(32);

		}

		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			wv.getSettings().setDefaultFontSize(36);

		}

		// The asset base URL lets relative references in the page, such as the stylesheet, load
		// from the app's assets.
		wv.loadDataWithBaseURL("file:///android_asset/", html_code_Q,
				"text/html", "UTF-8", null);

	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The action item returns the recorded picks and closes the screen, the same as Next.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.action_location_found:

			send_correct_option();
			finish();
			return true;

		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}
 
	/**
	 * super is not called. send_correct_option sets the result and calls finish instead, so Back
	 * still delivers the picks to the caller.
	 */
	@Override
	public void onBackPressed() {
		
		send_correct_option();
	}
	
	/**
	 * arr_options is stored as a Serializable extra. If nothing was tapped, the caller gets an
	 * empty list.
	 */
	private void send_correct_option(){
		Intent data = new Intent();

		data.putExtra("selectedoption", arr_options);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Maps an <img> src name from the explanation HTML to a drawable resource. Names it does not
	 * list return null.
	 */
	private class ImageGetter implements Html.ImageGetter {

		public Drawable getDrawable(String source) {

			int id;

			if (source.equals("fulljoin_output.png")) {
				id = R.drawable.fulljoin_output;
			}

			else if (source.equals("innerjoin_output.png")) {

				id = R.drawable.innerjoin_output;
			}

			else if (source.equals("sqladv27_3.png")) {

				id = R.drawable.sqladv27_3;
			}

			else if (source.equals("sqladv28.png")) {

				id = R.drawable.sqladv28;
			} 

			else if (source.equals("sqladv29.png")) {

				id = R.drawable.sqladv29;
			} 

			else if (source.equals("sqladv30.png")) {

				id = R.drawable.sqladv30;
			} 
			
			else if (source.equals("sql_adv_subq_1.png")) {

				id = R.drawable.sql_adv_subq_1;
			}
			else if (source.equals("sql_adv_subq_3otp.png")) {

				id = R.drawable.sql_adv_subq_3otp;
			}
			else if (source.equals("sql_adv_subq_4otp.png")) {

				id = R.drawable.sql_adv_subq_4opt;
			}
			else if (source.equals("sql_adv_subq_7.png")) {

				id = R.drawable.sql_adv_subq_7;
			}
			else if (source.equals("sql_adv_subq_8.png")) {

				id = R.drawable.sql_adv_subq_8;
			}
			else if (source.equals("sql_adv_view_1.png")) {

				id = R.drawable.sql_adv_view_1;
			}
			else if (source.equals("leftjoin_output.png")) {

				id = R.drawable.leftjoin_output;
			}
			else if (source.equals("leftjoin_output.png")) {

				id = R.drawable.leftjoin_output;
			}
			else if (source.equals("rightjoin_output.png")) {

				id = R.drawable.rightjoin_output;
			}
			else if (source.equals("sql_adv_subq_2otp.png")) {

				id = R.drawable.sql_adv_subq_2otp;
			}
			
			else if (source.equals("sqlopt_14.png")) {

				id = R.drawable.sqlopt_14;
			}  else if (source.equals("sqlopt_15.png")) {

				id = R.drawable.sqlopt_15;
			} 

			else if (source.equals("sqlopt_16.png")) {

				id = R.drawable.sqlopt_16;
			}
			else if (source.equals("sqlopt_17.png")) {

				id = R.drawable.sqlopt_17;
			}

			else if (source.equals("sqlopt_20.png")) {

				id = R.drawable.sqlopt_20;
			}

			else if (source.equals("sqlopt_21.png")) {

				id = R.drawable.sqlopt_21;
			}

			else if (source.equals("sqlopt_22.png")) {

				id = R.drawable.sqlopt_22;
			}

			else if (source.equals("sqlopt_23.png")) {

				id = R.drawable.sqlopt_23;
			}

			else if (source.equals("sqlopt_24.png")) {

				id = R.drawable.sqlopt_24;
			} else if (source.equals("sqlopt_25.png")) {

				id = R.drawable.sqlopt_25;
			} else if (source.equals("sqlopt_26.png")) {

				id = R.drawable.sqlopt_26;
			} 

			else {

				return null;
			}

			// Screen metrics are read for each image so the width limit matches the current
			// display.
			DisplayMetrics metrics = new DisplayMetrics();

			getWindowManager().getDefaultDisplay().getMetrics(metrics);

			Drawable d = getResources().getDrawable(id);

			// Shrink images wider than the screen to the screen width
			if (d.getIntrinsicWidth() > metrics.widthPixels) {

				// The height shrinks in the same ratio. For example, a 1200x400 image on a
				// 720-pixel-wide screen gets bounds 720x240.
				d.setBounds(0, 0, metrics.widthPixels, d.getIntrinsicHeight() * metrics.widthPixels / d.getIntrinsicWidth());
			} else {

				// Bounds are set explicitly because Html.fromHtml uses them to size the image.
				// Images that fit keep their intrinsic size.
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			}

			return d;

		};
	};

}
