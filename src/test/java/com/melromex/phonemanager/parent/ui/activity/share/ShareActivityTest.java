package com.melromex.phonemanager.parent.ui.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;
import com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyCreateActivity;
import com.melromex.phonemanager.parent.ui.view.ShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.util.SpUtils;
import event.WechatAuthEvent;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** Job 56: the referral / points / activity H5 centre and what its page asks the app to do. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    @Before
    public void logIn() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 3}", UserInfoEntity.class));
    }

    private static ShareActivity open(Intent intent) {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        TestBackend.idle();
        return activity;
    }

    private static String loadedUrl(ShareActivity activity) {
        return shadowOf((WebView) activity.webView.getView()).getLastLoadedUrl();
    }

    @Test
    public void theAppsOwnPagesGetTheTokenAndOthersDoNot() {
        assertTrue(loadedUrl(open(new Intent().putExtra("toJudgePage", "/lottery/detail")))
                .startsWith("https://h5.parent-app.example/lottery/detail?token=t1&time="));
        assertTrue(loadedUrl(open(new Intent().putExtra("url", "/webActivity/referralAssist")))
                .startsWith("https://h5.parent-app.example/webActivity/referralAssist?token=t1&time="));
        assertEquals("https://other.example/page", loadedUrl(open(new Intent().putExtra("url", "https://other.example/page"))));
    }

    @Test
    public void sharingFromThePageCountsTheShareAndOffersTheTargetsEvenWhenRefused() {
        List<Throwable> uncaught = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(uncaught::add);
        ShareActivity activity = open(new Intent().putExtra("from", "vipCenter"));
        activity.new JS().share("邀请好友", "一起用", "https://img.example/a.png");
        TestBackend.idle();

        assertEquals("t1", backend.last("/api/promote/share-accout").header("token"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // the shipped backend refuses ("not an agent"); that must not reach the crash handler
        assertEquals(new ArrayList<>(), uncaught);
    }

    @Test
    public void wechatsAnswerToAShareBindsNothing() {
        open(new Intent());
        WechatAuthEvent answer = new WechatAuthEvent();
        answer.resp = new SendMessageToWX.Resp();
        EventBus.getDefault().post(answer);
        TestBackend.idle();

        assertNull(backend.last("/api/biz/v2/auth/phone-bind-wx"));
    }

    @Test
    public void payingByWechatFromThePageWithoutWechatSaysSo() {
        ShareActivity activity = open(new Intent().putExtra("toJudgePage", "/top-up"));
        activity.new JS().payWechat("{\"appid\": \"wx1\", \"sign\": \"s\"}");
        TestBackend.idle();

        assertEquals(activity.getString(R.string.tip_wechat_not_installed_cannot_pay), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFamilyLinkOfThePageOpensCreatingAGroupWhenThereIsNone() {
        ShareActivity activity = open(new Intent());
        activity.new JS().skipPage("com.melromex.phonemanager.parent.ui.activity.PersonalCenter.MineFamilyActivity");

        assertEquals(MineFamilyCreateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
