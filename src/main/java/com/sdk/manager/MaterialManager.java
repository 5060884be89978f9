package com.sdk.manager;

import java.util.Map;

/**
 * categoryId is long in material and materialUnionlink but int in productLibraryList and
 * productRecommendList. Values beyond int range cannot reach the latter two.
 */
public interface MaterialManager extends BaseManager {
	/** 素材库*/
	void material(long categoryId, int source, int page);
	/** 查询商学院的预约讲座类目*/
	void collegeCategory();
	/** 查询系统预约列表*/
	void collegeList(long collegeId, int status, int page);
	/** 素材库列表分享*/
	void materialListShare();
	/** 素材库列表批量更新转链*/
	void materialUnionlink(int source, long categoryId, boolean refresh, String beginDate);
	/** 选品库列表批量更新转链*/
	void productLibraryList(Map<String, String> params, int source, int categoryId);
	/** 优质推荐列表批量更新转链*/
	void productRecommendList(long parentId, int source, int categoryId);
}
