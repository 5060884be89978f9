/*
 * Copies the route extras of the intent that started a ProductDetail3DActivity into that
 * activity's package-visible fields when ARouter's inject runs. Int and long extras fall back to
 * the field's current value, while string and serializable extras become null when they are
 * absent.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.resource.Nine;
import com.sdk.bean.resource.Search;

/**
 * Autowired Helper
 */
public class ProductDetail3DActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ProductDetail3DActivity substitute = (ProductDetail3DActivity)target;
        substitute.mallId = substitute.getIntent().getIntExtra("mallId", substitute.mallId);
        substitute.shopId = substitute.getIntent().getStringExtra("shopId");
        substitute.id = substitute.getIntent().getStringExtra("id");
        // The casts expect a Search.ElementsBean under goods3d and a Nine.SearchProductListBean
        // under nineBean; a missing extra gives null, which the cast lets through.
        substitute.goods3d = (Search.ElementsBean) substitute.getIntent().getSerializableExtra("goods3d");
        substitute.hid = substitute.getIntent().getLongExtra("hid", substitute.hid);
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
        substitute.nineBean = (Nine.SearchProductListBean) substitute.getIntent().getSerializableExtra("nineBean");
    }
}
