/*
 * Subclasses SecurityDetailsPanel and hands the owning PositionDialog to its constructor; it adds
 * no behaviour of its own.
 */
package ch.talterio.income.ui;

/**
 * The fields of a DA-1 other position (005 SecurityDetailsPanel) under the name of 010's edit page.
 */
public class OtherSource extends ch.talterio.wertschrift.ui.SecurityDetailsPanel {

    private static final long serialVersionUID = 1L;

    public OtherSource(ch.talterio.income.PositionDialog owner) {
        super(owner);
    }

}
