/*
 * Sets InvitePosterActivity2's member field from the serializable "member" extra of the intent
 * that started it, when ARouter injection is run on that activity.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.user.Member;

public class InvitePosterActivity2$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvitePosterActivity2 substitute = (InvitePosterActivity2)target;
    // member stays null when the intent carries no such extra.
    substitute.member = (Member)substitute.getIntent().getSerializableExtra("member");
  }
}
