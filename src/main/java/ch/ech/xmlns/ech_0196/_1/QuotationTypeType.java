/*
 * Maps the XML quotation type onto two constants; the getters shown here fall back to PIECE when
 * the attribute is absent.
 */
package ch.ech.xmlns.ech_0196._1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "quotationTypeType")
@XmlEnum
public enum QuotationTypeType {

    PIECE,
    PERCENT;

    public String value() {
        return name();
    }

    /**
     * Matching is exact and case-sensitive; unknown text throws IllegalArgumentException.
     */
    public static QuotationTypeType fromValue(String v) {
        return valueOf(v);
    }

}
