/*
 * Holds the state that screens share: the session token and user, string counters, the favourite
 * flag, the selected drug and disease ids and the last known position. Each value sits in a plain
 * field behind a getter or a setter. Screens and listeners reach it by casting getApplication() to
 * GlobalApp, so they all see the same values for the life of the process. Nothing here is
 * persisted.
 */
package com.lansano.app.android.femaleaskdoc;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.baidu.mapapi.BMapManager;

/** State shared by the screens. */
public class GlobalApp extends Application {

	/**
	 * This class leaves it null, so whichever code needs the map manager must create it.
	 */
	public BMapManager mapManager = null;
	/** The map service key, the setting map_key; none is shipped. */
	public String mapKey;

	/**
	 * Integer rather than int, so both stay null until a screen sets them.
	 */
	private Integer screenWidth, screenHeight;
	private String shortTip, screenType, appToken, userName, nickName, userId, deviceId, imei;
	/**
	 * Both are 0 until they are set.
	 */
	private int nid, loginState;
	/**
	 * Each counter is kept as the exact string given to its setter.
	 */
	private String questionCount, answerCount, replyCount, messageCount, msgCount, noticeCount, topicCount, favoriteCount;
	private String favoriteFlag, selectedYaopinId, selectedJibingId;
	/**
	 * In degrees; both are 0.0 until DetailLocationListener stores a fix, and LocateClickListener
	 * and RouteClickListener read them.
	 */
	private double latitude, longitude;

	@Override
	public void onCreate() {
		super.onCreate();
		// Application.onCreate runs before any activity is created, so screens can read mapKey in
		// their own onCreate.
		mapKey = getString(R.string.map_key);
	}

	/**
	 * Static and given a Context, so it can be called without the app instance.
	 */
	public static boolean supportsMultiTouch(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}

	public Integer getScreenWidth() { return screenWidth; }
	public void setScreenWidth(Integer screenWidth) { this.screenWidth = screenWidth; }
	public Integer getScreenHeight() { return screenHeight; }
	public void setScreenHeight(Integer screenHeight) { this.screenHeight = screenHeight; }
	public void setShortTip(String shortTip) { this.shortTip = shortTip; }
	public void setScreenType(String screenType) { this.screenType = screenType; }
	public String getAppToken() { return appToken; }
	public void setAppToken(String appToken) { this.appToken = appToken; }
	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getNickName() { return nickName; }
	public void setNickName(String nickName) { this.nickName = nickName; }
	/** Context has an int getUserId() of its own. */
	public String getAppUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
	public void setImei(String imei) { this.imei = imei; }
	public void setNid(int nid) { this.nid = nid; }
	public void setLoginState(int loginState) { this.loginState = loginState; }
	public void setQuestionCount(String questionCount) { this.questionCount = questionCount; }
	public void setAnswerCount(String answerCount) { this.answerCount = answerCount; }
	public void setReplyCount(String replyCount) { this.replyCount = replyCount; }
	public void setMessageCount(String messageCount) { this.messageCount = messageCount; }
	public void setMsgCount(String msgCount) { this.msgCount = msgCount; }
	public void setNoticeCount(String noticeCount) { this.noticeCount = noticeCount; }
	public void setTopicCount(String topicCount) { this.topicCount = topicCount; }
	public void setFavoriteCount(String favoriteCount) { this.favoriteCount = favoriteCount; }
	/**
	 * Holds "1" for a favourite; FavoriteClickListener treats null or any other value as not a
	 * favourite.
	 */
	public String getFavoriteFlag() { return favoriteFlag; }
	public void setFavoriteFlag(String favoriteFlag) { this.favoriteFlag = favoriteFlag; }
	/**
	 * YaopinAdapter compares each row's id with this to highlight the last opened drug;
	 * JibingAdapter does the same with selectedJibingId.
	 */
	public String getSelectedYaopinId() { return selectedYaopinId; }
	public void setSelectedYaopinId(String selectedYaopinId) { this.selectedYaopinId = selectedYaopinId; }
	public String getSelectedJibingId() { return selectedJibingId; }
	public void setSelectedJibingId(String selectedJibingId) { this.selectedJibingId = selectedJibingId; }
	public double getLatitude() { return latitude; }
	public void setLatitude(double latitude) { this.latitude = latitude; }
	public double getLongitude() { return longitude; }
	public void setLongitude(double longitude) { this.longitude = longitude; }
}
