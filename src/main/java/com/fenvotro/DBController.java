/*
 * Builds the app's SQLite database on first open and answers read queries against it. onCreate
 * creates five tables and seeds one EULA row. It then loads three tab-separated assets in a fixed
 * order, each inside its own transaction with one compiled insert reused for every row. The list
 * getters copy rows into string maps and close their cursor themselves, while the Cursor getters
 * hand an open cursor to the caller, who must close it. eula_chk holds the single row with tbl_id
 * 1 that onCreate inserts and UPDATE_EULA rewrites.
 */
package com.fenvotro;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import au.com.bytecode.opencsv.CSVReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Opens or creates fenvotro.db and fills it once from the bundled assets "quiz_tbl", "quiz_subject"
 * and "quiz_study"; every lookup below reads those tables.
 */
public class DBController  extends SQLiteOpenHelper {
	private static final String LOGCAT = null;
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on an existing database, which
	 * drops and rebuilds every table.
	 */
	public static final int DATABASE_VER = 1;
	String line;
  	BufferedReader reader;
  	/**
  	 * Each loader reassigns this field to the asset stream it opens, so the field holds only the
  	 * most recently opened asset.
  	 */
  	InputStream in;
	/**
	 * Kept so the loaders can reach the packaged assets through getAssets(); onCreate runs later,
	 * on the first getWritableDatabase or getReadableDatabase call, not in the constructor.
	 */
	private Context context;
	
	public DBController(Context applicationcontext) {
		super(applicationcontext, "fenvotro.db", null, DATABASE_VER);
		context=applicationcontext;
		Log.d(LOGCAT,"Created");
	}

	/**
	 * Runs only when the database file does not exist yet. The column order here fixes the cursor
	 * indexes that Get_Questions reads: 0 is tbl_id, and 1 to 11 run from subject to
	 * question_html.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		String query;
		
		// tbl_id INTEGER PRIMARY KEY aliases the SQLite rowid, so the loaders leave it out and
		// SQLite numbers rows 1, 2, 3 in insert order, which is asset line order.
		query = "CREATE TABLE quiz_tbl (tbl_id INTEGER PRIMARY KEY," +
				"subject TEXT, " +
				"model TEXT," +
				"qno NUMERIC," +
				"question TEXT," +
				"optiona TEXT," +
				"optionb TEXT," +
				"optionc TEXT," +
				"optiond TEXT,"+
				"correct_ans TEXT,"+
				"explaination TEXT,"+
				"question_html TEXT"+
				");";
		
		database.execSQL(query);
	
		query="CREATE TABLE subject_tbl ("+
				" tbl_id INTEGER PRIMARY KEY," +
				"subject TEXT,"+
				"model TEXT,"+
				"order_no NUMERIC"+
				");";
		database.execSQL(query);
		
		query="CREATE TABLE quiz_study_tbl("+
			  "tbl_id INTEGER PRIMARY KEY," +
			  		   "subject TEXT,"+
			  			"topic TEXT,"+
			  			"path TEXT,"+
			  			"order_no NUMERIC"+
			  ");";
		database.execSQL(query);
		
		query="CREATE TABLE eula_chk("+
				  "tbl_id INTEGER PRIMARY KEY," +
			  			"eula NUMERIC"+
			  			");";
		database.execSQL(query);
		// Row 1 starts with eula 0; UPDATE_EULA changes only tbl_id=1, so it relies on this row
		// existing.
		query="INSERT INTO eula_chk VALUES(1,0);";
		database.execSQL(query);
		
		query="CREATE TABLE contacts(ContactId INTEGER PRIMARY KEY, contactName TEXT);";
		database.execSQL(query);
		
		
		// Loads run in this order, and an IOException stops the remaining loads and is only
		// printed. onCreate still returns normally, so the helper records the version and does not
		// run onCreate again.
		try {
			write_from_sql_quiz_tbl(database);
			write_from_sql_quiz_subject(database);
			write_from_sql_quiz_study(database);
		} catch(IOException e){
			e.printStackTrace();
        }
		
		
		Log.d(LOGCAT,"Table Created");
	}

	/**
	 * Each tab-separated, backtick-quoted line fills one quiz_study_tbl row: field 0 is skipped
	 * and fields 1 to 4 become subject, topic, path and order_no. For example, the line
	 * "7\tMath\tAlgebra\tp1\t2" inserts ("Math","Algebra","p1","2").
	 */
	private void write_from_sql_quiz_study(SQLiteDatabase database)throws IOException {
		
		
		
		in = context.getAssets().open("quiz_study");
		// All inserts commit together; setTransactionSuccessful must come before endTransaction,
		// or the rows are rolled back.
		database.beginTransaction();
		String insertQuery="INSERT INTO quiz_study_tbl(subject,topic,path,order_no) VALUES (?,?,?,?)";	
		// Compiled once and rebound for each line; every index is bound on every pass, so no
		// values carry over from the previous row.
		SQLiteStatement statement = database.compileStatement(insertQuery);
		CSVReader reader = new CSVReader(new InputStreamReader(in), '\t', '`');
	    String[] nextLine;
	    while ((nextLine = reader.readNext()) != null) {
	  
	         statement.bindString(1, nextLine[1]);
	         statement.bindString(2, nextLine[2]);
	         statement.bindString(3, nextLine[3]);
	         // order_no is bound as text, but NUMERIC affinity stores "2" and "10" as numbers, so
	         // ORDER BY order_no gives 2 before 10 instead of text order.
	         statement.bindString(4, nextLine[4]);
	         statement.execute();
	         Log.d("TAG",nextLine[1]+" - "+nextLine[2]);
	    }
	    database.setTransactionSuccessful();
	    database.endTransaction();
	    reader.close(); 
}

