package com.dalrotia.practice.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the route's intent extras into PracticeActivity.
 */
public class PracticeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PracticeActivity substitute = (PracticeActivity)target;
    // A missing practice_type keeps the field's current value, while a missing pager_title sets
    // null.
    substitute.practiceType = substitute.getIntent().getIntExtra("practice_type", substitute.practiceType);
    substitute.pagerTitle = substitute.getIntent().getStringExtra("pager_title");
  }
}
