/*
 * Opens one row of the securities list for editing in a window that acts like a modal dialog. The
 * constructor first takes a snapshot of the row, makes it the context's current editing row and
 * builds the SecurityPanel. showDialog then blocks in a secondary event loop until the window
 * closes. OK runs check and marks the row confirmed only when nothing refuses, while Cancel and
 * the close button put the snapshot back. Both paths end in finish, which detaches listeners and
 * observer and leaves the context with no current row.
 */
package ch.talterio.securities.ui;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.CompositeElement;
import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jfw.Texts;
import ch.talterio.jfw.components.ActionButton;
import ch.talterio.jfw.window.RootWindow;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.wvtaxmodel.validation.WvTaxRowValidator;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The position entry dialog: the window of one position of the securities list (a RootWindow, the
 * window the row and statement actions of the pages look for), shown like a modal dialog over the
 * main window, with the pages ({@link SecurityPanel}) and OK and Cancel. While it is open the position is the
 * context's current row. OK takes the values once every page, every change row and the row
 * validator accept them; Cancel puts the row back as it was. It is the dialog context of the pages
 * (DialogContext, PositionContext, Page, ModuleContext, SecurityModel, ParentWindow).
 */
public class PositionDialog extends RootWindow implements PositionContext {

    private static final long serialVersionUID = 1L;

    private final Row row;

    /**
     * Taken before the constructor touches the context, so that Cancel and a failed build both
     * return the row to its state at opening.
     */
    private final RowState saved;

    private final SecurityPanel panel;

    /**
     * check asks this validator for an error key and turns a non-null key into a text.
     */
    private final WvTaxRowValidator validator = new WvTaxRowValidator();

    /**
     * May be null. showDialog then disables no window, and setLocationRelativeTo(null) centres the
     * dialog on the screen.
     */
    private final Window owner;

