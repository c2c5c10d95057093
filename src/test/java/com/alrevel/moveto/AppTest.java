/*
 * Robolectric tests checking that generated resource ids, installed package details and the launch
 * activity all match the build's resources and configuration. Every test reads through the
 * application context held in one field.
 */
package com.alrevel.moveto;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdInRNamesItsResource() throws Exception {
    Resources res = context.getResources();
    // Walks each nested R class and its fields; dots in resource names become underscores in field
    // names, hence the replace.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
    assertEquals("moveto", res.getString(R.string.app_name));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    // Opaque white in ARGB.
    assertEquals(0xFFFFFFFF, res.getColor(R.color.activityBackground, null));
  }

  @Test
  public void installedPackageIsBuildConfigs() throws Exception {
    PackageInfo info = context.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
  }

  @Test
  public void launcherStartsMainActivityInAppTheme() {
    // Resolves the activity registered for launching; a null intent here fails the test.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertEquals("moveto", activity.getTitle().toString());
    TypedValue background = new TypedValue();
    // Passing false keeps the reference unresolved, so data holds the color's resource id rather
    // than its value.
    activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, false);
    assertEquals(R.color.activityBackground, background.data);
  }
}
