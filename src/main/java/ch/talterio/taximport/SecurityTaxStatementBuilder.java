/*
 * Turns one eCH-0196 security into rows of the character table picked by the depot flag. saveAll
 * writes one row per tax value, or one made-up zero-value row when the security has none, and
 * calls fillRow for each row. fillRow writes the security's fields, derives category codes and
 * looks up currency and country, then hands payments to fillPayments and stock entries to
 * fillStocks for the row's child tables. pendingPayments is the shared state: it starts as a copy
 * of all payments, each fillRow removes those it assigns, and saveAll logs any left over.
 * quantityBefore sums stock entries up to a date; saveAll uses it for the placeholder's quantity
 * and fillRow uses it to match payments to tax values.
 */
package ch.talterio.taximport;

import ch.talterio.common.DateRangeUtil;
import ch.talterio.common.AppContext;
import ch.talterio.estat.StatementTypes;
import ch.talterio.estat.TaxStatementImporter;
import ch.talterio.jastine.model.CharacterRow;
import ch.talterio.jastine.model.CharacterTable;
import ch.talterio.jastine.model.Characteristics;
import ch.talterio.jastine.model.NumberField;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.kursliste.implement._1_6_0.ews.AbstractEntityBuilder;
import ch.talterio.securities.tax.SecurityCategory;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.SecurityGroupESTV;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.SecurityTypeESTV;
import ch.ech.xmlns.ech_0196._1.QuotationTypeType;
import ch.ech.xmlns.ech_0196._1.SecurityPaymentType;
import ch.ech.xmlns.ech_0196._1.SecuritySecurityType;
import ch.ech.xmlns.ech_0196._1.SecurityStockType;
import ch.ech.xmlns.ech_0196._1.SecurityTaxValueType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeMap;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import org.apache.log4j.Logger;

/**
 * {@link SecurityTaxStatementBuilder} fills table rows from a SecuritySecurity
 */
public class SecurityTaxStatementBuilder extends AbstractEntityBuilder
{
    /**
     * The logger is looked up by this fixed category string rather than by the class, so its
     * output appears under that name.
     */
    static Logger log = Logger.getLogger("eStA.subtasks.SecurityImporter");

    /* TaxStatementID */
    private String taxStatementId;

    /* TaxStatementNumber */
    private int taxStatementNumber;

    /* Security to build */
    private SecuritySecurityType security;

    /* Swiss Depot */
    private boolean swissDepot = false;

    /* Context */
    private AppContext importContext = AppContext.getInstance();

    /* Payments not yet assigned to a tax value row */
    private List<SecurityPaymentType> pendingPayments;

    /* Tracks the Progresslistener */
    private TaxStatementImporter progressTracker;

    /**
     * @param security
     * @param swissDepot
     * @param taxStatementId
     * @param taxStatementNumber
     * @param target
     */
    public SecurityTaxStatementBuilder(SecuritySecurityType security, boolean swissDepot, String taxStatementId,
            int taxStatementNumber, TaxStatementImporter target)
    {
        this.taxStatementId = taxStatementId;
        this.taxStatementNumber = taxStatementNumber;
        this.security = security;
        this.swissDepot = swissDepot;
        // This is a working copy of the payment list, and calls to fillRow shrink it. Whatever is
        // still in it when saveAll ends is logged as unprocessed.
        this.pendingPayments = new ArrayList<SecurityPaymentType>(security.getPayment());
        // fillPayments reports one count to this tracker for every payment it sees, including
        // payments it skips.
        progressTracker = target;
    }

