/*
 * Binds an institution's lei and name attributes, with setters so code can fill an instance before
 * marshalling.
 */
package ch.ech.xmlns.ech_0196._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The institution (bank) that issued the tax statement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "institutionType")
public class InstitutionType {

    /**
     * A field left null is written with no attribute, and getLei returns null when the input lacks
     * one.
     */
    @XmlAttribute(name = "lei")
    protected String lei;
    @XmlAttribute(name = "name")
    protected String name;

    public String getLei() {
        return lei;
    }

    public void setLei(String value) {
        this.lei = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
