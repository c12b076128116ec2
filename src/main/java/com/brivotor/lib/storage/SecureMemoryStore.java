/*
 * Shared in-memory string map that keeps a salted checksum beside each value. put stores the value
 * along with a fresh 10-character salt and the checksum of value+salt. get recomputes that
 * checksum for a present key and calls A5Lib.exitActivity when it differs.
 */
package com.brivotor.lib.storage;

import com.brivotor.lib.A5Lib;
import com.brivotor.lib.util.CryptoUtils;
import com.brivotor.lib.util.StringUtils;

import java.util.HashMap;

public class SecureMemoryStore {
	private static SecureMemoryStore instance = null;
	
	private HashMap values = new HashMap();
	private HashMap checksums = new HashMap();
	
	private SecureMemoryStore(){
		
	}
	
	public static SecureMemoryStore getInstance(){
		if(instance == null){
			instance = new SecureMemoryStore();
		}
		return instance;
	}
	
	public String get(String key){
		if(StringUtils.isBlank(key)) throw new Error("Memory Data:key can't be null or empty.");
		String value = (String)values.get(key);
		// An absent key returns null without any check.
		if(value != null){
			// For value "50" with salt S, the entry is S_C where C is
			// CryptoUtils.checksum("50"+S), so index 0 is the salt and index 1 the checksum.
			String checksum = (String)checksums.get(key + "_encrypt");
			String[] checksumComps = checksum.split("_");
			String salt = checksumComps[0];
			String result = CryptoUtils.checksum(value + salt);
			// the stored value no longer matches its salted checksum: treat as tampering
			if(!result.equals(checksumComps[1])){
				A5Lib.exitActivity();
			}
		}
		return value;
	}
	
	public void put(String key, String value){
		if(value == null) throw new Error("Memory Data:value can't be null.");
		if(StringUtils.isBlank(key)) throw new Error("Memory Data:key can't be null or empty.");
		
		values.put(key, value);
		String salt = StringUtils.randomString(10);
		String result = CryptoUtils.checksum(value + salt);
		checksums.put(key + "_encrypt", salt + "_" + result);
	}
}
