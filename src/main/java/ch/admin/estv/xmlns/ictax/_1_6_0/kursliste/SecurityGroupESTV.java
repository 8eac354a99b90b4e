/*
 * Lists the seven security group codes; the XML string of each code is its constant name.
 */
package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The security groups of the Kursliste.
 */
@XmlType(name = "securityGroupESTV")
@XmlEnum
public enum SecurityGroupESTV {

    SHARE, FUND, DEVT, BOND, CURRNOTE, COINBULL, OPTION;

    public String value() {
        return name();
    }

    public static SecurityGroupESTV fromValue(String v) {
        // An unmatched string throws IllegalArgumentException, and null throws
        // NullPointerException.
        return valueOf(v);
    }
}
