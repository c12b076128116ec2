/*
 * Holds a single manager created by `init` that sends user-record traffic to one report URL
 * through an HTTP request queue. At construction it reads the game id, report URL, version, screen
 * density, phone number, carrier and a persisted user id into one `CommonParams`. Every submit,
 * query and upload method builds its request on that same object and passes it to `sendRequest`.
 * `sendRequest` enqueues the request, or silently drops it when the game id or report URL is
 * blank. Only `queryData` passes a callback, so only it reports results back.
 */
package com.brivotor.lib.userrecord;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.brivotor.lib.types.ActSubType;
import com.brivotor.lib.types.ActType;
import com.brivotor.lib.types.Carrier;
import com.brivotor.lib.types.PayType;
import com.brivotor.lib.net.A5HttpCallback;
import com.brivotor.lib.net.HttpRequestQueue;
import com.brivotor.lib.util.CommUtils;
import com.brivotor.lib.util.StringUtils;

import java.util.UUID;

/**
 * 请求发送中心，处理下载，上传等请求
 */
public class UserRecordManager {
	/**
	 * `getInstance` returns null before `init` runs and again after `reset`.
	 */
	private static UserRecordManager instance = null;

	/**
	 * This one object is passed to every request built here, so the values set in `initParams`
	 * apply to all requests.
	 */
	protected CommonParams params;
	private HttpRequestQueue httpClient;
	private Context context;
	private PayType payType;
	private Carrier carrier;
	private String reportUrl;
	private String gameId;

	/**
	 * 获取管理记录的单例对象
	 * 
	 * @return 唯一的实例
	 */
	public static UserRecordManager getInstance() {
		return instance;
	}

	/**
	 * 初始化
	 * 
	 * @param context 上下文
	 * @param carrier 运营商
	 * @param payType 计费方式
	 * @return 唯一的实例
	 */
	public static UserRecordManager init(Context context, Carrier carrier, PayType payType) {
		// A later call returns the existing instance and ignores its arguments.
		if (instance == null) {
			instance = new UserRecordManager(context, carrier, payType);
		}
		return instance;
	}

	/**
	 * 关闭管理记录
	 */
	public void reset() {
		// Only the static reference is cleared. The queue keeps running unless `release` is
		// called, and the next `init` builds a new instance with its own queue.
		instance = null;
	}

	/**
	 * 释放资源
	 */
	public void release() {
		httpClient.stop();
	}

	/**
	 * 构建管理记录
	 */
	private UserRecordManager(Context context, Carrier carrier,
			PayType payType) {
		this.context = context;
		this.carrier = carrier;
		this.payType = payType;
		httpClient = new HttpRequestQueue(500);
		// `params` must be filled before any request method runs, because each of them passes it
		// to its request.
		initParams();
	}

	private void initParams() {
		// Both values are read from string resources looked up by name. If either one is blank,
		// `sendRequest` drops every request.
		gameId = context.getString(CommUtils.getResString(context
				.getPackageName(), "a5_user_record_info_game_id"));
		reportUrl = context.getString(CommUtils.getResString(context
				.getPackageName(), "a5_user_record_info_report_url"));
		params = new CommonParams();
		params.setDpi(CommUtils.getDPI(context));
		params.setGid(gameId);
		params.setNum(CommUtils.getPhoneNumber(context));
		params.setVersion(StringUtils.parseInteger(context.getString(CommUtils
				.getResString(context.getPackageName(),
						"a5_app_info_version"))));
		params.setUid(loadUserId());
		// The carrier index is cast to a byte, so only its low 8 bits are kept.
		params.setOperator((byte) carrier.getIndex());
	}

	/**
	 * 进行启动
	 */
	public void checkFirstRun() {
		RunRequest request = new RunRequest(params);
		SharedPreferences sd = context.getSharedPreferences("UserRecord"
				+ "_PREFS", Context.MODE_PRIVATE);
		String v = sd.getString("hasFirstRun", null);
		// A missing flag means this is the first run. The flag is written before the request is
		// sent, so the next call reports `false` even if this request was dropped.
		if (StringUtils.isBlank(v)) {
			request.setFirst(true);
			sd.edit().putString("hasFirstRun", "true").commit();
		} else {
			request.setFirst(false);
		}
		sendRequest(request, null);
	}

