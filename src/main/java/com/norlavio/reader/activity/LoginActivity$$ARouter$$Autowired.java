/*
 * Fills a LoginActivity's routed fields when ARouter injects it: the serialization service is
 * fetched first, then from is read from the mFrom extra, keeping its current value when the extra
 * is absent.
 */
package com.norlavio.reader.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.from = substitute.getIntent().getIntExtra("mFrom", substitute.from);
  }
}
