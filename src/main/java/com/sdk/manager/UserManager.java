/*
 * Declares user-profile calls: fetching the user and contacts, editing WeChat and Alipay details,
 * wallet and member levels, promotion options, team and commission lists, posters, Taobao
 * authorization checks and share rights. Most take no arguments, while myFellow pages by type and
 * currentPage.
 */
package com.sdk.manager;

import java.util.Map;

public interface UserManager extends BaseManager {
	
	/** 已绑定联系人列表*/
	void contacts();
	/** 拉取用户信息*/
	void mine();
	/** 修改微信号*/
	void updateWeixin(String weixin);
	/** 绑定支付宝*/
	void bindAlipay(String realName, String account);
	/** 分销汇总*/
	void wallet();
	/** 查询等级配置*/
	void memberLevel();
	/** 更新推广渠道、群名称*/
	void updateExtendOptions(int skip, int sex, int age, String tags);
	/** 查询推广渠道、群名称*/
	void queryExtendOptions();
	/** 邀请返佣明细*/
	void recentlyCommission();
	/** 获取更多团队*/
	void myFellow(int type, int currentPage);
	/** 重置计算方式*/
	void resetMemberfigure();
	/** 获取邀请海报*/
	void invitePoster();
	/** 查询商学院是否色打开预约功能*/
	void checkCollegeOpen();
	/**更新用户轨迹*/
	void goodsTrack(long sinceId);
	void checkTbFailmsg();
	void tbClearAuth();
	/**分享权益*/
	void checkAuthor(int type, Map<String,String> params);
	
}
