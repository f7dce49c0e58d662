/*
 * Shows an about screen with a back button and entries for the privacy policy, notices, contact
 * details and the user agreement. initView passes iv_screen to setStatusHeight, and onViewClicked
 * either opens the matching page or web link or closes the screen.
 */
package com.vr9.cv62.tvl.only_watch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.vr9.cv62.tvl.AboutNoticeActivity;
import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class OnlyAboutActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayout() {
        return R.layout.activity_only_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
    }

    @OnClick({R.id.iv_back, R.id.rl_test_google, R.id.rl_about_notice, R.id.rl_setting_score, R.id.rl_setting_invited})
    public void onViewClicked(View view) {
        // Taps that isFastClick reports as too quick are dropped before any case runs.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_test_google:
                // The privacy policy opens as a web page through BFYMethod, not as a screen in
                // this app.
                BFYMethod.openUrl(this, UrlType.UrlTypePrivacy);
                break;
            case R.id.rl_about_notice:
                startActivity(new Intent(this, AboutNoticeActivity.class));
                break;
            // Despite its id, this entry opens ContactUsActivity.
            case R.id.rl_setting_score:// 联系我们
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.rl_setting_invited:
                BFYMethod.openUrl(this, UrlType.UrlTypeUserAgreement);
                break;
        }
    }

}
