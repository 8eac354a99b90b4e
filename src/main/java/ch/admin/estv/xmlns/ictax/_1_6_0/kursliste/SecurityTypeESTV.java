package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The security types of the Kursliste (the types the sample data and the eCH-0196 import use).
 */
@XmlType(name = "securityTypeESTV")
@XmlEnum
public enum SecurityTypeESTV {

    SHARE_COMMON, SHARE_PREFERRED, SHARE_BEARERCERT, SHARE_PARTCERT, SHARE_BONUS, FUND_DISTRIBUTION,
    FUND_ACCUMULATION, BOND_STRAIGHT, BOND_CONVERTIBLE, BOND_OPTION, DEVT_INDEX, OPTION_CALL, OPTION_PUT;

    public String value() {
        return name();
    }

    public static SecurityTypeESTV fromValue(String v) {
        return valueOf(v);
    }
}
