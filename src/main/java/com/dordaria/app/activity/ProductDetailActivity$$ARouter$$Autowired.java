/*
 * Copies the long intent extra "id" into ProductDetailActivity.id when the activity calls
 * ARouter's inject. If the extra is absent, the field keeps its current value.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailActivity substitute = (ProductDetailActivity) target;
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
