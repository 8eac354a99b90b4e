/*
 * Subclasses WertschriftPanel with a no-argument constructor and adds no behaviour of its own.
 */
package ch.talterio.income.ui;

/**
 * The tax-value panel of DA-1 positions (005 WertschriftPanel) under the name of 010's edit page.
 */
public class FundDetail extends ch.talterio.wertschrift.ui.WertschriftPanel {

    private static final long serialVersionUID = 1L;

    public FundDetail() {
        super();
    }

}
