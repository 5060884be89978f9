/*
 * Fills SmsLoginActivity's mobile field from the "mobile" string extra of its launching intent
 * when ARouter injects it; if the extra is absent, mobile becomes null.
 */
package com.dordaria.app.activity.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmsLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmsLoginActivity t = (SmsLoginActivity)target;
    t.mobile = t.getIntent().getStringExtra("mobile");
  }
}
