/*
 * An abstract earnings panel in a BorderLayout, with booked-amount and checkbox controls in a
 * header on top, a content panel in the center and two action buttons on the right. Each part is
 * made lazily by its getter and cached in a field, so every later call returns the same instance.
 * The constructor calls buildLayout, and that first call creates the whole component tree. Save
 * commits the content panel's editor model and cancel cancels the content panel. Both then call
 * the subclass's reloadAfterAction, and the two buttons get actions whose target is this panel.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.depot.ContentPanel;
import ch.talterio.depot.Registry;
import ch.talterio.depot.action.ActionTarget;
import ch.talterio.depot.action.AddAction;
import ch.talterio.depot.action.DownAction;
import ch.talterio.jfw.components.DefaultButton;
import ch.talterio.jfw.components.AmountField;
import ch.talterio.jfw.components.ValueHolder;
import ch.talterio.jfw.components.TitledPanel;
import ch.talterio.jfw.components.LayoutUtil;
import ch.talterio.jfw.components.CheckBox;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.SwingConstants;

/**
 * This class builds the layout for the earnings tabs
 *
 */
public abstract class ErtraegeBasePanel
        extends TitledPanel
        implements ActionTarget {

    private ValueHolder headerPanel = null;

    private ValueHolder buttonPanel = null;

    /**
     * Shared by the layout and by onSave and onCancel; always read it through getContentPanel so
     * it exists.
     */
    private ContentPanel contentPanel = null;

    private DefaultButton upButton = null;

    private DefaultButton downButton = null;

    private ValueHolder amountPanel = null;

    private ch.talterio.jfw.components.DefaultLabel verbuchtLabel = null;

    private AmountField verbuchtField = null;

    private ch.talterio.jfw.components.DefaultLabel unterliegtLabel = null;

    private CheckBox unterliegtCheckBox = null;

    /**
     * Set in the constructor before buildLayout runs.
     */
    Registry registry;

    /**
     * Commits the content panel and reloads afterwards.
     */
    @Override
    public void onSave() {
        // Save goes through the editor's model, while cancel goes to the panel itself; reloading
        // runs only after either has finished.
        getContentPanel().getEditor().getModel().
                commit();
        reloadAfterAction();
    }

    /**
     * Cancels the content panel and reloads afterwards.
     */
    @Override
    public void onCancel() {
        getContentPanel().cancel();
        reloadAfterAction();
    }

    /**
     * Called after the content panel has been saved or cancelled.
     */
    protected abstract void reloadAfterAction();

    /**
     * This method initializes contentPanel
     *
     * @return ContentPanel
     */
    protected ContentPanel getContentPanel() {
        // Lazy creation lets buildLayout and the save and cancel handlers all get one shared
        // instance, whichever runs first.
        if (contentPanel == null) {
            contentPanel = new ContentPanel();
            contentPanel.setOpaque(false);
        }
        return contentPanel;
    }

    /**
     * Constructor.
     *
     * @param registry
     */
    public ErtraegeBasePanel(String title,
                             Registry registry) {
        // The title goes to the superclass first, and the registry is stored before any component
        // is built.
        super(title);
        this.registry = registry;
        buildLayout();
    }

    /**
     * Constructor.
     *
     * @param registry
     */
    public ErtraegeBasePanel(Registry registry) {
        // Uses a fixed title key, so both constructors end in the same buildLayout call.
        this("_Wertschrift.Ertraege", registry);
    }

    /**
     * Sets up layout.
     */
    private void buildLayout() {
        setLayout(new BorderLayout());
        // The header only holds the amount panel, pinned to its west edge, so it keeps its
        // preferred width rather than spanning the top.
        add(getHeaderPanel(), BorderLayout.NORTH);
        add(getContentPanel(), BorderLayout.CENTER);
        add(getButtonPanel(), BorderLayout.EAST);
    }

    /**
     * This method initializes headerPanel
     *
     * @return ValueHolder
     */
    private ValueHolder getHeaderPanel() {
        if (headerPanel == null) {
            headerPanel = new ValueHolder();
            headerPanel.setOpaque(false);
            headerPanel.setLayout(new BorderLayout());
            headerPanel.add(getAmountPanel(), BorderLayout.WEST);
        }
        return headerPanel;
    }

    /**
     * This method initializes buttonPanel
     *
     * @return ValueHolder
     */
    private ValueHolder getButtonPanel() {
        if (buttonPanel == null) {
            buttonPanel = new ValueHolder();
            buttonPanel.setLayout(new GridBagLayout());
            buttonPanel.setOpaque(false);
            // This one constraints object is reused for all three children; the layout takes a
            // copy on each add, so later changes only affect later children.
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.NORTHWEST;
            // This gives a 2-pixel gap on the left of each button and a 5-pixel gap below it.
            gbc.insets = new Insets(0, 2, 5, 0);
            gbc.gridy = 1;
            buttonPanel.add(getUpButton(), gbc);
            gbc.gridy = 2;
            buttonPanel.add(getDownButton(), gbc);
            gbc.gridy = 3;
            // Fill and weight are set only after both buttons are added, so only the strut in row
            // 3 takes the spare height and the buttons stay at the top.
            gbc.fill = GridBagConstraints.VERTICAL;
            gbc.weighty = 1;
            buttonPanel.add(Box.createVerticalStrut(5), gbc);
        }
        return buttonPanel;
    }

    /**
     * This method initializes upButton
     *
     * @return DefaultButton
     */
    protected DefaultButton getUpButton() {
        if (upButton == null) {
            upButton = new DefaultButton();
            upButton.setAction(ch.talterio.jfw.actions.ActionFactory.create(AddAction.class,
                    new Object[]{this}));
            // Centering the text keeps the label centered over any icon the action supplies.
            upButton.setHorizontalTextPosition(SwingConstants.CENTER);
            upButton.setMargin(new Insets(2, 2, 0, 2));
            // Not focusable, so clicking the button doesn't take keyboard focus from the editor.
            upButton.setFocusable(false);
        }
        return upButton;
    }

    /**
     * This method initializes downButton
     *
     * @return DefaultButton
     */
    protected DefaultButton getDownButton() {
        if (downButton == null) {
            downButton = new DefaultButton();
            // The down button uses DownAction, while the up button uses AddAction; both actions
            // get this panel as their ActionTarget.
            downButton.setAction(ch.talterio.jfw.actions.ActionFactory.create(DownAction.class,
                    new Object[]{this}));
            downButton.setMargin(new Insets(2, 2, 0, 2));
            downButton.setFocusable(false);
        }
        return downButton;
    }

    private ValueHolder getAmountPanel() {
        if (amountPanel == null) {
            amountPanel = new ValueHolder();
            amountPanel.setOpaque(false);
            // The order of adding sets the order shown. The label getters also create the field
            // and the checkbox they point to, so the later getter calls return those same
            // instances.
            amountPanel.add(getVerbuchtLabel(), null);
            amountPanel.add(getVerbuchtField(), null);
            amountPanel.add(getUnterliegtLabel(), null);
            amountPanel.add(getUnterliegtCheckBox(), null);
        }
        return amountPanel;
    }

    /**
     * This method initializes verbuchtLabel
     *
     * @return ch.talterio.jfw.components.BaseLabel
     */
    protected ch.talterio.jfw.components.BaseLabel getVerbuchtLabel() {
        if (verbuchtLabel == null) {
            verbuchtLabel = new ch.talterio.jfw.components.DefaultLabel();
            verbuchtLabel.setText("_Ertrag.VerbuchtCHF");
            // Linking the label to the field lets the label's mnemonic move focus to the amount
            // field.
            verbuchtLabel.setLabelFor(getVerbuchtField());
        }
        return verbuchtLabel;
    }

    /**
     * This method initializes verbuchtField
     *
     * @return ch.talterio.jfw.components.AmountField
     */
    protected AmountField getVerbuchtField() {
        if (verbuchtField == null) {
            verbuchtField = new AmountField();
            // The field is assigned before this line, so the nested getVerbuchtField call returns
            // the new instance rather than building another. The width is sized for 15 columns.
            verbuchtField.setPreferredSize(LayoutUtil.sizeForColumns(
                    getVerbuchtField(),
                    15));
            // Amounts are right-aligned, so the digits of different values line up.
            verbuchtField.setHorizontalAlignment(SwingConstants.RIGHT);
        }
        return verbuchtField;
    }

    /**
     * This method initializes unterliegtLabel
     *
     * @return ch.talterio.jfw.components.BaseLabel
     */
    protected ch.talterio.jfw.components.BaseLabel getUnterliegtLabel() {
        if (unterliegtLabel == null) {
            unterliegtLabel = new ch.talterio.jfw.components.DefaultLabel();
            unterliegtLabel.setText("_Ertrag.Unterliegt");
            unterliegtLabel.setLabelFor(getUnterliegtCheckBox());
        }
        return unterliegtLabel;
    }

    /**
     * This method initializes unterliegtCheckBox
     *
     * @return ch.talterio.jfw.components.CheckBox
     */
    protected CheckBox getUnterliegtCheckBox() {
        if (unterliegtCheckBox == null) {
            unterliegtCheckBox = new CheckBox() {

                /**
                 * Marks the panel dirty when the box gets selected or cleared.
                 *
                 * @param e the item event
                 */
                public void itemStateChanged(java.awt.event.ItemEvent e) {
                    // Both selecting and clearing the box call setDirty.
                    setDirty(true);
                }
            };
        }
        // Any change to the checkbox marks the panel as dirty, whatever its new state.
        return unterliegtCheckBox;
    }
}
