package com.sdk.manager;

import java.util.Map;

/**
 * material, collegeList and productRecommendList take a long type and materialUnionlink a long
 * itemId, while page and pageSize are int throughout.
 */
public interface MaterialManager extends BaseManager {
	/** 素材库*/
	void material(long materialType, int page, int pageSize);
	/** 查询商学院的预约讲座类目*/
	void collegeCategory();
	/** 查询系统预约列表*/
	void collegeList(long collegeType, int page, int pageSize);
	/** 素材库列表分享*/
	void materialListShare();
	/** 素材库列表批量更新转链*/
	void materialUnionlink(int position, long itemId, boolean append, String text);
	/** 选品库列表批量更新转链*/
	void productLibraryList(Map<String, String> params, int page, int pageSize);
	/** 优质推荐列表批量更新转链*/
	void productRecommendList(long categoryType, int page, int pageSize);
}
