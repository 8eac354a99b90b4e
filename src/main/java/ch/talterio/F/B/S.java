/*
 * Supplies the income page frame with its tax-instance choice, booked-income field and table, each
 * made on first request and kept in a field, and hands inherited parts out under short names. A
 * subclass decides how the page reloads by implementing ῶ, which the inherited reloadAll calls.
 * The nested Table puts an A_2 table in its scroll pane and gives access to that table and its
 * F.D.I model.
 */
package ch.talterio.F.B;

import ch.talterio.E.C.C;
import ch.talterio.E.D.A_2;
import ch.talterio.F.D.I;
import ch.talterio.jfw.P.PA;
import ch.talterio.jfw.components.ActionButton;
import ch.talterio.jfw.components.FieldLabel;
import ch.talterio.tax.table.ChangesTable;
import ch.talterio.wertschrift.ui.BaseTablePanel;

/**
 * The frame of the income page (BaseTablePanel) under the obfuscated names of 009: Ῠ and Ῡ the
 * label and choice of the tax instance, ῷ and Ὺ the label and field of the booked income, Ύ and ῦ
 * the buttons that insert and delete a row, ῲ the table; ῶ rebuilds the table (reloadAll).
 */
public abstract class S extends BaseTablePanel {

    private static final long serialVersionUID = 1L;

    // Made while the frame lays itself out, so these fields take no initial value.
    private C taxInstanceField;
    private PA bookValueField;
    private Table table;

    /**
     * If the superclass constructor calls the overridden getters, the objects are created before
     * this class's fields are initialised; an explicit = null on those fields would run after
     * super(...) and discard them.
     */
    public S(String title, ch.talterio.F.R owner) {
        super(title, owner);
    }

    public S(ch.talterio.F.R owner) {
        super(owner);
    }

    /** reloadAll */
    protected abstract void ῶ();

    @Override
    protected void reloadAll() {
        ῶ();
    }

    @Override
    protected C getTaxInstanceField() {
        // Created on first request and reused afterwards, so the superclass and Ῡ see one and the
        // same instance.
        if (taxInstanceField == null) {
            taxInstanceField = new C();
        }
        return taxInstanceField;
    }

    @Override
    protected PA getBookValueField() {
        if (bookValueField == null) {
            bookValueField = new PA();
        }
        return bookValueField;
    }

    @Override
    protected Table getTablePanel() {
        if (table == null) {
            table = new Table();
        }
        return table;
    }

    protected FieldLabel Ῠ() {
        return getTypeField();
    }

    protected C Ῡ() {
        return getTaxInstanceField();
    }

    protected FieldLabel ῷ() {
        return getAmountField();
    }

    protected PA Ὺ() {
        return getBookValueField();
    }

    protected ActionButton Ύ() {
        return getRateColumn();
    }

    protected ActionButton ῦ() {
        return getPercentColumn();
    }

    protected Table ῲ() {
        return getTablePanel();
    }

    /** The income table in its scroll pane: 〱 the table, 〳 its model, A sets the model. */
    public static class Table extends TablePanel {

        private static final long serialVersionUID = 1L;

        @Override
        protected ChangesTable createTable() {
            return new A_2();
        }

        public A_2 〱() {
            return (A_2) getTable();
        }

        public I 〳() {
            // Throws ClassCastException unless the table controller is an F.D.I.
            return (I) getTableController();
        }

        public void A(I model) {
            setTableModel(model);
        }

    }

}
