package ch.talterio.wvtaxmodel.fields.securities;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableDefinition;
import ch.talterio.wvtaxmodel.form.ExchangeRateField;
import ch.talterio.wvtaxmodel.form.FlatTaxCreditField;
import ch.talterio.wvtaxmodel.form.IncomeWithoutTaxField;
import ch.talterio.wvtaxmodel.form.InstitutionIdentifierAppendixField;
import ch.talterio.wvtaxmodel.securities.*;

/**
 * A position of the securities list: the fields of the tax model with their rules, the income
 * sub-table WE0_TblErtraege and the changes sub-table WM0_TblVeraenderungen. Where a key has field
 * classes in several parts, the row holds the fullest; the other columns are plain fields.
 */
public class WertschriftenBaseRow extends Row {

    @Override
    public void createElements() {
        Element[] elements = {
            new BookValueTaxValueSign(), new Category(), new CurrencyExchangeRateIncome(),
            new CurrencyRateDate(), new DataVersionCode(), new DialogButtonActive(),
            new DifferenceHelp(), new ExchangeRate2(), new FlatTaxCreditPercent(),
            new ForeignCurrencyTaxCredit(), new ForeignQualifiedIncome(), new IncomeTotalForeign(),
            new IncomeType(), new IncomeWithTax(), new IncomeWithTaxForeign(), new InstrumentType(),
            new KursListeButton(), new KursListeMarker(), new ManualYield(), new OpeningBalance(),
            new QualifiedParticipationCode(), new Remark(), new SecurityTypeField(),
            new TaxYieldInstance(), new WealthCode(), new WithholdingTotal(),
            new ExchangeRateField(), new FlatTaxCreditField(), new IncomeWithoutTaxField(),
            new InstitutionIdentifierAppendixField(),
            new TableDefinition("WE0_TblErtraege"), new TableDefinition("WM0_TblVeraenderungen"),
        };
        for (Element element : elements) {
            element.attachTo(this);
        }
    }

}
