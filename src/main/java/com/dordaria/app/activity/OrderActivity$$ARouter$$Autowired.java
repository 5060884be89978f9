/*
 * Reads the int "status" intent extra into OrderActivity.status during ARouter injection, keeping
 * the field's existing value when the extra is absent, after first fetching the serialization
 * service.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderActivity substitute = (OrderActivity)target;
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
  }
}
