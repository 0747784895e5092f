package com.zalsabex.migu.skinred;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The skin APK that the build made, opened and looked up by name as the host does (SkinHost). */
@RunWith(RobolectricTestRunner.class)
public class SkinTest {
    private static final String PKG = BuildConfig.APPLICATION_ID;

    private final Resources skin = SkinHost.open();

    @Test
    public void apkCarriesTheBuildConfigIdentity() {
        PackageInfo info = SkinHost.info();
        assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    }

    @Test
    public void hostPrintsALineForEachName() {
        assertEquals("color/skin_MGHighlightColor = #FFE91E63", SkinHost.describe(skin, PKG, "color/skin_MGHighlightColor"));
        assertEquals("dimen/skin_sh_12sp = 12.0sp", SkinHost.describe(skin, PKG, "dimen/skin_sh_12sp"));
        assertEquals("color/skin_none: not in the skin", SkinHost.describe(skin, PKG, "color/skin_none"));
    }
}