    /**
     * Builds the dialog for the row, which becomes the context's current row.
     *
     * @throws KlNotAvailableException the Kursliste the pages need cannot be read
     */
    public PositionDialog(Window owner, Row row) throws KlNotAvailableException {
        super("_Dialoge.Erfassung");
        this.owner = owner;
        this.row = row;
        this.saved = new RowState(row);
        // Set before the pages are built, so that their construction already finds this row as
        // current and the context in editing mode.
        AppContext.getInstance().setCurrentRow(row);
        AppContext.getInstance().setEditing(true);
        // A new entry is not filled from the row: its pages write their defaults.
        AppContext.getInstance().setLoading(!AppContext.getInstance().isNewEntry());
        try {
            panel = new SecurityPanel(this);
            AppContext.getInstance().getPositionModel().fireOpened();
        } catch (KlNotAvailableException | RuntimeException e) {
            AppContext.getInstance().getPositionModel().removeListeners();
            saved.restore();
            AppContext.getInstance().setEditing(false);
            AppContext.getInstance().setCurrentRow(null);
            throw e;
        } finally {
            // The loading flag is cleared on every path, whether the build succeeds or fails.
            AppContext.getInstance().setLoading(false);
        }
        // The window's close button takes the Cancel path instead of closing directly, so the row
        // is restored.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                if (onCancel()) {
                    close();
                }
            }
        });
        ActionButton ok = new ActionButton("_buttonOk");
        // The window closes only when onOk returns true. After a refusal it stays open with the
        // message shown.
        ok.addActionListener(e -> {
            if (onOk()) {
                close();
            }
        });
        ActionButton cancel = new ActionButton("_buttonCancel");
        cancel.addActionListener(e -> {
            if (onCancel()) {
                close();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(panel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Enter triggers OK, because it is the root pane's default button.
        getRootPane().setDefaultButton(ok);
        pack();
    }

    /**
     * Shows the window over its owner, which takes no input meanwhile, and returns when it is
     * closed (by OK, Cancel or the window's close button).
     */
    public void showDialog() {
        // A secondary loop keeps dispatching events while this method waits, so the dialog stays
        // responsive although the call blocks like a modal show.
        SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // windowClosed arrives when the window is disposed; hiding it alone does not end
                // the loop.
                loop.exit();
            }
        });
        if (owner != null) {
            // The owner is disabled instead of the window being modal. It is enabled again and
            // brought to the front only after loop.enter returns.
            owner.setEnabled(false);
        }
        setLocationRelativeTo(owner);
        setVisible(true);
        loop.enter();
        if (owner != null) {
            owner.setEnabled(true);
            owner.toFront();
        }
    }

    /** The pages of the dialog. */
    public SecurityPanel getPanel() {
        return panel;
    }

    /** A page changed the position outside its bound fields: the pages show it anew. */
    public void notifyChanged() {
        panel.resetPages();
    }

    /**
     * OK: the pages and the open cell edits must accept their input, the change rows left empty
     * are dropped, the change rows must accept the position, the pages take their values, an IUP
     * position gets its income, and the row validator must accept the row; else the first refusal
     * is shown and the dialog stays open. The row counts as confirmed and as taken from the dialog
     * (WV0_BAusDialog).
     */
    public boolean onOk() {
        // A non-null message stops OK before the row is marked confirmed.
        String message = check();
        if (message != null) {
            JOptionPane.showMessageDialog(this, message, Texts.getInstance().get("_Dialoge.Fehleingabe"),
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        // If the validator refused after commit, the page values are already in the row. A later
        // Cancel still puts the snapshot back, because the snapshot was taken at opening.
        row.setConfirmed(true);
        row.getChildElement("WV0_BAusDialog").setValue(1);
        finish();
        return true;
    }

    /** The checks of OK, the pages taking their values between them; the message of the first refusal. */
    String check() {
        // A refusal from findRefusal skips commit altogether. The row validator only sees the row
        // after commit and the IUP calculation, so it checks the committed values.
        String message = findRefusal();
        if (message == null) {
            panel.commit();
            message = calculateIUP();
            if (message == null) {
                String key = validator.getValidationErrorKey(row);
                // A key maps to its text, and no key means the row passed.
                message = key == null ? null : Texts.getInstance().get(key);
            }
        }
        return message;
    }

    /**
     * An IUP position (WV0_BKlIup) gets its income from its change rows, calculated by the
     * Kursliste; when the Kursliste cannot be reached the row keeps its income rows and OK refuses
     * with the Kursliste's message, which this gives (else null).
     */
    private String calculateIUP() {
        try {
            AppContext.getInstance().calculateIUP(row);
        } catch (ch.talterio.kursliste.implement.KlException | KlNotAvailableException e) {
            return Texts.getInstance().get("_Kursliste.KeineVerbindung");
        }
        return null;
    }

    /**
     * The message of the first refusal: a field or open cell edit that refuses its input (its tab
     * to the front, the focus in it), checked before the blank rows are dropped, then a page or
     * change row (its cell selected); null when all pass.
     */
    String findRefusal() {
        try {
            // A field refusal returns at once, so removeBlankRows and the row checks are skipped
            // and no rows are dropped.
            if (!panel.isInputValid()) {
                panel.showInvalidField();
                return Texts.getInstance().get("_Validierung.Eingabe");
            }
            panel.removeBlankRows();
            // Only the first invalid cell is reported. select moves the table's selection there
            // before the caller shows the message.
            HelpTopic invalid = panel.findFirstInvalid();
            if (invalid != null) {
                invalid.select();
                return invalid.getMessage();
            }
        } catch (KlNotAvailableException e) {
            return Texts.getInstance().get("_Kursliste.KeineVerbindung");
        }
        return null;
    }

    /** Cancel: the row is put back as it was when the dialog opened. */
    public boolean onCancel() {
        // Cancel never refuses. Restoring runs before finish, while the position model's listeners
        // are still attached, which is why restore makes two rounds.
        saved.restore();
        finish();
        return true;
    }

    /** The position is no longer open: its listeners and the dialog's observer go. */
    private void finish() {
        AppContext.getInstance().getPositionModel().removeListeners();
        // The panel stops being a ChangesObserver here, on both OK and Cancel.
        AppContext.getInstance().removeChangesObserver(panel);
        AppContext.getInstance().setEditing(false);
        AppContext.getInstance().setCurrentRow(null);
    }

    /**
     * The stored values and status flags of a row, with the rows of its sub-tables, to be put back
     * on Cancel: a value is read with the calculated flag taken off for the moment, so that a
     * calculated field gives the value stored under its calculation.
     */
    static final class RowState {

        /**
         * The element whose tree this state mirrors. restore walks the tree again from here.
         */
        private final CompositeElement composite;

        /**
         * Keyed by element identity. Nested composites are flattened into this one map, and
         * LinkedHashMap keeps the order of the walk.
         */
        private final Map<Element, Object> values = new LinkedHashMap<Element, Object>();

        private final Map<Element, Integer> flags = new LinkedHashMap<Element, Integer>();

        /**
         * The rows of each table at snapshot time, compared on restore to detect added, deleted or
         * reordered rows.
         */
        private final Map<TableElement, List<Row>> rows = new LinkedHashMap<TableElement, List<Row>>();

        /**
         * Holds one nested state per row, so that each row's cells are restored by their own
         * RowState. Entries are re-keyed when rows are rebuilt.
         */
        private final Map<Row, RowState> rowStates = new LinkedHashMap<Row, RowState>();

        RowState(CompositeElement composite) {
            this.composite = composite;
            take(composite);
        }

        /**
         * Tables are not descended into like composites: each row gets its own RowState. Other
         * composites are walked recursively, and leaves record their value and flags.
         */
        private void take(CompositeElement parent) {
            for (Element child : parent.getChildren()) {
                if (child instanceof TableElement) {
                    TableElement table = (TableElement) child;
                    List<Row> list = new ArrayList<Row>();
                    for (int i = 0; i < table.getRowCount(); i++) {
                        list.add(table.getRowAt(i));
                        rowStates.put(table.getRowAt(i), new RowState(table.getRowAt(i)));
                    }
                    rows.put(table, list);
                } else if (child instanceof CompositeElement) {
                    take((CompositeElement) child);
                } else {
                    values.put(child, stored(child));
                    flags.put(child, Integer.valueOf(child.getFlags()));
                }
            }
        }

        private static Object stored(Element element) {
            int status = element.getFlags();
            // The calculated bit is cleared only around the read and then put back, so the element
            // ends with the flags it had.
            element.setFlags(status & ~Element.FLAG_CALCULATED);
            Object value = element.getObjectValue();
            element.setFlags(status);
            return value;
        }

        /** Puts the values back; a second round mends values a listener changed in the first. */
        void restore() {
            // Each round writes only elements whose stored value differs, so round two writes
            // nothing when no listener moved a value.
            for (int round = 0; round < 2; round++) {
                restoreValues(composite);
            }
            // Flags come after all values, so any flag change made while writing values is
            // overwritten by the snapshot.
            restoreFlags();
        }

        private void restoreValues(CompositeElement parent) {
            for (Element child : parent.getChildren()) {
                if (child instanceof TableElement) {
                    restoreRows((TableElement) child);
                } else if (child instanceof CompositeElement) {
                    restoreValues((CompositeElement) child);
                } else {
                    Object value = values.get(child);
                    // The comparison uses the stored value with the calculation bypassed, so a
                    // calculated field is written only when its stored value changed.
                    // Objects.equals treats two nulls as equal.
                    if (!Objects.equals(stored(child), value)) {
                        child.setValue(value);
                    }
                }
            }
        }

        private void restoreRows(TableElement table) {
            List<Row> list = rows.get(table);
            // A table that is missing from the snapshot map is left as it is.
            if (list == null) {
                return;
            }
            List<Row> now = new ArrayList<Row>();
            for (int i = 0; i < table.getRowCount(); i++) {
                now.add(table.getRowAt(i));
            }
            // List.equals compares position by position, so the same rows in a different order
            // also count as changed, e.g. [a, b] now [b, a].
            if (!now.equals(list)) {
                // Rows were added or deleted: the table gets new rows with the old values.
                for (Row current : now) {
                    table.removeRow(current);
                }
                List<Row> rebuilt = new ArrayList<Row>();
                for (Row old : list) {
                    Row fresh = table.addRow();
                    // The old row's state is moved onto the fresh row's elements and re-keyed
                    // under the fresh row, so that the row loop below and restoreFlags find it.
                    RowState state = rowStates.remove(old);
                    state.moveTo(fresh);
                    rowStates.put(fresh, state);
                    rebuilt.add(fresh);
                }
                // The snapshot now refers to the fresh rows, so the second restore round compares
                // against them and does not rebuild again.
                rows.put(table, rebuilt);
                list = rebuilt;
            }
            for (Row current : list) {
                rowStates.get(current).restoreValues(current);
            }
        }

        /** Takes the saved values of the elements of another row to the same keys in this one. */
        private void moveTo(Row fresh) {
            Map<Element, Object> movedValues = new LinkedHashMap<Element, Object>();
            Map<Element, Integer> movedFlags = new LinkedHashMap<Element, Integer>();
            for (Map.Entry<Element, Object> entry : values.entrySet()) {
                // Elements are matched by key. A key the fresh row lacks is dropped from the
                // state, so its value and flags are not restored.
                Element element = fresh.getChildElement(entry.getKey().getKey());
                if (element == null) {
                    continue;
                }
                movedValues.put(element, entry.getValue());
                movedFlags.put(element, flags.get(entry.getKey()));
            }
            // The maps are refilled in place because the fields are final.
            values.clear();
            values.putAll(movedValues);
            flags.clear();
            flags.putAll(movedFlags);
        }

        private void restoreFlags() {
            for (Map.Entry<Element, Integer> entry : flags.entrySet()) {
                entry.getKey().setFlags(entry.getValue().intValue());
            }
            // Nested row states, including the moved ones, get their flags back after this state's
            // own elements.
            for (RowState state : rowStates.values()) {
                state.restoreFlags();
            }
        }

    }

}
