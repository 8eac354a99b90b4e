/*
 * Turns each EWS request into a query on the Kursliste database readers and maps the database
 * views it gets back onto the ictax and EWS response types. Names are gathered in German, French
 * and Italian and merged into one entry per currency or country code, and the German reader
 * answers every query except the currency notes. calcSecurity takes the first security found,
 * counts only the payments dated in the requested tax year, and returns their totals in two sums,
 * one with and one without withholding tax.
 */
package ch.admin.estv.ews.standin;

import ch.admin.estv.xmlns.ews._1_1_0.ews.Lang;
import ch.admin.estv.xmlns.ews._1_1_0.ews.LangText;
import ch.admin.estv.xmlns.ews._1_1_0.ews.Payment;
import ch.admin.estv.xmlns.ews._1_1_0.ews.Remark;
import ch.admin.estv.xmlns.ews._1_1_0.ews.SecurityEntryCalculated;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.CalcSecurityRequest;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.CalcSecurityResponse;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.Ews;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchCountryRequest;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchCountryResponse;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchExchangeRateRequest;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchExchangeRateResponse;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchSecurityRequest;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchSecurityResponse;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Currency;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.CurrencyNote;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Legend;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.QuotationType;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Security;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.SecurityGroupESTV;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Sign;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Yearend;
import ch.talterio.jfw.V.B;
import ch.talterio.jfw.types.date.CalendarDate;
import ch.talterio.kursliste.KlSearchObject;
import ch.talterio.kursliste.implement.KlException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.kursliste.implement._1_6_0.db.ExchangeRate;
import ch.talterio.kursliste.implement._1_6_0.db.ILegend;
import ch.talterio.kursliste.implement._1_6_0.db.KlKurslistenReader;
import ch.talterio.kursliste.implement._1_6_0.db.Payment_View;
import ch.talterio.kursliste.implement._1_6_0.db.SECURITYGROUP;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;
import ch.talterio.wv.defaults.WertschriftenDefaults;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Endpoint;

/**
 * STAND-IN of the ESTV eWertschriften service (EWS 1.1.0), which cannot be reached from here: a
 * SOAP server on this machine that answers searchSecurity, searchCountry, searchExchangeRate and
 * calcSecurity from the sample Kursliste of the database jar (read through KlKurslistenReader).
 * main() publishes it at the address of the setting valor.eWertschriften.url
 * (JstWVDefaults.properties); README "Stand-ins" tells how to start it.
 * <p>
 * calcSecurity pays a holding the payments of the security dated after its purchase and not after
 * its sale (payments under KEP and capital gains left out); a value is per unit of the quantity
 * (per franc of nominal value for a security quoted in percent).
 */
@WebService(serviceName = "EwsService", portName = "EwsSoap11", targetNamespace = Ews.NS,
        endpointInterface = "ch.admin.estv.xmlns.ews._1_1_0.ews_service.Ews")
public class EwsStandInServer implements Ews {

    private static final String[] LANGS = {"de", "fr", "it"};
    private static final String[] SIGNS = {"(I)", "(P)", "(V)", "KEP"};

    /** One reader per language: the database reader keeps the currency notes of its first language. */
    private final Map<String, KlKurslistenReader> readers = new LinkedHashMap<String, KlKurslistenReader>();

    public EwsStandInServer() {
        for (String lang : LANGS) {
            readers.put(lang, new KlKurslistenReader());
        }
    }

    /** Publishes the service at the address of the setting (or of the first argument, a URL). */
    public static void main(String[] args) throws Exception {
        String url = args.length > 0 ? args[0]
                : WertschriftenDefaults.getInstance().getProperty(WertschriftenDefaults.EWERTSCHRIFTEN_URL_KEY);
        URL address = new URL(url);
        String endpoint = address.getProtocol() + "://" + address.getHost() + ":" + address.getPort() + address.getPath();
        // its own copy of the database, so that the program beside it can open the one in the temp folder
        System.setProperty("java.io.tmpdir", System.getProperty("java.io.tmpdir") + java.io.File.separator + "ews-standin");
        new java.io.File(System.getProperty("java.io.tmpdir")).mkdirs();
        Endpoint.publish(endpoint, new EwsStandInServer());
        System.out.println("EWS stand-in listening at " + endpoint + " (WSDL " + endpoint + "?wsdl)");
    }

