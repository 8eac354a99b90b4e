/*
 * Widens the search-hit table of ShortTableModel to twelve columns by overriding only the column
 * keys and the value lookup. Row storage, header translation and the tax value come from the base
 * model.
 */
package ch.talterio.search;

import ch.talterio.kursliste.implement._1_6_0.db.Security_View;

/**
 * The hits of the security search in the normal list: as in the DA-1 list, with the UID, the
 * interest rate and the issue and redemption dates.
 */
public class FullTableModel extends ShortTableModel {

    private static final long serialVersionUID = 1L;

    @Override
    protected String[] getColumnKeys() {
        return new String[] {"_Wertschrift.ValorenNr", "_Wertschrift.Isin", "_Wertschrift.Uid",
            "_Wertschrift.Titelbezeichnung", "_Wertschrift.Art", "_Wertschrift.Waehrung", "_Wertschrift.Zinssatz",
            "_Wertschrift.Nominalwert", "_Wertschrift.Emission", "_Wertschrift.Rueckzahlung",
            "_Wertschrift.Steuerwert", "_Wertschrift.Hinweis"};
    }

    @Override
    protected Object getValue(Security_View security, int column) {
        // Columns follow getColumnKeys by position. Column 3 shows the institution name and column
        // 4 the security name, as the base model's columns 2 and 3 do.
        switch (column) {
        case 0: return security.getValorNumber();
        case 1: return security.getIsin();
        case 2: return security.getUid();
        case 3: return security.getInstitutionName();
        case 4: return security.getSecurityName();
        case 5: return security.getCurrency();
        case 6: return security.getInterestRate();
        case 7: return security.getParValue();
        case 8: return security.getIssueDate();
        case 9: return security.getRedemptionDate();
        case 10: return taxValue(security);
        // Column 11, and any other index, falls to the base model's column 7. Its default branch
        // gives the notes mark: "*" when the hit has legends or a signed payment, else an empty
        // string.
        default: return super.getValue(security, 7);
        }
    }

}
