package com.melromex.phonemanager.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.entity.AppletEntity;
import com.melromex.phonemanager.parent.entity.CallWhiteEntity;
import com.melromex.phonemanager.parent.entity.CarefulControlListV5Entity;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.entity.HomeDataEntity;
import com.melromex.phonemanager.parent.entity.InterceptAppEntity;
import com.melromex.phonemanager.parent.entity.NetWorkEntity;
import com.melromex.phonemanager.parent.entity.PermissionEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppsEntity;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.util.List;

import app.util.FileUtils2;

/** The resource pipeline: aapt's R keeps the ids that public.xml pins, the app theme is AppCompat's, and the assets are packaged. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pinnedIdsNameTheAppsResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(0x7f120ce1, R.string.tip_enter_app_name_to_search);
        assertEquals("tip_enter_app_name_to_search", res.getResourceEntryName(0x7f120ce1));
        assertEquals(0x7f080198, R.drawable.ic_launcher);
        assertNotNull(res.getDrawable(R.drawable.ic_launcher, null));
        assertEquals(0x7f13000c, R.style.AppTheme);
        assertEquals(16, R.styleable.StateButton_unableTextColor);
    }

    /** The demo data the screens read from assets without a login: each file is packaged and parses into the type its reader uses. */
    @Test
    public void everyDemoDataFileParsesAsItsScreenReadsIt() throws Exception {
        Object[][] files = {
                {"dymaster_test", new TypeToken<List<DouyinSearchResp>>() {}.getType()},
                {"demo_flexible_apps", new TypeToken<List<PersonalAppEntity>>() {}.getType()},
                {"demo_black_apps", new TypeToken<List<PersonalAppEntity>>() {}.getType()},
                {"demo_care_home", new TypeToken<List<CarefulControlListV5Entity>>() {}.getType()},
                {"demo_permission", new TypeToken<List<PermissionEntity>>() {}.getType()},
                {"demo_black_network", new TypeToken<List<NetWorkEntity>>() {}.getType()},
                {"demo_call_white_list", new TypeToken<List<CallWhiteEntity>>() {}.getType()},
                {"demo_flexible_list", new TypeToken<List<FamilyTimePolicyEntity>>() {}.getType()},
                {"demo_flexible_details", FamilyTimePolicyEntity.class},
                {"demo_app_manager", PersonalAppsEntity.class},
                {"demo_home_data", HomeDataEntity.class}};
        for (Object[] file : files) {
            assertNotNull((String) file[0], new Gson().fromJson(FileUtils2.readAsset("temp/" + file[0] + ".json"), (Type) file[1]));
        }
        // the mini-program screen reads demo_mini_details' list by the name of each demo_mini_app tab
        List<InterceptAppEntity> tabs = new Gson().fromJson(FileUtils2.readAsset("temp/demo_mini_app.json"), new TypeToken<List<InterceptAppEntity>>() {}.getType());
        JSONObject details = new JSONObject(FileUtils2.readAsset("temp/demo_mini_details.json"));
        for (InterceptAppEntity tab : tabs) {
            List<AppletEntity> applets = new Gson().fromJson(details.optJSONArray(tab.name).toString(), new TypeToken<List<AppletEntity>>() {}.getType());
            assertFalse(tab.name, applets.isEmpty());
        }
    }

    @Test
    public void appCompatActivityStartsWithTheAppTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // every screen carries its own title bar, so the theme has no action bar over it
        assertNull(activity.getSupportActionBar());
    }
}
