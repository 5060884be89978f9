/*
 * Copies the "member" serializable extra from the launching Intent into WithdrawActivity.member
 * when ARouter injects that activity. An absent extra leaves member null, and the cast requires
 * any value present to be a Member.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.user.Member;

public class WithdrawActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawActivity substitute = (WithdrawActivity)target;
    substitute.member = (Member) substitute.getIntent().getSerializableExtra("member");
  }
}
