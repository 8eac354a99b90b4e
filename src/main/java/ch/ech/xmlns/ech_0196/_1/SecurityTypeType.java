/*
 * Maps the XML enumeration securityTypeType to a Java enum. Each constant is tied through
 * @XmlEnumValue to the exact dotted token used in XML, and JAXB uses that mapping when reading and
 * writing. value() returns the token and fromValue resolves a token back to its constant by linear
 * search.
 */
package ch.ech.xmlns.ech_0196._1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "securityTypeType")
@XmlEnum
public enum SecurityTypeType {

    /**
     * The Java name swaps the dot for an underscore because a dot is not allowed in an identifier;
     * the string argument keeps the exact XML spelling, such as "BOND.BOND".
     */
    @XmlEnumValue("BOND.BOND")
    BOND_BOND("BOND.BOND"),
    @XmlEnumValue("BOND.OPTION")
    BOND_OPTION("BOND.OPTION"),
    @XmlEnumValue("BOND.CONVERTIBLE")
    BOND_CONVERTIBLE("BOND.CONVERTIBLE"),
    @XmlEnumValue("COINBULL.COINGOLD")
    COINBULL_COINGOLD("COINBULL.COINGOLD"),
    @XmlEnumValue("COINBULL.GOLD")
    COINBULL_GOLD("COINBULL.GOLD"),
    @XmlEnumValue("COINBULL.PALLADIUM")
    COINBULL_PALLADIUM("COINBULL.PALLADIUM"),
    @XmlEnumValue("COINBULL.PLATINUM")
    COINBULL_PLATINUM("COINBULL.PLATINUM"),
    @XmlEnumValue("COINBULL.SILVER")
    COINBULL_SILVER("COINBULL.SILVER"),
    @XmlEnumValue("CURRNOTE.CURRENCY")
    CURRNOTE_CURRENCY("CURRNOTE.CURRENCY"),
    @XmlEnumValue("CURRNOTE.CURRYEAR")
    CURRNOTE_CURRYEAR("CURRNOTE.CURRYEAR"),
    @XmlEnumValue("DEVT.COMBINEDPRODUCT")
    DEVT_COMBINEDPRODUCT("DEVT.COMBINEDPRODUCT"),
    @XmlEnumValue("DEVT.FUNDSIMILARASSET")
    DEVT_FUNDSIMILARASSET("DEVT.FUNDSIMILARASSET"),
    @XmlEnumValue("DEVT.INDEXBASKET")
    DEVT_INDEXBASKET("DEVT.INDEXBASKET"),
    @XmlEnumValue("FUND.ACCUMULATION")
    FUND_ACCUMULATION("FUND.ACCUMULATION"),
    @XmlEnumValue("FUND.DISTRIBUTION")
    FUND_DISTRIBUTION("FUND.DISTRIBUTION"),
    @XmlEnumValue("FUND.REALESTATE")
    FUND_REALESTATE("FUND.REALESTATE"),
    @XmlEnumValue("LIBOSWAP.LIBOR")
    LIBOSWAP_LIBOR("LIBOSWAP.LIBOR"),
    @XmlEnumValue("LIBOSWAP.SWAP")
    LIBOSWAP_SWAP("LIBOSWAP.SWAP"),
    @XmlEnumValue("OPTION.CALL")
    OPTION_CALL("OPTION.CALL"),
    @XmlEnumValue("OPTION.PHANTOM")
    OPTION_PHANTOM("OPTION.PHANTOM"),
    @XmlEnumValue("OPTION.PUT")
    OPTION_PUT("OPTION.PUT"),
    @XmlEnumValue("SHARE.BEARERCERT")
    SHARE_BEARERCERT("SHARE.BEARERCERT"),
    @XmlEnumValue("SHARE.BONUS")
    SHARE_BONUS("SHARE.BONUS"),
    @XmlEnumValue("SHARE.COMMON")
    SHARE_COMMON("SHARE.COMMON"),
    @XmlEnumValue("SHARE.COOP")
    SHARE_COOP("SHARE.COOP"),
    @XmlEnumValue("SHARE.LIMITED")
    SHARE_LIMITED("SHARE.LIMITED"),
    @XmlEnumValue("SHARE.NOMINAL")
    SHARE_NOMINAL("SHARE.NOMINAL"),
    @XmlEnumValue("SHARE.PARTCERT")
    SHARE_PARTCERT("SHARE.PARTCERT"),
    @XmlEnumValue("SHARE.PREFERRED")
    SHARE_PREFERRED("SHARE.PREFERRED"),
    @XmlEnumValue("SHARE.TRANSFERABLE")
    SHARE_TRANSFERABLE("SHARE.TRANSFERABLE");
    /**
     * The XML token for this constant, set once by the constructor.
     */
    private final String value;

    SecurityTypeType(String v) {
        value = v;
    }

    /**
     * Returns the dotted XML form, for example "SHARE.COMMON" for SHARE_COMMON, not the Java
     * name().
     */
    public String value() {
        return value;
    }

    /**
     * Compares the input with each constant's token in declaration order, matching exactly and
     * case-sensitively; "share.common" or any unknown token throws IllegalArgumentException with
     * the input as message, and null also throws, because equals(null) is false for every
     * constant.
     */
    public static SecurityTypeType fromValue(String v) {
        for (SecurityTypeType c: SecurityTypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
