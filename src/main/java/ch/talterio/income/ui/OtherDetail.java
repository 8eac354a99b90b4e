/*
 * Subclasses SecurityTaxValuePanel with a no-argument constructor and adds no behaviour of its
 * own.
 */
package ch.talterio.income.ui;

/**
 * The tax-value panel of other positions (005 SecurityTaxValuePanel) under the name of 010's edit page.
 */
public class OtherDetail extends ch.talterio.wertschrift.ui.SecurityTaxValuePanel {

    private static final long serialVersionUID = 1L;

    public OtherDetail() {
        super();
    }

}
