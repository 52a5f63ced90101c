/*
 * Shows the bundled Privacy.html in a WebView and records the user's choice through
 * DBController.UPDATE_EULA. Accept stores 1 and decline stores 0. Either button then finishes with
 * RESULT_OK and a "eula_activity_res" extra of "1" or "0", which is how the caller learns the
 * choice.
 */
package com.tordetec.cssk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.fenvotro.DBController;

public class Privacy_Policy extends Activity {
	Cursor q_list_cursor;
	DBController controller=new DBController(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy__policy);
		q_list_cursor=null;

		WebView wv;
		wv = (WebView) findViewById(R.id.webView1);
		// Large screens get a default font size of 20 and xlarge screens get 32. Every other size
		// keeps the WebView default.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			wv.getSettings().setDefaultFontSize(20);
		}
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			wv.getSettings().setDefaultFontSize(32);
		}

		wv.getSettings().setBuiltInZoomControls(true);
		wv.loadUrl("file:///android_asset/Privacy.html");
	}
	/**
	 * This empty override swallows the back key, so the screen can only be left through the accept
	 * or decline buttons.
	 */
	@Override
	public void onBackPressed(){
		
	}
	
	
	/**
	 * It is public and takes a single View, which is the form a layout onClick attribute requires.
	 */
	public void bttn_accept_onclick(View view)
	{
		controller.UPDATE_EULA(1);
		
		Intent data = new Intent();
		data.putExtra("eula_activity_res", "1");
		setResult(RESULT_OK, data); 
		finish();
		
		
	}
	public void bttn_decline_onclick(View view)
	{
		controller.UPDATE_EULA(0);
		
		Intent data = new Intent();
		data.putExtra("eula_activity_res", "0");
		// The result is RESULT_OK for a decline as well, so the caller must read the extra to tell
		// the two choices apart.
		setResult(RESULT_OK, data); 
		
		finish();
	}

}
