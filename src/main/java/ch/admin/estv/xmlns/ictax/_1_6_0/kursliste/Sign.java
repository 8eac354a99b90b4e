/*
 * Holds one sign: a numeric id, the sign string and a list of language texts, all filled by JAXB
 * through the fields.
 */
package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

import ch.admin.estv.xmlns.ews._1_1_0.ews.LangText;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A sign ("(I)", "KEP", ...) of the Kursliste with its name in each language.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sign")
public class Sign {

    protected long id;
    protected String sign;
    protected List<LangText> signName;

    public long getId() { return id; }
    public void setId(long value) { id = value; }
    public String getSign() { return sign; }
    public void setSign(String value) { sign = value; }

    /**
     * Creates the list on the first call and then returns that same stored list, never null.
     * Callers add texts to it, because there is no setter.
     */
    public List<LangText> getSignName() {
        if (signName == null) {
            signName = new ArrayList<LangText>();
        }
        return signName;
    }
}
