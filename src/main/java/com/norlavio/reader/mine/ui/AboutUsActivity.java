/*
 * Shows a static about page with a close button, a fixed title and the app's version name; it uses
 * no presenter, so createPresenter returns null.
 */
package com.norlavio.reader.mine.ui;

import android.view.View;
import android.widget.TextView;

import com.norlavio.reader.baselib.base.BaseAppCompatActivity;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.utils.AppUtils;
import com.norlavio.reader.mine.R;

public class AboutUsActivity extends BaseAppCompatActivity {

    @Override
    public int getLayoutId() {
        return R.layout.bookmine_about_us;
    }

    @Override
    public void initView() {
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView topTitleTv = findViewById(R.id.top_title_tv);
        topTitleTv.setText("关于我们");
        TextView versionTv = findViewById(R.id.version_tv);
        // The label reads the fixed prefix, then "v", then whatever version name AppUtils returns
        // for this context.
        versionTv.setText("当前版本v" + AppUtils.getVersionName(this));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
