/*
 * Copies launch-intent extras into BookStoreNavigationActivity's fields when ARouter injects it,
 * reading each field from the extra key given in that field's @Autowired name.
 */
package com.norlavio.reader.bookstore.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookStoreNavigationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookStoreNavigationActivity substitute = (BookStoreNavigationActivity)target;
    substitute.styleId = substitute.getIntent().getStringExtra("mStyleId");
    substitute.pageName = substitute.getIntent().getStringExtra("mName");
    // A missing mChannel extra keeps channel at its current value, while each missing string extra
    // sets its field to null.
    substitute.channel = substitute.getIntent().getIntExtra("mChannel", substitute.channel);
    substitute.styleInfoId = substitute.getIntent().getStringExtra("style_info_id");
    substitute.readSrcEid = substitute.getIntent().getStringExtra("readSrcEid");
    substitute.srcEid = substitute.getIntent().getStringExtra("srcEid");
  }
}
