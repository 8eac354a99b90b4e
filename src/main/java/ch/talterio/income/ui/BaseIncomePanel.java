/*
 * Abstract editor panel that lays out a row of fields at the top (an amount input and a taxable
 * checkbox, each with a label), a content panel in the centre and a column of previous/next
 * buttons on the east side. Each component is built lazily by its getter on first call, and the
 * constructor triggers all of them through initLayout. save commits the content form's record and
 * reset discards its pending changes. Both then hand control to the subclass's reload. Toggling
 * the checkbox marks the editor dirty.
 */
package ch.talterio.income.ui;

import ch.talterio.income.ContentPanel;
import ch.talterio.income.IncomeModel;
import ch.talterio.income.event.IncomeListener;
import ch.talterio.income.event.NextAction;
import ch.talterio.income.event.PrevAction;
import ch.talterio.jfw.action.ActionFactory;
import ch.talterio.jfw.swing.ActionButton;
import ch.talterio.jfw.swing.BaseLabel;
import ch.talterio.jfw.swing.CheckBoxField;
import ch.talterio.jfw.swing.EditorPanel;
import ch.talterio.jfw.swing.InputField;
import ch.talterio.jfw.swing.SimplePanel;
import ch.talterio.jfw.swing.Sizes;
import ch.talterio.jfw.swing.TextLabel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;

import javax.swing.Box;
import javax.swing.SwingConstants;

public abstract class BaseIncomePanel extends EditorPanel implements IncomeListener {

    // Variables
    private SimplePanel topPanel = null;
    private SimplePanel buttonPanel = null;
    private ContentPanel contentPanel = null;
    private ActionButton prevButton = null;
    private ActionButton nextButton = null;

    private SimplePanel fieldsPanel = null;

    private TextLabel amountLabel = null;
    private InputField amountField = null;
    private TextLabel taxableLabel = null;
    private CheckBoxField taxableBox = null;
    /**
     * Package-private and assigned before initLayout runs, so code reached from the layout getters
     * already sees it.
     */
    IncomeModel model;

    /**
     * Called after save and after reset, so implementations must refresh the view from the
     * committed or restored state.
     */
    protected abstract void reload();
    
    protected ContentPanel getContentPanel() {
        if (contentPanel == null) {
            contentPanel = new ContentPanel();
            contentPanel.setOpaque(false);
        }
        return contentPanel;
    }

    public BaseIncomePanel(String name, IncomeModel model) {
        super(name);
        this.model = model;
        // initLayout runs inside the constructor, so any subclass override of the protected
        // getters called from it runs before the subclass's own field initializers.
        initLayout();
    }
    
    public BaseIncomePanel(IncomeModel model) {
        // Uses a fixed default name key when no name is given.
        this("_Wertschrift.Ertraege", model);
    }


    //=== Layout ===============================================================

    private void initLayout() {
        setLayout(new BorderLayout());
        add(getTopPanel(), BorderLayout.NORTH);
        add(getContentPanel(), BorderLayout.CENTER);
        // The button column is added last, on the east edge, beside the centre content.
        add(getButtonPanel(), BorderLayout.EAST);
    }

    private SimplePanel getTopPanel() {
        if (topPanel == null) {
            topPanel = new SimplePanel();
            topPanel.setOpaque(false);
            topPanel.setLayout(new BorderLayout());
            topPanel.add(getFieldsPanel(), BorderLayout.WEST);
        }
        return topPanel;
    }

