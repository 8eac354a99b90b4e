/*
 * Subclasses CommonFieldsPanel with a no-argument constructor and adds no behaviour of its own.
 */
package ch.talterio.income.ui;

/**
 * The tax-value panel of shares and bonds (005 CommonFieldsPanel) under the name of 010's edit page.
 */
public class StockDetail extends ch.talterio.securities.pages.CommonFieldsPanel {

    private static final long serialVersionUID = 1L;

    public StockDetail() {
        super();
    }

}
