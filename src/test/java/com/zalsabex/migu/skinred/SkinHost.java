package com.zalsabex.migu.skinred;

import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host app's part, on Robolectric's stand-in phone: opens the skin APK that the build made
 * (system property skin.apk) and prints one line for each type/name in the system property skin.names.
 * Run: mvn -q test -Dtest=SkinHost -Dskin.names=color/skin_MGHighlightColor,dimen/dp_10
 */
@RunWith(RobolectricTestRunner.class)
public class SkinHost {
    static final String APK = System.getProperty("skin.apk");

    /** The skin's identity, read from the archive as the host reads it. */
    static PackageInfo info() {
        return RuntimeEnvironment.getApplication().getPackageManager().getPackageArchiveInfo(APK, 0);
    }

    /** The skin's resources, in an AssetManager of their own. */
    static Resources open() {
        AssetManager assets = new AssetManager();
        assets.addAssetPath(APK);
        Resources host = RuntimeEnvironment.getApplication().getResources();
        return new Resources(assets, host.getDisplayMetrics(), host.getConfiguration());
    }

    /** One line for type/name: a colour as #AARRGGBB, a dimension with its unit, a drawable's class. */
    static String describe(Resources skin, String pkg, String typeAndName) {
        int id = skin.getIdentifier(typeAndName, null, pkg);
        if (id == 0) {
            return typeAndName + ": not in the skin";
        }
        switch (skin.getResourceTypeName(id)) {
            case "color":
                return typeAndName + " = " + String.format("#%08X", skin.getColor(id, null));
            case "dimen":
                TypedValue value = new TypedValue();
                skin.getValue(id, value, true);
                return typeAndName + " = " + TypedValue.coerceToString(value.type, value.data);
            default:
                return typeAndName + " = " + skin.getDrawable(id, null).getClass().getSimpleName();
        }
    }

    @Test
    public void run() {
        Resources skin = open();
        String pkg = info().packageName;
        for (String name : System.getProperty("skin.names", "").split(",")) {
            if (!name.isBlank()) {
                System.out.println(describe(skin, pkg, name.trim()));
            }
        }
    }
}
