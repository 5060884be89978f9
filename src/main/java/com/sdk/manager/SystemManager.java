package com.sdk.manager;

public interface SystemManager extends BaseManager {
	
	/** 检测是否有新版本*/
	void getUpdateInfo(String version);
	
	/**
	 * clientVersion is passed as a String, not a number.
	 */
	void deviceInfo(String deviceToken, String deviceId, String clientVersion, boolean areNotificationsEnabled);
	
	/** 保存/更新设备token信息*/
	void deviceTokenInfo(String deviceToken, String deviceId, String clientVersion);

	/**
	 * Returns void, so the caller learns nothing about delivery.
	 */
	void uploadLog(String content);
	
	void astatus(String userId);
}
