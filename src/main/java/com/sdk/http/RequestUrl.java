/*
 * Holds the endpoint addresses the SDK's request code targets, as String constants grouped by
 * feature: uploads, account and wallet, login and binding, H5 and agreement pages, goods search
 * and detail, hot lists, sharing and materials, and course pages. Nearly all are relative paths
 * under api/, m/app/, m/ or h5/ with no scheme or host, so a base address must be put in front of
 * them. SUGGEST alone is a full https address. Many constants reuse one handler path and differ
 * only in the word after '?', which picks the operation. That is how api/mine.do, api/pricelive.do
 * or api/bind.do each serve many calls. Most paths end in .do, but api/counter does not.
 */
package com.sdk.http;

/**
 * The class has no instances or methods, and callers read its static fields directly. Each field
 * is a compile-time constant, so Java copies its value into every class that uses it. After a path
 * is edited, every class that reads it must be recompiled too, or it keeps sending the old string.
 */
public class RequestUrl {
		
	/**Zero商品*/
	public static final String ZeroGoodsActivity = "api/zero/activity/listing.do";//Zero商品活动
	/**
	 * The flag after '?' selects the zero-goods detail on the same api/listing.do handler that
	 * SHARE_PREVIEW, SHARE_PREVIEW2 and SHARE_GOODS use. Because the string already holds a '?',
	 * any further request parameter must be joined with '&', as in
	 * api/listing.do?zeroGoodsInfo&key=value, not with a second '?'.
	 */
	public static final String ZeroGoodsInfo = "api/listing.do?zeroGoodsInfo";//Zero软件版上架商品详情

	/**获取上传凭证*/
	public static final String GET_UPLOAD_TOKEN = "api/get_upload_token.do";
	/**上传文件*/
	public static final String UPLOAD_FILE = "api/fileupload.do";

	/**拉取用户信息*/
	public static final String MINE = "api/mine.do";
	/**已绑定联系人列表*/
	public static final String CONTACTS = "api/mine.do?contacts";
	/**重置计算方式*/
	public static final String RESET_MEMBERFIGURE = "api/mine.do?resetMemberFigure";
	/**修改微信号*/
	public static final String UPDATE_WEIXIN = "api/mine.do?updateWeixin";
	/**分销汇总*/
	public static final String WALLET = "api/wallet.do";
	/**提佣*/
	public static final String WITHDRAW = "api/withdraw.do";
	/**提佣记录*/
	public static final String WITHDRAW_LIST = "api/withdraw.do?list";
	/**提交订单*/
	public static final String ORDER = "api/order.do";
	/**邀请返佣明细*/
	public static final String RECENTLY_COMMISSION = "api/mine.do?recentlyCommission";
	/**获取更多团队*/
	public static final String MEMBER_DIRECT = "api/mine.do?sonMember";
	/**获取团队分享明细*/
	public static final String MEMBER_INDIRECT = "api/mine.do?grandSonMember";
	/**提佣至支付宝（新增/修改）*/
	public static final String BIND_ALIPAY = "api/bind.do?addAliPay";
	/**M站提现至新体系*/
	public static final String WITHDRAWNEWERVIDEO = "api/withdraw.do?withdrawNewerVideo";
	/**完成查看秒倒计时视频看*/
	public static final String FINISHVIEWNEWERVIDEO = "api/banner.do?finishViewNewerVideo";
	/**更新查看秒倒计时视频总时长*/
	public static final String UPDATEVIEWNEWERVIDEOTIME = "api/banner.do?updateViewNewerVideoTime";
	/**获取等级配置（初/中/高）*/
	public static final String MEMBER_LEVEL = "api/member_level.do";
	/**更新用户推广渠道、群名称*/
	public static final String UPDATE_EXTEND_OPTIONS = "api/mine.do?updateExtendOptions";
	/**查询用户推广渠道、群名称*/
	public static final String QUERY_EXTEND_OPTIONS = "api/mine.do?queryExtendOptions";
	/**查询用户访问记录*/
	public static final String QUERY_HISTORY = "api/mine.do?queryAccessHistory";
	/**查询用户账户变动列表*/
	public static final String QUERY_ACCOUNT_LOG = "api/mine.do?queryAccountLog";
	/**查询淘宝授权错误信息*/
	public static final String CHECK_TB_FAILMSG = "api/tb_auth.do?checkFailMsg";
	/**清除淘宝授权*/
	public static final String TB_CLEARSPECIALID = "api/tb_auth.do?clearSpecialId";
	/**上传淘宝授权错误日志*/
	public static final String UPLOADERRORLOG = "api/tb_auth.do?uploadErrorLog";
	/**查询个人易码*/
	public static final String FIND_ORDER = "api/mine.do?findOrder";

