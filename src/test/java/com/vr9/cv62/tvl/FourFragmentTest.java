/*
 * Robolectric tests for the FourFragment held as MainActivity's beatsFragment. Each test first
 * fixes the input-method state with Ui.ime(enabled, current), then starts the activity. It drives
 * the fragment through clicks, activity results, lifecycle changes and broadcasts. Assertions read
 * the fragment's views and fields, started intents, the latest toast and the preference keys it
 * writes.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.Ui.click;
import static com.vr9.cv62.tvl.Ui.ime;
import static com.vr9.cv62.tvl.Ui.started;
import static com.vr9.cv62.tvl.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.fragment.FourFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FourFragmentTest {

    @Before
    public void setUp() throws Exception {
        Ui.pauseFrames();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failing ones.
        Ui.reset();
    }

    /**
     * Kept so a test can pause, resume or destroy the same activity whose fragment it holds.
     */
    ActivityController<MainActivity> controller;

    FourFragment start() {
        // setup() runs create, start and resume, so the fragment's views are bound before any
        // assertion.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get().beatsFragment;
    }

    @Test
    public void stepOneOpensSettingsAndTipsWhenStillDisabled() {
        ime(false, false);
        FourFragment fragment = start();
        click(fragment.tv_main_1);
        ShadowActivity activity = shadowOf(controller.get());
        // Step one launches the system input-method settings for a result, not as a plain start.
        ShadowActivity.IntentForResult request = activity.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, request.intent.getAction());
        // The toast carries the fragment's own dialogView instead of text.
        assertEquals(fragment.dialogView, ShadowToast.getLatestToast().getView());

        // Coming back with the method still disabled opens the tip layer.
        activity.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(fragment.tipLayer.isShow());
        // btn_know relaunches settings and leaves the tip open; only btn_not_now closes it.
        click(fragment.tipLayer.getView(R.id.btn_know));
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, activity.getNextStartedActivityForResult().intent.getAction());
        assertTrue(fragment.tipLayer.isShow());
        click(fragment.tipLayer.getView(R.id.btn_not_now));
        assertFalse(fragment.tipLayer.isShow());

        ime(true, false);
        // Once the method is enabled, step one only reports that with a toast and starts nothing.
        click(fragment.tv_main_1);
        assertEquals("您已开启不折叠输入法", toast());
        assertNull(activity.getNextStartedActivityForResult());
    }

    @Test
    public void enablingInSettingsClosesTheTipAndUpdatesTheSteps() {
        ime(false, false);
        FourFragment fragment = start();
        fragment.showTipDialog();
        click(fragment.tv_main_1);
        ShadowActivity activity = shadowOf(controller.get());
        ime(true, false);
        // The result arrives after the state changed, so the fragment is expected to close the
        // tip.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertFalse(fragment.tipLayer.isShow());
        // After a resume the label must read enabled and waitingForImeSettings must be false.
        controller.pause().resume();
        assertEquals("已开启", fragment.tv_main_1.getText().toString());
        assertFalse(fragment.waitingForImeSettings);
        controller.pause().stop().destroy();
        // Destroying the activity must unregister the fragment's INPUT_METHOD_CHANGED receiver.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("android.intent.action.INPUT_METHOD_CHANGED")));
    }

    @Test
    public void statusViewsFollowEnabledAndCurrent() {
        ime(false, false);
        FourFragment fragment = start();
        // With nothing enabled, both steps show the same prompt and the first guide card is
        // visible.
        assertEquals("去开启", fragment.tv_main_1.getText().toString());
        assertEquals("去开启", fragment.tv_main_2.getText().toString());
        assertEquals(View.VISIBLE, fragment.cl_guide_1.getVisibility());

        ime(true, false);
        // Enabling alone is picked up on resume: step one switches, step two does not, and the
        // guide moves to card two.
        controller.pause().resume();
        assertEquals("已开启", fragment.tv_main_1.getText().toString());
        assertEquals("去开启", fragment.tv_main_2.getText().toString());
        assertEquals(View.INVISIBLE, fragment.cl_guide_1.getVisibility());
        assertEquals(View.VISIBLE, fragment.cl_guide_2.getVisibility());

        ime(true, true);
        // Step two updates from the broadcast without any resume. Ui.idle lets the queued delivery
        // run before the checks.
        controller.get().sendBroadcast(new Intent("android.intent.action.INPUT_METHOD_CHANGED"));
        Ui.idle();
        assertEquals("已开启", fragment.tv_main_2.getText().toString());
        assertEquals(View.INVISIBLE, fragment.cl_guide_2.getVisibility());
        // Finishing both steps also ends the guide for good.
        assertTrue(PreferenceUtil.getBoolean("guideShowOver", false));
    }

    @Test
    public void stepTwoNeedsStepOne() {
        ime(false, false);
        FourFragment fragment = start();
        click(fragment.tv_main_2);
        // Step two rejects the click with a toast while step one is undone.
        assertEquals("请先完成步骤一", toast());

        ime(true, false);
        // Clearing toasts first lets assertNull prove that no new toast appears once step one is
        // done.
        ShadowToast.reset();
        click(fragment.tv_main_2);
        assertNull(toast());
    }

    @Test
    public void goToWeChatNeedsTheCurrentInputMethod() {
        ime(true, false);
        FourFragment fragment = start();
        click(fragment.cl_go_we_chat);
        // When the method is enabled but not current, the tap shows a toast and starts nothing.
        assertEquals("请先切换到不折叠输入法", toast());
        assertNull(started());

        ime(true, true);
        click(fragment.cl_go_we_chat);
        // Only when the method is current does the fragment start WeChat.
        assertEquals("com.tencent.mm", started().getComponent().getPackageName());
    }

    @Test
    public void closingAGuideCardEndsTheGuide() {
        ime(false, false);
        FourFragment fragment = start();
        assertEquals(View.VISIBLE, fragment.cl_guide_1.getVisibility());
        // The close icon is found through the activity, because the fragment has no field for it.
        click(controller.get().findViewById(R.id.iv_guide_1_close));
        assertEquals(View.INVISIBLE, fragment.cl_guide_1.getVisibility());
        assertTrue(PreferenceUtil.getBoolean("guideShowOver", false));

        // A fresh activity reads "guideShowOver" and keeps both guide cards hidden.
        fragment = start();
        assertNotEquals(View.VISIBLE, fragment.cl_guide_1.getVisibility());
        assertNotEquals(View.VISIBLE, fragment.cl_guide_2.getVisibility());
    }

    @Test
    public void secondGuideCardClosesOnceCurrent() {
        ime(true, true);
        FourFragment fragment = start();
        // Forced visible so the test can check that tapping tv_guide_2 hides it when the method is
        // already current.
        fragment.cl_guide_2.setVisibility(View.VISIBLE);
        click(controller.get().findViewById(R.id.tv_guide_2));
        assertEquals(View.INVISIBLE, fragment.cl_guide_2.getVisibility());
        assertTrue(PreferenceUtil.getBoolean("guideShowOver", false));
    }

    @Test
    public void signatureIsSavedAndSwitchesThePanels() {
        FourFragment fragment = start();
        assertEquals(View.VISIBLE, fragment.cl_sign_n.getVisibility());
        click(controller.get().findViewById(R.id.tv_into_sign));
        Intent intent = started();
        assertEquals(SignActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the captured intent, so SignActivity starts exactly as the fragment launched
        // it.
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        click(sign.findViewById(R.id.btn_save));
        assertEquals(sign.getString(R.string.sign_empty), toast());
        // An empty save leaves the screen open.
        assertFalse(sign.isFinishing());
        ((EditText) sign.findViewById(R.id.et_sign)).setText(" 来自我的手机 ");
        click(sign.findViewById(R.id.btn_save));
        assertTrue(sign.isFinishing());
        // The padded input is stored trimmed.
        assertEquals("来自我的手机", PreferenceUtil.getString("sign", ""));

        // After a resume the no-signature panel hides and the signature panel shows.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, fragment.cl_sign_n.getVisibility());
        assertEquals(View.VISIBLE, fragment.cl_sign_s.getVisibility());
        click(fragment.sb_sign);
        // Toggling sb_sign persists "openSign" as true.
        assertTrue(PreferenceUtil.getBoolean("openSign", false));
        // The edit entry in the shown panel opens SignActivity again.
        click(fragment.tv_setting_sign);
        assertEquals(SignActivity.class.getName(), started().getComponent().getClassName());
    }
}
