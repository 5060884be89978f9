/*
 * Declares account money calls: submitting, looking up and paging withdrawals, the account change
 * log, withdrawal rules and the M-site transfer.
 */
package com.sdk.manager;

public interface AccountManager extends BaseManager {

	/** 提交提现信息*/
	void doWithdraw(long amount);
	/** 查询提现信息*/
	void withdrawDetail(long withdrawId);
	/** 查询提现列表*/
	void withdrawList(int page, int pageSize);
	/** 查询账户变动列表*/
	void queryAccountLog(int curPage, int pageSize);
	
	/** M站提现至新体系*/
	void withdrawNewerVideo();
	/** 提现规则*/
	void withdrawRule();
}
