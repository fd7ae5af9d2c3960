/*
 * Copies the mSearchKey extra of the launch intent into BookStoreResultActivity's searchKey when
 * ARouter injects it; a missing extra sets searchKey to null.
 */
package com.norlavio.reader.bookstore.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookStoreResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookStoreResultActivity substitute = (BookStoreResultActivity)target;
    substitute.searchKey = substitute.getIntent().getStringExtra("mSearchKey");
  }
}
