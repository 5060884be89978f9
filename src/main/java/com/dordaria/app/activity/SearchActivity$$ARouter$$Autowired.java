/*
 * Copies the "text" and "mallId" extras from a SearchActivity's launch intent into its fields when
 * ARouter injects into it, after first fetching ARouter's SerializationService.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.text = substitute.getIntent().getStringExtra("text");
    // The field's current value is passed as the default, so a missing extra leaves mallId at its
    // initial 0.
    substitute.mallId = substitute.getIntent().getIntExtra("mallId", substitute.mallId);
  }
}
