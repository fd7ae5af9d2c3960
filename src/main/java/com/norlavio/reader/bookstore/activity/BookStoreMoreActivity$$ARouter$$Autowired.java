/*
 * Copies launch extras into BookStoreMoreActivity: "mStyleId" and "mName" become styleId and
 * pageName, which are null when absent. "mSex" sets sex, and the field's current value is kept as
 * the default.
 */
package com.norlavio.reader.bookstore.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookStoreMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookStoreMoreActivity substitute = (BookStoreMoreActivity)target;
    substitute.styleId = substitute.getIntent().getStringExtra("mStyleId");
    substitute.pageName = substitute.getIntent().getStringExtra("mName");
    substitute.sex = substitute.getIntent().getIntExtra("mSex", substitute.sex);
  }
}
