/*
 * Declares login by mobile code or by a WeChat parameter map, plus logout, mobile and invite-code
 * binding, and current-user access. doLogin takes a LoginUser and getCurrentUser returns one.
 */
package com.sdk.manager;

import java.util.Map;

import org.greendao.global.LoginUser;

public interface LoginManager extends BaseManager {
	
	/** 发送注册验证码*/
	void getVerificationCode(String mobile, int type);
	/** 登陆*/
	void login(String mobile, String code, int type);
	/**微信登陆*/
	void loginWx(Map<String, String> params);
	/** 退出登陆*/
	void logout();
	
	/**获取未绑定微信昵称*/
	void bindCheck(int type);
	/**微信绑定*/
	void bindWx(Map<String, String> params);
	/**绑定*/
	void bind(String mobile, String code);
	/**绑定邀请码*/
	void bindInviteCode(String inviteCode);
	
	public LoginUser getCurrentUser();
	
	void doLogin(final LoginUser user);
}
