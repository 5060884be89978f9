package com.sdk.manager;

public interface SystemManager extends BaseManager {
	
	/** 检测是否有新版本*/
	void getUpdateInfo(String version);
	
	/**
	 * sdkVersion is passed as a String, not a number.
	 */
	void deviceInfo(String brand, String model, String sdkVersion, boolean isRoot);
	
	/** 保存/更新设备token信息*/
	void deviceTokenInfo(String deviceId, String deviceToken, String deviceName);

	/**
	 * Returns void, so the caller learns nothing about delivery.
	 */
	void uploadLog(String content);
	
	void astatus(String channel);
}
