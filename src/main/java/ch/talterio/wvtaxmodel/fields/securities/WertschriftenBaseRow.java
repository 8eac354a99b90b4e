/*
 * Builds one securities position row. createElements creates every field class, the income and
 * changes sub-tables and the exchange rate element, and attaches each one to this row.
 * createPlainElement picks the element type for a key by the character that follows the key's
 * four-character prefix.
 */
package ch.talterio.wvtaxmodel.fields.securities;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.Row;
import ch.talterio.wvtaxmodel.C.B.*;
import ch.talterio.wvtaxmodel.form.FlatTaxCreditField;
import ch.talterio.wvtaxmodel.form.IncomeWithoutTaxField;
import ch.talterio.wvtaxmodel.form.InstitutionIdentifierAppendixField;
import ch.talterio.wvtaxmodel.securities.*;

/**
 * A position of the securities list: the fields of the tax model with their rules, the income
 * sub-table WE0_TblErtraege and the changes sub-table WM0_TblVeraenderungen. Where a key has field
 * classes in several parts, the row holds the fullest: the 011_B elements, and the 003/004 fields
 * for the keys 011_B lacks; the other columns are plain fields.
 */
public class WertschriftenBaseRow extends Row {

    @Override
    public void createElements() {
        // Each element appears once, and the elements are attached in array order. TblErtraege and
        // TblVeraenderungen give each position its own income and change rows. WaehrungKurs is
        // built with its default keys WV0_NWaehrungKurs and WV0_NWaehrungKursKursliste.
        Element[] elements = {
            new BAusKursliste(), new BCoinbull(), new BESteuerAuszugRevoked(),
            new BESteuerAuszugUnchanged(), new BErtraegeNichtBekannt(), new BKlIup(),
            new BStErtragManuell(), new BemerkungKursliste(), new BezeichnungKursliste(),
            new BuchwertOderSteuerwert(), new BuchwertSteuerwert(), new BundOhneVst(), new CAusEStA(),
            new CBezeichnungFormular(), new CKlInstrumentIdentifierAppendix(), new CKlInstrumentType(),
            new CKurzBemerkungKursliste(), new CValorIsin(), new CValorKonto(), new CWaehrungCode(),
            new CWaehrungOriginalUndMenge(), new CWertschriftArtKurzBez(), new Datenquelle(),
            new DialogButtonAktiv(), new DtAblaufSperr(), new DtWaehrungKursDatum(),
            new EStAProzBeteilHilf(), new ErtragTotalFremd(), new Gratisaktie(), new IsinValor(),
            new KlInstrumentGroup(), new NESteuerAuszugNr(), new NErtragBruttoFinal(),
            new NErtragMitVstKursliste(), new NErtragOhneVstKursliste(), new NErtragTotalKursliste(),
            new NPauschSteueranrechnungProzentInDlg(), new NRueckbehaltUSAFremd(),
            new NStErtragOhneVstFinal(), new NStErtragTeilLiqGeschaeft(), new NSteuerwertProzent(),
            new NSteuerwertStueckProzent(), new NValorNr(), new NWaehrungKursErtrag(),
            new NWaehrungKursFormular(), new NWertschriftTyp(), new Name(), new NominalWert(),
            new PauschSteueranrechnungFinal(), new PauschSteueranrechnungProzent(),
            new PauschSteueranrechnungWaehrungFremd(), new QualBetStErtragPrivat(),
            new QualBeteiligungenErtrag(), new RB(), new RowNr(), new S(), new SA(), new SB(),
            new StErtragMitVstFinal(), new SteuerertragInstanz(), new SteuerertragInstanzCode(),
            new SteuerwertFinal(), new SteuerwertTotal(), new T(), new TA(), new TB(), new U(), new UA(),
            new UB(), new UidNr(), new V(), new VB(), new ValorSignet(), new VermoegenCode(),
            new VerzeichnisTyp(), new W(), new WA(), new Waehrung(), new Wertart(),
            new WertschriftArtBezeichnung(), new VA(), new ZuAbgaengeTotal(), new DtZugang(),
            new BookValueTaxValueSign(), new Category(), new DataVersionCode(), new DifferenceHelp(),
            new ExchangeRate2(), new ForeignCurrencyTaxCredit(), new IncomeType(), new IncomeWithTax(),
            new IncomeWithTaxForeign(), new KursListeButton(), new KursListeMarker(), new OpeningBalance(),
            new QualifiedParticipationCode(), new Remark(), new SecurityTypeField(), new WithholdingTotal(),
            new FlatTaxCreditField(), new IncomeWithoutTaxField(), new InstitutionIdentifierAppendixField(),
            new TblErtraege(), new TblVeraenderungen(),
            new SteuerwertFremdwaehrung(), new WaehrungKurs(), new ErtragOhneVst(), new Differenz(),
        };
        // Each element attaches itself to this row. Keys with no entry in the array come through
        // createPlainElement as plain fields.
        for (Element element : elements) {
            element.attachTo(this);
        }
    }

    /** The 011_B elements take the number fields of their row as ch.talterio.jastine.E.v. */
    @Override
    protected Element createPlainElement(String key) {
        // startsWith("N", 4) tests only the character at index 4. For example, "WV0_NMengeVorjahr"
        // gets the E.v element, while "WV0_CName" gets the superclass's plain element. A key of
        // four characters or fewer does not match and throws no exception.
        return key.startsWith("N", 4) ? new ch.talterio.jastine.E.v() : super.createPlainElement(key);
    }

}
