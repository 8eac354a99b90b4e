package ch.ech.xmlns.ech_0097._2;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the ch.ech.xmlns.ech_0097._2 package.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: ch.ech.xmlns.ech_0097._2
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link OrganisationIdentificationRoot }
     *
     */
    public OrganisationIdentificationRoot createOrganisationIdentificationRoot() {
        // Returns a new instance on every call, with no field set. Its required
        // organisationIdentification child is null until assigned.
        return new OrganisationIdentificationRoot();
    }

    /**
     * Create an instance of {@link OrganisationIdentificationType }
     *
     */
    public OrganisationIdentificationType createOrganisationIdentificationType() {
        // A fresh instance on each call. Nothing is shared between the objects it returns.
        return new OrganisationIdentificationType();
    }

    /**
     * Create an instance of {@link UidStructureType }
     *
     */
    public UidStructureType createUidStructureType() {
        // A new instance each time, with every property at its Java default.
        return new UidStructureType();
    }

    /**
     * Create an instance of {@link NamedOrganisationIdType }
     *
     */
    public NamedOrganisationIdType createNamedOrganisationIdType() {
        // A new instance on each call, with all properties unset.
        return new NamedOrganisationIdType();
    }

}
