/*
 * Binds the fileName attribute of an accompanying letter; the getter returns null when the
 * attribute is absent, and no setter exists.
 */
package ch.ech.xmlns.ech_0196._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An accompanying letter (a PDF attachment) of the tax statement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accompanyingLetterType")
public class AccompanyingLetterType {

    @XmlAttribute(name = "fileName")
    protected String fileName;

    public String getFileName() {
        return fileName;
    }

}
