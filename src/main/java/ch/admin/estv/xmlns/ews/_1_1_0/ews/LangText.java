/*
 * Holds one localized text. JAXB writes the text as the element content and the language as the
 * lang attribute, and the element name comes from the field that holds the object, for example
 * langText in Remark or countryName in Country.
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A text in one language.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "langText")
public class LangText {

    @XmlValue
    protected String text;
    @XmlAttribute(name = "lang")
    protected Lang lang;

    /**
     * JAXB needs this no-argument constructor to create instances while reading a reply.
     */
    public LangText() {
    }

    public LangText(Lang lang, String text) {
        this.lang = lang;
        this.text = text;
    }

    public String getText() { return text; }
    public void setText(String value) { text = value; }
    public Lang getLang() { return lang; }
    public void setLang(Lang value) { lang = value; }
}
