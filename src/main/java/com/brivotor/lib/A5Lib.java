/*
 * Acts as a static front for the game's channel-specific services. onCreate stores the Activity
 * and loads config, then picks a pay type from the SIM's IMSI and the configured channel. It then
 * builds the matching pay handler, community object, user-record manager and SNS map into static
 * fields. The nested classes read those fields and GameConfig's channel to decide what each
 * feature returns, or whether it does anything. The lifecycle methods forward to the pay handler
 * and community, so onCreate must run before any of them, and onDestroy clears most of the shared
 * state.
 */
package com.brivotor.lib;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.brivotor.lib.config.GameConfig;
import com.brivotor.lib.storage.SecurePrefs;
import com.brivotor.lib.types.ActSubType;
import com.brivotor.lib.types.ActType;
import com.brivotor.lib.types.Carrier;
import com.brivotor.lib.types.ChannelType;
import com.brivotor.lib.types.PayType;
import com.brivotor.lib.community.A5AchievementData;
import com.brivotor.lib.community.A5ChallengeDelegate;
import com.brivotor.lib.community.A5ChallengeScoreData;
import com.brivotor.lib.community.A5GameScoreData;
import com.brivotor.lib.community.CmCommunity;
import com.brivotor.lib.community.CtSnsCommunity;
import com.brivotor.lib.community.DuokooCommunity;
import com.brivotor.lib.community.EgameCommunity;
import com.brivotor.lib.community.SinaCommunity;
import com.brivotor.lib.menu.CommunityMenu;
import com.brivotor.lib.menu.MoreGamesMenu;
import com.brivotor.lib.menu.RecommendMenu;
import com.brivotor.lib.nativ.A5NativeUtil;
import com.brivotor.lib.pay.A5PayCallback;
import com.brivotor.lib.pay.A5PayInfo;
import com.brivotor.lib.pay.ChinaMobilePay;
import com.brivotor.lib.pay.ChinaTelecomPay;
import com.brivotor.lib.pay.EstorePay;
import com.brivotor.lib.pay.MmPay;
import com.brivotor.lib.pay.MmSmsPay;
import com.brivotor.lib.pay.QqPay;
import com.brivotor.lib.pay.UnicomPay;
import com.brivotor.lib.sns.A5SnsBase;
import com.brivotor.lib.sns.A5SnsCallback;
import com.brivotor.lib.sns.A5SnsMsg;
import com.brivotor.lib.sns.SinaWeibo;
import com.brivotor.lib.sns.TencentWeibo;
import com.brivotor.lib.sns.WeChatSns;
import com.brivotor.lib.userrecord.A5UserRecordCB;
import com.brivotor.lib.userrecord.A5UserRecordData;
import com.brivotor.lib.userrecord.UserRecordManager;
import com.brivotor.lib.util.CommUtils;
import com.brivotor.lib.util.StringUtils;
import com.huizhi.asts.api.ActionTypeEnum;
import com.huizhi.asts.api.MobClientAgent;
import com.op.opglobalinterface.OPGlobalInterface;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class A5Lib {

	public static final String	A5LIB_LOG_TAG	= "A5Lib";

	/**
	 * Lazily builds each menu once and caches it in a static field; onDestroy nulls the caches so
	 * a later onCreate builds fresh menus against the new activity and community.
	 */
	public static final class A5Menu {

		private static com.brivotor.lib.menu.A5Menu	moreGamesMenu	= null;
		private static com.brivotor.lib.menu.A5Menu	recommendMenu	= null;
		private static com.brivotor.lib.menu.A5Menu	communityMenu	= null;

		public static final com.brivotor.lib.menu.A5Menu getMoreGamesMenu() {
			// Built only for the CHINAMOBILE, CHINATELECOM, CHINATELECOM_SNS and DUOKOO channels;
			// on any other channel this returns null on every call, so callers must handle null.
			// It uses the static activity and community, so onCreate must have run first.
			if ( moreGamesMenu == null
					&& ( GameConfig.getInstance().getGameInfo() == ChannelType.CHINAMOBILE
							|| GameConfig.getInstance().getGameInfo() == ChannelType.CHINATELECOM
							|| GameConfig.getInstance().getGameInfo() == ChannelType.CHINATELECOM_SNS || GameConfig.getInstance()
							.getGameInfo() == ChannelType.DUOKOO ) ) {
				moreGamesMenu = new MoreGamesMenu( activity, community );
			}
			return moreGamesMenu;
		}

		public static final com.brivotor.lib.menu.A5Menu getRecommendMenu() {
			if ( recommendMenu == null && GameConfig.getInstance().getGameInfo() == ChannelType.CHINAMOBILE ) {
				try {
					// The reflective lookup checks that the community SDK's challenge interface is
					// packaged; if the class is absent the menu stays null, and the lookup is
					// retried on the next call because nothing is cached.
					Class.forName( "cn.emagsoftware.gamecommunity.callback.IChallenge" );
					recommendMenu = new RecommendMenu( activity, community );
				} catch ( ClassNotFoundException e ) {
					recommendMenu = null;
				}
			}
			return recommendMenu;
		}

		public static final com.brivotor.lib.menu.A5Menu getCommunityMenu() {
			if ( communityMenu == null && GameConfig.getInstance().getGameInfo() == ChannelType.CHINAMOBILE ) {
				try {
					Class.forName( "cn.emagsoftware.gamecommunity.callback.IChallenge" );
					communityMenu = new CommunityMenu( activity, community );
				} catch ( ClassNotFoundException e ) {
					communityMenu = null;
				}
			}
			return communityMenu;
		}

		/**
		 * Only CHINAMOBILE asks for confirmation before going back to the main menu.
		 */
		public static final boolean isBackToMainMenuNeedsConfirm() {
			return GameConfig.getInstance().getGameInfo() == ChannelType.CHINAMOBILE;
		}

		public static final boolean isStartGameNeedsMusic() {
			// The non-short-circuit & always reads the sound resource. The result is true only
			// when that resource string passes StringUtils.isTrue and, on CHINAMOBILE, the
			// community's music setting is also on; on other channels the first operand is fixed
			// at true.
			return ( GameConfig.getInstance().getGameInfo() == ChannelType.CHINAMOBILE ? community.isMusicEnabled() : true )
					& StringUtils.isTrue( activity.getString( CommUtils.getResString( activity.getPackageName(),
							"a5_game_info_sound_effect" ) ) );
		}

		public static final void exitGame() {
			Log.v( A5LIB_LOG_TAG, "exitGame" );
			if ( GameConfig.getInstance().getGameInfo() == ChannelType.CHINAMOBILE ) {
				// On CHINAMOBILE the exit flow is handed to the community's exit command; every
				// other channel opens A5ExitActivity instead.
				community.getExitCmd().action();
			} else {
				CommUtils.gotoActivity( activity, A5ExitActivity.class );
			}
		}

	}

	/**
	 * Supplies About-screen text from string resources looked up by name in the app package; the
	 * THREESIXZERO channel blanks the company name, service number and mail, and hides the design
	 * team.
	 */
	public static final class A5About {

		public static final boolean canDrawDesignTeam() {
			return GameConfig.getInstance().getGameInfo() != ChannelType.THREESIXZERO;
		}

		public static final String getCompanyName() {
			String s = activity.getString( CommUtils.getResString( activity.getPackageName(),
					"a5_game_info_company_name" ) );
			if ( GameConfig.getInstance().getGameInfo() == ChannelType.THREESIXZERO ) {
				s = "";
			}
			return s;
		}

		public static final String getDisClainmer() {
			if ( GameConfig.getInstance().getGameInfo() == ChannelType.CHINATELECOM
					|| GameConfig.getInstance().getGameInfo() == ChannelType.CHINATELECOM_SNS ) {
				// Only the two telecom channels get a disclaimer: the a5_app_info_disclainmer
				// resource is used as the pattern and the company name as its argument. Every
				// other channel gets an empty string.
				return StringUtils.format(
						activity.getString( CommUtils.getResString( activity.getPackageName(),
								"a5_app_info_disclainmer" ) ),
						activity.getString( CommUtils.getResString( activity.getPackageName(),
								"a5_game_info_company_name" ) ) );
			}
			return "";
		}

		public static final String getGameName() {
			return activity.getString( CommUtils.getResString( activity.getPackageName(), "a5_game_info_name" ) );
		}

		public static final String getGameType() {
			return activity.getString( CommUtils.getResString( activity.getPackageName(), "a5_game_info_type" ) );
		}

		public static final String getGameVersionName() {
			return activity.getString( CommUtils.getResString( activity.getPackageName(), "a5_app_info_version_name" ) );
		}

		public static final String getServiceCallNumber() {
			String s = activity.getString( CommUtils.getResString( activity.getPackageName(),
					"a5_game_info_service_call_number" ) );
			if ( GameConfig.getInstance().getGameInfo() == ChannelType.THREESIXZERO ) {
				s = "";
			}
			return s;
		}

		public static final String getServiceMail() {
			String s = activity.getString( CommUtils.getResString( activity.getPackageName(),
					"a5_game_info_service_mail" ) );
			if ( GameConfig.getInstance().getGameInfo() == ChannelType.THREESIXZERO ) {
				s = "";
			}
			return s;
		}
	}

	public static final class A5Help {

		public static final String getNetworkFlowDesc() {
			// Network-usage text is shown only on CHINAMOBILE; other channels get an empty string.
			return GameConfig.getInstance().getGameInfo() == ChannelType.CHINAMOBILE ? activity.getString( CommUtils
					.getResString( activity.getPackageName(), "a5_app_info_network_flow_desc" ) ) : "";
		}

	}

	/**
	 * Most community calls here do nothing unless the channel and packaged SDK support them, so
	 * callers may invoke them on any channel. The data methods go straight to userRecord, which
	 * exists only after onCreate.
	 */
	public static final class A5Community {

		public static final void clearChallengeState() {
			if ( !needsChallengeSystem() ) {
				return;
			}
			community.clearChalengeState();
		}

		public static final void downloadData( A5UserRecordCB cb, String... keys ) {
			userRecord.queryData( cb, keys );
		}

		public static final boolean needsAchievementSystem() {
			return GameConfig.getInstance().getGameInfo() == ChannelType.CHINAMOBILE;
		}

		public static final boolean needsChallengeSystem() {
			// True only on CHINAMOBILE with the challenge interface class present; the class check
			// is repeated on each call since the result is not stored.
			if ( GameConfig.getInstance().getGameInfo() == ChannelType.CHINAMOBILE ) {
				try {
					Class.forName( "cn.emagsoftware.gamecommunity.callback.IChallenge" );
					return true;
				} catch ( ClassNotFoundException e ) {
					return false;
				}
			}
			return false;
		}

		public static final boolean needsSubmitScoreOnExit() {
			// Score submission on exit is wanted on CHINAMOBILE when the challenge class is
			// packaged, and always on CHINATELECOM_SNS.
			if ( GameConfig.getInstance().getGameInfo() == ChannelType.CHINAMOBILE ) {
				try {
					Class.forName( "cn.emagsoftware.gamecommunity.callback.IChallenge" );
					return true;
				} catch ( ClassNotFoundException e ) {
					return false;
				}
			} else if ( GameConfig.getInstance().getGameInfo() == ChannelType.CHINATELECOM_SNS ) {
				return true;
			}
			return false;
		}

		public static final void openAchievement( A5AchievementData achievementData ) {
			if ( !needsAchievementSystem() ) {
				return;
			}
			community.openAchievement( achievementData );
		}

		public static final void reportStageResult( String stage, int time, boolean passed ) {
			// Records a stage as a CHUANGGUAN action with a pass or lose subtype; the time goes
			// out as its decimal string, e.g. 95 becomes "95".
			userRecord.submitAction( ActType.ACTTYPE_CHUANGGUAN, ( passed ) ? ActSubType.ACTSUBTYPE_CHUANGGUAN_PASS
					: ActSubType.ACTSUBTYPE_CHUANGGUAN_LOSE, stage, time + "" );
		}

		public static final void setChallengeDelegate( A5ChallengeDelegate challengeDelegate ) {
			if ( !needsChallengeSystem() ) {
				return;
			}
			community.setChallengeDelegate( challengeDelegate );
		}

		public static final void submitChallengeScore( A5ChallengeScoreData challengeScoreData ) {
			if ( !needsChallengeSystem() ) {
				return;
			}
			community.submitChallengeScore( challengeScoreData );
		}

		public static final void submitScore( A5GameScoreData gameScoreData ) {
			if ( !needsSubmitScoreOnExit() ) {
				return;
			}
			// community is used without a null check: on both channels where
			// needsSubmitScoreOnExit can be true, initCommunity builds a community.
			community.submitScore( gameScoreData );
		}

		public static final void uploadData( A5UserRecordData data ) {
			userRecord.uploadData( data );
		}
	};

	public static final class A5Pay {

		/**
		 * Every channel except CHINAMOBILE may remind the player before paying.
		 */
		public static final boolean canRemindBeforePay() {
			return GameConfig.getInstance().getGameInfo() != ChannelType.CHINAMOBILE ? true : false;
		}

		public static final A5PayInfo getA5PayInfo( int paycode ) {
			// Returns null on every channel except TENCENT, the only one that draws its own pay
			// UI, so callers must check for null.
			return isNeedsDrawPayUi() ? payHandler.getA5PayInfo( paycode ) : null;
		}

		public static final String getSmsPrompt() {
			return GameConfig.getInstance().getGameInfo() == ChannelType.HUAWEI ? activity.getString( CommUtils
					.getResString( activity.getPackageName(), "a5_app_info_sms_prompt" ) ) : "";
		}

		public static final boolean isNeedsDrawPayUi() {
			return GameConfig.getInstance().getGameInfo() == ChannelType.TENCENT;
		}

		public static final boolean isPayUiNeedsConfirm() {
			// The non-short-circuit & reads the confirm resource even when no pay UI is drawn, but
			// the result can be true only on TENCENT.
			return isNeedsDrawPayUi()
					& StringUtils.isTrue( activity.getString( CommUtils.getResString( activity.getPackageName(),
							"a5_game_info_pay_needs_confirm" ) ) );
		}

		public static boolean needsSaveActiveInfoToServer() {
			if ( GameConfig.getInstance().getGameInfo() == ChannelType.HUAWEI ) {
				return true;
			}
			return false;
		}

		public static final void pay( int paycode, final A5PayCallback cb ) {
			// In SMS-free mode, read in initPay from the a5_sms_free_mode resource, the callback
			// gets result 1 at once with the same paycode and no fee is recorded.
			if ( smsFreeMode ) {
				cb.onPayResult( 1, paycode );
			} else {
				payHandler.pay( paycode, new A5PayCallback() {
					@Override
					public void onPayResult( int ret, int code ) {
						// The caller's callback runs before the fee bookkeeping, so it sees the
						// result even if a later step throws.
						cb.onPayResult( ret, code );
						String feeName = GameConfig.getInstance().getFeeName( code );
						String feeMoney = GameConfig.getInstance().getFeeMoney( code );
						// A fee amount that does not parse as an integer is recorded as 0, e.g.
						// "2.5" gives 0; the raw string is still what the HUIZHIGAME and OP
						// reports receive.
						int feeMoneyI = 0;
						try {
							feeMoneyI = Integer.parseInt( feeMoney );
						} catch ( NumberFormatException e ) {
							e.printStackTrace();
						}
						boolean feeActivated = GameConfig.getInstance().isFeeActivated( code );
						// Result 1 counts as a successful charge and 0 or 3 as a failed one; any
						// other code reaches the caller but is not recorded.
						if ( ret == 1 ) {
							userRecord.submitFee( code, feeName, feeMoneyI, feeActivated, true );
							if ( GameConfig.getInstance().getGameInfo() == ChannelType.HUIZHIGAME ) {
								MobClientAgent.uploadCharge( activity, payHandler.getName(), Double.parseDouble( feeMoney ) );
							} else if ( GameConfig.getInstance().getGameInfo() == ChannelType.OP ) {
								OPGlobalInterface.opBilling( "SMSBillingType", "A5Game", feeMoney, true );
							}
						} else if ( ret == 0 || ret == 3 ) {
							userRecord.submitFee( code, feeName, feeMoneyI, feeActivated, false );
							if ( GameConfig.getInstance().getGameInfo() == ChannelType.OP ) {
								OPGlobalInterface.opBilling( "SMSBillingType", "A5Game", feeMoney, false );
							}
						}

					}
				} );
			}
		}
	}

	/**
	 * Keeps one SNS client per platform enabled by the a5_weibo_config resource. Platform ids are
	 * single bits, so the config is a bitmask, e.g. 5 enables TENCENT (1) and WECHAT (4).
	 */
	public static class A5Sns {

		public final static int			TENCENT	= 0x01;
		public final static int			SINA	= 0x01 << 1;
		public final static int			WECHAT	= 0x01 << 2;
		/**
		 * Raw map keyed by the boxed platform int; it is null until init reads a positive config,
		 * and null again after destroy.
		 */
		private static HashMap			manager	= null;
		private static int				config	= 0;

		public static boolean auth( int platform, A5SnsCallback callback ) {
			// Returns false without calling the callback when SNS is disabled or no client exists
			// for that platform; otherwise starts authorization and returns true.
			if ( config <= 0 ) {
				return false;
			}
			A5SnsBase sns = (A5SnsBase) manager.get( platform );
			if ( sns == null ) {
				return false;
			}
			sns.authorize( callback );
			return true;
		}

		public static void destroy() {
			config = 0;
			if ( manager != null ) {
				manager.clear();
				manager = null;
			}
		}

		public static void init( Activity a ) {
			try {
				// A missing or non-numeric config resource leaves config at 0, which turns every
				// SNS call into a false return.
				config = Integer.parseInt( a.getString( CommUtils.getResString( a.getPackageName(), "a5_weibo_config" ) ) );
			} catch ( Exception e ) {
				config = 0;
			}
			if ( config <= 0 ) {
				return;
			}
			manager = new HashMap();
			if ( ( config & TENCENT ) > 0 ) {
				manager.put( TENCENT, new TencentWeibo( a ) );
			}
			if ( ( config & SINA ) > 0 ) {
				manager.put( SINA, new SinaWeibo( a ) );
			}
			// The WeChat client needs its SDK class at runtime. If the class is absent, the bit
			// stays set in config but no client is stored, so isAvaliable can report true while
			// send and auth return false.
			if ( ( ( config & WECHAT ) > 0 ) ) {
				try {
					Class.forName( "com.tencent.mm.sdk.openapi.IWXAPI" );
					manager.put( WECHAT, new WeChatSns( a ) );
				} catch ( ClassNotFoundException e ) {
					Log.e( A5LIB_LOG_TAG, "Class not found for Tencent WeChat" );
				}
			}
		}

		public static boolean isAvaliable( int platform ) {
			// Checks only the config bits, not whether a client was created; a combined mask such
			// as TENCENT | SINA is true if either bit is set.
			return ( config & platform ) > 0;
		}

		public static boolean send( A5SnsMsg data, int platform, A5SnsCallback callback ) {
			// Same guards as auth: the message reaches a platform client only if init created one.
			if ( config <= 0 ) {
				return false;
			}
			A5SnsBase sns = (A5SnsBase) manager.get( platform );
			if ( sns == null ) {
				return false;
			}
			sns.send( data, callback );
			return true;
		}

	}

	public static void exitActivity() {

		Log.v( A5LIB_LOG_TAG, "A5Activity exit" );

		// Finishes the activity unless it is already finishing, then ends the process. All static
		// state here lives in that process, so the next launch starts again from onCreate.
		if ( !activity.isFinishing() ) {
			activity.finish();
		}

		android.os.Process.killProcess( android.os.Process.myPid() );

		System.exit( 0 );
	}

	// Detects the carrier from the IMSI prefix and picks the pay type for it
	public static void initPayType( Activity activity ) {
		// A blank or null IMSI leaves operator at its previous value, which is Carrier.OTHER
		// unless it was set earlier in this process, so a MIX channel then falls back to the first
		// configured pay type.
		String imsi = ( (TelephonyManager) activity.getSystemService( "phone" ) ).getSubscriberId();
		if ( !StringUtils.isBlank( imsi ) ) {
			if ( imsi.startsWith( "46000" ) || imsi.startsWith( "46002" ) || imsi.startsWith( "46007" ) ) {
				operator = Carrier.CM;
			} else if ( imsi.startsWith( "46001" ) || imsi.startsWith( "46006" ) ) {
				operator = Carrier.CU;
			} else if ( imsi.startsWith( "46003" ) || imsi.startsWith( "46005" ) ) {
				operator = Carrier.CT;
			} else {
				operator = Carrier.OTHER;
			}
		}
		Log.v( A5LIB_LOG_TAG, "imsi:" + imsi );
		Log.v( A5LIB_LOG_TAG, "opt:" + operator );

		// The channel's own pay type is kept unless it is MIX; only MIX triggers carrier matching.
		payType = GameConfig.getInstance().getGameInfo().getPayType();
		Log.v( A5LIB_LOG_TAG, "setting pay type:" + payType );
		if ( payType == PayType.MIX ) {
			if ( operator == Carrier.OTHER ) {
				payType = GameConfig.getInstance().getPayTypes()[0];
				Log.v( A5LIB_LOG_TAG, "pay type can't detected,use CM for default." );
			} else {
				PayType[] types = GameConfig.getInstance().getPayTypes();
				if ( types != null ) {
					// For a recognised carrier, the first configured type in that carrier's family
					// wins, e.g. types {CU, MM} on a CM SIM gives MM. Each inner break leaves only
					// the for loop, and the following break leaves the switch.
					switch ( operator.getPayType() ) {
						case CM :
							for ( PayType t : types ) {
								if ( t == PayType.CM || t == PayType.MM || t == PayType.MMW ) {
									payType = t;
									break;
								}
							}
							break;
						case CU :
							for ( PayType t : types ) {
								if ( t == PayType.CU ) {
									payType = t;
									break;
								}
							}
							break;
						case CT :
							for ( PayType t : types ) {
								if ( t == PayType.CT || t == PayType.CTE ) {
									payType = t;
									break;
								}
							}
							break;
						default :
							break;
					}
				}
				// If no configured type matched the carrier, payType is still MIX, so the first
				// configured type is used.
				if ( payType == PayType.MIX ) {
					payType = types[0];
					Log.v( A5LIB_LOG_TAG, "pay type use default" );
				}
			}
		}
		Log.v( A5LIB_LOG_TAG, "final pay type:" + payType );
	}

	/**
	 * smsFreeMode is set in initPay; operator and payType are set in initPayType and later passed
	 * to UserRecordManager in onCreate.
	 */
	private static boolean			smsFreeMode	= false;
	private static Carrier			operator	= Carrier.OTHER;
	private static PayType			payType		= null;

	private static void initCommunity() {
		// Only the five listed channels get a community object. For any other channel community
		// stays null, which is why the lifecycle methods check it for null. onCreate runs as soon
		// as it is built.
		switch ( GameConfig.getInstance().getGameInfo() ) {
			case CHINAMOBILE :
				community = new CmCommunity( activity );
				break;
			case CHINATELECOM :
				community = new EgameCommunity( activity );
				break;
			case SINA :
				community = new SinaCommunity( activity );
				break;
			case CHINATELECOM_SNS :
				community = new CtSnsCommunity( activity );
				break;
			case DUOKOO :
				community = new DuokooCommunity( activity );
				break;
			default :
				break;
		}
		if ( community != null ) {
			community.onCreate();
		}
	}

	private static void initPay() {
		// Each pay type maps to one handler class, whose onCreate runs right after construction.
		// The SMS-free flag is then read; Boolean.parseBoolean makes it true only for a
		// case-insensitive "true".
		switch ( payType ) {
			case CM :
				payHandler = new ChinaMobilePay( activity );
				break;
			case CU :
				payHandler = new UnicomPay( activity );
				break;
			case CT :
				payHandler = new ChinaTelecomPay( activity );
				break;
			case QQ :
				payHandler = new QqPay( activity );
				break;
			case MM :
				payHandler = new MmPay( activity );
				break;
			case MMW :
				payHandler = new MmSmsPay( activity );
				break;
			case CTE :
				payHandler = new EstorePay( activity );
				break;
			default :
				break;
		}
		payHandler.onCreate();
		smsFreeMode = Boolean.parseBoolean( activity
				.getString( CommUtils.getResString( activity.getPackageName(), "a5_sms_free_mode" ) ) );
	}

	public static void onActivityResult( int requestCode, int resultCode, Intent data ) {

		Log.i( A5LIB_LOG_TAG, "A5Lib onActivityResult be called" );

		// Activity results go only to the pay handler, and only while one exists; the community
		// does not receive them.
		if ( payHandler != null ) {
			Log.i( A5LIB_LOG_TAG, "A5Lib onActivityResult for " + payHandler.getName() + " will be called" );
			payHandler.onActivityResult( requestCode, resultCode, data );
		}
	}

	public static void onCreate( Activity activity ) {

		Log.i( A5LIB_LOG_TAG, "A5Lib on Create" );

		// Order matters here. SecurePrefs is set up before the first-run flag is read, and
		// GameConfig before initPayType. initPayType runs before initPay, and operator and payType
		// are set before UserRecordManager.init.
		A5Lib.activity = activity;

		SecurePrefs.getInstance().init( activity );

		String dataRootPath = activity.getFilesDir().getAbsolutePath();
		String firstRun = SecurePrefs.getInstance().getString( "a5_game_first_run" );
		// The flag becomes "1" on a first launch and "0" afterwards. Any stored value other than
		// "0", including none, counts as a first launch and is overwritten with "0".
		if ( firstRun != null && "0".equals( firstRun ) ) {
			firstRun = "0";
		} else {
			firstRun = "1";
			SecurePrefs.getInstance().putString( "a5_game_first_run", "0" );
		}

		// Creates an empty a5_tmp file under the app's files directory if it is missing; a
		// creation failure is only printed.
		File temp = new File( dataRootPath + "/a5_tmp" );
		if ( !temp.exists() ) {
			System.out.println( "create temp file." );
			try {
				temp.createNewFile();
			} catch ( IOException e ) {
				e.printStackTrace();
			}
		} else {
			System.out.println( "temp file is exist." );
		}

		// Passes the files path and first-run flag on to A5NativeUtil.
		A5NativeUtil.initPrefsPath( dataRootPath, firstRun );

		GameConfig.getInstance().init( activity );
		initPayType( activity );
		Log.i( A5LIB_LOG_TAG, "A5Lib init pay" );
		initPay();
		Log.i( A5LIB_LOG_TAG, "A5Lib init community" );
		initCommunity();

		// userRecord is built after pay setup because it needs the detected operator and payType;
		// checkFirstRun runs on it immediately.
		userRecord = UserRecordManager.init( activity, operator, payType );
		userRecord.checkFirstRun();

		// 初始化Sns
		A5Sns.init( activity );

		// On HUIZHIGAME a failed app check only shows a short warning toast and does not stop
		// start-up, and a login action is reported either way. On OP the billing service starts
		// here, paired with the OP calls in onPause, onResume and onDestroy.
		if ( GameConfig.getInstance().getGameInfo() == ChannelType.HUIZHIGAME ) {
			if ( !MobClientAgent.checkApp( activity ) ) {
				Toast.makeText( activity, "该游戏检测结果为非官方包，可能被恶意修改。", Toast.LENGTH_SHORT ).show();
			}
			MobClientAgent.uploadAction( activity, ActionTypeEnum.LOGIN, "GameStart" );
		} else if ( GameConfig.getInstance().getGameInfo() == ChannelType.OP ) {
			OPGlobalInterface.opBillingServerStart( activity );
		}

	}

	public static void onDestroy() {

		// Tears down what onCreate built. payHandler and community are nulled, and the menu caches
		// are cleared so they are rebuilt for the next activity. userRecord is released and reset
		// but the field is kept.
		if ( GameConfig.getInstance().getGameInfo() == ChannelType.OP ) {
			OPGlobalInterface.opBillingDestory();
		}

		A5Sns.destroy();

		payHandler.onDestroy();
		if ( community != null ) {
			community.onDestroy();
		}

		userRecord.release();

		payHandler = null;
		community = null;
		A5Menu.moreGamesMenu = null;
		A5Menu.recommendMenu = null;
		A5Menu.communityMenu = null;
		userRecord.reset();
		
		A5NoticeControl.Destroy();
	}

	public static void onPause() {

		// payHandler is used without a null check, so these lifecycle calls must come between
		// onCreate and onDestroy; community may be null on channels without one.
		payHandler.onPause();
		if ( community != null ) {
			community.onPause();
		}
		if ( GameConfig.getInstance().getGameInfo() == ChannelType.OP ) {
			OPGlobalInterface.opBillingServerOnPause();
		}
	}

	public static void onResume() {

		payHandler.onResume();
		if ( community != null ) {
			community.onResume();
		}
		if ( GameConfig.getInstance().getGameInfo() == ChannelType.OP ) {
			OPGlobalInterface.opBillingServerOnResume();
		}

	}

	public static void onStart() {

		// Unlike pause and resume, start and stop have no OP billing step.
		payHandler.onStart();
		if ( community != null ) {
			community.onStart();
		}

	}

	public static void onStop() {

		payHandler.onStop();
		if ( community != null ) {
			community.onStop();
		}

	}

	static {
		// Both native libraries load when the class is first initialised; a load failure is only
		// logged and initialisation goes on.
		try {
			System.loadLibrary( "a5pngencode" );
		} catch ( Throwable t ) {
			Log.e( A5LIB_LOG_TAG, "A5Lib liba5pngencode.so 加载失败" );
		}
		try {
			System.loadLibrary( "a5lib" );
		} catch ( Throwable t ) {
			Log.e( A5LIB_LOG_TAG, "A5Lib liba5lib.so 加载失败" );
		}
	}

	/**
	 * Shared by the nested classes and set during onCreate; onDestroy nulls payHandler and
	 * community, resets userRecord in place and never clears activity.
	 */
	static Activity							activity;
	static com.brivotor.lib.pay.A5Pay			payHandler;
	private static com.brivotor.lib.community.A5Community	community;
	static UserRecordManager				userRecord;

}