    private KlKurslistenReader reader() {
        return readers.get("de");
    }

    // ==============================================================
    // === searchSecurity
    // ==============================================================
    @Override
    public SearchSecurityResponse searchSecurity(SearchSecurityRequest request) {
        SearchSecurityResponse response = new SearchSecurityResponse();
        if (request.getSecurityGroup().contains(SecurityGroupESTV.CURRNOTE)) {
            addCurrencyNotes(response);
        }
        List<SECURITYGROUP> groups = new ArrayList<SECURITYGROUP>();
        for (SecurityGroupESTV group : request.getSecurityGroup()) {
            if (group != SecurityGroupESTV.CURRNOTE) {
                groups.add(SECURITYGROUP.valueOf(group.value()));
            }
        }
        if (!groups.isEmpty()) {
            KlSearchObject search = new KlSearchObject();
            search.setSecurityGroups(groups);
            if (!request.getValorNumber().isEmpty()) {
                search.setValorNumber(String.valueOf(request.getValorNumber().get(0)));
            }
            if (!request.getIsin().isEmpty()) {
                search.setIsin(request.getIsin().get(0));
            }
            if (!request.getUid().isEmpty()) {
                search.setUid(request.getUid().get(0));
            }
            String name = request.getInstitutionName();
            if (name != null) {
                // "bank%" from the start, "%bank%" anywhere: the database reader's "bank" and "*bank"
                name = name.endsWith("%") ? name.substring(0, name.length() - 1) : name;
                search.setInstitutionName(name.startsWith("%") ? "*" + name.substring(1) : name);
            }
            if (!request.getCurrency().isEmpty()) {
                search.setCurrency(request.getCurrency().get(0));
            }
            search.setDA1(Boolean.FALSE.equals(request.isNational()));
            if (request.getInterestRate() != null) {
                search.setZinssatz(request.getInterestRate().stripTrailingZeros().toPlainString());
            }
            if (!request.getIssueYear().isEmpty()) {
                search.setEmissionsJahr(request.getIssueYear().get(0).getYear());
            }
            if (!request.getRedemptionYear().isEmpty()) {
                search.setRueckzahlungsJahr(request.getRedemptionYear().get(0).getYear());
            }
            for (Security_View view : find(search)) {
                response.getSecurity().add(security(view));
            }
            addSigns(response);
        }
        return response;
    }

    private Collection<Security_View> find(KlSearchObject search) {
        try {
            return reader().getValorsBy(search);
        } catch (KlException e) {
            // nothing found, or no valid criterion: no securities
            return Collections.emptyList();
        }
    }

    private void addCurrencyNotes(SearchSecurityResponse response) {
        Map<String, Currency> currencies = new LinkedHashMap<String, Currency>();
        for (String lang : LANGS) {
            for (B entry : readers.get(lang).getAllCurrencyNotes(new Locale(lang))) {
                CurrencyNote_View view = (CurrencyNote_View) entry.A();
                if (view instanceof CurrencyNote_View.CurrencyNoteCHF) {
                    continue;
                }
                Currency currency = currencies.get(view.getCurrency());
                if (currency == null) {
                    currency = new Currency();
                    currency.setCurrency(view.getCurrency());
                    currencies.put(view.getCurrency(), currency);
                    CurrencyNote note = new CurrencyNote();
                    note.setId(view.getId());
                    note.setCountry(view.getCountry());
                    note.setCurrency(view.getCurrency());
                    note.setDenomination(view.getDenomination());
                    note.setYearend(yearend(view.getYearend()));
                    response.getCurrencyNote().add(note);
                }
                currency.getCurrencyName().add(new LangText(Lang.fromValue(lang), view.getName()));
            }
        }
        response.getCurrency().addAll(currencies.values());
    }

    private void addSigns(SearchSecurityResponse response) {
        for (String code : SIGNS) {
            Sign sign = new Sign();
            sign.setSign(code);
            for (String lang : LANGS) {
                ch.talterio.kursliste.implement._1_6_0.db.Sign view = reader().getSign(new Locale(lang), code);
                if (view != null) {
                    sign.setId(view.getId());
                    sign.getSignName().add(new LangText(Lang.fromValue(lang), view.getName()));
                }
            }
            response.getSign().add(sign);
        }
    }

