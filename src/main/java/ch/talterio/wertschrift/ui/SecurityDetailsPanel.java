/*
 * Builds a Swing form panel for the details of one security and hands its components out through
 * PositionFormFields getters. The constructor stores the SecurityModel, then builds the whole
 * layout once. createMainPanel places labels and inputs into a four-column GridBagLayout, and
 * initLayout then passes label and field groups to SizeUtil.equalizeSizes. Most inputs and some
 * labels are created lazily by their own getters and kept in fields, so the layout code and
 * outside callers receive the same instance. The later German-named getters map onto these
 * components, except two that return a new, unplaced TextField on each call.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.core.ApplicationContext;
import ch.talterio.jfw.swing.BasePanel;
import ch.talterio.jfw.swing.DateField;
import ch.talterio.jfw.swing.FieldLabel;
import ch.talterio.jfw.swing.FormPanel;
import ch.talterio.jfw.swing.HintPanel;
import ch.talterio.jfw.swing.LengthDocument;
import ch.talterio.jfw.swing.SizeUtil;
import ch.talterio.jfw.swing.TextField;
import ch.talterio.jfw.swing.TitledComboBox;
import ch.talterio.jfw.swing.TextInputField;
import ch.talterio.wertschrift.SecurityModel;
import ch.talterio.wertschrift.components.CodeComboBox;
import ch.talterio.wertschrift.components.CodeTextField;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.SwingConstants;

public class SecurityDetailsPanel extends BasePanel implements PositionFormFields {

    /**
     * Built once by createMainPanel. Its being non-null is the guard that stops the grid from
     * being assembled a second time.
     */
    private FormPanel contentPanel = null;
    /**
     * descriptionLabel, accountTypeLabel, depotNumberLabel and stateLabel have no getters and are
     * assigned only inside createMainPanel, so they stay null until that method has run.
     */
    private FieldLabel descriptionLabel = null;
    private FieldLabel accountTypeLabel = null;
    private FieldLabel depotNumberLabel = null;
    private FieldLabel da1NameLabel = null;
    private FieldLabel stateLabel = null;
    private CodeTextField descriptionField = null;
    private CodeTextField accountTypeField = null;
    private TextInputField depotNumberField = null;
    private TextInputField da1NameField = null;
    private FieldLabel assetTypeLabel = null;
    private CodeComboBox assetTypeField = null;
    private CodeTextField stateField = null;
    private FieldLabel termFromLabel = null;
    private FieldLabel termToLabel = null;
    /**
     * interestRateLabel and depotLabel (below) are likewise assigned only inside createMainPanel.
     */
    private FieldLabel interestRateLabel = null;
    private TextField interestRateField = null;
    private DateField termFromField = null;
    private DateField termToField = null;
    private TitledComboBox depotField = null;
    private FieldLabel depotLabel = null;
    private HintPanel hintLabel = null;
    /**
     * Set by the constructor and only handed back by getModel. None of the component code here
     * reads it.
     */
    private SecurityModel model;

    public SecurityDetailsPanel(SecurityModel model) {
        this("_Wertschrift.AngabenWertpapier", model);
    }

    /**
     * The component tree is built inside the constructor. After construction, every getter that
     * createMainPanel uses returns the already placed instance rather than a new one.
     */
    public SecurityDetailsPanel(String titleRID, SecurityModel model) {
        super(titleRID);
        this.model = model;
        initLayout();
    }

    private void initLayout() {
        // createMainPanel must run before the equalizeSizes calls. Several labels in the first
        // array are assigned only inside it and would still be null otherwise.
        add(createMainPanel(), null);
        // Four groups are passed: the column-0 labels, the column-2 labels, the column-1 inputs
        // and the column-3 inputs. da1NameField, depotLabel and depotField are in none of them.
        SizeUtil.equalizeSizes(new Component[]{descriptionLabel, accountTypeLabel,
                stateLabel, depotNumberLabel, da1NameLabel});
        SizeUtil.equalizeSizes(new Component[]{assetTypeLabel, termFromLabel,
                termToLabel, interestRateLabel});
        SizeUtil.equalizeSizes(new Component[]{descriptionField, accountTypeField,
                stateField, depotNumberField
        });
        SizeUtil.equalizeSizes(new Component[]{
                assetTypeField,
                termFromField,
                termToField,
                interestRateField
        });
    }

    private FormPanel createMainPanel() {
        // Only the first call builds the grid; later calls return the existing panel unchanged.
        if (contentPanel == null) {
            // Grid plan set by the constraints below: column 0 holds the left labels and column 1
            // their inputs, column 2 the right labels and column 3 their inputs. Rows 0 to 3 pair
            // description/asset type, account type/term from, state/term to and depot
            // number/interest rate. Row 5 pairs the DA1 name with the depot box.
            GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
            gridBagConstraints24.gridx = 2;
            gridBagConstraints24.anchor = GridBagConstraints.WEST;
            // Column-2 items get a left inset of 55 pixels, which opens the gap between the two
            // label/input pairs of a row. Inputs in columns 1 and 3 use 5 (2 for the depot box),
            // and column-0 labels use 0. Every cell keeps a bottom inset of 4.
            gridBagConstraints24.insets = new Insets(0, 55, 4, 0);
            gridBagConstraints24.fill = GridBagConstraints.NONE;
            // Nothing is placed in row 4. GridBagLayout gives a row without components no height,
            // so the row-5 pair sits directly below row 3.
            gridBagConstraints24.gridy = 5; 
            depotLabel = new FieldLabel();
            depotLabel.setText("_Wertschrift.Depot");
            // Passing getDepotField() creates the combo box here if needed. The same instance is
            // later added with gridBagConstraints23.
            depotLabel.setLabelFor(getDepotField());
            GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
            gridBagConstraints23.gridx = 3;
            gridBagConstraints23.anchor = GridBagConstraints.WEST;
            gridBagConstraints23.insets = new Insets(0, 2, 4, 0);
            gridBagConstraints23.gridy = 5;
            GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
            gridBagConstraints22.fill = GridBagConstraints.NONE;
            gridBagConstraints22.gridy = 2;
            // Every weightx in this grid is 0. When the panel is wider than the grid,
            // GridBagLayout leaves the extra space around the grid instead of widening any column.
            gridBagConstraints22.weightx = 0.0;
            gridBagConstraints22.anchor = GridBagConstraints.WEST;
            gridBagConstraints22.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints22.gridx = 3;
            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.fill = GridBagConstraints.NONE;
            gridBagConstraints21.gridy = 1;
            gridBagConstraints21.weightx = 0.0;
            gridBagConstraints21.anchor = GridBagConstraints.WEST;
            gridBagConstraints21.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints21.gridx = 3;
            GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
            gridBagConstraints20.fill = GridBagConstraints.NONE;
            gridBagConstraints20.gridy = 3;
            gridBagConstraints20.weightx = 0.0;
            gridBagConstraints20.anchor = GridBagConstraints.WEST;
            gridBagConstraints20.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints20.gridx = 3;
            GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
            gridBagConstraints19.gridx = 3;
            gridBagConstraints19.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints19.anchor = GridBagConstraints.WEST;
            gridBagConstraints19.gridy = 5;
            GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
            gridBagConstraints18.gridx = 2;
            gridBagConstraints18.anchor = GridBagConstraints.WEST;
            gridBagConstraints18.insets = new Insets(0, 55, 4, 0);
            gridBagConstraints18.fill = GridBagConstraints.NONE;
            gridBagConstraints18.gridy = 3;
            interestRateLabel = new FieldLabel();
            interestRateLabel.setLabelFor(getInterestRateField());
            interestRateLabel.setText("_Wertschrift.Zinssatz");
            GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
            gridBagConstraints17.gridx = 2;
            gridBagConstraints17.insets = new Insets(0, 55, 4, 0);
            gridBagConstraints17.anchor = GridBagConstraints.WEST;
            gridBagConstraints17.fill = GridBagConstraints.NONE;
            gridBagConstraints17.gridy = 2;
            GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
            gridBagConstraints16.gridx = 2;
            gridBagConstraints16.anchor = GridBagConstraints.WEST;
            gridBagConstraints16.insets = new Insets(0, 55, 4, 0);
            gridBagConstraints16.fill = GridBagConstraints.NONE;
            gridBagConstraints16.gridy = 1;
            GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
            // This state-field constraint fills horizontally, as gridBagConstraints5 and 6 do for
            // description and account type. Those three inputs stretch to the column-1 width set
            // by its widest item, for example the 30-column depot number or DA1 name field.
            gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints15.gridy = 2;
            gridBagConstraints15.weightx = 0.0;
            gridBagConstraints15.anchor = GridBagConstraints.WEST;
            gridBagConstraints15.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints15.gridx = 1;
            GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
            gridBagConstraints14.gridx = 2;
            gridBagConstraints14.gridwidth = 2;
            gridBagConstraints14.gridheight = 2;
            gridBagConstraints14.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints14.gridy = 3;
            GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
            gridBagConstraints13.anchor = GridBagConstraints.WEST;
            gridBagConstraints13.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints13.gridx = 1;
            gridBagConstraints13.gridy = 1;
            gridBagConstraints13.weightx = 0.0;
            gridBagConstraints13.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
            gridBagConstraints12.anchor = GridBagConstraints.WEST;
            gridBagConstraints12.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints12.gridx = 3;
            gridBagConstraints12.gridy = 0;
            gridBagConstraints12.weightx = 0.0;
            gridBagConstraints12.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            gridBagConstraints11.anchor = GridBagConstraints.WEST;
            gridBagConstraints11.insets = new Insets(0, 55, 4, 0);
            gridBagConstraints11.gridx = 2;
            gridBagConstraints11.gridy = 0;
            gridBagConstraints11.weightx = 0.0;
            gridBagConstraints11.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            gridBagConstraints9.anchor = GridBagConstraints.WEST;
            gridBagConstraints9.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints9.gridx = 1;
            gridBagConstraints9.gridy = 5;
            gridBagConstraints9.weightx = 0.0;
            gridBagConstraints9.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.anchor = GridBagConstraints.WEST;
            gridBagConstraints8.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints8.gridx = 1;
            gridBagConstraints8.gridy = 3;
            gridBagConstraints8.weightx = 0.0;
            gridBagConstraints8.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.anchor = GridBagConstraints.WEST;
            gridBagConstraints6.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints6.gridx = 1;
            gridBagConstraints6.gridy = 1;
            gridBagConstraints6.weightx = 0.0;
            gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.anchor = GridBagConstraints.WEST;
            gridBagConstraints5.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints5.gridx = 1;
            gridBagConstraints5.gridy = 0;
            gridBagConstraints5.weightx = 0.0;
            gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.anchor = GridBagConstraints.WEST;
            gridBagConstraints3.insets = new Insets(0, 0, 4, 0);
            gridBagConstraints3.gridx = 0;
            gridBagConstraints3.gridy = 2;
            gridBagConstraints3.weightx = 0.0;
            gridBagConstraints3.fill = GridBagConstraints.NONE;
            // stateLabel goes in row 2 through gridBagConstraints3 and depotNumberLabel in row 3
            // through gridBagConstraints1. The constraint names do not follow the row order.
            stateLabel = new FieldLabel();
            stateLabel.setLabelFor(getStateField());
            stateLabel.setText("_Wertschrift.Staat");
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.anchor = GridBagConstraints.WEST;
            gridBagConstraints2.insets = new Insets(0, 0, 4, 0);
            gridBagConstraints2.gridx = 0;
            gridBagConstraints2.gridy = 5;
            gridBagConstraints2.weightx = 0.0;
            gridBagConstraints2.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.anchor = GridBagConstraints.WEST;
            gridBagConstraints1.insets = new Insets(0, 0, 4, 0);
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.gridy = 3;
            gridBagConstraints1.weightx = 0.0;
            gridBagConstraints1.fill = GridBagConstraints.NONE;
            depotNumberLabel = new FieldLabel();
            depotNumberLabel.setLabelFor(getDepotNumberField());
            depotNumberLabel.setText("_Wertschrift.KontoDepotNr");
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 0, 4, 0);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            accountTypeLabel = new FieldLabel();
            accountTypeLabel.setLabelFor(getAccountTypeField());
            accountTypeLabel.setText("_Wertschrift.Kontoart");
            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.anchor = GridBagConstraints.WEST;
            gridBagConstraints4.insets = new Insets(0, 0, 4, 0);
            gridBagConstraints4.gridx = 0;
            gridBagConstraints4.gridy = 0;
            gridBagConstraints4.weightx = 0.0;
            gridBagConstraints4.fill = GridBagConstraints.NONE;
            descriptionLabel = new FieldLabel();
            descriptionLabel.setLabelFor(getDescriptionField());
            descriptionLabel.setText("_Wertschrift.Bezeichnung");
            contentPanel = new FormPanel();
            contentPanel.setLayout(new GridBagLayout());
            // Non-opaque, so this FormPanel paints no background and the BasePanel behind it shows
            // through.
            contentPanel.setOpaque(false);
            // Every constraint used below sets both gridx and gridy. The order of these add calls
            // therefore does not affect where a component lands.
            contentPanel.add(descriptionLabel, gridBagConstraints4);
            contentPanel.add(accountTypeLabel, gridBagConstraints);
            contentPanel.add(depotNumberLabel, gridBagConstraints1);
            // getDa1NameLabel also creates da1NameField through its setLabelFor call, before
            // getDa1NameField is added in row 5.
            contentPanel.add(getDa1NameLabel(), gridBagConstraints2);
            contentPanel.add(stateLabel, gridBagConstraints3);
            contentPanel.add(getDescriptionField(), gridBagConstraints5);
            contentPanel.add(getAccountTypeField(), gridBagConstraints6);
            contentPanel.add(getDepotNumberField(), gridBagConstraints8);
            contentPanel.add(getDa1NameField(), gridBagConstraints9);
            contentPanel.add(getAssetTypeLabel(), gridBagConstraints11);
            contentPanel.add(getAssetTypeField(), gridBagConstraints12);
            contentPanel.add(getStateField(), gridBagConstraints15);
            contentPanel.add(getTermFromLabel(), gridBagConstraints16);
            contentPanel.add(getTermToLabel(), gridBagConstraints17);
            contentPanel.add(interestRateLabel, gridBagConstraints18);
            contentPanel.add(getInterestRateField(), gridBagConstraints20);
            contentPanel.add(getTermFromField(), gridBagConstraints21);
            contentPanel.add(getTermToField(), gridBagConstraints22);
            contentPanel.add(getDepotField(), gridBagConstraints23);
            contentPanel.add(depotLabel, gridBagConstraints24);
        }
        return contentPanel;
    }

    @Override
    public FieldLabel getTermToLabel() {
        // Calls getTermToField through setLabelFor, so the date field exists once the label does.
        // The label's preferred size comes from sizeForColumns with 40, against 25 for
        // termFromLabel. Both labels are then also passed to equalizeSizes with the other column-2
        // labels.
        if (termToLabel == null) {
            termToLabel = new FieldLabel();
            termToLabel.setLabelFor(getTermToField());
            termToLabel.setText("_Wertschrift.LaufzeitBis");
            termToLabel.setPreferredSize(SizeUtil.sizeForColumns(termToLabel, 40));
        }
        return termToLabel;
    }

    @Override
    public FieldLabel getTermFromLabel() {
        if (termFromLabel == null) {
            termFromLabel = new FieldLabel();
            termFromLabel.setLabelFor(getTermFromField());
            termFromLabel.setText("_Wertschrift.LaufzeitVon");
            termFromLabel.setPreferredSize(SizeUtil.sizeForColumns(termFromLabel, 25));
        }
        return termFromLabel;
    }

    @Override
    public CodeTextField getDescriptionField() {
        // The getDescriptionField call inside this branch returns the instance just assigned,
        // because the null check now fails. The call therefore does not recurse further.
        if (descriptionField == null) {
            descriptionField = new CodeTextField();
            descriptionField.setPreferredSize(SizeUtil.sizeForColumns(getDescriptionField(), 15));
        }
        return descriptionField;
    }

    @Override
    public CodeTextField getAccountTypeField() {
        if (accountTypeField == null) {
            // No preferred size is set here. In the grid the field is stretched horizontally to
            // the column-1 width.
            accountTypeField = new CodeTextField();
        }
        return accountTypeField;
    }

    @Override
    public TextInputField getDepotNumberField() {
        if (depotNumberField == null) {
            depotNumberField = new TextInputField();
            // The document is installed before the size is computed. The LengthDocument argument
            // and the column count are both 30 here, whereas the DA1 name field below pairs 50
            // with 30 columns.
            depotNumberField.setDocument(new LengthDocument(30));
            depotNumberField.setPreferredSize(SizeUtil.sizeForColumns(getDepotNumberField(), 30));
        }
        return depotNumberField;
    }

    @Override
    public FieldLabel getDa1NameLabel() {
        if (da1NameLabel == null) {
            da1NameLabel = new FieldLabel();
            // Calls getDa1NameField through setLabelFor, so requesting the label alone also
            // creates its input.
            da1NameLabel.setLabelFor(getDa1NameField());
            da1NameLabel.setText("_Wertschrift.DA1Name");
        }
        return da1NameLabel;
    }

    @Override
    public TextInputField getDa1NameField() {
        if (da1NameField == null) {
            da1NameField = new TextInputField();
            da1NameField.setDocument(new LengthDocument(50));
            da1NameField.setPreferredSize(SizeUtil.sizeForColumns(getDa1NameField(), 30));
        }
        return da1NameField;
    }

    @Override
    public FieldLabel getAssetTypeLabel() {
        if (assetTypeLabel == null) {
            assetTypeLabel = new FieldLabel();
            assetTypeLabel.setLabelFor(getAssetTypeField());
            assetTypeLabel.setText("_Wertschrift.Vermoegensart");
        }
        return assetTypeLabel;
    }

    @Override
    public CodeComboBox getAssetTypeField() {
        if (assetTypeField == null) {
            assetTypeField = new CodeComboBox();
            assetTypeField.setDisplayFormat(3);
            assetTypeField.setEditFormat(3);
            // As in the other getters, the nested getAssetTypeField call returns the box already
            // assigned above rather than building a second one.
            assetTypeField.setPreferredSize(SizeUtil.sizeForColumns(getAssetTypeField(), 30));
        }
        return assetTypeField;
    }

    @Override
    public CodeTextField getStateField() {
        if (stateField == null) {
            stateField = new CodeTextField();
            // This field gets no preferred size. Its width comes from the horizontal fill of its
            // column-1 cell.
            stateField.setInputStyle(3);
            stateField.setDisplayStyle(3);
        }
        return stateField;
    }

    @Override
    public TextField getInterestRateField() {
        if (interestRateField == null) {
            interestRateField = new TextField();
            // Left-aligned, with a 15-column width that matches the two date fields above it in
            // column 3.
            interestRateField.setHorizontalAlignment(SwingConstants.LEFT);
            interestRateField.setPreferredSize(SizeUtil.sizeForColumns(interestRateField, 15));
        }
        return interestRateField;
    }

    @Override
    public DateField getTermFromField() {
        if (termFromField == null) {
            termFromField = new DateField();
            // keyReleased and keyTyped stay empty only because KeyListener requires all three
            // methods. The listener reads the termFromField field, which is assigned before any
            // key event can reach it.
            termFromField.addKeyListener(new KeyListener() {

                @Override
                public void keyPressed(KeyEvent e) {
                    // Enter completes the typed date
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        termFromField.commitInput();
                    }
                }

                @Override
                public void keyReleased(KeyEvent e) {

                }

                @Override
                public void keyTyped(KeyEvent e) {

                }
            });
            termFromField.setPreferredSize(SizeUtil.sizeForColumns(termFromField, 15));

            // The date format is read from the application settings once, when the field is first
            // created. This getter never reads it again for an existing field.
            termFromField.setDateFormat(ApplicationContext.getInstance().getSettings().getDateFormat());
        }
        return termFromField;
    }

    @Override
    public DateField getTermToField() {
        if (termToField == null) {
            termToField = new DateField();
            // Same Enter handling, 15-column width and settings-based date format as
            // getTermFromField, so both term fields behave alike.
            termToField.addKeyListener(new KeyListener() {

                @Override
                public void keyPressed(KeyEvent e) {
                    // Enter completes the typed date
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        termToField.commitInput();
                    }
                }

                @Override
                public void keyReleased(KeyEvent e) {

                }

                @Override
                public void keyTyped(KeyEvent e) {

                }
            });
            termToField.setPreferredSize(SizeUtil.sizeForColumns(termToField, 15));
            termToField.setDateFormat(ApplicationContext.getInstance().getSettings().getDateFormat());
        }
        return termToField;
    }

    @Override
    public TitledComboBox getDepotField() {
        if (depotField == null) {
            depotField = new TitledComboBox();
            // Made non-opaque to match contentPanel.
            depotField.setOpaque(false);
        }
        return depotField;
    }

    @Override
    public TextField createEmptyField() {
        return new TextField();
    }

    @Override
    public TextField createEmptyField2() {
        return new TextField();
    }

    public HintPanel getHintLabel() {
        // Created lazily like the other components, but this class never adds it to contentPanel.
        // The text key is set once, on creation.
        if (hintLabel == null) {
            hintLabel = new HintPanel();
            hintLabel.setTextKey("_Allgemein.Hinweis");
        }
        return hintLabel;
    }

    public SecurityModel getModel() {
        return model;
    }

    // PositionFormFields under the names of WertschriftFormController

    @Override
    public CodeTextField getWertschriftArtField() {
        // The WertschriftArt slot is served by the description field in row 0, column 1.
        return getDescriptionField();
    }

    @Override
    public CodeTextField getKontoArtField() {
        return getAccountTypeField();
    }

    @Override
    public CodeTextField getStaatField() {
        return getStateField();
    }

    @Override
    public TextInputField getKontoNrField() {
        // The KontoNr slot is the depot number field, limited by its 30 LengthDocument.
        return getDepotNumberField();
    }

    @Override
    public FieldLabel getNameLabel() {
        return getDa1NameLabel();
    }

    @Override
    public TextInputField getNameField() {
        return getDa1NameField();
    }

    @Override
    public FieldLabel getVermoegenArtLabel() {
        return getAssetTypeLabel();
    }

    @Override
    public CodeComboBox getVermoegenArtField() {
        return getAssetTypeField();
    }

    @Override
    public FieldLabel getEmissionLabel() {
        // Emission maps to the term-from pair and Faelligkeit (below) to the term-to pair, both in
        // column 3.
        return getTermFromLabel();
    }

    @Override
    public DateField getEmissionField() {
        return getTermFromField();
    }

    @Override
    public FieldLabel getFaelligkeitLabel() {
        return getTermToLabel();
    }

    @Override
    public DateField getFaelligkeitField() {
        return getTermToField();
    }

    @Override
    public TextField getAnteilGuthabenField() {
        // Because createEmptyField builds a new field each time, two calls return different
        // objects. A value set on one is not seen through the next call.
        return createEmptyField();
    }

    @Override
    public TextField getZinssatzField() {
        return getInterestRateField();
    }

    @Override
    public TitledComboBox getDepotSchweizField() {
        // Returns the same TitledComboBox that sits in row 5, column 3.
        return getDepotField();
    }

    @Override
    public TextField getQuoteBeteiligungField() {
        // Like getAnteilGuthabenField, this returns a new, unplaced field on each call, here
        // through createEmptyField2.
        return createEmptyField2();
    }

}
