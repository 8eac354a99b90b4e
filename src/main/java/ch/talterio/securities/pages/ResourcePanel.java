/*
 * Builds a titled page of three fields (number, kind and name) over the application model and
 * keeps it current. The constructor lays out the grid, fills in the label and the kind text, binds
 * the number and name fields to model children, and registers a model listener. Every model change
 * and every refresh call runs updateFields again. The kind text is looked up from the numeric
 * WV0_NWertschriftArt in the code table chosen by the form type. Clearing, applying and resetting
 * do nothing, and the page always reports valid input.
 */
package ch.talterio.securities.pages;

import ch.talterio.app.ApplicationContext;
import ch.talterio.jfw.components.FieldLabel;
import ch.talterio.jfw.components.SizeUtil;
import ch.talterio.jfw.components.TextField;
import ch.talterio.jfw.widgets.BasePanel;
import ch.talterio.securities.tax.CodeText;
import ch.talterio.securities.ui.HelpTopic;
import ch.talterio.wertschrift.ui.PositionPanelView;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The heading of the changes and remarks tabs of the position entry dialog: number, kind and
 * name of the position under a title, shown read-only (006_E D on F). For accounts the number is
 * the account number (WV0_CKontoNr), labelled IBAN where the context asks for one.
 */
public class ResourcePanel implements PositionPanelView {

    /**
     * The model key that the number field is bound to: WV0_CKontoNr unless a subclass passes
     * another key.
     */
    private final String numberKey;

    private BasePanel panel;

    private BasePanel grid;

    private FieldLabel numberLabel;

    private TextField numberField;

    private TextField typeField;

    private TextField nameField;

    public ResourcePanel(String title) {
        this(title, "WV0_CKontoNr");
    }

    protected ResourcePanel(String title, String numberKey) {
        this.numberKey = numberKey;
        // The order matters: the fields must exist before updateFields sets their label and text,
        // and before bindFields binds them.
        createPanel(title);
        updateFields();
        bindFields();
        addDataListener();
    }

    /**
     * The titled page holds one grid (the dialog lays the page out in a row): labels in column 0,
     * fields in column 1, number in row 0, kind in row 1, name in row 2.
     */
    private void createPanel(String title) {
        panel = new BasePanel(title);
        grid = new BasePanel();
        grid.setLayout(new GridBagLayout());
        grid.setOpaque(false);
        panel.add(grid);
        numberField = createField(20);
        typeField = createField(20);
        nameField = createField(40);
        numberLabel = new FieldLabel();
        numberLabel.setLabelFor(numberField);
        FieldLabel typeLabel = new FieldLabel("_Wertschrift.Art");
        typeLabel.setLabelFor(typeField);
        FieldLabel nameLabel = new FieldLabel("_Wertschrift.Name");
        nameLabel.setLabelFor(nameField);
        add(numberLabel, numberField, 0);
        add(typeLabel, typeField, 1);
        add(nameLabel, nameField, 2);
    }

    private static TextField createField(int columns) {
        TextField field = new TextField();
        // The preferred width comes from the column count: 20 for number and kind, 40 for name.
        field.setPreferredSize(SizeUtil.computeSize(field, columns));
        return field;
    }

    private void add(FieldLabel label, TextField field, int row) {
        GridBagConstraints labelConstraints = new GridBagConstraints();
        labelConstraints.anchor = GridBagConstraints.WEST;
        labelConstraints.gridx = 0;
        labelConstraints.gridy = row;
        // The bottom inset of 5 spaces the rows apart, and the field's left inset of 5 separates
        // it from its label.
        labelConstraints.insets = new Insets(0, 0, 5, 0);
        GridBagConstraints fieldConstraints = new GridBagConstraints();
        fieldConstraints.anchor = GridBagConstraints.WEST;
        fieldConstraints.gridx = 1;
        fieldConstraints.gridy = row;
        fieldConstraints.insets = new Insets(0, 5, 5, 0);
        grid.add(label, labelConstraints);
        grid.add(field, fieldConstraints);
    }

    /** The fields show the position; the number label reads IBAN where the account asks for one. */
    private void updateFields() {
        numberField.setBehavior(1);
        typeField.setBehavior(1);
        nameField.setBehavior(1);
        numberLabel.setText(getNumberLabel());
        // The model's number is cast to int, and the form type picks the code table. For example,
        // form type 3 selects WertschriftArtObligationen, and the kind code is looked up there.
        typeField.setDisplayText(CodeText.lookupText(
                (int) ApplicationContext.getInstance().getModel().getNumber("WV0_NWertschriftArt"),
                getTypeTable(ApplicationContext.getInstance().getFormType())));
        panel.repaint();
    }

    /** The label of the number: IBAN where the account asks for one, else account number. */
    protected String getNumberLabel() {
        // Both values are read as Double and may be null. If either is null, isIbanRequired is not
        // asked and the label stays the account number.
        Double type = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NKontoArt)");
        Double state = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NStaat)");
        // isIbanRequired receives the state and the account kind truncated to int, together with
        // the context's Wertschrift kind.
        if (type != null && state != null && ApplicationContext.getInstance().isIbanRequired(state.intValue(),
                ApplicationContext.getInstance().getWertschriftArt(), type.intValue())) {
            return "_Wertschrift.IBAN";
        }
        return "_Wertschrift.KontoNr";
    }

    /** The code table of the kinds of a category. */
    private static String getTypeTable(int category) {
        // Categories 2 to 6 match the tables of ShareTypes, BondTypes, OtherTypes, ShareDa1Types
        // and OtherDa1Types. Any other category gives null.
        switch (category) {
            case 2:
                return "WertschriftArtAktien";
            case 3:
                return "WertschriftArtObligationen";
            case 4:
                return "WertschriftArtAndere";
            case 5:
                return "WertschriftArtAktienDA1";
            case 6:
                return "WertschriftArtAndereDA1";
            default:
                return null;
        }
    }

    private void bindFields() {
        // Only number and name are bound. The kind field gets its display text from updateFields
        // instead, because the model holds the kind as a number.
        numberField.bind(ApplicationContext.getInstance().getModel(), "child(" + numberKey + ")");
        nameField.bind(ApplicationContext.getInstance().getModel(), "child(WV0_CName)");
    }

    /** Any change of the position shows the fields anew. */
    private void addDataListener() {
        // Every property change of the model triggers this, so each change looks up the label and
        // the kind text again and repaints the page.
        ApplicationContext.getInstance().getModel().addListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                updateFields();
            }
        });
    }

    public BasePanel getContentPanel() {
        return panel;
    }

    /**
     * The panel is fixed at construction, so a panel passed here is ignored.
     */
    public void setContentPanel(BasePanel panel) {
    }

    public void refresh() {
        updateFields();
    }

    public void clearFields() {
    }

    public void applyChanges() {
    }

    public boolean isInputValid() {
        return true;
    }

    public HelpTopic getModel2() {
        return null;
    }

    public void reset() {
    }

}
