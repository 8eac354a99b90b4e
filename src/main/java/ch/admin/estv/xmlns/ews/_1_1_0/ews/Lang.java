/*
 * Maps the four language codes the service uses to enum constants. JAXB writes and reads each
 * constant as its lowercase code through @XmlEnumValue, and value() and fromValue() give the same
 * mapping to Java callers.
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The languages of the texts of the service.
 */
@XmlType(name = "lang")
@XmlEnum
public enum Lang {

    @XmlEnumValue("de") DE("de"),
    @XmlEnumValue("fr") FR("fr"),
    @XmlEnumValue("it") IT("it"),
    @XmlEnumValue("en") EN("en");

    private final String value;

    Lang(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all constants in turn. A code other than de, fr, it or en, including null, throws
     * IllegalArgumentException with that code as its message.
     */
    public static Lang fromValue(String v) {
        for (Lang c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