	/**检测是否有新版本*/
	public static final String UPGRADE = "api/upgrade.do";
	/**提交设备信息*/
	public static final String DEVICE_INFO = "api/device_info.do";
	/**保存/更新设备token信息*/
	public static final String DEVICE_TOKEN = "api/user_device.do";
	
	/** 获取验证码类型 ：注册验证码=1，重置密码=2 */
	public static final String SEND_VERIFY_CODE = "api/send_verify_code.do";
	/** 系统登陆*/
	public static final String LOGIN = "api/login.do";
	/** 微信登陆*/
	public static final String LOGIN_WX = "api/login.do?byWeixin";
	/** 退出登录*/
	public static final String LOGOUT = "api/logout.do";
	
	/**绑定*/
	public static final String BIND = "api/bind.do";
	/**未登录，微信登陆直接绑定*/
	public static final String BIND_WX = "api/bind.do?bindWeixin";
	/** 绑定邀请码*/
	public static final String BIND_CODE = "api/bind.do?bindInviteCode";
	/** 获取未绑定的微信昵称*/
	public static final String BIND_CHECK = "api/bind.do?check";
	
	/** 获取邀请海报*/
	public static final String INVITE_POSTER = "m/app/share.do?posterList";
	/** 分享权益接口*/
	public static final String SHARE_EQUITY = "m/app/share.do?equityShare";
	/** 获取佣金规则*/
	public static final String COMMISION_RULE = "m/app/about.do?ruleEarnings";
	/** 获取提现规则*/
	public static final String RULE_COMMISSION = "m/app/about.do?ruleCommission";
	/** 获取提现规则*/
	public static final String WITHDRAW_RULE = "m/app/about.do?ruleWithdrawal";
	
	/**查询用户提现 */
	public static final String WITHDRAW_DETAIL ="api/withdraw.do?detail";
	/**服务协议*/
	public static final String PROTOCOL = "m/app/agreement.do?serve";
	/**隐私协议*/
	public static final String PRIVACY = "m/app/agreement.do";
	/**SDK第三方用户信息收集使用规则*/
	public static final String PROTOCOL_SDK = "m/app/agreement.do?sdk";
	/**个人信息收集与处理授权书*/
	public static final String PROTOCOL_INFORMATION = "m/app/agreement.do?information";
	/**绑定微信提示*/
	public static final String SAVE_WX = "m/app/about.do?saveWx";
	/**分享赚提示*/
	public static final String SAVE_OTHER = "m/app/about.do?saveOther";
	/**绑定淘宝提示*/
	public static final String SAVE_TB = "m/app/about.do?saveTb";
	/**超级舞台*/
	public static final String DOUYIN_LIST = "api/dy.do";
	/**点赞*/
	public static final String DOUYIN_LIKE = "api/dy.do?like";
	/**取消点赞*/
	public static final String DOUYIN_UNLIKE = "api/dy.do?unLike";
	/**判断是否有点赞*/
	public static final String DOUYIN_ISLIKE = "api/dy.do?isLike";
	/**获取分享标题*/
	public static final String DOUYIN_CAPTION = "api/dy.do?caption";
	/**获取分类*/
	public static final String DOUYIN_CATEGORY = "api/dy.do?cate";
	
	/**获取商品分类信息*/
	public static final String CATES = "api/pricelive.do?cates";
	/**获取HDK商品分类信息*/
	public static final String PRICELIVE_CATES_HDK = "api/pricelive.do?cates_hdk";
	/**获取热门搜索词*/
	public static final String SEARCH_HOT = "api/pricelive.do?search_hot";
	/**获取淘宝商品热词*/
	public static final String SUGGEST = "https://suggest.taobao.com/sug";
	/**搜索商品*/
	public static final String SEARCH3D = "api/search.do";
	/**根据商品分类查询商品列表*/
	public static final String LIST = "api/pricelive.do?list";
	/**根据商品分类查询商品列表*/
	public static final String PRICELIVE_LIST_HDK = "api/pricelive.do?list_hdk";
	/**
	 * A further operation on api/pricelive.do, the handler shared with CATES, LIST, SEARCH, DETAIL
	 * and the other pricelive constants. Only the flag sk tells it apart from them, so editing
	 * that flag sends the call to a different operation on the same handler.
	 */
	public static final String PRICELIVE_SK = "api/pricelive.do?sk";
	
