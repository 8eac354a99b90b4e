/*
 * Holds one service remark as a list of texts, one per language; a caller chooses a text by its
 * LangText.getLang().
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A remark of the service on a calculation, in each language.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "remark")
public class Remark {

    protected List<LangText> langText;

    /**
     * Creates the list on the first call and returns the live list, so callers add to it directly
     * because there is no setter.
     */
    public List<LangText> getLangText() {
        if (langText == null) {
            langText = new ArrayList<LangText>();
        }
        return langText;
    }
}
