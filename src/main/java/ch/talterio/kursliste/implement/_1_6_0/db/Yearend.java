/*
 * Maps one eCH-0196 security tax value onto a JPA entity row for the year-end figures. The mapping
 * constructor copies only the quotation type, exchange rate, undefined flag and, when they apply,
 * the percent and the CHF value. Every other BigDecimal field is left null by both constructors
 * and has no setter, so it holds a value only after the persistence provider loads it from a row.
 * The getters just return the stored fields.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import ch.ech.xmlns.ech_0196._1.QuotationTypeType;
import ch.ech.xmlns.ech_0196._1.SecurityTaxValueType;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Yearend {
    @Id
    private Long id;
    private boolean deleted;
    private String quotationType;
    private BigDecimal percent;
    private BigDecimal exchangeRate;
    private BigDecimal taxableValueCHF;
    /**
     * Neither constructor sets this field or any of those below.
     */
    private BigDecimal taxableValueCHFBL;
    private boolean undefined;

    private BigDecimal percentNet;
    private BigDecimal percentNetNet;
    private BigDecimal taxableValueCHFNet;
    private BigDecimal taxableValueCHFNetNet;
    private BigDecimal previousYearPercent;
    private BigDecimal previousYearPercentNet;
    private BigDecimal previousYearPercentNetNet;
    private BigDecimal previousYearTaxableValueCHF;
    private BigDecimal previousYearTaxableValueCHFNet;
    private BigDecimal previousYearTaxableValueCHFNetNet;

    private BigDecimal taxableValueCHFNote;
    private BigDecimal taxableValueCHFMiddle;

    /**
     * JPA needs this no-argument constructor to build instances when reading rows.
     */
    public Yearend() {}

    public Yearend(SecurityTaxValueType taxValue) {

        // Stores the enum's string value rather than the enum; a null quotation type throws
        // NullPointerException here.
        quotationType = taxValue.getQuotationType().value();
        // Percent is kept only for PERCENT quotations and stays null for any other type.
        if (taxValue.getQuotationType() == QuotationTypeType.PERCENT) {
            percent = taxValue.getQuantity();
        }
        exchangeRate = taxValue.getExchangeRate();
        // The match ignores case, so "chf" also counts, while a value in "EUR" leaves
        // taxableValueCHF null; a null currency throws NullPointerException.
        if (taxValue.getCurrency().equalsIgnoreCase("CHF")) {
            taxableValueCHF = taxValue.getValue();
        }
        undefined = taxValue.isUndefined();
    }

    public Long getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getQuotationType() {
        return quotationType;
    }

    public BigDecimal getPercent() {
        return percent;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public BigDecimal getTaxableValueCHF() {
        return taxableValueCHF;
    }

    public BigDecimal getTaxableValueCHFBL() {
        return taxableValueCHFBL;
    }

    public boolean getUndefined() {
        return undefined;
    }

    public BigDecimal getPercentNet() {
        return percentNet;
    }

    public BigDecimal getPercentNetNet() {
        return percentNetNet;
    }

    public BigDecimal getTaxableValueCHFNet() {
        return taxableValueCHFNet;
    }

    public BigDecimal getTaxableValueCHFNetNet() {
        return taxableValueCHFNetNet;
    }

    public BigDecimal getPreviousYearPercent() {
        return previousYearPercent;
    }

    public BigDecimal getPreviousYearPercentNet() {
        return previousYearPercentNet;
    }

    public BigDecimal getPreviousYearPercentNetNet() {
        return previousYearPercentNetNet;
    }

    public BigDecimal getPreviousYearTaxableValueCHF() {
        return previousYearTaxableValueCHF;
    }

    public BigDecimal getPreviousYearTaxableValueCHFNet() {
        return previousYearTaxableValueCHFNet;
    }

    public BigDecimal getPreviousYearTaxableValueCHFNetNet() {
        return previousYearTaxableValueCHFNetNet;
    }

    public BigDecimal getTaxableValueCHFNote() {
        return taxableValueCHFNote;
    }

    public BigDecimal getTaxableValueCHFMiddle() {
        return taxableValueCHFMiddle;
    }
}