    /**
     * Saves all Values from given Security
     */
    public int saveAll() throws KlNotAvailableException
    {
        int saved = 0;
        // The depot flag picks which table the context returns, and every row for this security is
        // appended to that table.
        CharacterTable securityTable = importContext.getTable(swissDepot);
        log.debug("Use Table: " + securityTable.getTableName());

        for (SecurityTaxValueType taxValue : security.getTaxValue())
        {
            // For US securities the scan below decides whether any row is written. The result is
            // true when there are no payments or when the first payment has a positive additional
            // US withholding. The first payment without one ends the scan, and a later positive
            // payment cannot change the result. Example: withholdings [5, 0] give true; [0, 5]
            // give false.
            if(security.getCountry() != null && security.getCountry().equalsIgnoreCase("US")) {
                boolean foundSignWithWitholding=false;
                if(security.getPayment() == null || security.getPayment().size() == 0)
                    foundSignWithWitholding = true;
                if(security.getPayment() != null && security.getPayment().size() > 0) {
                    for(SecurityPaymentType payment : security.getPayment()) {
                        if(payment.getAdditionalWithHoldingTaxUSA() != null && payment.getAdditionalWithHoldingTaxUSA().signum() == 1){
                            foundSignWithWitholding = true;
                            continue;
                        }
                        break;
                    }
                }

                // This break leaves the whole tax-value loop, not just this pass. The check does
                // not depend on the tax value, so a false result on the first pass means no row
                // for this security. The empty-tax-value branch below does not run either, because
                // the list is not empty. The payments stay pending and are logged.
                if(!foundSignWithWitholding)
                    break;
            }

            // fillRow must write into the newly appended row before RowHelper.flush is called for
            // that row.
            fillRow(taxValue, RowHelper.toCharacteristics(RowHelper.appendRow(securityTable), securityTable));
            RowHelper.flush();
            saved++;
            log.debug("Saved Security (" + saved + ")");
        }

        // If no TaxValueType was defined
        if (security.getTaxValue().isEmpty())
        {
            // The placeholder is not blocked, has a zero value and balance in CHF at rate 1, and
            // is named so that it can be recognised in the table.
            log.debug("Process Security without TaxValue-Object");
            SecurityTaxValueType taxValue = new SecurityTaxValueType();
            taxValue.setBalance(new BigDecimal(0));
            taxValue.setBalanceCurrency("CHF");
            taxValue.setBlocked(false);
            taxValue.setCurrency("CHF");
            taxValue.setExchangeRate(new BigDecimal(1));
            taxValue.setKursliste(false);
            taxValue.setName("EMPTY TAX VALUE");

            Date refDate = importContext.getSettings().getDate().getTime();
            // With no blocking date, quantityBefore counts only unblocked stock entries up to the
            // settings date. Example: +100 on Jan 10 and -30 on Mar 1, with settings date Dec 31,
            // gives 70.
            taxValue.setQuantity(quantityBefore(refDate, security, null));

            taxValue.setQuotationType(security.getQuotationType());

            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(refDate);
            try
            {
                taxValue.setReferenceDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(cal));
            }
            catch (DatatypeConfigurationException e)
            {
                // If no DatatypeFactory can be created, only a warning is logged. The placeholder
                // then has no reference date, but it is still written.
                log.warn("Could not create Date", e);
            }

            // For percent-quoted securities the placeholder's unit price is 100; for all other
            // quotation types it is 0.
            switch (security.getQuotationType())
            {
            case PERCENT:
                taxValue.setUnitPrice(new BigDecimal(100));
                break;
            default:
                taxValue.setUnitPrice(new BigDecimal(0));
            }

            taxValue.setValue(new BigDecimal(0));

            fillRow(taxValue, RowHelper.toCharacteristics(RowHelper.appendRow(securityTable), securityTable));
            RowHelper.flush();
            saved++;
        }

        if (pendingPayments.size() > 0)
        {
            // Unassigned payments are only logged; saveAll still returns the number of rows
            // written.
            log.error("Unprocessed Payments found: " + security.getValorNumber() + "/ " + security.getSecurityName());
        }

