/*
 * Copies launch extras into BookStoreCateMoreActivity's fields: "mStyleId", "mName" and "mCateId"
 * become styleId, pageName and cateId, which are null when absent. "mSex" sets sex, and the
 * field's current value serves as the default when that extra is missing.
 */
package com.norlavio.reader.bookstore.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookStoreCateMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookStoreCateMoreActivity substitute = (BookStoreCateMoreActivity)target;
    substitute.styleId = substitute.getIntent().getStringExtra("mStyleId");
    substitute.pageName = substitute.getIntent().getStringExtra("mName");
    substitute.cateId = substitute.getIntent().getStringExtra("mCateId");
    substitute.sex = substitute.getIntent().getIntExtra("mSex", substitute.sex);
  }
}
