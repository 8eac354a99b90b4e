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

/**
 * Depot element: its securities come first in order, then open content, and depotNumber is its
 * only typed attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "securityDepotType", propOrder = {
    "security",
    "any"
})
public class SecurityDepotType {

    // No annotation, so it binds as element "security" by field name. It stays null until read or
    // accessed.
    protected List<SecuritySecurityType> security;
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // "required" only marks the schema, so this may still be null.
    @XmlAttribute(name = "depotNumber", required = true)
    protected String depotNumber;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the security property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the security property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getSecurity().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SecuritySecurityType }
     *
     *
     */
    public List<SecuritySecurityType> getSecurity() {
        // Created on first access, so callers never see null. An empty list writes no security
        // elements.
        if (security == null) {
            security = new ArrayList<SecuritySecurityType>();
        }
        return this.security;
    }

    /**
     * Gets the value of the any property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the any property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getAny().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    /**
     * Gets the value of the depotNumber property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDepotNumber() {
        return depotNumber;
    }

    /**
     * Sets the value of the depotNumber property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDepotNumber(String value) {
        this.depotNumber = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed
     * property on this class.
     *
     * <p>
     * the map is keyed by the name of the attribute and the value is the string
     * value of the attribute.
     *
     * the map returned by this method is live, and you can add new attribute by
     * updating the map directly. Because of this design, there's no setter.
     *
     *
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        // Returns the live map, so entries added here are written as extra attributes.
        return otherAttributes;
    }

}
