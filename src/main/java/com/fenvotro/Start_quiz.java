/*
 * Runs a multiple-choice quiz screen for one subject and topic. It reads question rows through a
 * database cursor, shows one question at a time with four option buttons, and lets the user step
 * forward and back. Arrays indexed by q_count_index record, for each question, which options were
 * picked wrong or right, whether it was answered, and a 0/1 point; navigation uses them to restore
 * button colors. Questions with exhibit HTML open a separate screen, and the choices it returns
 * are replayed as clicks on the option buttons. When the last question is answered correctly, or
 * the user confirms exit, the points and elapsed time are summarized in a dialog, with banner and
 * interstitial ads loaded and shown around this flow.
 */
package com.fenvotro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tordetec.cssk.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class Start_quiz extends Activity {

	/**
	 * Title text of the form "current / total - topic", set on each move and also passed to the
	 * exhibit screen.
	 */
	String Quiz_Title;
	
	private AdView adView;
	private InterstitialAd interstitial;
	
	ArrayList<HashMap<String, String>> Question_list;
	ScrollView scroll_view;
	
	TextView txt_question,txt_explain;
	Button bttn_prev, bttn_next;
	Button bttn_option_A,bttn_option_B,bttn_option_C,bttn_option_D,bttn_view_quiz_summary,bttn_exhibit;
	
	/**
	 * 1-based number of the question on screen; the navigation handlers keep q_count_index equal
	 * to q_count - 1 and move the cursor in step with both.
	 */
	int q_count=1;
	int q_count_index=0;
	/**
	 * Row count of the question cursor; it sizes every per-question array and is the divisor in
	 * Quiz_Summary.
	 */
	int q_list_total_cnt=0;
	/**
	 * Kept positioned on the question on screen. Columns read: 3 number, 4 text, 5 to 8 options A
	 * to D, 9 correct letter, 10 explanation, 11 exhibit HTML.
	 */
	Cursor q_list_cursor =null;
	
	/**
	 * Letter from column 9 that the option handlers compare against "A", "B", "C" or "D".
	 */
	String Correct_Answer_Option="";
	String Explaination="";
	/**
	 * Verdict and "h:m:s" time written by the two summary methods and read back by
	 * quiz_bttn_summary_display.
	 */
	String Result_Work="";
	String Result_Quiz_Time="";
	
	/**
	 * Per question, "true" once that option was picked wrongly and "false" once it was picked
	 * correctly; an option never picked holds null.
	 */
	String[] bool_false_option_A;
	String[] bool_false_option_B;
	String[] bool_false_option_C;
	String[] bool_false_option_D;
	/**
	 * "YES" once any option of that question has been clicked; entries are otherwise left null.
	 */
	String[] Q_Answered;
	
	String subject_name, topic_name;
	/**
	 * start is set when the questions load; end is taken each time a summary is built.
	 */
	Date start,end;
	Timer timer;
	
	/**
	 * One entry per question, 1 when it was answered with no wrong pick and 0 otherwise, written
	 * by Get_Correct_Answer_Points.
	 */
	int points[];
	/**
	 * Running total that the summary methods add points into and the summary dialogs display.
	 */
	int tot_marks=0;
	
	/**
	 * Created with this activity as its context at field initialization, before onCreate runs.
	 */
	DBController controller = new DBController(this);
	
	/**
	 * Letters of options already marked wrong on the current question, rebuilt each time the
	 * exhibit screen is opened.
	 */
	ArrayList<String> arr_options_review = new ArrayList<String>( );
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_quiz);
		
        /** Interstitial Ads */
		// Create the interstitial. 
	    interstitial = new InterstitialAd(this);
	    // The interstitial is requested at startup so that it may already be loaded when a summary
	    // dialog calls displayInterstitial.
	    interstitial.setAdUnitId("YOUR_AD_UNIT_ID");	
	    AdRequest adRequest2 = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
	    interstitial.loadAd(adRequest2);
		/** Interstitial Ads */
        
        /** Banner Ads */
		adView = (AdView)this.findViewById(R.id.MyAdView);
		// Only a network failure hides the banner; chk_internet_conn makes it visible again on a
		// later Next or Prev once a connection is active.
		adView.setAdListener(new AdListener() {
			  public void onAdLoaded() {
			  }

			  public void onAdFailedToLoad(int errorCode) {
				 switch (errorCode){ 
				    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				        break; 
				    case AdRequest.ERROR_CODE_INVALID_REQUEST:
				        break; 
				    case AdRequest.ERROR_CODE_NETWORK_ERROR:
				        adView.setVisibility(View.GONE);
				        break; 
				    case AdRequest.ERROR_CODE_NO_FILL:
				        break; 
				    }
			  }
		});		
		
		AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(request);
        /** Banner Ads */

		
		/**Timing */
		TimerTask tt;
		// Posts a runnable with an empty body to the UI thread every 60000 ms, starting at once;
		// the timer is cancelled in onDestroy.
		tt = new TimerTask() 
		{
		@Override
		public void run() {
			runOnUiThread(new Runnable() 
			{
				@Override
				public void run() { }
			});
		}};
		timer = new Timer();
		timer.scheduleAtFixedRate(tt, 0, 60000);
		/**Timing */

		/** Text Views */
		txt_question = (TextView)findViewById(R.id.txt_question);
		txt_explain  = (TextView)findViewById(R.id.txt_explaination);		
		// The explanation stays hidden until the current question has been answered.
		txt_explain.setVisibility(View.INVISIBLE);
		
		/** Buttons */ 
		bttn_prev = (Button)findViewById(R.id.bttn_prev);
		bttn_next = (Button)findViewById(R.id.bttn_next); 
		bttn_option_A = (Button)findViewById(R.id.bttn_option_A);
		bttn_option_B = (Button)findViewById(R.id.bttn_option_B);
		bttn_option_C = (Button)findViewById(R.id.bttn_option_C);
		bttn_option_D = (Button)findViewById(R.id.bttn_option_D);
		bttn_exhibit  = (Button)findViewById(R.id.bttn_exhibit);
		bttn_view_quiz_summary = (Button)findViewById(R.id.bttn_view_results);						
		bttn_next.setFocusable(true);
		bttn_next.setFocusableInTouchMode(true);
		
		// Prev appears on the first Next, the summary button only after the quiz ends, and the
		// exhibit button only when CHK_EXHIBIT finds exhibit HTML for the row.
		bttn_prev.setVisibility(View.INVISIBLE);
		bttn_view_quiz_summary.setVisibility(View.GONE);
		bttn_exhibit.setVisibility(View.GONE);
	   
		scroll_view = (ScrollView)findViewById(R.id.scr_view_quiz);
		
		/** Buttons */ 
		
		/** Text Views */ 

		
		Intent objIntent = getIntent();
		// These two extras select the questions and are passed on unchanged when Play Again
		// restarts this screen.
		subject_name = objIntent.getStringExtra("subject_name");
		topic_name = objIntent.getStringExtra("topic_name");

		bttn_view_quiz_summary.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
						
				quiz_bttn_summary_display();
			}
		});
		
		/** Exhibit */
		bttn_exhibit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Collects the letters already marked wrong for this question, in a list started
				// empty for each opening.
				arr_options_review = new ArrayList<String>( );
				if(bool_false_option_A[q_count_index] == "true")
				{
					arr_options_review.add("A");
				}
				
				if(bool_false_option_B[q_count_index] == "true")
				{
					arr_options_review.add("B");
				}
				
				if(bool_false_option_C[q_count_index] == "true")
				{
					arr_options_review.add("C");
				}
				
				if(bool_false_option_D[q_count_index] == "true")
				{
					arr_options_review.add("D");
				}
									
				Intent objIndent = new Intent(getApplicationContext(), Exhibit_Quiz.class);
				// The question is sent as "Q<number>. <text>" together with the exhibit HTML from
				// column 11, so the other screen can show both.
				objIndent.putExtra("question", "Q"+q_list_cursor.getString(3) + ". " + q_list_cursor.getString(4));
				objIndent.putExtra("question_html", q_list_cursor.getString(11));
				objIndent.putExtra("quiz_title", Quiz_Title);
				objIndent.putExtra("correct_ans", q_list_cursor.getString(9));
				objIndent.putExtra("explaination", q_list_cursor.getString(10));
				objIndent.putExtra("arr_options_review", arr_options_review);
				
				// State "YES" means the button is still enabled, i.e. that option has not been
				// eliminated on this question; the option text is sent either way.
				if (bttn_option_A.isEnabled()) {
				    	objIndent.putExtra("optiona",q_list_cursor.getString(5));
				    	objIndent.putExtra("optionastate", "YES");
				}
				else
				{
					objIndent.putExtra("optiona",q_list_cursor.getString(5));
				    objIndent.putExtra("optionastate", "NO");
				}
				
				
				if (bttn_option_B.isEnabled()) {
				    objIndent.putExtra("optionb",q_list_cursor.getString(6));
				    objIndent.putExtra("optionbstate", "YES");
				}
				else
				{
					objIndent.putExtra("optionb",q_list_cursor.getString(6));
				    objIndent.putExtra("optionbstate", "NO");
				}
				
				if (bttn_option_C.isEnabled()) {
				    objIndent.putExtra("optionc",q_list_cursor.getString(7));
				    objIndent.putExtra("optioncstate", "YES");
				}
				else
				{
					objIndent.putExtra("optionc",q_list_cursor.getString(7));
				    objIndent.putExtra("optioncstate", "NO");
				}
				
				if (bttn_option_D.isEnabled()) {
				    objIndent.putExtra("optiond",q_list_cursor.getString(8));
				    objIndent.putExtra("optiondstate", "YES");
				}
				else
				{
					objIndent.putExtra("optiond",q_list_cursor.getString(8));
				    objIndent.putExtra("optiondstate", "NO");
				}
				
				
				
				// The result is handled in onActivityResult, which matches the request code and
				// replays the returned choices.
				startActivityForResult(objIndent,PICK_EXHIBIT_REQUEST);
				
			}
			});
		
		/** Exhibit End */
		
		
		getallquestion(subject_name, topic_name);
		
		/** Next Button */
		bttn_next.setOnClickListener(new View.OnClickListener() {
			
			@Override

			public void onClick(View v) {
				// Scroll to Top for long text
				scroll_view.scrollTo(0, 0);
				
				/* Reset Next button focus */
				bttn_next.setFocusable(false);
				// Turning focusability off and back on drops any focus Next holds before the next
				// question is shown.
				bttn_next.setFocusableInTouchMode(false);
				bttn_next.setFocusable(true);
				bttn_next.setFocusableInTouchMode(true);
				
				
				// Re-shows the banner if a network connection is now active.
				chk_internet_conn();
				
				// Scores the question being left while q_count_index still points at it.
				Get_Correct_Answer_Points();											
							
		    	if(q_count<=q_list_total_cnt)
				{
					// At the last question the counters stay put, so q_count never goes past
					// q_list_total_cnt.
					if(q_count<q_list_total_cnt)
					{
						q_count++;
						q_count_index=q_count-1;
					}
					
					// Reaching the last question disables Next; the question is scored again now
					// that the index points at it, leaving 0 unless it was already answered with
					// no wrong pick.
					if(q_count == q_list_total_cnt)
					{
						bttn_next.setEnabled(false);
						Get_Correct_Answer_Points();
						
					
					}	
					
					int tot_marks = 0;
					for( int i=0; i < points.length; i++ )
					{
					    tot_marks += points[i];
					    
					}
					// Example: moving from question 2 of 10 on topic "Algebra" sets the title to
					// "3 / 10 - Algebra".
					Quiz_Title = q_count + " / " + Integer.toString(q_list_total_cnt) + " - " + topic_name;
				   setTitle(Quiz_Title);

				}
					
				// The cursor advances one row to match the counter increment above.
				if((q_list_cursor!=null)&&q_list_cursor.moveToNext())
				{
					CHK_EXHIBIT();
					 
						
					bttn_prev.setVisibility(View.VISIBLE);
					bttn_prev.setEnabled(true);
					
					// A question answered before is shown locked, with its red and green picks
					// restored from the per-question arrays.
					if(Q_Answered[q_count_index] == "YES")
					{
						bttn_next.setFocusable(false);
						bttn_next.setFocusableInTouchMode(false);
						
						disabled_buttons();
						Get_Previous_State();
						// The explanation is written into txt_explain only when column 10 has text
						// and the question has no exhibit HTML in column 11.
						if(!q_list_cursor.getString(10).equals(""))
							{
								if(q_list_cursor.getString(11).equals(""))
								{
									txt_explain.setText(Html.fromHtml("<b>Explanation: </b>" + q_list_cursor.getString(10)));
								}
							}
					 
						txt_explain.setVisibility(View.VISIBLE);
						
						
					}
					else
					{
						// exhibit mode
						
						CHK_EXHIBIT();
						
						// An unanswered question gets default, enabled buttons, and its exhibit
						// screen opens at once if it has one.
						Reset_Button_Background();
						if(bttn_exhibit.getVisibility() == View.VISIBLE)
						  bttn_exhibit.performClick();
						
						// Next stays disabled until an option handler finds the correct answer.
						bttn_next.setEnabled(false);
						txt_explain.setVisibility(View.INVISIBLE);
						txt_explain.setText("");
					}
					
					
					txt_question.setText(Html.fromHtml("Q" + q_list_cursor.getString(3) + ". " + q_list_cursor.getString(4)));		
					
					bttn_option_A.setText(q_list_cursor.getString(5));
					bttn_option_B.setText(q_list_cursor.getString(6));
					bttn_option_C.setText(q_list_cursor.getString(7));
					bttn_option_D.setText(q_list_cursor.getString(8));
					
					// The correct letter must be refreshed on every move, because the option
					// handlers compare against it.
					Correct_Answer_Option=q_list_cursor.getString(9);
					Explaination=q_list_cursor.getString(10);
					
					// Scroll to Top for long text
					scroll_view.scrollTo(0, 0);
				}
				
			}
			  
		});
		/** Next Button */
		
		
		/** Prev Button */ 
		bttn_prev.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				//Reset Focus Next Button
				bttn_next.setFocusable(false);
				bttn_next.setFocusableInTouchMode(false);
				
				chk_internet_conn();
				
				CHK_EXHIBIT();
				
				Get_Correct_Answer_Points();
				
				// On the first question the counters are left as they are.
				if(q_count>1)
				{
					q_count_index--;
					q_count--;
				}
				
				// Prev is disabled when back at the first question.
				if(q_count_index==0)
				{
					bttn_prev.setEnabled(false);
				}
				
				Quiz_Title = q_count + " / " + Integer.toString(q_list_total_cnt) + " - " + topic_name;
				setTitle(Quiz_Title);
				
				bttn_next.setEnabled(true);
				
				// Options are disabled first; the unanswered branch re-enables them via
				// Reset_Button_Background, and the answered branch keeps them locked.
				bttn_option_A.setEnabled(false);
				bttn_option_B.setEnabled(false);
				bttn_option_C.setEnabled(false);
				bttn_option_D.setEnabled(false);
				
				
					
				// Moves the cursor back one row to match the decremented counters.
				if((q_list_cursor!=null)&&q_list_cursor.moveToPrevious())
				{
					
					CHK_EXHIBIT();
					
				if(Q_Answered[q_count_index] == "YES")
				{
					txt_explain.setVisibility(View.VISIBLE);
				    if(!q_list_cursor.getString(10).equals(""))
					{
						if(q_list_cursor.getString(11).equals(""))
						{
							txt_explain.setText(Html.fromHtml("<b>Explanation: </b>" + q_list_cursor.getString(10)));
						}
					}
					disabled_buttons();
					Get_Previous_State();
				    
					
				}
				else
				{   txt_explain.setVisibility(View.INVISIBLE);
					txt_explain.setText("");
				
					Reset_Button_Background();
				}
					
			
					txt_question.setText(Html.fromHtml("Q" + q_list_cursor.getString(3) + ". " + q_list_cursor.getString(4)));		
					
					bttn_option_A.setText(q_list_cursor.getString(5));
					bttn_option_B.setText(q_list_cursor.getString(6));
					bttn_option_C.setText(q_list_cursor.getString(7));
					bttn_option_D.setText(q_list_cursor.getString(8));
					
					// Unlike the Next path, Explaination is not refreshed here.
					Correct_Answer_Option=q_list_cursor.getString(9);

					// Scroll to Top for long text
					scroll_view.scrollTo(0, 0);
				}
				
				
			}
		});
		/** Prev Button */
		
		
		/** Option A */
		bttn_option_A.setOnClickListener(new View.OnClickListener() {
						
			@Override
			public void onClick(View v) {
				
			    
				// Any click, right or wrong, marks the question answered, so a later Prev or Next
				// shows it locked.
				Q_Answered[q_count_index]="YES";
				
				// A correct pick turns the button green, locks all four options and frees both
				// navigation buttons.
				if(Correct_Answer_Option.equals("A"))
				{
					bool_false_option_A[q_count_index] = "false";
					bttn_option_A.setBackgroundColor(Color.rgb(0, 125, 0));
					
					bttn_option_A.setEnabled(false);
					bttn_option_B.setEnabled(false);
					bttn_option_C.setEnabled(false);
					bttn_option_D.setEnabled(false);
					
					bttn_next.setEnabled(true);
					bttn_prev.setEnabled(true);
					
					// Next takes focus in both branches; column 10 only decides whether an
					// explanation is written.
					if(q_list_cursor.getString(10).equals(""))
					{
						bttn_next.requestFocus();
					}
					else
					{
						bttn_next.requestFocus();
						if(q_list_cursor.getString(11).equals(""))
						{
							txt_explain.setText(Html.fromHtml("<b>Explanation: </b>" + q_list_cursor.getString(10)));
						}
					}
					txt_explain.setVisibility(View.VISIBLE);
					// Correctly answering the last question scores it, computes the summary dialog
					// and reveals the summary button for reopening it later.
					if(q_count == q_list_total_cnt) 
					{
						bttn_next.setEnabled(false);
						Get_Correct_Answer_Points();
						Quiz_Summary();
						bttn_view_quiz_summary.setVisibility(View.VISIBLE);
						bttn_next.setFocusable(false);
						bttn_next.setFocusableInTouchMode(false);
					} 
					
				}
				else
				{
					// A wrong pick turns only this button red and disables it, and also disables
					// Prev, so the user stays on the question and picks among the rest until the
					// right one.
					bttn_prev.setEnabled(false);
					bool_false_option_A[q_count_index] = "true";
					bttn_option_A.setBackgroundColor(Color.RED);
					bttn_option_A.setEnabled(false);
					// On the last question Next is disabled again after a wrong pick.
					if(q_count == q_list_total_cnt) 
					{
						bttn_next.setEnabled(false);			
					}
				}
				
			  }
		});
		/** Option A */
		
		
		/** Option B */
		bttn_option_B.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Q_Answered[q_count_index]="YES";
				
				// Same flow as option A, for letter B and its own wrong-pick array.
				if(Correct_Answer_Option.equals("B"))
				{
					bool_false_option_B[q_count_index] = "false";
					bttn_option_B.setBackgroundColor(Color.rgb(0, 125, 0));
					
					bttn_option_A.setEnabled(false);
					bttn_option_B.setEnabled(false);
					bttn_option_C.setEnabled(false);
					bttn_option_D.setEnabled(false);
					
					bttn_next.setEnabled(true);
					bttn_prev.setEnabled(true);
				
					txt_explain.setVisibility(View.VISIBLE);
					
					if( q_list_cursor.getString(10).equals("") )
					{
						bttn_next.requestFocus();
						
					}
					else
					{
						bttn_next.requestFocus();
						if(q_list_cursor.getString(11).equals(""))
						{
							txt_explain.setText(Html.fromHtml("<b>Explanation: </b>" + q_list_cursor.getString(10)));
						}
					}
					
					if(q_count == q_list_total_cnt) 
					{
						bttn_next.setEnabled(false);
						Get_Correct_Answer_Points();
						Quiz_Summary();
						bttn_view_quiz_summary.setVisibility(View.VISIBLE);
						bttn_next.setFocusable(false);
						bttn_next.setFocusableInTouchMode(false);
						
					} 
					
				}
				else
				{
					bttn_prev.setEnabled(false);
					bool_false_option_B[q_count_index] = "true";
				    bttn_option_B.setBackgroundColor(Color.RED);
					bttn_option_B.setEnabled(false);
					if(q_count == q_list_total_cnt) 
					{
						bttn_next.setEnabled(false);			
					}	
				}
				
			}
		});
		/** Option B */
		
		
		/** Option C */
		bttn_option_C.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Q_Answered[q_count_index]="YES";

				// Same flow as option A, for letter C.
				if(Correct_Answer_Option.equals("C"))
				{
					bool_false_option_C[q_count_index] = "false";
					bttn_option_C.setBackgroundColor(Color.rgb(0, 125, 0));
					
					bttn_option_A.setEnabled(false);
					bttn_option_B.setEnabled(false);
					bttn_option_C.setEnabled(false);
					bttn_option_D.setEnabled(false);
					
					bttn_next.setEnabled(true);
					bttn_prev.setEnabled(true);
					
					txt_explain.setVisibility(View.VISIBLE);
					
					if( q_list_cursor.getString(10).equals("") )
					{
						bttn_next.requestFocus();
					}
					else
					{
						bttn_next.requestFocus();
						if(q_list_cursor.getString(11).equals(""))
						{
							txt_explain.setText(Html.fromHtml("<b>Explanation: </b>" + q_list_cursor.getString(10)));
						}
					}
				
					if(q_count == q_list_total_cnt) 
					{
						bttn_next.setEnabled(false);
						Get_Correct_Answer_Points();
						Quiz_Summary();
						bttn_view_quiz_summary.setVisibility(View.VISIBLE);
						bttn_next.setFocusable(false);
						bttn_next.setFocusableInTouchMode(false);
						
					} 
					
				}
				else
				{
					bttn_prev.setEnabled(false);
					bool_false_option_C[q_count_index] = "true";
					bttn_option_C.setBackgroundColor(Color.RED);
					bttn_option_C.setEnabled(false);
					if(q_count == q_list_total_cnt) 
					{
						bttn_next.setEnabled(false);			
					}					
				}
				
			}
		});
		/** Option C */
		
		
		/** Option D */
		bttn_option_D.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Q_Answered[q_count_index]="YES";
				
				// Same flow as option A, for letter D.
				if(Correct_Answer_Option.equals("D"))
				{
					bool_false_option_D[q_count_index] = "false";
					bttn_option_D.setBackgroundColor(Color.rgb(0, 125, 0));
					
					bttn_option_A.setEnabled(false);
					bttn_option_B.setEnabled(false);
					bttn_option_C.setEnabled(false);
					bttn_option_D.setEnabled(false);
					
					bttn_next.setEnabled(true);
					bttn_prev.setEnabled(true);
					
					txt_explain.setVisibility(View.VISIBLE);
					
					if( q_list_cursor.getString(10).equals("") )
					{
						bttn_next.requestFocus();
						
					}
					else
					{
						bttn_next.requestFocus();
						if(q_list_cursor.getString(11).equals(""))
						{
							txt_explain.setText(Html.fromHtml("<b>Explanation: </b>" + q_list_cursor.getString(10)));
						}
					}
				
					if(q_count == q_list_total_cnt) 
					{
						bttn_next.setEnabled(false);
						Get_Correct_Answer_Points();
						Quiz_Summary();
						bttn_view_quiz_summary.setVisibility(View.VISIBLE);
						bttn_next.setFocusable(false);
						bttn_next.setFocusableInTouchMode(false);
						
					} 
					
				}
				else
				{
					bttn_prev.setEnabled(false);
					bool_false_option_D[q_count_index] = "true";
					bttn_option_D.setBackgroundColor(Color.RED);
					bttn_option_D.setEnabled(false);
					if(q_count == q_list_total_cnt) 
					{
						bttn_next.setEnabled(false);			
					}
				}
				
			}
		});
		/** Option D */

	}
    
    /**
     * Request code sent with the exhibit screen and checked in onActivityResult.
     */
    static final int PICK_EXHIBIT_REQUEST = 1;
    
    /**
     * Repaints each option from the per-question arrays: red for "true", green for "false"; a null
     * entry leaves the default background set just before by disabled_buttons.
     */
    private void Get_Previous_State() 
    {
		// option A
		if(bool_false_option_A[q_count_index] == "true")
		{
			bttn_option_A.setBackgroundColor(Color.RED);
		}
		else if(bool_false_option_A[q_count_index] == "false")
		{
			bttn_option_A.setBackgroundColor(Color.rgb(0, 125, 0));
		}
		
		
		// option B
		if(bool_false_option_B[q_count_index] == "true")
		{
			bttn_option_B.setBackgroundColor(Color.RED);
		}
		else if(bool_false_option_B[q_count_index] == "false")
		{
			bttn_option_B.setBackgroundColor(Color.rgb(0, 125, 0));
		}		
		
		
		// option C
		if(bool_false_option_C[q_count_index] == "true")
		{
			bttn_option_C.setBackgroundColor(Color.RED);
		}
		else if(bool_false_option_C[q_count_index] == "false")
		{
			bttn_option_C.setBackgroundColor(Color.rgb(0, 125, 0));
		}		
		
		
		// option D
		if(bool_false_option_D[q_count_index] == "true")
		{
			bttn_option_D.setBackgroundColor(Color.RED);
		}
		else if(bool_false_option_D[q_count_index] == "false")
		{
			bttn_option_D.setBackgroundColor(Color.rgb(0, 125, 0));
		}		
		
	}


	/**
	 * Does nothing for a question not marked "YES". Example: picking B wrongly and then C
	 * correctly leaves option B "true", so the point is 0; a first-try correct pick gives 1.
	 */
	private void Get_Correct_Answer_Points() {
		if(Q_Answered[q_count_index] == "YES")
		{						
			if(bool_false_option_A[q_count_index]=="true"||bool_false_option_B[q_count_index]=="true"||bool_false_option_C[q_count_index]=="true"||bool_false_option_D[q_count_index]=="true")
			{
				points[q_count_index]=0;
											
				
			}
			else
		    {	
				points[q_count_index]=1;

			}
		}
		
	}
	
	
	
	/**
	 * Prepares an unanswered question: default backgrounds and all four options clickable.
	 */
	private void Reset_Button_Background()
	{
		bttn_option_A.setBackgroundResource(android.R.drawable.btn_default);
		bttn_option_B.setBackgroundResource(android.R.drawable.btn_default);
		bttn_option_C.setBackgroundResource(android.R.drawable.btn_default);
		bttn_option_D.setBackgroundResource(android.R.drawable.btn_default);
		
		bttn_option_A.setEnabled(true);
		bttn_option_B.setEnabled(true);
		bttn_option_C.setEnabled(true);
		bttn_option_D.setEnabled(true);
	}
	
	
	/**
	 * Locks all options and clears their colors, so Get_Previous_State can repaint only the picks
	 * that were made.
	 */
	private void disabled_buttons()
	{
		bttn_option_A.setEnabled(false);
		bttn_option_B.setEnabled(false);
		bttn_option_C.setEnabled(false);
		bttn_option_D.setEnabled(false);
		
		bttn_option_A.setBackgroundResource(android.R.drawable.btn_default);
		bttn_option_B.setBackgroundResource(android.R.drawable.btn_default);
		bttn_option_C.setBackgroundResource(android.R.drawable.btn_default);
		bttn_option_D.setBackgroundResource(android.R.drawable.btn_default);
	}
	
	/**
	 * Summary shown when the user leaves early: the score is taken over questions attempted
	 * instead of all questions, and the only choice is OK, which closes the screen.
	 */
	private void Quiz_Summary_Exit()
	{
		
		// Adds to the tot_marks field rather than into a fresh local sum.
		for( int i=0; i < points.length; i++ )
		{
		    tot_marks += points[i];
		}

				long diff;
			
				end = new Date(System.currentTimeMillis());  // grab current date time
				// start was set in getallquestion when the questions were loaded.
				diff = end.getTime() - start.getTime();      // grab difference as millisecs
			
			    // Example: diff 3725000 ms gives 5 seconds, 2 minutes, 1 hour and 0 days.
			    long diffSeconds = diff / 1000 % 60;
			    long diffMinutes = diff / (60 * 1000) % 60;
			    long diffHours = diff / (60 * 60 * 1000) % 24;
			    long diffDays = diff / (24 * 60 * 60 * 1000);
			
			    System.out.print(diffDays + " days, ");
			    System.out.print(diffHours + " hours, ");
			    System.out.print(diffMinutes + " minutes, ");
			    System.out.print(diffSeconds + " seconds.");
		
		// Days are not part of the displayed time, so the hours wrap at 24.
		Result_Quiz_Time=diffHours+":"+diffMinutes+":"+diffSeconds;
		
		// Questions reached: the current one and every other question answered, wherever the
		// user has navigated back to.
		int att_q = 1;
		// Example: 5 questions, the user on index 2 with 0 and 1 answered gives 1 + 2 = 3.
		for( int i=0; i < Q_Answered.length; i++ )
		{
			if( i != q_count_index && Q_Answered[i] == "YES" )
				att_q++;
		}
		
		// the current question is not counted when it is still unanswered
		if ( 
			   ( bttn_option_A.isEnabled() || bttn_option_B.isEnabled() || bttn_option_C.isEnabled() || bttn_option_D.isEnabled() )
				 && att_q>1
		   ) 
		{
		   
		 att_q=att_q-1;
		  
		}
			
		
		// att_q is at least 1 here, so this never divides by zero. Example: 2 correct of 3
		// attempted gives 66, which falls in the 60 band.
		int percent_cal=(tot_marks * 100) / att_q;

		
		
		  
		// Bands are checked from the top, so each percentage lands in the first band it meets: 80,
		// 60, 50, 35, then below 35.
		if (percent_cal >= 80)
		{
			
			Result_Work = "Excellent - Keep it Up !";
		}
		else
		if (percent_cal >= 60)
		{
			Result_Work = "Very Good - Try to Do Even Better!";
		}
		else
		if (percent_cal >= 50)
		{
			Result_Work = "Good - Need Improvement!";
			
		}
		else
		if (percent_cal >= 35)
		{
			Result_Work = "Fair - Need To Work Harder!";
		}
		else
			Result_Work = "Poor - Need to Study Concepts";

		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		
		builder.setMessage(Result_Work +"\n\n"+"Total Attempted Questions: "+att_q+"\nTotal Correct Answers: "+tot_marks+"\n"+"Total Questions: "+q_list_total_cnt+"\nTotal Time:"+Result_Quiz_Time )
		       .setCancelable(false)
		       .setTitle(subject_name+" - "+topic_name+" - Summary")
		       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   // The interstitial appears only if it has already loaded; the screen closes
		        	   // in either case.
		        	   displayInterstitial();
						finish();
		           }
		       })
		        
		       
		;
		AlertDialog alert = builder.create();
		alert.show();
	}
		
	/**
	 * End-of-quiz summary over all questions, with Close, Play Again and Review choices; the
	 * results stay in the fields so quiz_bttn_summary_display can show them again.
	 */
	private void Quiz_Summary()
	{
		
		for( int i=0; i < points.length; i++ )
		{
		    tot_marks += points[i];
		}
				 long diff;
			
				end = new Date(System.currentTimeMillis());  // grab current date time
				diff = end.getTime() - start.getTime();      // grab difference as millisecs
			
			    long diffSeconds = diff / 1000 % 60;
			    long diffMinutes = diff / (60 * 1000) % 60;
			    long diffHours = diff / (60 * 60 * 1000) % 24;
			    long diffDays = diff / (24 * 60 * 60 * 1000);
			
			    System.out.print(diffDays + " days, ");
			    System.out.print(diffHours + " hours, ");
			    System.out.print(diffMinutes + " minutes, ");
			    System.out.print(diffSeconds + " seconds.");
			    
		
		// Called only after a question has been answered, so q_list_total_cnt is at least 1.
		// Example: 7 correct of 10 gives 70, "Very Good".
		int percent_cal=((tot_marks * 100) / q_list_total_cnt);
		
		
		
		  
		if (percent_cal >= 80)
		{
			
			Result_Work = "Excellent - Keep it Up !";
		}
		else
		if (percent_cal >= 60)
		{
			Result_Work = "Very Good - Try to Do Even Better!";
		}
		else
		if (percent_cal >= 50)
		{
			Result_Work = "Good - Need Improvement!";
			
		}
		else
		if (percent_cal >= 35)
		{
			Result_Work = "Fair - Need To Work Harder!";
		}
		else
			Result_Work = "Poor - Need to Study Concepts";

		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		
		 
		// set title
		alertDialogBuilder.setTitle(subject_name+" - "+topic_name+" - Summary");
		// Stored as "h:m:s" without zero padding, e.g. "1:2:5".
		Result_Quiz_Time=diffHours+":"+diffMinutes+":"+diffSeconds;
		// set dialog message
		alertDialogBuilder
			.setMessage(Result_Work +"\n\n"+"Total Correct Answers: "+tot_marks+"\n"+"Total Questions: "+q_list_total_cnt+"\nTotal Time:"+Result_Quiz_Time)
			.setCancelable(false)
			.setPositiveButton("Close",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// if this button is clicked, close
					// current activity

					displayInterstitial();
					
					finish();
				}
			  })
			.setNegativeButton("Play Again !",new DialogInterface.OnClickListener() {
				// Starts a fresh copy of this screen with the same subject and topic, then closes
				// this one, so all counters and arrays start over.
				public void onClick(DialogInterface dialog,int id) {
					// restart the quiz for the same subject and topic
					Intent i = new Intent(Start_quiz.this, Start_quiz.class);
					
					
		            i.putExtra("subject_name",subject_name);
		            i.putExtra("topic_name",topic_name);
		            
		            // starting activity 
					startActivity(i);
					finish();
				}
			  })
			 .setNeutralButton("Review",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// show the ad and close the dialog to review the answers
						displayInterstitial();
						// The activity stays on the last question, where Prev lets the user browse
						// the locked, colored answers.
						dialog.cancel();
						
					}
				})
			  
			;
 
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
 
			// show it
			alertDialog.show();
		
	}
	
	/**
	 * Loads the questions and shows the first one. It is called from onCreate after the views are
	 * found and the exhibit listener is attached, which it needs because it may click the exhibit
	 * button.
	 */
	private void getallquestion(String subject_name, String topic_name) {
		
		// Quiz timing starts here, when the questions load, not on the first answer.
		start= new Date(System.currentTimeMillis());
		
		Question_list = controller.Get_Questions(subject_name,topic_name);
		// The cursor is the source the screen reads from; its row count sizes every per-question
		// array below.
		q_list_cursor = controller.Get_All_Questions(subject_name,topic_name);
		
		q_list_total_cnt=q_list_cursor.getCount();
		points= new int[q_list_total_cnt];
		bool_false_option_A= new String[q_list_total_cnt];
		bool_false_option_B= new String[q_list_total_cnt];
		bool_false_option_C= new String[q_list_total_cnt];
		bool_false_option_D= new String[q_list_total_cnt];
		Q_Answered= new String[q_list_total_cnt];
		
		// q_count_index is still 0 from its initializer at this point, so this loop sets no
		// entries and Q_Answered starts all null.
		for(int i=0;i<q_count_index;i++)
		{
			Q_Answered[i]="NO";
		}
		
		Quiz_Title = q_count + " / " + Integer.toString(q_list_total_cnt) + " - " + topic_name;
		setTitle(Quiz_Title);

		// With no rows, the question and options keep their layout text and nothing more is set
		// up.
		if((q_list_cursor!=null)&&q_list_cursor.moveToFirst())
		{
			CHK_EXHIBIT();
			
			// The first question starts unanswered, so its exhibit screen opens immediately if the
			// row has one.
			if(Q_Answered[q_count_index] != "YES") // open exhibit for an unanswered question
			{
				
				if(bttn_exhibit.getVisibility() == View.VISIBLE)
				  bttn_exhibit.performClick();
			}
			
			txt_question.setText(Html.fromHtml("Q" + q_list_cursor.getString(3) + ". " + q_list_cursor.getString(4)));		
			
			bttn_option_A.setText(q_list_cursor.getString(5));
			bttn_option_B.setText(q_list_cursor.getString(6));
			bttn_option_C.setText(q_list_cursor.getString(7));
			bttn_option_D.setText(q_list_cursor.getString(8));
			
			Correct_Answer_Option=q_list_cursor.getString(9);
			Explaination=q_list_cursor.getString(10);
			
			txt_explain.setText("");
			// Button Next and Prev
			bttn_next.setEnabled(false);
			// Next waits for a correct answer, and Prev has nothing before the first question.
			bttn_prev.setEnabled(false);
			
		}
		
	}
	
	/**
	 * Reads column 11 of the current row, so it must run after the cursor has been moved to that
	 * question; the button shows only when exhibit HTML exists.
	 */
	private void CHK_EXHIBIT() 
	{
	
	if(q_list_cursor.getString(11).equals(""))
	{
		bttn_exhibit.setVisibility(View.GONE);
		
	}
	else
	{
		bttn_exhibit.setText("Exhibit");
		bttn_exhibit.setVisibility(View.VISIBLE);
	}
	
	}

	
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		int id = item.getItemId();
	    // The exit action asks for confirmation before leaving.
	    if (id == R.id.action_location_found)
	    { 
			new AlertDialog.Builder(this)
	        .setMessage("Are you sure you want to exit this Quiz?")
	        .setCancelable(false)
	        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int id) {
		          // If the quiz summary was already shown, the screen just closes; otherwise the
		          // current question is scored and the early-exit summary is shown instead.
		          if(bttn_view_quiz_summary.getVisibility() == View.VISIBLE)
		        	  
		        	 finish();
		          else
		          {
		        		Get_Correct_Answer_Points();
		        		Quiz_Summary_Exit();
		          }
	          }
	          })
	        .setNegativeButton("No", null)
	        .show();
			return true;
	    }
	    return super.onOptionsItemSelected(item);
	}
	
	
	@Override
	public void onBackPressed() {
			// Back goes through the same confirm and summary path as the exit menu action.
			new AlertDialog.Builder(this)
	        .setMessage("Are you sure you want to exit this Quiz?")
	        .setCancelable(false)
	        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int id) {
		            if(bttn_view_quiz_summary.getVisibility() == View.VISIBLE)
	        			finish();
		            else
		            {
		            	Get_Correct_Answer_Points();
		            	Quiz_Summary_Exit();
		            }
	          }
	          })
	        .setNegativeButton("No", null)
	        .show();
	
	}
	
	@Override
	   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	           // Other request codes, and results that are not RESULT_OK, are ignored.
	           if (resultCode == RESULT_OK && requestCode == PICK_EXHIBIT_REQUEST) {
	        	if(data.hasExtra("selectedoption"))
				{    						
				      ArrayList<String> arr = data.getExtras().getStringArrayList("selectedoption");
				      
				      // replay the options chosen in the exhibit screen
				      for(int i=0;i<arr.size();i++)
				      {
				    	  String cmp_arr_options = arr.get(i).toString();
				    	  
				    	  // Choices come back as option texts, so each one clicks every button
				    	  // whose text matches it, in the order the user picked them.
				    	  if(cmp_arr_options.equals(q_list_cursor.getString(5)))
				    	  {
				    		   bttn_option_A.performClick();
				    	  }
				    	  
				    	  if(cmp_arr_options.equals(q_list_cursor.getString(6)))
				    	  {
				    		   bttn_option_B.performClick();
				    	  }
				    	  
				    	  if(cmp_arr_options.equals(q_list_cursor.getString(7)))
				    	  {
				    		   bttn_option_C.performClick();
				    	  }
				    	  
				    	  if(cmp_arr_options.equals(q_list_cursor.getString(8)))
				    	  {
				    		   bttn_option_D.performClick();
				    	  }
				    	  
				    	  // Once a correct pick enables Next, this advances to the following
				    	  // question; any remaining entries are then compared with that question's
				    	  // options, because the cursor has moved.
				    	  if(bttn_next.isEnabled())
				    	  {
				    		  bttn_next.performClick();	
				    	  }
				    	  
				      }
				}
	        	
	           }
	 }
	
	 @Override
	  public void onResume() 
	  {
	    super.onResume();
	    // The banner is resumed and paused with the activity lifecycle.
	    if (adView != null) 
	    {
	      adView.resume();
	    }
	    
	  }
	 
	  @Override
	  public void onPause() 
	  {
	    if (adView != null) 
	    {
	      adView.pause();
	    }
	    super.onPause();
	  }

	  /** Called before the activity is destroyed. */
	  @Override
	  public void onDestroy() 
	  {
	    if (adView != null) 
	    {
	      adView.destroy();
	    }
	    // Stops the repeating timer task and releases the question cursor along with the activity.
	    timer.cancel();
	    q_list_cursor.close();
	    super.onDestroy();
	  }
	  
	  
	  /**
	   * Only ever makes the banner visible; it never hides it when there is no connection.
	   */
	  public void chk_internet_conn()
	  {
		  ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
				  if ( conMgr.getActiveNetworkInfo() != null
				          && conMgr.getActiveNetworkInfo().isAvailable()
				          && conMgr.getActiveNetworkInfo().isConnected() ) 
				  {
					  adView.setVisibility(View.VISIBLE);
				  
				  }				  
	  }

	  // Invoke displayInterstitial() when you are ready to display an interstitial.
	  public void displayInterstitial() {
	    // If the interstitial has not finished loading, nothing is shown and the caller carries
	    // on.
	    if (interstitial.isLoaded()) {
	    	interstitial.show();
	    }
	  }
	  
	  /**
	   * Shows the stored verdict, score and time from the last Quiz_Summary without recomputing
	   * them; unlike that dialog, Close and Review here do not show the interstitial.
	   */
	  void quiz_bttn_summary_display()
	  {
		  
		  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				 
				    // set title
				    alertDialogBuilder.setTitle(subject_name+" - "+topic_name+" - Summary");

					// set dialog message
					alertDialogBuilder
						.setMessage(Result_Work +"\n\n"+"Total Correct Answers: "+tot_marks+"\n"+"Total Questions: "+q_list_total_cnt+"\nTotal Time:"+Result_Quiz_Time)
						.setCancelable(false)
						.setPositiveButton("Close",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								// if this button is clicked, close
								// current activity
								
								finish();
							}
						  })
						.setNegativeButton("Play Again !",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								// restart the quiz for the same subject and topic
								Intent i = new Intent(Start_quiz.this, Start_quiz.class);
								
								
					            i.putExtra("subject_name",subject_name);
					            i.putExtra("topic_name",topic_name);
					            
					            // starting activity 
								startActivity(i);
								finish();
							}
						  })
						 .setNeutralButton("Review",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									// if this button is clicked, just close
									// the dialog box and do nothing
									dialog.cancel();
								}
							})
						  
						;
		 
						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();
		 
						// show it
						alertDialog.show();
	  
  }
}
