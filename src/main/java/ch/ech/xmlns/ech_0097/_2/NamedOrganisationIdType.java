/*
 * Binds a category and id pair read from XML. It has no setters, so its values come only through
 * JAXB field access.
 */
package ch.ech.xmlns.ech_0097._2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An organisation id together with the category that names its register.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "namedOrganisationIdType", propOrder = {
    "organisationIdCategory",
    "organisationId"
})
public class NamedOrganisationIdType {

    // Both elements are marked required in the schema, yet the getters check nothing and return
    // null when a field was never set.
    @XmlElement(required = true)
    protected String organisationIdCategory;
    @XmlElement(required = true)
    protected String organisationId;

    public String getOrganisationIdCategory() {
        return organisationIdCategory;
    }

    public String getOrganisationId() {
        return organisationId;
    }

}
