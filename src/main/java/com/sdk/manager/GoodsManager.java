package com.sdk.manager;

/**
 * Paging arguments are not uniform: goods and search take a long last, most others an int curPage.
 * Check each signature before passing a page number.
 */
public interface GoodsManager extends BaseManager {
	
	/** 查询商品分类信息*/
	void category();
	/** 查询热词*/
	void searchHot();
	/** 获取淘宝商品热词*/
	void suggest(String keyword);
	/** 搜索商品*/
	void goods(long mid, long cid, long last);
	/** 搜索商品*/
	void search3d(int mallId, String query, int orderBy, boolean quan, int userType, int curPage, int pageSize);
	/** 搜索商品*/
	void search(String query, long last);
	/** 消息通知key*/
	void check(long last);
	/** 查询商品详情*/
	void goodsDetail(long goodsId);
	/** 查询商品淘宝图片详情*/
	void goodsTBImages(String itemId);
	/** 查询商品猜你喜欢*/
	void goodsGuess(String deviceId, int curPage, int pageSize);
	/** 查询商品相关推荐*/
	void goodsRelated(int mallId, String itemId);
	/** 查询店铺收藏*/
	void storeQueryProduct(int mallId, int curPage, int pageSize);
	/** 获取关联万能搜索*/
	void mxdSimilarList(long itemId);
	/** 查询系统公告*/
	void advertising(int location);
	/** 查询系统首页Banner*/
	void banner();
	/** 获取首页分类*/
	void homeCategory();
	/** 获取首页商品*/
	void homeGoods(long cid, int curPage, int pageSize, int sort);
	
	/** 生成分享信息*/
	void goodsShare(int targetType, long targetId, int mallId, String shopId, String goodsId);
	/**预览*/
	void uploadShare(int type, long id);
	
	/** 获取秒杀抢购*/
	void homeQiang();
	/**
	 * The minId parameter also appears in rushList.
	 */
	void nineList(long id, long minId);
	/** 获取抢购列表*/
	void rushList(long id, long minId);
	
	/**获取排行榜*/
	void rankCategory();
	/**
	 * Takes a long categoryId.
	 */
	void rankList(long categoryId);
	/**
	 * Takes an int type, while rankList and hotList take long. Wider values must be narrowed
	 * before the call.
	 */
	void hotCategory(int type);
	void hotList(long id, int curPage, int pageSize);
	
	/**转链*/
	void unionLink(int mallId, int type, String link);
	/**转链*/
	void unionLink(int type, long goodsId);
	/**活动转链*/
	void unionLinkActivity(int mallId, String activityText, String activityId);
	/** 根据手Q口令和粘贴板内容生成分享信息*/
	void clipboard(String word);
	/** 获取下单二维码*/
	void qrcode(long goodsId);
	
	void findOrder(String orderSn);
	void order(int type, int status, long last);
	/**
	 * Paged by minId rather than by a page number, as nineList and rushList are.
	 */
	void douyinHotList(long id, long minId);
	void douyinLike(int type, String itemId, String goodsTitle, String videoTitle, String videoUrl);
	void douyinCaption();
	
	/**
	 * Takes both String shopId and String goodsId plus a long hid. The two String parameters are
	 * easy to swap.
	 */
	void detail3d(int mallId, String shopId, String goodsId, long hid);
	void zeroGoods(String id);
}
