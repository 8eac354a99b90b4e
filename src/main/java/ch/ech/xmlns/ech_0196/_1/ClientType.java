/*
 * Binds a client's number and names from XML attributes. All three are optional, have no setters
 * and read as null when absent.
 */
package ch.ech.xmlns.ech_0196._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A client (account holder) named on the tax statement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "clientType")
public class ClientType {

    /**
     * clientNumber is kept as a String, so leading zeros or letters survive unchanged.
     */
    @XmlAttribute(name = "clientNumber")
    protected String clientNumber;
    @XmlAttribute(name = "firstName")
    protected String firstName;
    @XmlAttribute(name = "lastName")
    protected String lastName;

    public String getClientNumber() {
        return clientNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

}
