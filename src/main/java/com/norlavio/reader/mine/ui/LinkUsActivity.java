/*
 * Shows a contact page with a close button and a fixed title; the open button launches an
 * ACTION_VIEW intent for a chat deep link built from a fixed number. It has no presenter, so
 * createPresenter returns null.
 */
package com.norlavio.reader.mine.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlavio.reader.baselib.base.BaseAppCompatActivity;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.mine.R;

@Route(path = "/mine/LinkUsActivity")
public class LinkUsActivity extends BaseAppCompatActivity {
    @Override
    public int getLayoutId() {
                    return R.layout.bookmine_link_us;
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
            topTitleTv.setText("联系我们");

            findViewById(R.id.open_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the link scheme; the catch prints it, and the tap then does nothing visible.
                    try {
                        String qqNumber = "123456789";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber)));
                    } catch (Exception e) {
                            e.printStackTrace();
                    }
                }
            });
        }

        @Override
    public BasePresenter createPresenter() {
                    return null;
            }
            }
