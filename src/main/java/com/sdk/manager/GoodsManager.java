package com.sdk.manager;

/**
 * Page arguments are not uniform: long in goods and search, int in most others. Check each
 * signature before passing a page number.
 */
public interface GoodsManager extends BaseManager {
	
	/** 查询商品分类信息*/
	void category();
	/** 查询热词*/
	void searchHot();
	/** 获取淘宝商品热词*/
	void suggest(String keyword);
	/** 搜索商品*/
	void goods(long categoryId, long page, long pageSize);
	/** 搜索商品*/
	void search3d(int page, String keywords, int order, boolean onlyCoupons, int minPrice, int maxPrice, int pageSize);
	/** 搜索商品*/
	void search(String kw, long page);
	/** 消息通知key*/
	void check(long updateTime);
	/** 查询商品详情*/
	void goodsDetail(long goodsId);
	/** 查询商品淘宝图片详情*/
	void goodsTBImages(String itemId);
	/** 查询商品猜你喜欢*/
	void goodsGuess(String goodsId, int shopType, int currentPage);
	/** 查询商品相关推荐*/
	void goodsRelated(int currentPage, String itemId);
	/** 查询店铺收藏*/
	void storeQueryProduct(int source, int currentPage, int pageSize);
	/** 获取关联万能搜索*/
	void mxdSimilarList(long itemId);
	/** 查询系统公告*/
	void advertising(int type);
	/** 查询系统首页Banner*/
	void banner();
	/** 获取首页分类*/
	void homeCategory();
	/** 获取首页商品*/
	void homeGoods(long categoryId, int order, int page, int pageSize);
	
	/** 生成分享信息*/
	void goodsShare(int type, long goodsId, int shareType, String shopName, String shopCode);
	/**预览*/
	void uploadShare(int type, long goodsId);
	
	/** 获取秒杀抢购*/
	void homeQiang();
	/**
	 * The times parameter also appears in rushList.
	 */
	void nineList(long categoryId, long times);
	/** 获取抢购列表*/
	void rushList(long index, long times);
	
	/**获取排行榜*/
	void rankCategory();
	/**
	 * Takes a long categoryId.
	 */
	void rankList(long categoryId);
	/**
	 * Takes an int categoryId, while rankList and hotList take long. Wider values must be narrowed
	 * before the call.
	 */
	void hotCategory(int categoryId);
	void hotList(long categoryId, int source, int page);
	
	/**转链*/
	void unionLink(int type, int link, String url);
	/**转链*/
	void unionLink(int type, long goodsId);
	/**活动转链*/
	void unionLinkActivity(int type, String activityId, String url);
	/** 根据手Q口令和粘贴板内容生成分享信息*/
	void clipboard(String word);
	/** 获取下单二维码*/
	void qrcode(long goodsId);
	
	void findOrder(String orderSn);
	void order(int type, int page, long itemId);
	/**
	 * Paged by start and limit rather than by a page number, unlike the other list calls here.
	 */
	void douyinHotList(long start, long limit);
	void douyinLike(int type, String itemId, String title, String url, String cover);
	void douyinCaption();
	
	/**
	 * Takes both String itemId and String goodsId plus a long id. The two String parameters are
	 * easy to swap.
	 */
	void detail3d(int item, String itemId, String goodsId, long id);
	void zeroGoods(String id);
}
