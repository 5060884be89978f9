/*
 * Copies the launching intent's "result" string extra into TbCheckMsgActivity's result field when
 * ARouter's inject is called with that activity.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TbCheckMsgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TbCheckMsgActivity substitute = (TbCheckMsgActivity)target;
    // result becomes null when the intent carries no "result" extra.
    substitute.result = substitute.getIntent().getStringExtra("result");
  }
}