	/**
	 * Fields 1 to 3 of each line become subject, model and order_no, and field 0 is skipped. A
	 * subject repeats once per model, which is why getAllSubjects selects DISTINCT.
	 */
	private void write_from_sql_quiz_subject(SQLiteDatabase database)throws IOException {
		
		
		
		in = context.getAssets().open("quiz_subject");
		
		database.beginTransaction();
		String insertQuery="INSERT INTO subject_tbl (subject,model,order_no) VALUES (?,?,?)";	
		SQLiteStatement statement = database.compileStatement(insertQuery);
		CSVReader reader = new CSVReader(new InputStreamReader(in), '\t', '`');
	    String[] nextLine;
	    while ((nextLine = reader.readNext()) != null) {
	  
	         statement.bindString(1, nextLine[1]);
	         statement.bindString(2, nextLine[2]);
	         statement.bindString(3, nextLine[3]);
	         
	         statement.execute();
	         Log.d("TAG",nextLine[1]+" - "+nextLine[2]);
	    }
	    database.setTransactionSuccessful();
	    database.endTransaction();
	    reader.close(); 
}

	/**
	 * Fields 1 to 11 of each line map in order to the eleven non-key columns, so every line needs
	 * at least twelve fields.
	 */
	private void write_from_sql_quiz_tbl(SQLiteDatabase database) throws IOException {
		
		in = context.getAssets().open("quiz_tbl");
		
		CSVReader reader = new CSVReader(new InputStreamReader(in), '\t','`');
		database.beginTransaction();
		String insertQuery="INSERT INTO quiz_tbl (subject,model,qno,question,optiona,optionb,optionc,optiond,correct_ans,explaination,question_html) VALUES (?,?,?,?,?,?,?,?,?,?,?)";	
		SQLiteStatement statement = database.compileStatement(insertQuery);
	    String[] nextLine;
	    while ((nextLine = reader.readNext()) != null) {
	  
	         statement.bindString(1, nextLine[1]);
	         statement.bindString(2, nextLine[2]);
	         // qno has NUMERIC affinity as well, so Get_All_Questions sorts question 10 after
	         // question 9.
	         statement.bindString(3, nextLine[3]);
	         statement.bindString(4, nextLine[4]);
	         statement.bindString(5, nextLine[5]);
	         statement.bindString(6, nextLine[6]);
	         statement.bindString(7, nextLine[7]);
	         statement.bindString(8, nextLine[8]);
	         statement.bindString(9, nextLine[9]);
	         statement.bindString(10, nextLine[10]);
	         statement.bindString(11, nextLine[11]);
	         statement.execute();
	         Log.d("TAG",nextLine[7]+" - "+nextLine[8]);
	    }
	    database.setTransactionSuccessful();
	    database.endTransaction();
	    reader.close(); 
}

