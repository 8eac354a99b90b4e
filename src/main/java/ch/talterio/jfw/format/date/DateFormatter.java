package ch.talterio.jfw.format.date;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as the program shows them: dd.MM.yyyy.
 */
public class DateFormatter {

    public static String formatDate(Date date) {
        return date == null ? "" : new SimpleDateFormat("dd.MM.yyyy").format(date);
    }

}
