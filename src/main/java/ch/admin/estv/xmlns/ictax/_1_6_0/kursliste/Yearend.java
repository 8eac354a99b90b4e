/*
 * Carries one year-end record as five JAXB-bound fields with plain getters and setters; nothing
 * here computes or checks a value.
 */
package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The year-end value of a security or currency note.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "yearend")
public class Yearend {

    protected QuotationType quotationType;
    /**
     * The BigDecimal fields stay null when their element is absent. Unlike the eCH-0196 payment
     * getters, these getters supply no zero default.
     */
    protected BigDecimal percent;
    protected BigDecimal exchangeRate;
    protected BigDecimal taxableValueCHF;
    /**
     * This field is a primitive, so an absent element leaves it false, the same as an explicit
     * false.
     */
    protected boolean undefined;

    public QuotationType getQuotationType() { return quotationType; }
    public void setQuotationType(QuotationType value) { quotationType = value; }
    public BigDecimal getPercent() { return percent; }
    public void setPercent(BigDecimal value) { percent = value; }
    public BigDecimal getExchangeRate() { return exchangeRate; }
    public void setExchangeRate(BigDecimal value) { exchangeRate = value; }
    public BigDecimal getTaxableValueCHF() { return taxableValueCHF; }
    public void setTaxableValueCHF(BigDecimal value) { taxableValueCHF = value; }
    public boolean isUndefined() { return undefined; }
    public void setUndefined(boolean value) { undefined = value; }
}
