/*
 * Fills StoreQueryActivity's routed fields from the intent that launched it. type keeps its
 * current value when the int extra is absent, while icon becomes null when its string extra is
 * absent.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreQueryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreQueryActivity substitute = (StoreQueryActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.icon = substitute.getIntent().getStringExtra("icon");
  }
}
