/*
 * Checks that the activity the manifest registers for the main launcher intent shows the
 * splash_screen layout as its only content view once Robolectric has created, started and resumed
 * it.
 */
package com.Lannera.Exercise.am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherActivityShowsTheSplashScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The intent is limited to this app's own package, so a null result means this app
        // declares no launcher activity.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        assertNotNull("the manifest names no launcher activity", launcher);

        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class)).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A fresh copy inflated with no parent serves as the reference; the shown views are other
        // instances, so only the root class and its child count are compared.
        View splash = LayoutInflater.from(activity).inflate(R.layout.splash_screen, null);
        assertEquals(1, content.getChildCount());
        assertEquals(splash.getClass(), content.getChildAt(0).getClass());
        assertEquals(((ViewGroup) splash).getChildCount(), ((ViewGroup) content.getChildAt(0)).getChildCount());
    }
}
