/*
 * Maps the XML security category onto constants whose names are the XML text;
 * LumpSumTaxCreditSecurityType reports SHARE when the category is absent.
 */
package ch.ech.xmlns.ech_0196._1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "securityCategoryType")
@XmlEnum
public enum SecurityCategoryType {

    BOND,
    COINBULL,
    CURRNOTE,
    DEVT,
    FUND,
    LIBOSWAP,
    OPTION,
    OTHER,
    SHARE;

    public String value() {
        return name();
    }

    /**
     * Unknown or lowercase text makes valueOf throw IllegalArgumentException.
     */
    public static SecurityCategoryType fromValue(String v) {
        return valueOf(v);
    }

}
