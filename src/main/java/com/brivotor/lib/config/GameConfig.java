/*
 * Holds one shared configuration read from the app's string resources. init stores the activity,
 * loads the per-fee SMS string arrays and then resolves the channel and its pay types. After that,
 * each fee getter uses the fee code as an index into these arrays, and getPayTypes returns at
 * least one entry. Calling a getter before init finds null fields.
 */
package com.brivotor.lib.config;

import android.app.Activity;
import android.util.Log;

import com.brivotor.lib.types.ChannelType;
import com.brivotor.lib.types.PayType;
import com.brivotor.lib.util.CommUtils;
import com.brivotor.lib.util.RandomUtils;
import com.brivotor.lib.util.StringUtils;

public class GameConfig {
	private static GameConfig instance;
	
	private Activity activity;
	
	private ChannelType gameInfo;
	private PayType[] payTypes;
	
	/**
	 * These arrays are static and indexed by fee code, so the same index in each array describes
	 * one fee.
	 */
	private static String[] feeRepeats = null;
	private static String[] feeNames = null;
	private static String[] feeTips = null;
	private static String[] feeSuccessTips = null;
	private static String[] feeMoneys = null;
	private static String[] feeActivates = null;
	
	private GameConfig() {
		
	}

	public static GameConfig getInstance() {
		if (instance == null) {
			instance = new GameConfig();
		}
		return instance;
	}
	
	private void initGameInfo(){
		// The null check means the channel and pay types are resolved only once, so a later init
		// call reloads the fee arrays but keeps these values.
		if(gameInfo == null){
			String channelCode = activity.getString(CommUtils.getResString(
	        		activity.getPackageName(), "a5_game_info_for"));
	        gameInfo = ChannelType.fromCode(StringUtils.parseInteger(channelCode));
	        
	        // Only a MIX channel reads an explicit list, converting each string to a code and then
	        // to a PayType.
	        if(gameInfo.getPayType() == PayType.MIX){
	        	String[] payTypeStrings = activity.getResources().getStringArray(CommUtils.getResArray(
	        			activity.getPackageName(), "a5_app_info_pay_types"));
	        	
	        	if(payTypeStrings != null){
	        		int size = payTypeStrings.length;
	        		payTypes = new PayType[size];
	        		for(int i=0; i<size; i++){
	        			payTypes[i] = PayType.fromCode(RandomUtils.toInt(payTypeStrings[i]));
	        		}
	        	}
	        }
	        // This covers non-MIX channels and a MIX channel with no list. Either way the result
	        // is a single entry holding the channel's own pay type, and the MIX case also logs an
	        // error.
	        if(payTypes == null){
	        	if(gameInfo.getPayType() == PayType.MIX){
					Log.e("A5Lib", "a5_app_pay_type configuration error.");
				}
	        	payTypes = new PayType[1];
				payTypes[0] = gameInfo.getPayType();
	        }
		}
	}
	
	private void loadSmsFees(){
		feeRepeats = activity.getResources().getStringArray(CommUtils.getResArray(
    			activity.getPackageName(), "a5_sms_fee_repeats"));
        feeNames = activity.getResources().getStringArray(CommUtils.getResArray(
    			activity.getPackageName(), "a5_sms_fee_names"));
        feeMoneys = activity.getResources().getStringArray(CommUtils.getResArray(
    			activity.getPackageName(), "a5_sms_fee_moneys"));
        feeTips = activity.getResources().getStringArray(CommUtils.getResArray(
    			activity.getPackageName(), "a5_sms_fee_tips"));
        feeSuccessTips = activity.getResources().getStringArray(CommUtils.getResArray(
    			activity.getPackageName(), "a5_sms_fee_success_tips"));
        feeActivates = activity.getResources().getStringArray(CommUtils.getResArray(
    			activity.getPackageName(), "a5_sms_fee_activates"));
	}
	
	public void init(Activity activity){
		this.activity = activity;
		loadSmsFees();
		initGameInfo();
	}
	
	public boolean isFeeActivated(int feeCode){
		// feeCode must lie within the array's length, or the lookup throws
		// ArrayIndexOutOfBoundsException.
		return StringUtils.isTrue(feeActivates[feeCode]);
	}
	
	public ChannelType getGameInfo() {
		return gameInfo;
	}

	public String getFeeMoney(int feeCode) {
		return feeMoneys[feeCode];
	}

	public boolean isFeeRepeatable(int feeCode){
		return StringUtils.isTrue(feeRepeats[feeCode]);
	}
	
	public PayType[] getPayTypes() {
		return payTypes;
	}
	
	public String getFeeName(int feeCode){
		return feeNames[feeCode];
	}
}