	/**
	 * Called when the stored version is lower than DATABASE_VER.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int version_old, int current_version) {
		String query;
		// Drops all five tables, so answers and the EULA flag are lost; onCreate then rebuilds
		// them from the assets.
		query = "DROP TABLE IF EXISTS quiz_tbl";
		database.execSQL(query);
		query = "DROP TABLE IF EXISTS subject_tbl";
		database.execSQL(query);
		query = "DROP TABLE IF EXISTS quiz_study_tbl";
		database.execSQL(query);
		query = "DROP TABLE IF EXISTS eula_chk";
		database.execSQL(query);
		query = "DROP TABLE IF EXISTS contacts";
		database.execSQL(query);
		
		
		onCreate(database);
	}
	/**
	 * Get list of studying subject from database
	 * */
	public ArrayList<HashMap<String, String>> getAllStudySubjects() {
		ArrayList<HashMap<String, String>> wordList;
		wordList = new ArrayList<HashMap<String, String>>();
		String selectQuery = "SELECT DISTINCT subject FROM quiz_study_tbl";

		// The first call can trigger onCreate. The helper keeps the database open after this
		// method closes its cursor.
		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			// Yields one map per distinct subject under the key "subject". With no ORDER BY, the
			// order is up to SQLite, and an empty table gives an empty list.
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				
				map.put("subject", cursor.getString(0));
				
				
				wordList.add(map);
			} while (cursor.moveToNext());
		}    
		cursor.close();
		return wordList;
	}
	/**
	 * Get list of subject from database
	 * */
	public ArrayList<HashMap<String, String>> getAllSubjects() {
		ArrayList<HashMap<String, String>> wordList;
		wordList = new ArrayList<HashMap<String, String>>();
		// Same pattern as getAllStudySubjects, but over subject_tbl, whose subjects list quiz
		// models rather than study topics.
		String selectQuery = "SELECT DISTINCT subject FROM subject_tbl";

		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				
				map.put("subject", cursor.getString(0));
				
				
				wordList.add(map);
			} while (cursor.moveToNext());
		}    
		cursor.close();
		return wordList;
	}

	/*
	 * get all study topics and their paths from the database according to the subject
	 */

	public ArrayList<HashMap<String, String>> getAllQuizStudyTopics(String sub_name) {
		ArrayList<HashMap<String, String>> wordList;
		wordList = new ArrayList<HashMap<String, String>>();
		// Each map holds "topic_name" and "topic_path", sorted by order_no.
		String selectQuery = "SELECT topic,path from quiz_study_tbl WHERE subject=? "  + "ORDER BY order_no ASC" ; 

		SQLiteDatabase database = this.getWritableDatabase();
		// String.valueOf turns a null subject into the text "null", so a null argument matches
		// only rows whose subject is literally that word.
		Cursor cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(sub_name) });
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("topic_name", cursor.getString(0));
				map.put("topic_path", cursor.getString(1));
				wordList.add(map);
			} while (cursor.moveToNext());
		}    
		cursor.close();
		return wordList;
	}
	
	
	/*
	 * get all available model question from the database according to the subject
	 */
	public ArrayList<HashMap<String, String>> getAllSubjectTopics(String sub_name) {
		ArrayList<HashMap<String, String>> wordList;
		wordList = new ArrayList<HashMap<String, String>>();
		// Returns model values under the key "topic_name", ordered by order_no, for one subject.
		String selectQuery = "SELECT model from subject_tbl WHERE subject=? "  + "ORDER BY order_no ASC" ; 

		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(sub_name) });
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("topic_name", cursor.getString(0));
				
				wordList.add(map);
			} while (cursor.moveToNext());
		}    
		cursor.close();
		return wordList;
	}
	/*
	 * get the study path from the database according to the subject and topic name
	 */
	public Cursor Get_All_Study_Topic(String Subject_Name,String Topic_name) {
		String selectQuery = "SELECT path FROM quiz_study_tbl WHERE topic=? AND SUBJECT=?" ; 
		SQLiteDatabase database = this.getWritableDatabase();

        Cursor cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(Topic_name), String.valueOf(Subject_Name) });
		return cursor;
	}
	/*
	 * get all available question from the database according to the subject and topic name
	 */
	public Cursor Get_All_Questions(String Subject_Name,String Topic_name) {
		String selectQuery = "SELECT * FROM QUIZ_TBL WHERE MODEL=? AND SUBJECT=? ORDER BY qno ASC"; 
		SQLiteDatabase database = this.getWritableDatabase();

        Cursor cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(Topic_name), String.valueOf(Subject_Name) });
		return cursor;
	}
	/**
	 * The cursor covers the whole eula_chk table, with tbl_id at index 0 and eula at index 1.
	 */
	public Cursor Get_EULA() {
		String selectQuery = "SELECT * FROM eula_chk" ; 
		SQLiteDatabase database = this.getWritableDatabase();

        Cursor cursor = database.rawQuery(selectQuery, null);
		return cursor;
	}
	/**
	 * Because eula is an int, the concatenated SQL can only contain a numeric literal.
	 */
	public void UPDATE_EULA(int eula) {
		SQLiteDatabase database = this.getWritableDatabase();

        database.execSQL("UPDATE eula_chk SET eula="+eula+" WHERE tbl_id=1");
		
	}

	/*
	 * get all available question from the database according to the subject and topic name
	 */
	public ArrayList<HashMap<String, String>> Get_Questions(String Subject_Name,String Topic_name) {
		ArrayList<HashMap<String, String>> wordList;
		wordList = new ArrayList<HashMap<String, String>>();
		String selectQuery = "SELECT * FROM QUIZ_TBL WHERE MODEL=? AND SUBJECT=? ORDER BY tbl_id ASC"; 
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(Topic_name), String.valueOf(Subject_Name) });
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("subject", cursor.getString(1));
				map.put("model", cursor.getString(2));
				map.put("qno", cursor.getString(3));
				map.put("question", cursor.getString(4));
				map.put("optiona", cursor.getString(5));
				map.put("optionb", cursor.getString(6));
				map.put("optionc", cursor.getString(7));
				map.put("optiond", cursor.getString(8));
				map.put("correct_ans", cursor.getString(9));
				map.put("explaination", cursor.getString(10));
				map.put("question_html", cursor.getString(11));
				
				wordList.add(map);
			} while (cursor.moveToNext());
		}    
		cursor.close();
		return wordList;
	}
	
	
	/**
	 * Reads the contacts table, which onCreate creates empty and this class never fills. ContactId
	 * is the primary key, so at most one row matches; the text id compares equal to an integer
	 * key, for example "5" matches 5 through INTEGER affinity. With no match, the map is empty.
	 */
	public HashMap<String, String> getContactInfo(String id) {
		HashMap<String, String> wordList;
		wordList = new HashMap<String, String>();
		SQLiteDatabase database = this.getReadableDatabase();
		
		String selectQuery = "SELECT * FROM contacts where ContactId=?";
		
		Cursor cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(id) });
		if (cursor.moveToFirst()) {
			do {
				
				wordList.put("First_Name", cursor.getString(1));
				wordList.put("Contact", cursor.getString(1));
				
			} while (cursor.moveToNext());
		}                            
		cursor.close();
		return wordList;
	}
	
	
	
}
