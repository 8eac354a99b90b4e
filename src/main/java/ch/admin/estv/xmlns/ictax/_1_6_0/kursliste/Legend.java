/*
 * Holds one footnote attached to a Security or to a Kursliste Payment: a code and its text, both
 * plain strings that are null when absent.
 */
package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A footnote of a security or payment: its code and text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "legend")
public class Legend {

    protected String code;
    protected String text;

    public String getCode() { return code; }
    public void setCode(String value) { code = value; }
    public String getText() { return text; }
    public void setText(String value) { text = value; }
}
