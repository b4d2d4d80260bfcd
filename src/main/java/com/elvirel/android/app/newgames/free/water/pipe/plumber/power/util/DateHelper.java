/*
 * Formats today's date as two-digit day, two-digit month and four-digit year separated by slashes,
 * using the device's default time zone and locale.
 */
package com.elvirel.android.app.newgames.free.water.pipe.plumber.power.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {

    public static String getCurrentDate(){

        String DATE_FORMAT_NOW = "dd/MM/yyyy" ;
        return new SimpleDateFormat(DATE_FORMAT_NOW).format(new Date());
    }


}
