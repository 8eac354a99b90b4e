/*
 * Groups an organisation's UID, a list of further named ids and its name as read from XML.
 * propOrder fixes the written element order as uid, other ids, name.
 */
package ch.ech.xmlns.ech_0097._2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Identification of an organisation: its UID, other named ids and its name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "organisationIdentificationType", propOrder = {
    "uid",
    "otherOrganisationId",
    "organisationName"
})
public class OrganisationIdentificationType {

    // Null when the XML carries no uid element.
    protected UidStructureType uid;
    protected List<NamedOrganisationIdType> otherOrganisationId;
    protected String organisationName;

    public UidStructureType getUid() {
        return uid;
    }

    public List<NamedOrganisationIdType> getOtherOrganisationId() {
        // The list is created lazily, so the getter never returns null and an absent list reads as
        // empty. The returned list is the stored one.
        if (otherOrganisationId == null) {
            otherOrganisationId = new ArrayList<NamedOrganisationIdType>();
        }
        return otherOrganisationId;
    }

    public String getOrganisationName() {
        return organisationName;
    }

}
