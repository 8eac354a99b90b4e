/*
 * Maps lumpSumTaxCreditDepotType. It collects security child elements and extension elements in
 * lists that the getters create on first use and return live. The depotNumber attribute is carried
 * as plain text. Attributes without a typed field are kept in otherAttributes so that they
 * round-trip.
 */
package ch.ech.xmlns.ech_0196._1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lumpSumTaxCreditDepotType", propOrder = {
    "security",
    "any"
})
public class LumpSumTaxCreditDepotType {

    protected List<LumpSumTaxCreditSecurityType> security;
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // Marked required, yet the getter applies no default, so it returns null when an unmarshalled
    // element lacks the attribute.
    @XmlAttribute(name = "depotNumber", required = true)
    protected String depotNumber;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    // The returned list is the one that is marshalled, so callers add securities to it; security
    // elements are written before any extension elements.
    public List<LumpSumTaxCreditSecurityType> getSecurity() {
        if (security == null) {
            security = new ArrayList<LumpSumTaxCreditSecurityType>();
        }
        return this.security;
    }

    // With lax, elements known to the JAXBContext arrive as bound objects and the rest arrive as
    // DOM elements.
    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    public String getDepotNumber() {
        return depotNumber;
    }

    public void setDepotNumber(String value) {
        this.depotNumber = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
