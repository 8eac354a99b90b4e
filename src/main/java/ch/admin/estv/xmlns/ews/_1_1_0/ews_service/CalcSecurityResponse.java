/*
 * Receives the calcSecurity reply. JAXB fills the remark list and the single calculated entry from
 * the root element calcSecurityResponse.
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews_service;

import ch.admin.estv.xmlns.ews._1_1_0.ews.Remark;
import ch.admin.estv.xmlns.ews._1_1_0.ews.SecurityEntryCalculated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The calculated income of the holding, with the remarks of the service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "calcSecurityResponse")
@XmlRootElement(name = "calcSecurityResponse")
public class CalcSecurityResponse {

    protected List<Remark> remark;
    /**
     * Null when the reply has no securityEntry element, so callers must check for null before they
     * read the totals.
     */
    protected SecurityEntryCalculated securityEntry;

    /**
     * Created on first use and returned as the live list; it is empty when the reply has no
     * remarks.
     */
    public List<Remark> getRemark() {
        if (remark == null) {
            remark = new ArrayList<Remark>();
        }
        return remark;
    }

    public SecurityEntryCalculated getSecurityEntry() { return securityEntry; }
    public void setSecurityEntry(SecurityEntryCalculated value) { securityEntry = value; }
}