	/**商品搜索*/
	public static final String SEARCH = "api/pricelive.do?search";
	/** 消息通知*/
	public static final String CHECK = "api/pricelive.do?check";
	/**查询商品详情*/
	public static final String DETAIL3D = "api/pricelive.do?detail3rd";
	/**查询商品详情*/
	public static final String DETAIL = "api/pricelive.do?detail";
	/**查询商品淘宝图片详情*/
	public static final String TB_GOODS_IMAGES = "api/pricelive.do?getTbDescImages";
	/**查询商品猜你喜欢*/
	public static final String GOODS_GUESS = "api/pricelive.do?guess";
	/**查询商品相关推荐*/
	public static final String GOODS_RELATED = "api/pricelive.do?relatedProduct";
	/**查询店铺收藏*/
	public static final String STORE_QUERYHOTPRODUCT = "api/pricelive.do?queryHotProduct";
	/**获取关联万能搜索*/
	public static final String SIMILAR_LIST = "api/pricelive.do?similar_list";
	/** 查询系统公告*/
	public static final String ADVERTISING = "api/banner.do?advertising";
	/** 查询底图文案*/
	public static final String BOTTOMTIP = "api/banner.do?bottomTip";
	/** 查询系统首页Banner*/
	public static final String BANNER = "api/banner.do";
	/**
	 * This constant and the seven below all target api/hot_product.do and come in list and
	 * category pairs. They are nine with nineCate, the rush list with hourType, top with
	 * topCategory, and the bare HOT_LIST with category.
	 */
	public static final String SHOPPING_NINE = "api/hot_product.do?nine";
	/**
	 * Supplies the tabs for the list at SHOPPING_NINE. The two differ only in the flag after '?'.
	 */
	public static final String SHOPPING_NINE_TAB = "api/hot_product.do?nineCate";
	/**
	 * Unlike its neighbours, the query here is a key=value pair, _eventName=qiang, rather than a
	 * bare flag. It still leaves the string holding a '?', so appended parameters need '&' here as
	 * well.
	 */
	public static final String SHOPPING_RUSH = "api/hot_product.do?_eventName=qiang";
	/**
	 * Tab source for SHOPPING_RUSH. hourType is a bare flag, like nineCate above.
	 */
	public static final String SHOPPING_RUSH_TAB = "api/hot_product.do?hourType";
	/**
	 * Ranking list, paired with RANK_CATEGORY below on the same handler, which serves the
	 * categories for it.
	 */
	public static final String RANK_LIST = "api/hot_product.do?top";
	public static final String RANK_CATEGORY = "api/hot_product.do?topCategory";
	/**
	 * The bare handler path with no '?'. It is the one hot_product.do constant where a caller's
	 * first parameter must start with '?' rather than '&'.
	 */
	public static final String HOT_LIST = "api/hot_product.do";
	/**
	 * Categories for HOT_LIST, chosen by the flag category on the same handler.
	 */
	public static final String HOT_CATEGORY = "api/hot_product.do?category";
	
	/**预览*/
	public static final String SHARE_PREVIEW = "api/listing.do?getMyGoods";
	/**预览*/
	public static final String SHARE_PREVIEW2 = "api/listing.do?getMyGoodsAndComment";
	/**发送图片*/
	public static final String SHARE_GOODS = "api/listing.do?shareGoods";
	/**素材库*/
	public static final String MATERIAL = "api/material.do";
	/**素材库列表分享*/
	public static final String MATERIAL_LIST_SHARE = "m/material.do?shareInfo";
	/**素材库列表批量更新转链*/
	public static final String MATERIAL_SHARE = "api/material.do?share";
	/**素材库列表转链*/
	public static final String MATERIAL_UNIONLINK = "api/material.do?getConvertInfo";
	/**小话术*/
	public static final String OPTIMIZATION = "api/optimization.do";
	/**转链*/
	public static final String UNION_LINK = "api/union_link.do";
	/** 根据手Q口令和粘贴板内容生成分享信息*/
	public static final String CLIPBOARD_SEARCH = "api/clipboard.do";
	/**获取下单二维码*/
	public static final String QRCODE = "api/qrcode.do";
	/**获取当前下单*/
	public static final String COUNTER = "api/counter";
	/**转链通用接口（私域）*/
	public static final String UNION_LINK_BYURL = "api/union_link.do?byUrl";
	/**转链通用接口（私域）*/
	public static final String UNION_LINK_BYACTIVITY = "api/union_link.do?byActivity";
	/**查询系统预约列表*/
	public static final String COLLEGE_LIST = "api/college.do";
	/**查询商学院的预约讲座类目*/
	public static final String COLLEGE_CATEGORY = "api/college.do?getClassifies";
	/**查询商学院页面营销转化H5内容*/
	public static final String COLLEGE_DETAIL = "h5/college.do?collegeForm";
	/**查询是否打开商学院预约功能*/
	public static final String COLLEGE_OPEN="h5/college.do?isOpen";
	/**商学院*/
	public static final String COLLEGE="h5/college.do";
	/**联系我们*/
	public static final String ABOUT="m/app/about.do";
	
	//常见问题
	public static final String FAQ = "m/app/faq.do";
	
	/**主播课程*/
	public static final String COURSE = "h5/course.do";
	/**选品策略*/
	public static final String STRATEGY = "h5/course.do?strategy";
	/**敏星导*/
	public static final String MXD_ADVANTAGE = "h5/advantage.do";
	
}