    private SimplePanel getButtonPanel() {
        if (buttonPanel == null) {
            buttonPanel = new SimplePanel();
            buttonPanel.setLayout(new GridBagLayout());
            buttonPanel.setOpaque(false);
            GridBagConstraints constraints = new GridBagConstraints();
            // One constraints object is reused for all three cells; GridBagLayout copies
            // constraints on add, so later changes do not affect cells already added.
            constraints.anchor = GridBagConstraints.NORTHWEST;
            // 2 pixels of space on the left and 5 below each cell.
            constraints.insets = new Insets(0, 2, 5, 0);
            constraints.gridy = 1;
            buttonPanel.add(getPrevButton(), constraints);
            constraints.gridy = 2;
            buttonPanel.add(getNextButton(), constraints);
            constraints.gridy = 3;
            // The strut in row 3 takes all extra height (fill vertical, weighty 1.0), which keeps
            // the two buttons pinned to the top instead of centred.
            constraints.fill = GridBagConstraints.VERTICAL;
            constraints.weighty = 1.0;
            buttonPanel.add(Box.createVerticalStrut(5), constraints);
        }
        return buttonPanel;
    }

    //=== Navigation ===========================================================

    protected ActionButton getPrevButton() {
        if (prevButton == null) {
            prevButton = new ActionButton();
            // The panel itself is passed as the single argument when the action is created.
            prevButton.setAction(ActionFactory.create(PrevAction.class, new Object[] {this}));
            prevButton.setHorizontalTextPosition(SwingConstants.CENTER);
            prevButton.setMargin(new Insets(2, 2, 0, 2));
            // Not focusable, so clicking the button does not take keyboard focus away from a field
            // being edited.
            prevButton.setFocusable(false);
        }
        return prevButton;
    }

    protected ActionButton getNextButton() {
        if (nextButton == null) {
            nextButton = new ActionButton();
            nextButton.setAction(ActionFactory.create(NextAction.class, new Object[] {this}));
            nextButton.setMargin(new Insets(2, 2, 0, 2));
            nextButton.setFocusable(false);
        }
        return nextButton;
    }

    //=== Component panels =====================================================

    // Commits the edited record and refreshes the view
    @Override
    public void save() {
        // Commit comes before reload so the refreshed view shows the committed values.
        getContentPanel().getForm().getRecord().commit();
        reload();
    }

    @Override
    public void reset() {
        // Changes are discarded before reload so the view is rebuilt from the restored state.
        getContentPanel().discardChanges();
        reload();
    }
    
    private SimplePanel getFieldsPanel() {
        if (fieldsPanel == null) {
            fieldsPanel = new SimplePanel();
            fieldsPanel.setOpaque(false);
            // Components are added with null constraints in this order, so their placement is left
            // to the panel's layout.
            fieldsPanel.add(getAmountLabel(), null);
            fieldsPanel.add(getAmountField(), null);
            fieldsPanel.add(getTaxableLabel(), null);
            fieldsPanel.add(getTaxableBox(), null);
        }
        return fieldsPanel;
    }

    protected BaseLabel getAmountLabel() {
        if (amountLabel == null) {
            amountLabel = new TextLabel();
            amountLabel.setText("_Ertrag.VerbuchtCHF");
            // setLabelFor creates the amount field here if it does not exist yet.
            amountLabel.setLabelFor(getAmountField());
        }
        return amountLabel;
    }

    protected InputField getAmountField() {
        if (amountField == null) {
            amountField = new InputField();
            // amountField was assigned on the previous line, so this nested getter call returns it
            // at once instead of recursing again.
            amountField.setPreferredSize(Sizes.forColumns(getAmountField(), 15));
            amountField.setHorizontalAlignment(SwingConstants.RIGHT);
        }
        return amountField;
    }

    protected BaseLabel getTaxableLabel() {
        if (taxableLabel == null) {
            taxableLabel = new TextLabel();
            taxableLabel.setText("_Ertrag.Unterliegt");
            taxableLabel.setLabelFor(getTaxableBox());
        }
        return taxableLabel;
    }

    protected CheckBoxField getTaxableBox() {
        if (taxableBox == null) {
            // Anonymous subclass: setDirty inside it resolves to a CheckBoxField method if one
            // exists, otherwise to the enclosing panel's.
            taxableBox = new CheckBoxField() {
                public void itemStateChanged(ItemEvent e) {
                    // A change to SELECTED or DESELECTED marks the editor dirty.
                    setDirty(true);
                }
            };
        }
        return taxableBox;
    }
        
}
