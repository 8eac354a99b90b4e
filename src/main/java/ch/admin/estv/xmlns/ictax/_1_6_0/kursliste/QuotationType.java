/*
 * Has two constants that JAXB writes and reads by their own names, PIECE and PERCENT.
 */
package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * How a year-end value is quoted: per piece or in percent of the nominal value.
 */
@XmlType(name = "quotationType")
@XmlEnum
public enum QuotationType {

    PIECE, PERCENT;

    public String value() {
        return name();
    }

    /**
     * Relies on valueOf, so an unknown name throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static QuotationType fromValue(String v) {
        return valueOf(v);
    }
}
