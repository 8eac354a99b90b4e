/*
 * Lists the security types as GROUP_KIND constants whose XML strings are GROUP.KIND. value() and
 * fromValue() convert between the two spellings by swapping the first separator.
 */
package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The security types of the Kursliste (the types the sample data and the eCH-0196 import use); their
 * value is the one of the XML, "SHARE.COMMON".
 */
@XmlType(name = "securityTypeESTV")
@XmlEnum
public enum SecurityTypeESTV {

    @XmlEnumValue("SHARE.COMMON")
    SHARE_COMMON,
    @XmlEnumValue("SHARE.PREFERRED")
    SHARE_PREFERRED,
    @XmlEnumValue("SHARE.BEARERCERT")
    SHARE_BEARERCERT,
    @XmlEnumValue("SHARE.PARTCERT")
    SHARE_PARTCERT,
    @XmlEnumValue("SHARE.BONUS")
    SHARE_BONUS,
    @XmlEnumValue("FUND.DISTRIBUTION")
    FUND_DISTRIBUTION,
    @XmlEnumValue("FUND.ACCUMULATION")
    FUND_ACCUMULATION,
    @XmlEnumValue("BOND.STRAIGHT")
    BOND_STRAIGHT,
    @XmlEnumValue("BOND.CONVERTIBLE")
    BOND_CONVERTIBLE,
    @XmlEnumValue("BOND.OPTION")
    BOND_OPTION,
    @XmlEnumValue("DEVT.INDEX")
    DEVT_INDEX,
    @XmlEnumValue("OPTION.CALL")
    OPTION_CALL,
    @XmlEnumValue("OPTION.PUT")
    OPTION_PUT;

    public String value() {
        // Only the first underscore becomes a dot, so SHARE_COMMON gives "SHARE.COMMON". Every
        // constant has exactly one underscore, so the result matches its @XmlEnumValue.
        return name().replaceFirst("_", ".");
    }

    public static SecurityTypeESTV fromValue(String v) {
        // replaceFirst takes a regex, hence the escaped dot. "BOND.STRAIGHT" becomes
        // BOND_STRAIGHT, and a string matching no constant throws IllegalArgumentException.
        return valueOf(v.replaceFirst("\\.", "_"));
    }
}
