/*
 * Copies the launching intent's extras into the video reward screen when ARouter injects it: "url"
 * becomes the video address, and "duration" sets the countdown, which keeps its current value when
 * that extra is absent.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ViewVideoRewardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ViewVideoRewardActivity substitute = (ViewVideoRewardActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.duration = substitute.getIntent().getIntExtra("duration", substitute.duration);
  }
}
