/*
 * Turns a model value held either as a Calendar or as a Date into a Date, so callers handle one
 * type.
 */
package ch.talterio.jfw.tools;

import java.util.Calendar;
import java.util.Date;

/**
 * Conversions of date values of the tax model.
 */
public class DateUtil {

    /** The date of a model value (a Calendar or a Date); null for anything else. */
    public static Date toDate(Object value) {
        if (value instanceof Calendar) {
            return ((Calendar) value).getTime();
        }
        return value instanceof Date ? (Date) value : null;
    }

}
