/*
 * Binds the root element taxStatement, with an anonymous type, as a subclass of TaxStatementType
 * that adds only the minorVersion attribute.
 */
package ch.ech.xmlns.ech_0196._1;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "taxStatement")
public class TaxStatement
    extends TaxStatementType
{

    /**
     * Required attribute; a new instance holds null until setMinorVersion is called.
     */
    @XmlAttribute(name = "minorVersion", required = true)
    protected BigInteger minorVersion;

    public BigInteger getMinorVersion() {
        return minorVersion;
    }

    public void setMinorVersion(BigInteger value) {
        this.minorVersion = value;
    }

}
