/*
 * Reuses the read-only heading of ResourcePanel with the number field bound to WV0_NValorNr, and
 * puts a fixed valor-number label in place of the base class's choice between account number and
 * IBAN.
 */
package ch.talterio.securities.pages;

import ch.talterio.securities.ui.DialogContext;

/**
 * The heading of the changes and remarks tabs of the position entry dialog for shares and bonds:
 * valor number, kind and name of the security, read-only (the 010 SecurityIncomePanel).
 */
public class NotesPanel extends ResourcePanel {

    public NotesPanel(DialogContext context) {
        super("_Wertschrift.AngabenWertpapier", "WV0_NValorNr");
    }

    @Override
    protected String getNumberLabel() {
        return "_Wertschrift.ValorenNr";
    }

}
