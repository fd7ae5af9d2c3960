/*
 * Copies six string extras from the launching intent into RechargeActivity's @Autowired fields
 * when ARouter injects it. An extra that is absent leaves its field null.
 */
package com.norlavio.reader.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeActivity substitute = (RechargeActivity)target;
    substitute.source = substitute.getIntent().getStringExtra("source");
    substitute.bookType = substitute.getIntent().getStringExtra("bookType");
    // The extra keys use snake case here, "book_id" and "chapter_id", unlike the field names.
    substitute.bookId = substitute.getIntent().getStringExtra("book_id");
    substitute.sort = substitute.getIntent().getStringExtra("sort");
    substitute.chapterId = substitute.getIntent().getStringExtra("chapter_id");
    substitute.srcEid = substitute.getIntent().getStringExtra("srcEid");
  }
}
