/*
 * Fills BindAlipayActivity's member field from the launching Intent's serializable extra keyed
 * "member", so the screen can prefill an existing binding; ARouter.inject in the activity reaches
 * inject here, and the target must be a BindAlipayActivity.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.user.Member;

public class BindAlipayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindAlipayActivity substitute = (BindAlipayActivity)target;
    substitute.member = (Member) substitute.getIntent().getSerializableExtra("member");
  }
}
