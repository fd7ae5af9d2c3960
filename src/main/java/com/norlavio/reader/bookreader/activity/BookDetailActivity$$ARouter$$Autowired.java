/*
 * Copies the launching intent's string extras into BookDetailActivity's autowired fields when
 * ARouter injects it. Some extra keys differ from the field names: "mBookId" fills bookId and
 * "top_source" fills topSource. Any extra that is absent leaves its field null.
 */
package com.norlavio.reader.bookreader.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookDetailActivity substitute = (BookDetailActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("mBookId");
    substitute.source = substitute.getIntent().getStringExtra("source");
    substitute.topSource = substitute.getIntent().getStringExtra("top_source");
    substitute.srcEid = substitute.getIntent().getStringExtra("srcEid");
    substitute.readSrcEid = substitute.getIntent().getStringExtra("readSrcEid");
  }
}
