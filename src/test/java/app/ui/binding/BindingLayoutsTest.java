package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Every view binding in app.ui.binding inflates its layout: each id it looks up is there with the
 * view type it casts to. Bindings with only bind(View) (parts of other layouts) are not inflated.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        Set<String> files = new TreeSet<>();
        for (URL dir : Collections.list(getClass().getClassLoader().getResources("app/ui/binding"))) {
            files.addAll(Arrays.asList(new File(dir.toURI()).list()));
        }
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : files) {
            if (!file.endsWith(".class") || file.contains("$")) continue;
            Class<?> type = Class.forName("app.ui.binding." + file.replace(".class", ""));
            if (!ViewBinding.class.isAssignableFrom(type)) continue;
            Method inflate = find(type, LayoutInflater.class);
            Object[] args = {inflater};
            if (inflate == null) {
                inflate = find(type, LayoutInflater.class, ViewGroup.class, boolean.class);
                args = new Object[]{inflater, new FrameLayout(activity), false};
            }
            if (inflate == null) {
                inflate = find(type, LayoutInflater.class, ViewGroup.class);
                args = new Object[]{inflater, new FrameLayout(activity)};
            }
            if (inflate == null) continue;
            inflated++;
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, args);
                if (binding == null || binding.getRoot() == null) failures.add(type.getSimpleName() + ": no root");
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue("no bindings found", inflated > 0);
        assertTrue(failures.size() + " of " + inflated + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static Method find(Class<?> type, Class<?>... params) {
        try {
            return type.getMethod("inflate", params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
