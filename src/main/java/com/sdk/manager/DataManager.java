/*
 * Declares parameterless calls for countdown-video progress and bottom tip text.
 */
package com.sdk.manager;

public interface DataManager extends BaseManager {
	
	/** 完成查看秒倒计时视频看*/
	void finishViewVideo();
	/** 更新查看秒倒计时视频总时长*/
	void updateViewVideoTime();
	/** 查询系统自定义文案*/
	void bottomTip();
	
}