    private static Security security(Security_View view) {
        Security sec = new Security();
        sec.setId(view.getId());
        sec.setSecurityGroup(SecurityGroupESTV.fromValue(view.getSecurityGroup()));
        sec.setSecurityType(view.getSecurityType());
        sec.setValorNumber(view.getValorNumber());
        sec.setIsin(view.getIsin());
        sec.setUid(view.getUid());
        sec.setInstitutionName(view.getInstitutionName());
        sec.setInstitutionAppendix(view.getInstitutionAppendix());
        sec.setSecurityName(view.getSecurityName());
        sec.setSecurityAppendix(view.getSecurityAppendix());
        sec.setTown(view.getTown());
        sec.setCountry(view.getCountry());
        sec.setCurrency(view.getCurrency());
        sec.setInterestRate(view.getInterestRate());
        sec.setInterestTypeVariable(view.isInterestTypeVariable());
        sec.setIssueDate(date(view.getIssueDate()));
        sec.setRedemptionDate(date(view.getRedemptionDate()));
        sec.setNominalValue(view.getParValue());
        sec.setIup(view.isIup());
        sec.setBfp(view.isBfp());
        sec.setYearend(yearend(view.getYearend()));
        legends(view.getLegends(), sec.getLegend());
        for (Payment_View pay : view.getPayments()) {
            ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Payment payment = new ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Payment();
            payment.setPaymentDate(date(pay.getPaymentDate()));
            payment.setExDate(date(pay.getExDate()));
            payment.setCurrency(pay.getCurrency());
            payment.setPaymentType(pay.getPaymentType());
            payment.setPaymentValueCHF(pay.getPaymentValueCHF());
            payment.setPercent(pay.getPercent());
            payment.setSign(pay.getSign());
            payment.setVariant(pay.getVariant());
            payment.setCapitalGain(pay.isCapitalGain());
            payment.setGratis(pay.isGratis());
            payment.setWithHoldingTax(pay.isWithHoldingTax());
            payment.setTaxEvent(pay.isTaxEvent());
            payment.setDeleted(pay.isDeleted());
            legends(pay.getLegends(), payment.getLegend());
            sec.getPayment().add(payment);
        }
        return sec;
    }

    /** The legends as text only: the database keeps code and text in one complete text. */
    private static void legends(List<ILegend> views, List<Legend> legends) {
        if (views != null) {
            for (ILegend view : views) {
                Legend legend = new Legend();
                legend.setText(view._getCompleteText());
                legends.add(legend);
            }
        }
    }

    private static Yearend yearend(ch.talterio.kursliste.implement._1_6_0.db.Yearend view) {
        if (view == null) {
            return null;
        }
        Yearend yearend = new Yearend();
        yearend.setQuotationType(view.getQuotationType() == null ? null : QuotationType.fromValue(view.getQuotationType()));
        yearend.setPercent(view.getPercent());
        yearend.setExchangeRate(view.getExchangeRate());
        yearend.setTaxableValueCHF(view.getTaxableValueCHF());
        yearend.setUndefined(view.getUndefined());
        return yearend;
    }

    /** The day as an XML date without time and time zone; null for null. */
    private static XMLGregorianCalendar date(Date date) {
        if (date == null) {
            return null;
        }
        GregorianCalendar day = new CalendarDate(date);
        return DatatypeFactory.newDefaultInstance().newXMLGregorianCalendarDate(day.get(GregorianCalendar.YEAR),
                day.get(GregorianCalendar.MONTH) + 1, day.get(GregorianCalendar.DAY_OF_MONTH), DatatypeConstants.FIELD_UNDEFINED);
    }

    private static CalendarDate day(XMLGregorianCalendar date) {
        return new CalendarDate(date.getYear(), date.getMonth() - 1, date.getDay());
    }

    // ==============================================================
    // === searchCountry, searchExchangeRate
    // ==============================================================
    @Override
    public SearchCountryResponse searchCountry(SearchCountryRequest request) {
        SearchCountryResponse response = new SearchCountryResponse();
        Map<String, ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Country> countries =
                new LinkedHashMap<String, ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Country>();
        for (String lang : LANGS) {
            for (B entry : reader().getAllCountries(new Locale(lang))) {
                Country view = (Country) entry.A();
                ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Country country = countries.get(view.getCountry());
                if (country == null) {
                    country = new ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Country();
                    country.setCountry(view.getCountry());
                    country.setCurrency(view.getCurrency());
                    countries.put(view.getCountry(), country);
                }
                country.getCountryName().add(new LangText(Lang.fromValue(lang), view.getName()));
            }
        }
        response.getCountry().addAll(countries.values());
        return response;
    }

