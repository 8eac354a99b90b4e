/*
 * Lists the 26 canton abbreviations; each XML string equals its constant name, so value() and
 * fromValue() reduce to name() and valueOf().
 */
package ch.ech.xmlns.ech_0007._6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The abbreviations of the 26 Swiss cantons.
 */
@XmlType(name = "cantonAbbreviationType")
@XmlEnum
public enum CantonAbbreviationType {

    ZH, BE, LU, UR, SZ, OW, NW, GL, ZG, FR, SO, BS, BL, SH, AR, AI, SG, GR, AG, TG, TI, VD, VS, NE, GE, JU;

    public String value() {
        return name();
    }

    /**
     * Case matters: "zh" throws IllegalArgumentException.
     */
    public static CantonAbbreviationType fromValue(String v) {
        return valueOf(v);
    }

}
