/*
 * Binds a UID as a category string and an int number, with setters so code can build one for
 * marshalling.
 */
package ch.ech.xmlns.ech_0097._2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Swiss enterprise identification number (UID): category (CHE, ADM) and the nine digits.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "uidStructureType", propOrder = {
    "uidOrganisationIdCategorie",
    "uidOrganisationId"
})
public class UidStructureType {

    @XmlElement(required = true)
    protected String uidOrganisationIdCategorie;
    // An int holds any nine-digit number, since 999999999 is below 2147483647. Leading zeros are
    // not kept, so 012345678 is stored as 12345678.
    protected int uidOrganisationId;

    public String getUidOrganisationIdCategorie() {
        return uidOrganisationIdCategorie;
    }

    public void setUidOrganisationIdCategorie(String value) {
        this.uidOrganisationIdCategorie = value;
    }

    public int getUidOrganisationId() {
        return uidOrganisationId;
    }

    public void setUidOrganisationId(int value) {
        this.uidOrganisationId = value;
    }

}
