/*
 * Stores string pairs in the a5_persistent_file preferences with keys and values encoded by
 * CryptoUtils, and watches that file for outside edits. A checksum of the XML file is kept as the
 * fingerprint in a5_temp_file. putString refreshes it after each commit, and getString compares it
 * with the current file and calls A5Lib.exitActivity on a mismatch. init must be called before any
 * get or put, because context, prefs and editor stay null until then.
 */
package com.brivotor.lib.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivotor.lib.A5Lib;
import com.brivotor.lib.util.CryptoUtils;
import com.brivotor.lib.util.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class SecurePrefs {
	private static SecurePrefs instance;
	
	private Context context;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private String fingerprint = "";
	
	private SecurePrefs(){
		
	}
	
	public static SecurePrefs getInstance(){
		if(instance == null){
			instance = new SecurePrefs();
		}
		return instance;
	}
	
	private String computeFingerprint(){
		// This is the path on disk where the preferences opened in init are written.
		File saveFile = new File(context.getApplicationInfo().dataDir + "/shared_prefs/a5_persistent_file.xml");
		return CryptoUtils.fileChecksum(saveFile);
	}
	
	private void loadFingerprint(){
		File saveFile = new File(context.getFilesDir(), "a5_temp_file");
		// An existing fingerprint file is read back; otherwise the fingerprint is computed from
		// the current preferences file and written out.
		if(saveFile.exists()){
			BufferedReader bin = null;
			try {
				bin = new BufferedReader(new InputStreamReader(context.openFileInput("a5_temp_file")));
				fingerprint = bin.readLine();
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				if(bin != null){
					try {
						bin.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}else{
			try {
				saveFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			fingerprint = computeFingerprint();
			saveFingerprint();
		}
	}
	
	private void saveFingerprint(){
		PrintWriter pw = null;
		try {
			// Mode 0 is Context.MODE_PRIVATE; the file is overwritten and holds the fingerprint
			// with no line break, which readLine returns whole.
			pw = new PrintWriter(new BufferedWriter(new OutputStreamWriter(context.openFileOutput("a5_temp_file", 0))));
			pw.write(fingerprint);
		}catch (Exception e) {
			e.printStackTrace();
		} finally{
			if(pw != null) pw.close();
		}
	}
	
	public String getString(String key){
		if(StringUtils.isBlank(key)) throw new Error("Preference Data:key can not be null or empty.");
		
		// the preferences file was changed outside putString(): treat as tampering
		if(!fingerprint.equals(computeFingerprint())){
			A5Lib.exitActivity();
		}
		
		// Keys are looked up in the same encoded form that putString writes them in.
		String encryptStr = CryptoUtils.encode(key.getBytes());
		String value = prefs.getString(encryptStr, null);
		if(value != null){
			value = new String(CryptoUtils.decode(value));
		}
		
		return value;
	}
	
	public void init(Context context){
		this.context = context;
		prefs = this.context.getSharedPreferences("a5_persistent_file", Context.MODE_PRIVATE);
		editor = prefs.edit();
		// Writing and committing a dummy entry makes the preferences file exist on disk before
		// loadFingerprint checksums it.
		editor.putBoolean("x", true);
		editor.commit();
		
		loadFingerprint();
	}
	
	public void putString(String key, String value){
		if(value == null) throw new Error("Preference Data:value can not be null.");
		if(StringUtils.isBlank(key)) throw new Error("Preference Data:key can not be null or empty.");
		
		String encryptKey = CryptoUtils.encode(key.getBytes());
		String encryptValue = CryptoUtils.encode(value.getBytes());
		editor.putString(encryptKey, encryptValue);
		editor.commit();

		// Re-fingerprinting after the commit keeps the next getString from treating this write as
		// an outside change.
		fingerprint = computeFingerprint();
		saveFingerprint();
	}
}
