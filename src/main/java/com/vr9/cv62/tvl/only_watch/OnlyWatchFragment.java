/*
 * Shows four topic cards under one of two headers, chosen from the app-wide
 * App.getInstance().showTopBar flag. Tapping a card opens either an image-and-text page or a
 * long-image page, with resource ids or resolved strings passed as Intent extras. The header
 * entries open the about screen, restart from SplashActivity, or close the host activity.
 */
package com.vr9.cv62.tvl.only_watch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.EveryDayImageContentActivity;
import com.vr9.cv62.tvl.EveryDayLongActivity;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class OnlyWatchFragment extends BaseFragment {


    /**
     * The four tappable topic cards, each given scale-on-touch feedback at creation.
     */
    @BindView(R.id.cl_function_one) public ConstraintLayout cl_function_one;
    @BindView(R.id.cl_function_two) public ConstraintLayout cl_function_two;
    @BindView(R.id.cl_function_three) public ConstraintLayout cl_function_three;
    @BindView(R.id.cl_function_four) public ConstraintLayout cl_function_four;

    @BindView(R.id.cl_top) public ConstraintLayout cl_top;
    @BindView(R.id.cl_top_two) public ConstraintLayout cl_top_two;

    @BindView(R.id.iv_screen) public ImageView iv_screen;
    @BindView(R.id.iv_back) public ImageView iv_back;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_only_watch;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {

        // Passes iv_screen to setStatusHeight before the headers are set up.
        setStatusHeight(iv_screen);

        // The flag is read once here, so a later change has no effect until the view is created
        // again.
        if (App.getInstance().showTopBar) {
            cl_top.setVisibility(View.VISIBLE);
            cl_top_two.setVisibility(View.GONE);
        } else {
            cl_top_two.setVisibility(View.VISIBLE);
            cl_top.setVisibility(View.GONE);

            // INVISIBLE rather than GONE, so the back arrow keeps its place in the header under
            // MainActivity and cannot be tapped there.
            if (requireActivity() instanceof MainActivity) {
                iv_back.setVisibility(View.INVISIBLE);
            }
        }

        addScaleTouch2(cl_function_one);
        addScaleTouch2(cl_function_two);
        addScaleTouch2(cl_function_three);
        addScaleTouch2(cl_function_four);
    }

    @OnClick({R.id.tv_base, R.id.tv_connect, R.id.iv_back, R.id.cl_function_one, R.id.cl_function_two, R.id.cl_function_three, R.id.cl_function_four})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                requireActivity().finish();
                break;
            case R.id.tv_base:
                startActivity(new Intent(requireContext(), OnlyAboutActivity.class));
                break;
            case R.id.tv_connect:
                // The host finishes right after SplashActivity starts, so pressing back does not
                // return to this screen.
                startActivity(new Intent(requireContext(), SplashActivity.class));
                requireActivity().finish();
                break;
            case R.id.cl_function_one:
                openImageContent(R.mipmap.ic_tab_three_1_title, R.string.tab_three_1_title, R.string.tab_three_1_content);
                break;
            case R.id.cl_function_two:
                openImageContent(R.mipmap.ic_tab_three_2_title, R.string.tab_three_2_title, R.string.tab_three_2_content);
                break;
            case R.id.cl_function_three:
                // The fixed numbers 1125 and 4215 are passed as the width and height extras for
                // this card's image.
                openLongImage(1125, 4215, R.mipmap.ic_tab_three_3_content);
                break;
            case R.id.cl_function_four:
                openImageContent(R.mipmap.ic_tab_three_4_title, R.string.tab_three_4_title, R.string.tab_three_4_content);
                break;
        }
    }

    // 打开长图 -> width 宽 height 高
    public final void openLongImage(int width, int height, @DrawableRes int src) {
        // The extra keys "width", "height" and "src" must match the keys that EveryDayLongActivity
        // reads.
        Intent intent = new Intent(requireContext(), EveryDayLongActivity.class);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.putExtra("src", src);

        startActivity(intent);
    }

    /**
     * Titles and text are resolved to strings here, while the image goes as a resource id under
     * "src"; getString needs the fragment to be attached.
     */
    public final void openImageContent(@DrawableRes int src, @StringRes int titleRes, @StringRes int textRes) {
        Intent intent = new Intent(requireContext(), EveryDayImageContentActivity.class);
        intent.putExtra("src", src);
        intent.putExtra("title", getString(titleRes));
        intent.putExtra("text", getString(textRes));

        startActivity(intent);
    }
}
