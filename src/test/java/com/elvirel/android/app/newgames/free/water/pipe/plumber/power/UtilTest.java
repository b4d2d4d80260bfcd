/*
 * Checks that values written through the preferences helper read back through a second instance,
 * and checks the date helper's format.
 */
package com.elvirel.android.app.newgames.free.water.pipe.plumber.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elvirel.android.app.newgames.free.water.pipe.plumber.power.util.DataProccessor;
import com.elvirel.android.app.newgames.free.water.pipe.plumber.power.util.DateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Issue 4, jobs 4 and 5: the preferences helper and the date helper.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void preferencesAreReadBackThroughANewHelperAndMissingKeysReadTheirDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // Built with the context before any static setter is called.
        new DataProccessor(context);
        DataProccessor.setInt("level", 7);
        DataProccessor.setStr("player", "Ann");
        DataProccessor.setBool("sound", true);
        // A stored 0 equals getInt's default, so the key's presence is checked with
        // sharedPreferenceExist.
        DataProccessor.setInt("score", 0);

        DataProccessor preferences = new DataProccessor(context);
        assertEquals(7, DataProccessor.getInt("level"));
        assertEquals("Ann", DataProccessor.getStr("player"));
        assertTrue(DataProccessor.getBool("sound"));
        assertTrue(preferences.sharedPreferenceExist("score"));

        // Missing keys give 0, "DNF" and false, so only sharedPreferenceExist tells an unset key
        // from one set to those values.
        assertEquals(0, DataProccessor.getInt("missing"));
        assertEquals("DNF", DataProccessor.getStr("missing"));
        assertFalse(DataProccessor.getBool("missing"));
        assertFalse(preferences.sharedPreferenceExist("missing"));
    }

    @Test
    public void currentDateIsDayMonthYear() {
        // Two-digit day and month and four-digit year, separated by slashes, in the default time
        // zone.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), DateHelper.getCurrentDate());
    }
}