        return saved;
    }

    /**
     * Fills a Security row
     * 
     * @param taxValue
     * @param jcharacteristics
     * @throws KlNotAvailableException
     */
    public void fillRow(SecurityTaxValueType taxValue, Characteristics jcharacteristics) throws KlNotAvailableException
    {
        log.debug("FILL ROW: " + security.getSecurityName() + "(" + security.getValorNumber() + ")");
        log.debug("IUP: " + security.isIup());
        // Every row is marked as coming from a tax statement and carries the statement's id and
        // number.
        jcharacteristics.setValue("child(WV0_BESteuerAuszug)", new Boolean(true), true);
        jcharacteristics.setValue("child(WV0_CESteuerAuszugId)", taxStatementId, true);
        jcharacteristics.setValue("child(WV0_NESteuerAuszugNr)", taxStatementNumber, true);

        if (taxValue.isBlocked())
        {
            // For a blocked tax value, getBlockingTo must be set, because its expiry date is read
            // here without a null check.
            jcharacteristics.setValue("child(WV0_BMitarbeiTitel)", new Boolean(true), true);
            jcharacteristics.setValue("child(WV0_DtAblaufSperr)", taxValue.getBlockingTo().toGregorianCalendar().getTime(),
                    true);
        }

        jcharacteristics.setValue("child(WV0_BAusPerueb)", new Boolean(false), true);
        jcharacteristics.setValue("child(WV0_BKlBfp)", new Boolean(security.isBfp()), true);

        SecurityCategory category = new SecurityCategory(security.getSecurityCategory(), swissDepot);
        // The category is built from the security category and the depot flag, then stored in the
        // shared context.
        importContext.setCategory(category.getCategory());

        // Both codes start at -1 and keep that value for any category the switch does not handle.
        // COINBULL sets only wvArt, so its wTyp stays -1. Example: BOND with BOND_OPTION gives
        // 13/9; SHARE with no type gives 1/1.
        int wvArt = -1;
        int wTyp = -1;
        switch (security.getSecurityCategory())
        {
        case SHARE:
            if (security.getSecurityType() != null)
            {
                switch (security.getSecurityType())
                {
                case SHARE_PARTCERT:
                {
                    wvArt = 3;
                    wTyp = 3;
                    break;
                }
                case SHARE_BONUS:
                {
                    wvArt = 4;
                    wTyp = 2;
                    break;
                }
                default:
                {
                    wvArt = 1;
                    wTyp = 1;
                    break;
                }
                }
            }
            else
            {
                wvArt = 1;
                wTyp = 1;
            }
            break;
        case FUND:
            wvArt = 2;
            wTyp = 4;
            break;
        case DEVT:
            // Every DEVT security gets wvArt 6. Its wTyp is 13 or 14 for the two named types and
            // 16 for any other type, including a missing one.
            wvArt = 6;
            if (security.getSecurityType() != null)
            {
                switch (security.getSecurityType())
                {
                case DEVT_FUNDSIMILARASSET:
                {
                    wTyp = 13;
                    break;
                }
                case DEVT_INDEXBASKET:
                {
                    wTyp = 14;
                    break;
                }
                case DEVT_COMBINEDPRODUCT:
                {
                    wTyp = 16;
                    break;
                }
                default:
                {
                    wTyp = 16;
                    break;
                }
                }
            }
            else
            {
                wTyp = 16;
            }
            break;
        case BOND:
            if (security.getSecurityType() != null)
            {
                switch (security.getSecurityType())
                {
                case BOND_CONVERTIBLE:
                {
                    wvArt = 14;
                    wTyp = 10;
                    break;
                }
                case BOND_OPTION:
                {
                    wvArt = 13;
                    wTyp = 9;
                    break;
                }
                default:
                {
                    wvArt = 11;
                    wTyp = 11;
                    break;
                }
                }
            }
            else
            {
                wvArt = 11;
                wTyp = 11;
            }
            break;
        case OPTION:
            wvArt = 12;
            wTyp = 12;
            break;
        case COINBULL:
            wvArt = 15;
            break;
        default:
            break;
        }

        jcharacteristics.setValue("child(WV0_NWertschriftArt)", new Integer(wvArt), true);
        log.debug("Detected WVArt was : " + wvArt + "[Derived From: " + security.getSecurityCategory() + "]");
        jcharacteristics.setValue("child(WV0_NWertschriftTyp)", new Integer(wTyp), true);

        // The ESTV group and type are matched to the eCH enums by their string values.
        SecurityGroupESTV securityGroup = SecurityGroupESTV.fromValue(security.getSecurityCategory().value());
        jcharacteristics.setValue("child(WV0_CKlInstrumentGroup)", securityGroup.value(), true);

        if (security.getSecurityType() != null)
        {
            jcharacteristics.setValue("child(WV0_CKlInstrumentType)", SecurityTypeESTV.fromValue(
                    security.getSecurityType().value()).value(), true);
        }
        else
        {
            // When the security has no type, SHARE_COMMON is written.
            jcharacteristics.setValue("child(WV0_CKlInstrumentType)", SecurityTypeESTV.SHARE_COMMON.value(), true);
        }

        jcharacteristics.setValue("child(WV0_NValorNr)", security.getValorNumber(), true);
        jcharacteristics.setValue("child(WV0_CIsin)", security.getIsin(), true);

        if (security.getUid() != null)
        {
            jcharacteristics.setValue("child(WV0_CUidNr)", security.getUid().getUidOrganisationId(), true);
        }
        jcharacteristics.setValue("child(WV0_CKlCity)", security.getCity(), true);
        jcharacteristics.setValue("child(WV0_CName)", security.getSecurityName(), true);

        // The tax value's quotation type takes precedence; the security's quotation type is used
        // only when the tax value has none.
        QuotationTypeType qType = taxValue.getQuotationType();
        if (qType != null)
        {
            qType = taxValue.getQuotationType();
        }
        else if (security.getQuotationType() != null)
        {
            qType = security.getQuotationType();
        }

        int wPrice = -1;
        int nPrice;
        // PERCENT gives price kind 1, and its unit price goes to the percent field below. Every
        // other quotation type gives 2, and its unit price goes to the per-piece field.
        switch (qType)
        {
        case PERCENT:
            nPrice = 1;
            break;
        default:
            nPrice = 2;
        }
        jcharacteristics.setValue("child(WV0_NWertart)", Integer.valueOf(nPrice), true);
        jcharacteristics.setValue("child(WV0_NMenge)", taxValue.getQuantity(), true);

        switch (qType)
        {
        case PERCENT:
            jcharacteristics.setValue("child(WV0_NSteuerwertProzent)", taxValue.getUnitPrice(), true);
            break;
        default:
            jcharacteristics.setValue("child(WV0_NSteuerwertStueck)", taxValue.getUnitPrice(), true);
        }

        jcharacteristics.setValue("child(WV0_NSteuerwertFremdwaehrung)", taxValue.getBalance(), true);
        jcharacteristics.setValue("child(WV0_NSteuerwertTotal)", taxValue.getValue(), true);

        // Currency, exchange rate and country are written only when a Kursliste is loaded in the
        // context.
        if (importContext.getKursliste() != null)
        {
            String iso = null;

            if (ch.talterio.jfw.tools.StringTools.isNotEmpty(security.getCurrency()))
            {
                iso = security.getCurrency();
            }

            // The balance currency replaces the security currency only when it is non-empty,
            // differs from it, and is not CHF. Example: security USD with balance EUR gives EUR;
            // security USD with balance CHF gives USD; no security currency with balance EUR gives
            // EUR.
            if (taxValue != null && ch.talterio.jfw.tools.StringTools.isNotEmpty(taxValue.getBalanceCurrency())
                    && !taxValue.getBalanceCurrency().equalsIgnoreCase(iso)
                    && !taxValue.getBalanceCurrency().equalsIgnoreCase("CHF"))
            {
                iso = taxValue.getBalanceCurrency();
            }

            CurrencyNote_View currency = importContext.getKursliste().getCurrencyNoteByIsoCode(iso);
            // If no currency note matches the ISO code, both currency fields stay unset. The
            // exchange-rate fields below are written either way.
            if (currency != null)
            {
                jcharacteristics.setValue("child(WV0_NWaehrungOriginal)", currency.getId(), true);
                jcharacteristics.setValue("child(WV0_NWaehrung)", currency.getId(), true);
            }

            jcharacteristics.setValue("child(WV0_NWaehrungKursKursliste)", taxValue.getExchangeRate(), true);
            jcharacteristics.setValue("child(WV0_NWaehrungKurs)", taxValue.getExchangeRate(), true);
            jcharacteristics.setValue("child(WV0_DtWaehrungKursDatum)", toDate(taxValue.getReferenceDate()), true);
            jcharacteristics.setValue("child(WV0_NWaehrungFaktor)", new Integer(1), true);

            // When the country is found, the lump-sum tax credit percent is looked up by country
            // and wvArt. fillPayments later overwrites it if any payment carries a positive
            // percent.
            Country country = importContext.getKursliste().getCountryByIsoCode(null, security.getCountry());

            if (country != null)
            {
                jcharacteristics.setValue("child(WV0_NStaat)", country.getId(), true);
                Double paSta = importContext.getKursliste().getPaStaValue(country.getCountry(), wvArt);
                jcharacteristics.setValue("child(WV0_NPauschSteueranrechnungProzentInDlg)", paSta, true);
            }

        }

        if (!security.isVariableInterest())
        {
            // The interest rate is copied into this field only for securities with a fixed
            // interest rate.
            jcharacteristics.assign("child(WV0_NWaehrungKursErtragKursliste)", security.getInterestRate());
        }

        List<SecurityPaymentType> selectedPayments = new ArrayList<SecurityPaymentType>();
        // With several tax values, a pending payment goes to this row only when its quantity
        // equals the holding that quantityBefore computes for its payment date under this row's
        // blocking date. compareTo treats 100 and 100.00 as equal. With a single tax value, this
        // row takes all pending payments.
        if (security.getTaxValue().size() > 1)
        {
            for (SecurityPaymentType payment : pendingPayments)
            {
                BigDecimal qtyBefore = quantityBefore(toDate(payment.getPaymentDate()), security,
                        toDate(taxValue.getBlockingTo()));

                if (payment.getQuantity().compareTo(qtyBefore) == 0)
                {
                    selectedPayments.add(payment);
                }
            }
        }
        else
        {
            for (SecurityPaymentType payment : pendingPayments)
            {
                selectedPayments.add(payment);
            }
        }

        // The payments assigned here are removed, so later rows and the final check in saveAll no
        // longer see them.
        pendingPayments.removeAll(selectedPayments);

        // The flag is set only for wvArt 1, and only when an assigned payment has the sign "(P)".
        if (wvArt == 1 && hasSign("(P)", selectedPayments))
        {
            jcharacteristics.setValue("child(WV0_BIstPaStaFromDbNotValid)", new Boolean(true), true);
        }
        else
        {
            jcharacteristics.setValue("child(WV0_BIstPaStaFromDbNotValid)", new Boolean(false), true);
        }

        // Shares and funds get only the nominal value. DEVT, BOND and OPTION also get interest
        // data, issue and redemption dates, and the IUP flag taken from the security.
        switch (securityGroup)
        {
        case SHARE:
            jcharacteristics.setValue("child(WV0_NNominalWert)", security.getNominalValue(), true);
            break;
        case FUND:
            jcharacteristics.setValue("child(WV0_NNominalWert)", security.getNominalValue(), true);
            break;
        case DEVT:
            jcharacteristics.setValue("child(WV0_NZinssatz)", security.getInterestRate(), true);
            jcharacteristics.setValue("child(WV0_BZinssatzVariable)", new Boolean(security.isVariableInterest()), true);
            jcharacteristics.setValue("child(WV0_DtEmission)", toDate(security.getIssueDate()), true);
            jcharacteristics.setValue("child(WV0_DtFaelligkeit)", toDate(security.getRedemptionDate()), true);
            jcharacteristics.setValue("child(WV0_NNominalWert)", security.getNominalValue(), true);
            jcharacteristics.setValue("child(WV0_BKlIup)", new Boolean(security.isIup()), true);
            break;
        case BOND:
        case OPTION:
            jcharacteristics.setValue("child(WV0_NZinssatz)", security.getInterestRate(), true);
            jcharacteristics.setValue("child(WV0_BZinssatzVariable)", new Boolean(security.isVariableInterest()), true);
            jcharacteristics.setValue("child(WV0_DtEmission)", toDate(security.getIssueDate()), true);
            jcharacteristics.setValue("child(WV0_DtFaelligkeit)", toDate(security.getRedemptionDate()), true);
            jcharacteristics.setValue("child(WV0_NNominalWert)", security.getNominalValue(), true);
            jcharacteristics.setValue("child(WV0_BKlIup)", new Boolean(security.isIup()), true);

            break;
        default:
            break;
        }

        // fillPayments runs after the group switch, so an IUP payment can set WV0_BKlIup to true
        // after it was written from the security. The stock table is always filled, and the
        // blocking date decides which stock entries go into it.
        if (selectedPayments != null && selectedPayments.size() > 0)
        {
            fillPayments((CharacterTable) jcharacteristics.getChild("child(WE0_TblErtraege)"), selectedPayments, jcharacteristics);
        }
        fillStocks((CharacterTable) jcharacteristics.getChild("child(WM0_TblVeraenderungen)"), toDate(taxValue.getBlockingTo()));

        if (swissDepot)
        {
            jcharacteristics.setValue("child(WV0_BDepotSchweiz)", new Boolean(true), true);
        }

        // The asset type comes from the settings and is the same for every row.
        jcharacteristics.setValue("child(WV0_NVermoegenArt)", new Double(importContext.getSettings().getAssetValue()), true);
        jcharacteristics.setValue("child(WV0_BAusDialog)", new Boolean(true), true);
        jcharacteristics.setValue("child(WV0_BAusDialogManuell)", new Boolean(true), true);
        jcharacteristics.assign("child(WV0_CAusEStA)", StatementTypes.ESTA.getId(taxStatementNumber));
    }

    /**
     * Fills incomes into the incomes table.
     * 
     * @param incomesTable
     * @param payments
     * @param securitySecurity
     * @throws KlNotAvailableException
     */
    private void fillPayments(CharacterTable incomesTable, List<SecurityPaymentType> payments, Characteristics securitySecurity)
            throws KlNotAvailableException
    {
        // paSta keeps the highest lump-sum percent of the written rows. The two totals add up
        // gross revenue A (with withholding tax) and gross revenue B (without) over the same rows.
        double paSta = 0;
        BigDecimal kurslisteTotWithVST = new BigDecimal(0);
        BigDecimal kurslisteTotWithoutVST = new BigDecimal(0);

        // Clearing the table first means a repeated fill replaces earlier rows instead of adding
        // to them.
        incomesTable.clearRows();
        Characteristics row = null;
        for (SecurityPaymentType payment : payments)
        {
            // An IUP payment marks the whole security as IUP, even when the period or sign checks
            // below then skip that payment.
            if (payment.isIup())
            {
                securitySecurity.setValue("child(WV0_BKlIup)", new Boolean(true), true);
            }

            progressTracker.addPaymentCount(1);

            // No row is created for a payment when DateRangeUtil.isInPeriod returns false for its
            // ex date and payment date.
            if (!DateRangeUtil.isInPeriod(toDate(payment.getExDate()), toDate(payment.getPaymentDate())))
            {
                row = null;
                continue;
            }

            // Payments whose sign is KEP or (KG) get no income row either.
            if ("KEP".equalsIgnoreCase(payment.getSign()) || "(KG)".equalsIgnoreCase(payment.getSign()))
            {
                row = null;
                continue;
            }

            incomesTable.addRow();
            // The row just added is the last one in the table; the new Characteristics is bound to
            // it and committed at the end of the loop body.
            CharacterRow Row = incomesTable.getRowAt(incomesTable.getRowCount() - 1);
            row = new Characteristics();
            row.bind(Row);

            if (payment.isUndefined())
            {
                securitySecurity.setValue("child(WV0_BErtraegeNichtBekannt)", new Boolean(true), true);
            }

            if (payment.getQuantity() != null)
            {
                row.setValue("child(WE0_NMenge)", payment.getQuantity(), true);
            }

            row.setValue("child(WE0_CKlSign)", payment.getSign(), true);

            Boolean taxesRequired = new Boolean(false);
            // A withholding claim that is present and non-zero marks the income as liable to
            // withholding, which also selects income type 2 instead of 1.
            if (payment.getWithHoldingTaxClaim() != null && payment.getWithHoldingTaxClaim().signum() != 0)
                taxesRequired = true;

            row.setValue("child(WE0_BIstVstPflichtig)", taxesRequired, true);
            row.setValue("child(WE0_NErtragStueck)", payment.getAmountPerUnit(), true);

            // The total row value is A + B, with a missing part counted as 0. Example: A = 50 and
            // B missing give a total of 50, and 50 is added to the A total.
            BigDecimal total = new BigDecimal(0);
            if (payment.getGrossRevenueA() != null)
            {
                kurslisteTotWithVST = kurslisteTotWithVST.add(payment.getGrossRevenueA());
                total = total.add(payment.getGrossRevenueA());
            }
            row.setValue("child(WE0_NErtragMitVst)", payment.getGrossRevenueA(), true);

            if (payment.getGrossRevenueB() != null)
            {
                kurslisteTotWithoutVST = kurslisteTotWithoutVST.add(payment.getGrossRevenueB());
                total = total.add(payment.getGrossRevenueB());
            }
            row.setValue("child(WE0_NErtragOhneVst)", payment.getGrossRevenueB(), true);
            row.assign("child(WE0_NErtragTotal)", total);

            row.setValue("child(WE0_NErtragTypAuswahl)", new Integer(taxesRequired ? 2 : 1), true);

            row.setValue("child(WE0_DtEx)", toDate(payment.getExDate()), true);
            row.setValue("child(WE0_BIstGA)", new Boolean(payment.isGratis()), true);

            // The amount per unit is also written as the interest rate of the income row.
            row.setValue("child(WE0_NZinssatz)", payment.getAmountPerUnit(), true);

            row.setValue("child(WE0_DtZahlbar)", toDate(payment.getPaymentDate()), true);
            row.setValue("child(WE0_DtZinstermin)", toDate(payment.getPaymentDate()), true);
            row.setValue("child(WE0_NWaehrungKurs)", payment.getExchangeRate(), true);
            row.setValue("child(WE0_NWaehrungKursKursliste)", payment.getExchangeRate(), true);

            if (payment.isLumpSumTaxCredit())
            {

                BigDecimal pausta = payment.getLumpSumTaxCreditPercent();
                row.setValue("child(WE0_NPauschSteueranrechnungProzent)", pausta, true);

                if (pausta != null)
                {
                    // Example: rows with 15 and 30 percent leave paSta at 30.
                    if (pausta.doubleValue() > paSta)
                    {
                        paSta = pausta.doubleValue();
                    }
                }
                // A positive additional US withholding replaces the non-recoverable amount written
                // here. Example: non-recoverable 15 and US 10 leave the field at 10.
                row.setValue("child(WE0_NPauschSteueranrechnungWaehrung)", payment.getNonRecoverableTaxAmount(), true);
                row.setValue("child(WE0_NRueckbehaltProzent)", payment.getNonRecoverableTaxPercent(), true);

                if (payment.getAdditionalWithHoldingTaxUSA() != null
                        && payment.getAdditionalWithHoldingTaxUSA().signum() > 0)
                    row.setValue("child(WE0_NPauschSteueranrechnungWaehrung)", payment.getAdditionalWithHoldingTaxUSA(), true);
                row.setValue("child(WE0_NRueckbehaltUSA)", payment.getAdditionalWithHoldingTaxUSA(), true);
            }

            // Skipped payments leave the loop body before this point, so every payment that
            // reaches it has a row to commit.
            if (row != null)
            {
                row.commit();
                row = null;
            }
        }

        // The totals are assigned to the parent row even when every payment was skipped; in that
        // case they are 0.
        securitySecurity.assign("child(WV0_NErtragMitVstKursliste)", kurslisteTotWithVST);
        securitySecurity.assign("child(WV0_NErtragOhneVstKursliste)", kurslisteTotWithoutVST);

        // The parent's percent is replaced only when some payment had a positive percent,
        // overriding the value that fillRow looked up by country.
        if (paSta > 0)
        {
            securitySecurity.setValue("child(WV0_NPauschSteueranrechnungProzentInDlg)", paSta, true);
        }

    }

    /**
     * Fills stocks into the stock changes table.
     * 
     * @param blockedStocks
     * @param referenceDate
     */
    private void fillStocks(CharacterTable blockedStocks, Date referenceDate)
    {
        // A non-null blocking date switches the method to blocked mode, where only blocked stock
        // entries are used.
        boolean isBlocked = referenceDate != null;
        CharacterRow unused = null;
        Characteristics row = null;
        blockedStocks.clearRows();
        // Entries are ordered by reference date, and entries without one are dropped. Two entries
        // at the same instant keep only the one put into the map last.
        TreeMap<Date, SecurityStockType> sortedStock = new TreeMap<Date, SecurityStockType>();
        for (SecurityStockType stock : security.getStock())
        {
            if (stock.getReferenceDate() != null)
                sortedStock.put(stock.getReferenceDate().toGregorianCalendar().getTime(), stock);
        }

        // process Stocks
        for (SecurityStockType stock : sortedStock.values())
        {
            // Entries whose blocked state differs from the mode are skipped, so each call fills
            // either the blocked or the unblocked changes, never both.
            if (stock.isBlocked() && !isBlocked || !stock.isBlocked() && isBlocked)
                continue;

            if (!isBlocked && !stock.isBlocked())
            {
                if (stock.isMutation())
                {
                    blockedStocks.addRow();
                    CharacterRow addRow = blockedStocks.getRowAt(blockedStocks.getRowCount() - 1);
                    row = new Characteristics();
                    row.bind(addRow);
                    // A negative mutation becomes type 1 with its amount made positive; any other
                    // mutation becomes type 100. Example: -30 gives type 1 with quantity 30.
                    if (stock.getQuantity().signum() < 0)
                    {
                        row.setValue("child(WM0_NArt)", new Integer(1), true);
                        row.setValue("child(WM0_BAusPerueb)", new Boolean(false), true);

                        if (stock.getQuantity() != null)
                        {
                            row.setValue("child(WM0_NMenge)", stock.getQuantity().negate(), true);
                        }

                        row.setValue("child(WM0_DtVeraenderung)", toDate(stock.getReferenceDate()), true);
                    }
                    else
                    {
                        row.setValue("child(WM0_NArt)", new Integer(100), true);
                        row.setValue("child(WM0_BAusPerueb)", new Boolean(false), true);
                        row.setValue("child(WM0_NMenge)", stock.getQuantity(), true);
                        row.setValue("child(WM0_DtVeraenderung)", toDate(stock.getReferenceDate()), true);
                    }
                    if (row != null)
                    {
                        row.commit();
                        row = null;
                    }
                }
                else
                {
                    // A non-mutation entry creates no row. Its quantity is added to
                    // WV0_NMengeVorjahr, if the table has that field. Example: 0 plus an opening
                    // 100 gives 100.
                    NumberField qtyBefore = (NumberField) blockedStocks.getField("WV0_NMengeVorjahr");
                    if (qtyBefore != null)
                    {
                        double preQantity = qtyBefore.getDoubleValue() + stock.getQuantity().doubleValue();
                        qtyBefore.setFieldValue(new Double(preQantity));

                    }
                }
                continue;
            }

            // In blocked mode, only entries whose blocking date equals the tax value's blocking
            // date are used.
            if (referenceDate.equals(toDate(stock.getBlockingTo())))
            {

                if (stock.isMutation())
                {
                    blockedStocks.addRow();
                    CharacterRow addRow = blockedStocks.getRowAt(blockedStocks.getRowCount() - 1);
                    row = new Characteristics();
                    row.bind(addRow);
                    if (stock.getQuantity().signum() < 0)
                    {
                        row.setValue("child(WM0_NArt)", new Integer(1), true);
                        row.setValue("child(WM0_BAusPerueb)", new Boolean(false), true);

                        if (stock.getQuantity() != null)
                        {
                            row.setValue("child(WM0_NMenge)", stock.getQuantity().negate(), true);
                        }

                        row.setValue("child(WM0_DtVeraenderung)", toDate(stock.getReferenceDate()), true);
                    }
                    else
                    {
                        row.setValue("child(WM0_NArt)", new Integer(100), true);
                        row.setValue("child(WM0_BAusPerueb)", new Boolean(false), true);
                        row.setValue("child(WM0_NMenge)", stock.getQuantity(), true);
                        row.setValue("child(WM0_DtVeraenderung)", toDate(stock.getReferenceDate()), true);
                    }

                }
                else
                {
                    NumberField qtyBefore = (NumberField) blockedStocks.getField("WV0_NMengeVorjahr");
                    if (qtyBefore != null)
                    {
                        double preQantity = qtyBefore.getDoubleValue() + stock.getQuantity().doubleValue();
                        qtyBefore.setFieldValue(new Double(preQantity));
                    }
                }

                // row is still null when the entry was not a mutation, so nothing is committed in
                // that case.
                if (row != null)
                {
                    row.commit();
                    row = null;
                }

            }
        }
    }

    /**
     * Returns the amount of Securities up to and including the given Date
     * 
     * @param end
     *            {@link Date}
     * @return BigDecimal with number of Securities up to the given Date
     */
    public BigDecimal quantityBefore(Date end, SecuritySecurityType security, Date referenceDate)
    {
        // The mode filter is the same as in fillStocks. The end date is inclusive, and mutations
        // and non-mutations are both added. Example: 100 on Jan 1 and -30 on Jun 1 give 100 for
        // May 31 and 70 for Jun 1. The security parameter, not the field, supplies the entries.
        boolean isBlocked = referenceDate != null;
        TreeMap<Date, SecurityStockType> sortedStock = new TreeMap<Date, SecurityStockType>();
        for (SecurityStockType stock : security.getStock())
        {
            if (stock.getReferenceDate() != null)
                sortedStock.put(stock.getReferenceDate().toGregorianCalendar().getTime(), stock);
        }

        BigDecimal total = new BigDecimal(0);
        for (SecurityStockType stock : sortedStock.values())
        {
            if (stock.isBlocked() && !isBlocked || !stock.isBlocked() && isBlocked)
                continue;

            if (end.compareTo(toDate(stock.getReferenceDate())) < 0)
                continue;

            if (!isBlocked && !stock.isBlocked())
            {
                total = total.add(stock.getQuantity());
            }
            else
            {
                // In blocked mode, an entry counts only when its blocking date equals
                // referenceDate.
                if (referenceDate.equals(toDate(stock.getBlockingTo())))
                {
                    total = total.add(stock.getQuantity());
                }
            }
        }
        return total;

    }

    /**
     * @param sign
     * @param payments
     * @return true if any payment carries the given sign (case-insensitive)
     */
    private boolean hasSign(String sign, List<SecurityPaymentType> payments)
    {
        // Payments with no sign are skipped, and the first case-insensitive match returns right
        // away.
        for (SecurityPaymentType payment : payments)
        {
            if (payment.getSign() != null)
            {
                if (payment.getSign().equalsIgnoreCase(sign))
                {
                    return true;
                }
            }
        }
        return false;
    }
}
