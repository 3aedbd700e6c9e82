package com.melromex.phonemanager.parent.ui.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/** Job 56: the good-review tutorial the H5 centre opens on Huawei: copy the review, go to the store. */
@RunWith(RobolectricTestRunner.class)
public class CommentGuideActivityTest {
    @Rule
    public TestBackend backend = new TestBackend("{}");

    @Test
    public void goingToReviewCopiesTheTextOpensAppGalleryAndRemembersIt() {
        PackageInfo appGallery = new PackageInfo();
        appGallery.packageName = "com.huawei.appmarket";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(appGallery);
        CommentGuideActivity activity = Robolectric.buildActivity(CommentGuideActivity.class).setup().get();
        activity.findViewById(R.id.tvSubmit).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.getString(R.string.label_num_help_parent), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.huawei.appmarket", shadowOf(activity).getNextStartedActivity().getPackage());
        // ShareActivity rewards the review when the user comes back within five minutes
        assertEquals(true, SpUtils.get("evaluate", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goingToReviewOpensThisAppsStorePage() {
        CommentGuideActivity activity = Robolectric.buildActivity(CommentGuideActivity.class).setup().get();
        activity.findViewById(R.id.tvSubmit).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }
}
