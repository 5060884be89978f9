/*
 * Holds a member's profile and account summary as one flat object. It covers identity and contact
 * strings, an int level, invite data, the parent's name, mobile and head image as three separate
 * strings, and payout account details. It also carries team counts, income figures, upgrade
 * status, today's order counts and service contact strings. Nothing is computed here: each getter
 * returns the field exactly as its setter stored it, so income totals are never checked against
 * each other. A fresh instance has null strings, zero numbers and false flags.
 */
package com.sdk.bean.user;

import java.io.Serializable;

public class Member implements Serializable {

    private String nickName;
    private String headImage;
    private String mobile;
    /**
     * sex and level are bare int codes, with no constants or range checks defined here.
     */
    private int sex;
    private int level;
    private String inviteCode;
    /**
     * inviteTime is a long kept apart from the inviteCode string; a new instance has it at 0.
     */
    private long inviteTime;
    private String appQrcode;
    /**
     * The parent is flattened into the parentName, parentMobile and parentHeadImage strings,
     * unlike Contact, which nests a ParentBean. Moving data between the two types means copying
     * each value.
     */
    private String parentName;
    private String parentMobile;
    private String parentHeadImage;
    private String realname;
    private String alipayAccount;
    /**
     * bindAlipay is stored separately from alipayAccount, so the flag and the account string can
     * disagree; code should not infer one from the other.
     */
    private boolean bindAlipay;
    /**
     * tbSpecialId is a long; as with every numeric field here, 0 is both the default and a
     * storable value.
     */
    private long tbSpecialId;
    private int firstLevelNum;
    private int secondLevelNum;
    /**
     * The fields from todayIncome through withdrawBalance are longs with no unit fixed in this
     * class. The cents note in AccountLog applies only to that class, so check where a value comes
     * from before formatting it.
     */
    private long todayIncome;
    private long thisMonthIncome;
    private long lastMonthIncome;
    private long lastMonthSettle;
    private long totalIncome;
    private long withdrawBalance;
    /**
     * canUpgrade's is-prefixed getter gives the property canUpgrade. upgradeTip is a separate
     * string and is not cleared when the flag is set false.
     */
    private boolean canUpgrade;
    private String upgradeTip;
    /**
     * Today's self-buy and promotion order counts are separate ints, so any total must be added by
     * the caller.
     */
    private int todaySelfBuyOrdersNum;
    private int todayPromotionOrdersNum;
    /**
     * serviceWx and serviceQrcodeUrl are plain strings with no format check.
     */
    private String serviceWx;
    private String serviceQrcodeUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public long getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public String getAppQrcode() {
        return appQrcode;
    }

    public void setAppQrcode(String appQrcode) {
        this.appQrcode = appQrcode;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public String getParentHeadImage() {
        return parentHeadImage;
    }

    public void setParentHeadImage(String parentHeadImage) {
        this.parentHeadImage = parentHeadImage;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public boolean isBindAlipay() {
        return bindAlipay;
    }

    public void setBindAlipay(boolean bindAlipay) {
        this.bindAlipay = bindAlipay;
    }

    public long getTbSpecialId() {
        return tbSpecialId;
    }

    public void setTbSpecialId(long tbSpecialId) {
        this.tbSpecialId = tbSpecialId;
    }

    public int getFirstLevelNum() {
        return firstLevelNum;
    }

    public void setFirstLevelNum(int firstLevelNum) {
        this.firstLevelNum = firstLevelNum;
    }

    public int getSecondLevelNum() {
        return secondLevelNum;
    }

    public void setSecondLevelNum(int secondLevelNum) {
        this.secondLevelNum = secondLevelNum;
    }

    public long getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(long todayIncome) {
        this.todayIncome = todayIncome;
    }

    public long getThisMonthIncome() {
        return thisMonthIncome;
    }

    public void setThisMonthIncome(long thisMonthIncome) {
        this.thisMonthIncome = thisMonthIncome;
    }

    public long getLastMonthIncome() {
        return lastMonthIncome;
    }

    public void setLastMonthIncome(long lastMonthIncome) {
        this.lastMonthIncome = lastMonthIncome;
    }

    public long getLastMonthSettle() {
        return lastMonthSettle;
    }

    public void setLastMonthSettle(long lastMonthSettle) {
        this.lastMonthSettle = lastMonthSettle;
    }

    public long getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(long totalIncome) {
        this.totalIncome = totalIncome;
    }

    public long getWithdrawBalance() {
        return withdrawBalance;
    }

    public void setWithdrawBalance(long withdrawBalance) {
        this.withdrawBalance = withdrawBalance;
    }

    public boolean isCanUpgrade() {
        return canUpgrade;
    }

    public void setCanUpgrade(boolean canUpgrade) {
        this.canUpgrade = canUpgrade;
    }

    public String getUpgradeTip() {
        return upgradeTip;
    }

    public void setUpgradeTip(String upgradeTip) {
        this.upgradeTip = upgradeTip;
    }

    public int getTodaySelfBuyOrdersNum() {
        return todaySelfBuyOrdersNum;
    }

    public void setTodaySelfBuyOrdersNum(int todaySelfBuyOrdersNum) {
        this.todaySelfBuyOrdersNum = todaySelfBuyOrdersNum;
    }

    public int getTodayPromotionOrdersNum() {
        return todayPromotionOrdersNum;
    }

    public void setTodayPromotionOrdersNum(int todayPromotionOrdersNum) {
        this.todayPromotionOrdersNum = todayPromotionOrdersNum;
    }

    public String getServiceWx() {
        return serviceWx;
    }

    public void setServiceWx(String serviceWx) {
        this.serviceWx = serviceWx;
    }

    public String getServiceQrcodeUrl() {
        return serviceQrcodeUrl;
    }

    public void setServiceQrcodeUrl(String serviceQrcodeUrl) {
        this.serviceQrcodeUrl = serviceQrcodeUrl;
    }
}