    @Override
    public SearchExchangeRateResponse searchExchangeRate(SearchExchangeRateRequest request) {
        SearchExchangeRateResponse response = new SearchExchangeRateResponse();
        for (String currency : request.getCurrency()) {
            ExchangeRate view = reader().getExchangeRateBy(currency, day(request.getReferenceDate()));
            if (view != null) {
                ch.admin.estv.xmlns.ictax._1_6_0.kursliste.ExchangeRate rate = new ch.admin.estv.xmlns.ictax._1_6_0.kursliste.ExchangeRate();
                rate.setCurrency(view.getCurrency());
                rate.setDate(date(view.getDate()));
                rate.setValue(view.getValue());
                rate.setDenomination(view.getDenomination());
                response.getExchangeRate().add(rate);
            }
        }
        return response;
    }

    // ==============================================================
    // === calcSecurity
    // ==============================================================
    @Override
    public CalcSecurityResponse calcSecurity(CalcSecurityRequest request) {
        CalcSecurityResponse response = new CalcSecurityResponse();
        SecurityEntryCalculated entry = new SecurityEntryCalculated();
        response.setSecurityEntry(entry);
        KlSearchObject search = new KlSearchObject();
        search.setSecurityGroups(java.util.Arrays.asList(SECURITYGROUP.values()));
        if (request.getIsin() != null) {
            search.setIsin(request.getIsin());
        } else if (request.getValorNumber() != null) {
            search.setValorNumber(String.valueOf(request.getValorNumber()));
        }
        Collection<Security_View> found = find(search);
        if (found.isEmpty()) {
            Remark remark = new Remark();
            remark.getLangText().add(new LangText(Lang.DE, "Die Wertschrift ist nicht in der Kursliste."));
            remark.getLangText().add(new LangText(Lang.FR, "Le titre ne figure pas dans la liste des cours."));
            remark.getLangText().add(new LangText(Lang.IT, "Il titolo non figura nel listino dei corsi."));
            response.getRemark().add(remark);
            return response;
        }
        Security_View security = found.iterator().next();
        BigDecimal units = request.getQuantity();
        if (security.getYearend() != null && "PERCENT".equals(security.getYearend().getQuotationType())
                && security.getParValue() != null && security.getParValue().signum() > 0) {
            units = units.divide(security.getParValue(), 10, RoundingMode.HALF_UP);
        }
        CalendarDate bought = day(request.getPurchaseDate());
        CalendarDate sold = request.getDispositionDate() == null ? null : day(request.getDispositionDate());
        BigDecimal withTax = BigDecimal.ZERO;
        BigDecimal withoutTax = BigDecimal.ZERO;
        for (Payment_View pay : security.getPayments()) {
            if (pay.isDeleted() || pay.isCapitalGain() || "KEP".equals(pay.getSign()) || pay.getPaymentValueCHF() == null) {
                continue;
            }
            CalendarDate paid = new CalendarDate(pay.getPaymentDate());
            if (paid.getYear() != request.getYear().getYear() || !paid.isAfter(bought) || sold != null && paid.isAfter(sold)) {
                continue;
            }
            BigDecimal total = pay.getPaymentValueCHF().multiply(units).setScale(2, RoundingMode.HALF_UP);
            Payment payment = new Payment();
            payment.setPaymentDate(date(pay.getPaymentDate()));
            payment.setQuantity(request.getQuantity());
            payment.setPaymentValueCHF(total.divide(request.getQuantity(), 6, RoundingMode.HALF_UP));
            payment.setPaymentValueTotalCHF(total);
            payment.setWithHoldingTax(pay.isWithHoldingTax());
            entry.getPayment().add(payment);
            if (pay.isWithHoldingTax()) {
                withTax = withTax.add(total);
            } else {
                withoutTax = withoutTax.add(total);
            }
        }
        entry.setCalculated(true);
        entry.setPaymentValueTotalCHFWithHoldingTax(withTax);
        entry.setPaymentValueTotalCHFWithoutHoldingTax(withoutTax);
        return response;
    }
}
