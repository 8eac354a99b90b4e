/*
 * Subclasses PositionDetailsPanel and hands the owning PositionDialog to its constructor; it adds
 * no behaviour of its own.
 */
package ch.talterio.income.ui;

/**
 * The fields of an other position (005 PositionDetailsPanel) under the name of 010's edit page.
 */
public class StockSource extends ch.talterio.wertschrift.ui.PositionDetailsPanel {

    private static final long serialVersionUID = 1L;

    public StockSource(ch.talterio.income.PositionDialog owner) {
        super(owner);
    }

}
