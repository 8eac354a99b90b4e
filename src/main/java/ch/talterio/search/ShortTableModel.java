/*
 * Holds the current search hits as Security_View rows for a Swing table. The hook pair
 * getColumnKeys and getValue decides the columns and can be overridden by a subclass; row storage,
 * header translation through Texts and the JTable callbacks stay here. setRecords replaces the
 * rows and notifies the table, so the view redraws after each search.
 */
package ch.talterio.search;

import ch.talterio.jfw.Texts;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The hits of the security search in the DA-1 list: valor, ISIN, name, type, currency, nominal
 * value, tax value and a mark for further information (signs and legends).
 */
public class ShortTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    /**
     * The model's own list of shown hits. setRecords clears and refills it rather than keeping the
     * caller's list.
     */
    private final List<Security_View> records = new ArrayList<Security_View>();

    /** The text keys of the column headers. */
    protected String[] getColumnKeys() {
        return new String[] {"_Wertschrift.ValorenNr", "_Wertschrift.Isin", "_Wertschrift.Titelbezeichnung",
            "_Wertschrift.Art", "_Wertschrift.Waehrung", "_Wertschrift.Nominalwert", "_Wertschrift.Steuerwert",
            "_Wertschrift.Hinweis"};
    }

    /** The value of the column (of getColumnKeys) for the security. */
    protected Object getValue(Security_View security, int column) {
        // Column indexes match getColumnKeys by position, and the default branch covers column 7,
        // the notes mark.
        switch (column) {
        case 0: return security.getValorNumber();
        case 1: return security.getIsin();
        case 2: return security.getInstitutionName();
        case 3: return security.getSecurityName();
        case 4: return security.getCurrency();
        case 5: return security.getParValue();
        case 6: return taxValue(security);
        default: return hasNotes(security) ? "*" : "";
        }
    }

    /** The tax value per piece in CHF, or the value in percent. */
    protected static Object taxValue(Security_View security) {
        // A hit without a year-end shows no tax value.
        if (security.getYearend() == null) {
            return null;
        }
        // Example: quotation PIECE with taxableValueCHF 12.50 shows 12.50. Any other quotation,
        // null included, shows the percent instead.
        return "PIECE".equals(security.getYearend().getQuotationType()) ? security.getYearend().getTaxableValueCHF()
                : security.getYearend().getPercent();
    }

    private static boolean hasNotes(Security_View security) {
        // Security legends alone are enough for a mark. From the payments, only their signs are
        // checked, not their legends.
        if (security.getLegends() != null && !security.getLegends().isEmpty()) {
            return true;
        }
        if (security.getPayments() != null) {
            for (ch.talterio.kursliste.implement._1_6_0.db.Payment_View payment : security.getPayments()) {
                if (payment.getSign() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The index is a row of this model; an index out of range throws IndexOutOfBoundsException
     * from the list.
     */
    public Security_View getRecord(int index) {
        return records.get(index);
    }

    /** Shows the securities; null or an empty list clears the table. */
    @SuppressWarnings("unchecked")
    public void setRecords(List<?> items) {
        records.clear();
        if (items != null) {
            // The cast is unchecked, so items must hold only Security_View; any other element
            // fails later, when its row is read.
            records.addAll((List<Security_View>) items);
        }
        // Fired even when the table was already empty, so the view always redraws.
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return records.size();
    }

    @Override
    public int getColumnCount() {
        // Builds a fresh key array on each call, so a subclass's longer key list widens the table.
        return getColumnKeys().length;
    }

    @Override
    public String getColumnName(int column) {
        // The header is the translated text of the key, not the key itself.
        return Texts.getInstance().get(getColumnKeys()[column]);
    }

    @Override
    public Object getValueAt(int row, int column) {
        return getValue(records.get(row), column);
    }

}
