/*
 * Holds one security as a searchSecurity reply carries it: its identifiers, issuer and security
 * names, location, currency, interest terms, dates, nominal value, flags, Yearend value, payments
 * and footnotes. JAXB fills the fields directly; scalar fields are null when absent, except the
 * primitives, which fall back to 0 or false. The payment list holds the Kursliste Payment of this
 * package, not the calculated one, so its entries carry flags and footnotes rather than
 * quantities. Its isin and valorNumber are the values a CalcSecurityRequest uses to name a
 * security.
 */
package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A security of the Kursliste with its year-end value, payments and footnotes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "security")
public class Security {

    /**
     * A primitive Kursliste id, so an absent element reads as 0.
     */
    protected long id;
    /**
     * Uses the same enum type that SearchSecurityRequest.getSecurityGroup() filters on.
     */
    protected SecurityGroupESTV securityGroup;
    protected String securityType;
    /**
     * Integer here, while both request types use Long, so copying it into a request needs a null
     * check and then longValue().
     */
    protected Integer valorNumber;
    protected String isin;
    protected String uid;
    protected String institutionName;
    protected String institutionAppendix;
    protected String securityName;
    protected String securityAppendix;
    protected String town;
    protected String country;
    protected String currency;
    /**
     * Null when the security has no interest rate element; interestTypeVariable is primitive and
     * reads as false when absent.
     */
    protected BigDecimal interestRate;
    protected boolean interestTypeVariable;
    /**
     * issueDate and redemptionDate are bound as xs:date, so only the day is read and written.
     */
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar issueDate;
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar redemptionDate;
    protected BigDecimal nominalValue;
    /**
     * iup and bfp are primitive flags, so each reads as false when its element is absent.
     */
    protected boolean iup;
    protected boolean bfp;
    /**
     * Null when the reply has no yearend element.
     */
    protected Yearend yearend;
    protected List<Payment> payment;
    protected List<Legend> legend;

    public long getId() { return id; }
    public void setId(long value) { id = value; }
    public SecurityGroupESTV getSecurityGroup() { return securityGroup; }
    public void setSecurityGroup(SecurityGroupESTV value) { securityGroup = value; }
    public String getSecurityType() { return securityType; }
    public void setSecurityType(String value) { securityType = value; }
    public Integer getValorNumber() { return valorNumber; }
    public void setValorNumber(Integer value) { valorNumber = value; }
    public String getIsin() { return isin; }
    public void setIsin(String value) { isin = value; }
    public String getUid() { return uid; }
    public void setUid(String value) { uid = value; }
    public String getInstitutionName() { return institutionName; }
    public void setInstitutionName(String value) { institutionName = value; }
    public String getInstitutionAppendix() { return institutionAppendix; }
    public void setInstitutionAppendix(String value) { institutionAppendix = value; }
    public String getSecurityName() { return securityName; }
    public void setSecurityName(String value) { securityName = value; }
    public String getSecurityAppendix() { return securityAppendix; }
    public void setSecurityAppendix(String value) { securityAppendix = value; }
    public String getTown() { return town; }
    public void setTown(String value) { town = value; }
    public String getCountry() { return country; }
    public void setCountry(String value) { country = value; }
    public String getCurrency() { return currency; }
    public void setCurrency(String value) { currency = value; }
    public BigDecimal getInterestRate() { return interestRate; }
    public void setInterestRate(BigDecimal value) { interestRate = value; }
    public boolean isInterestTypeVariable() { return interestTypeVariable; }
    public void setInterestTypeVariable(boolean value) { interestTypeVariable = value; }
    public XMLGregorianCalendar getIssueDate() { return issueDate; }
    public void setIssueDate(XMLGregorianCalendar value) { issueDate = value; }
    public XMLGregorianCalendar getRedemptionDate() { return redemptionDate; }
    public void setRedemptionDate(XMLGregorianCalendar value) { redemptionDate = value; }
    public BigDecimal getNominalValue() { return nominalValue; }
    public void setNominalValue(BigDecimal value) { nominalValue = value; }
    public boolean isIup() { return iup; }
    public void setIup(boolean value) { iup = value; }
    public boolean isBfp() { return bfp; }
    public void setBfp(boolean value) { bfp = value; }
    public Yearend getYearend() { return yearend; }
    public void setYearend(Yearend value) { yearend = value; }

    /**
     * Created on first use and returned as the live list of Kursliste payments; it is empty, never
     * null.
     */
    public List<Payment> getPayment() {
        if (payment == null) {
            payment = new ArrayList<Payment>();
        }
        return payment;
    }

    /**
     * Created on first use and returned as the live list of footnotes; it is empty when the reply
     * has none.
     */
    public List<Legend> getLegend() {
        if (legend == null) {
            legend = new ArrayList<Legend>();
        }
        return legend;
    }
}
