/*
 * Copies BookReaderActivity's routing values from its launching intent when ARouter injects it.
 * The "startPage" extra lands in v6Code and "top_source" lands in topSource; each string extra
 * that is absent leaves its field null.
 */
package com.norlavio.reader.bookreader.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookReaderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookReaderActivity substitute = (BookReaderActivity)target;
    substitute.mBookId = substitute.getIntent().getStringExtra("mBookId");
    // lastChapter passes its current value as the default, so a missing extra keeps the field's
    // initial value instead of setting it to zero.
    substitute.lastChapter = substitute.getIntent().getIntExtra("lastChapter", substitute.lastChapter);
    substitute.topSource = substitute.getIntent().getStringExtra("top_source");
    substitute.source = substitute.getIntent().getStringExtra("source");
    substitute.srcEid = substitute.getIntent().getStringExtra("srcEid");
    substitute.v6Code = substitute.getIntent().getStringExtra("startPage");
  }
}
