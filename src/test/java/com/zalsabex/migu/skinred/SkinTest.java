/*
 * Checks the skin APK that the build made against the R and BuildConfig classes compiled with it,
 * opening it through SkinHost's open and info so that every lookup goes by name as the host's
 * does. Each test walks R's nested classes by reflection and compares what a field's name, id or
 * the build config promises with what the opened Resources return.
 */
package com.zalsabex.migu.skinred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The skin APK that the build made, opened and looked up by name as the host does (SkinHost). */
@RunWith(RobolectricTestRunner.class)
public class SkinTest {
    private static final String PKG = BuildConfig.APPLICATION_ID;
    /** A hex code at a name's end: six or eight digits, and at most one digit that tells two entries apart. */
    private static final Pattern HEX = Pattern.compile("_([0-9A-Fa-f]{8}|[0-9A-Fa-f]{6})[0-9]?$");
    /** The size that a dimension's name states: an underscore between digits is the decimal point. */
    private static final Pattern SIZE = Pattern.compile("(\\d+(?:_\\d+)?)(dp|sp)?$");

    private final Resources skin = SkinHost.open();

    @Test
    public void apkCarriesTheBuildConfigIdentity() {
        PackageInfo info = SkinHost.info();
        assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    }

    @Test
    public void coloursNamedByValueHaveThatValue() throws Exception {
        int checked = 0;
        for (Field field : R.color.class.getFields()) {
            String name = field.getName();
            Matcher hex = HEX.matcher(name);
            // A trailing code of six digits gets opaque alpha added, so _FF8800 gives 0xFFFF8800,
            // while eight digits keep their own alpha; black, white and transparent are fixed, and
            // any other name gets -1 and is skipped. A long keeps 0xFFFFFFFF non-negative so that
            // -1 alone means skip, and the cast below turns it back into an ARGB int.
            long expected = hex.find() ? Long.parseLong(hex.group(1), 16) | (hex.group(1).length() == 6 ? 0xFF000000L : 0)
                    : name.equals("black") ? 0xFF000000L : name.equals("white") ? 0xFFFFFFFFL : name.equals("transparent") ? 0 : -1;
            if (expected >= 0) {
                assertEquals(name, (int) expected, skin.getColor(skin.getIdentifier(name, "color", PKG), null));
                checked++;
            }
        }
        // The exact number of colours whose value their name states, so adding or renaming such a
        // colour means changing this count.
        assertEquals(40, checked);
    }

    @Test
    public void dimensionsHaveTheSizeTheirNamesState() {
        for (Field field : R.dimen.class.getFields()) {
            Matcher size = SIZE.matcher(field.getName());
            // Every dimension name must end in a size: dp_10 gives 10 with no unit, read as dip,
            // and a name ending 1_5sp gives 1.5 in sp.
            assertTrue(field.getName(), size.find());
            TypedValue value = new TypedValue();
            skin.getValue(skin.getIdentifier(field.getName(), "dimen", PKG), value, true);
            assertEquals(field.getName(), "sp".equals(size.group(2)) ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP,
                    value.getComplexUnit());
            // A delta of zero demands the exact float that the name states.
            assertEquals(field.getName(), Float.parseFloat(size.group(1).replace('_', '.')), TypedValue.complexToFloat(value.data), 0f);
        }
    }

    @Test
    public void everyNameKeepsItsIdInR() throws Exception {
        for (Class<?> type : new Class<?>[] {R.color.class, R.dimen.class, R.drawable.class, R.mipmap.class}) {
            for (Field field : type.getFields()) {
                // Looking a name up in the APK must give the very id compiled into R, or the host
                // would find other resources than the app expects.
                assertEquals(field.getName(), field.getInt(null), skin.getIdentifier(field.getName(), type.getSimpleName(), PKG));
            }
        }
    }

    @Test
    public void everyDrawableAndMipmapInflates() throws Exception {
        for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
            for (Field field : type.getFields()) {
                // This entry is a colour state list, so it is checked on its own below, where it
                // must be stateful.
                if (field.getInt(null) != R.drawable.skin_union_search_selector_tab_textcolor) {
                    assertNotNull(field.getName(), skin.getDrawable(field.getInt(null), null));
                }
            }
        }
        assertTrue(skin.getColorStateList(R.drawable.skin_union_search_selector_tab_textcolor, null).isStateful());
    }
}
