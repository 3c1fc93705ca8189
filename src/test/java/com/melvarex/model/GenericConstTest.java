/*
 * These tests check GenericConst's constants through their observable behaviour: exact strings,
 * ratios within a tolerance, and date patterns exercised by formatting and parsing. valuesOf reads
 * public static fields by reflection, filtered by a name regex, so groups of constants can be
 * checked without naming each one. assertDistinct then requires that a group has more than one
 * member and no duplicates. utc builds US-locale formatters fixed to UTC, so time results do not
 * depend on the machine's zone.
 */
package com.melvarex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class GenericConstTest {

    /** The values of the public static fields whose names match the pattern. */
    private static List<Object> valuesOf(String namePattern) throws IllegalAccessException {
        List<Object> values = new ArrayList<>();
        for (Field field : GenericConst.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)
                    && field.getName().matches(namePattern)) {
                // The null receiver works because only static fields reach here; primitive
                // constants come back boxed.
                values.add(field.get(null));
            }
        }
        return values;
    }

    private static void assertDistinct(String family, List<?> values) {
        // Requiring more than one value catches a regex that matches nothing, where distinctness
        // would pass vacuously.
        assertTrue(family + " found", values.size() > 1);
        // HashSet compares with equals, so any duplicate value shrinks the set below the list
        // size.
        assertEquals(family + " distinct: " + values, values.size(), new HashSet<>(values).size());
    }

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Durations are built as Dates counted from the epoch, so formatting in UTC shows them as
        // elapsed time; another zone's offset would shift the hour.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @Test
    public void endpointJoinsBaseAndPathWithOneSlash() {
        assertEquals("https://backend.example/api56/fetchApplicationData",
                GenericConst.FETCH_APPLICATION_DATA_URL);
    }

    @Test
    public void ratiosMatchTheirDefinitions() {
        assertEquals(297.0 / 210, GenericConst.ISO_A4_RATIO, 1e-9);
        assertEquals((1 + Math.sqrt(5)) / 2, GenericConst.GOLDEN_RATIO, 1e-10);
    }

    @Test
    public void lookupKeysAreDistinctWithinEachFamily() throws IllegalAccessException {
        assertDistinct("preference keys", valuesOf("SYSTEM_PREFS|.*_PREF_NAME"));
        assertDistinct("fragment tags",
                valuesOf(".*_FRAGMENT_TAG|FULLSCREEN_FRAGMENT_TITLE|PERSISTENT_DIALOG_TAG"));
        List<Object> intents = new ArrayList<>();
        // This matches every public static field, and the prefix filter then keeps only the
        // strings in that namespace.
        for (Object value : valuesOf(".*")) {
            if (value instanceof String && ((String) value).startsWith("com.melvarex.vttmag.")) {
                intents.add(value);
            }
        }
        assertDistinct("intent actions and categories", intents);
    }

    @Test
    public void fontPathIsAFormatPattern() {
        assertEquals("fonts/name.ttf", String.format(GenericConst.FONTS_ASSET_PATH, "name.ttf"));
    }

    @Test
    public void periodicityCodesAreAUnitAndACount() throws IllegalAccessException {
        List<Object> codes = valuesOf("PERIODICITY_.*");
        for (Object code : codes) {
            // A code is a unit letter d, m or y followed by a count with no leading zero, such as
            // "m3"; "m0" and "m03" fail.
            assertTrue(code.toString(), code.toString().matches("[dmy][1-9][0-9]*"));
        }
        assertDistinct("periodicity codes", codes);
    }

    @Test
    public void dateAndTimeFormats() throws Exception {
        SimpleDateFormat source = new SimpleDateFormat(GenericConst.SOURCE_DATE_FORMAT, Locale.US);
        // The Calendar uses the default zone, as the parser did, so the year, month and day fields
        // read back unchanged.
        Calendar day = Calendar.getInstance();
        day.setTime(source.parse("2026-12-16"));
        assertEquals(2026, day.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, day.get(Calendar.MONTH));
        assertEquals(16, day.get(Calendar.DAY_OF_MONTH));
        assertEquals("2026-12-16", source.format(day.getTime()));

        // This is 3903 seconds, or 3,903,000 ms; the 1000L keeps the product in long arithmetic.
        long oneHourFiveMinutesThreeSeconds = (3600 + 5 * 60 + 3) * 1000L;
        assertEquals("01:05:03", utc(GenericConst.TIME_FORMAT_IN_HOURS)
                .format(new Date(oneHourFiveMinutesThreeSeconds)));
        assertEquals("05:03", utc(GenericConst.TIME_FORMAT_IN_MINUTES).format(new Date((5 * 60 + 3) * 1000L)));
    }

    @Test
    public void rssDatesWriteHourZeroAndReadTheOffset() throws Exception {
        SimpleDateFormat rss = utc(GenericConst.RSS_DATE_FORMAT_1);
        assertEquals("Thu, 01 Jan 1970 00:00:00 +0000", rss.format(new Date(0)));
        assertEquals(new Date(0), rss.parse("Thu, 01 Jan 1970 00:00:00 +0000"));
        SimpleDateFormat iso = utc(GenericConst.RSS_DATE_FORMAT_2);
        // 02:00 at +02:00 is 00:00 UTC, which is the epoch.
        assertEquals(new Date(0), iso.parse("1970-01-01T02:00:00+02:00"));
        // 00:00 at -05:00 is 05:00 UTC, which is 18,000,000 ms.
        assertEquals(new Date(5 * 3600 * 1000L), iso.parse("1970-01-01T00:00:00-05:00"));
    }

    @Test
    public void purchaseTypesAndBillingCodesAreDistinct() throws IllegalAccessException {
        assertNotEquals(GenericConst.PURCHASE_TYPE_IN_APP, GenericConst.PURCHASE_TYPE_SUBSCRIPTION);
        assertDistinct("billing codes", valuesOf("BILLING_.*"));
    }
}