	/**
	 * 计费提交
	 * 
	 * @param feeid 计费点
	 * @param feename 计费名称
	 * @param price 计费点收费金额
	 * @param activate 是否为激活计费
	 * @param success 是否支付成功
	 */
	public void submitFee(int feeid, String feename, int price,
			boolean activate, boolean success) {
		FeeRequest request = new FeeRequest(params);
		request.setActivate(activate);
		request.setSuccess(success);
		request.setFeeId(feeid);
		request.setFeeName(feename);
		request.setPrice(price);
		// The pay type value is shifted down by one before the cast. For example, a value of 1 is
		// sent as 0.
		request.setPayType((byte) (payType.getValue() - 1));
		sendRequest(request, null);
	}

	/**
	 * 玩家行为数据提交
	 * 
	 * @param act1 一级分类
	 * @param act2 二级分类
	 * @param name 行为名称
	 * @param data 行为数据
	 */
	public void submitAction(ActType act1, ActSubType act2, String name,
			String data) {
		ActionRequest request = new ActionRequest(params);
		request.setAct1Id(act1.getCode());
		request.setAct2Id(act2.getCode());
		request.setActName(name);
		request.setPayData(data);
		sendRequest(request, null);
	}

	/**
	 * 查询数据
	 * 
	 * @param cb 回调
	 * @param dataName 字段
	 */
	public void queryData(A5UserRecordCB cb, String... dataName) {
		DownloadRequest request = new DownloadRequest(params);
		request.setKeys(dataName);
		// The `RecordCallback` wrapper receives both this manager and the caller's callback.
		sendRequest(request, new RecordCallback(this, cb));
	}

	/**
	 * 提交数据
	 * 
	 * @param data 容器
	 */
	public void uploadData(A5UserRecordData data) {
		UploadRequest request = new UploadRequest(params);
		// The data is turned into JSON now, so calls to `addData` after this line do not change
		// the request.
		request.setData(data.toJson());
		sendRequest(request, null);
	}

	private void sendRequest(BaseRequest request, A5HttpCallback callback) {
		// A dropped request never reaches its callback. For example, with a blank report URL, the
		// callback passed to `queryData` is never called.
		if (request == null || StringUtils.isBlank(gameId)
				|| StringUtils.isBlank(reportUrl)) {
			return;
		}
		// `buildParams` runs at enqueue time, so the values in `params` at this moment are the
		// ones sent.
		httpClient.enqueue(reportUrl, request.buildParams(), callback);
	}

	/**
	 * 获取用户的唯一id
	 * 
	 * @return 用户id
	 */
	private String loadUserId() {
		SharedPreferences sd = context.getSharedPreferences("UserRecord"
				+ "_PREFS", Context.MODE_PRIVATE);
		String id = sd.getString("UserID", null);
		// The lookup order is the stored `UserID`, then `ANDROID_ID` (which is also rejected when
		// it equals the fixed value checked below), then the telephony device id, and finally a
		// new random UUID.
		if (StringUtils.isBlank(id)) {
			// try android id
			id = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			// alternatives
			if (StringUtils.isBlank(id) || "9774d56d682e549c".equals(id)) {
				// try it by imei
				id = ((TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE))
						.getDeviceId();
				if (StringUtils.isBlank(id)) {
					// try read from preference
					id = sd.getString("UserID", "");
					if (StringUtils.isBlank(id)) {
						// create a uuid
						id = UUID.randomUUID().toString();
						// Only a generated UUID is saved. An `ANDROID_ID` or device id that is
						// used instead is looked up again on every call.
						SharedPreferences.Editor ed = sd.edit();
						ed.putString("UserID", id);
						ed.commit();
					}
				}
			}
		}
		// The result may be the stored id, the `ANDROID_ID`, the device id or a new UUID.
		return id;
	}
}
