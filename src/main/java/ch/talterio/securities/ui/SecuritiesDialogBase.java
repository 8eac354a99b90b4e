/*
 * Abstract Swing panel that shows a title bar above three tabs, with almost every component built
 * on first call by a getter that caches it in a field. The constructor stores the dialog context,
 * builds the whole tree through getTitleBar and getTabs, and then registers the instance as a
 * changes observer with the application-wide context. Subclasses supply the varying sections
 * through createSectionPanel, which is called with types 0 to 3 while the tree is built. They also
 * supply refreshState, which clearChanges and resetChanges call after they alter the change table.
 * The second tab combines a grid of five labelled figures with a change table and an add/delete
 * button pair whose actions receive this dialog.
 */
package ch.talterio.securities.ui;

import ch.talterio.app.ApplicationContext;
import ch.talterio.wertschrift.aktion.AddAction;
import ch.talterio.wertschrift.aktion.DeleteAction;
import ch.talterio.wertschrift.aktion.HeaderListener;
import ch.talterio.tax.table.ChangesTable;
import ch.talterio.tax.table.DataTableModel;
import ch.talterio.jfw.actions.ActionFactory;
import ch.talterio.jfw.components.ActionButton;
import ch.talterio.jfw.components.BasePanel;
import ch.talterio.jfw.components.ContentPanel;
import ch.talterio.jfw.components.FieldLabel;
import ch.talterio.jfw.components.FormPanel;
import ch.talterio.jfw.components.HintPanel;
import ch.talterio.jfw.components.ScrollPanel;
import ch.talterio.jfw.components.SizeUtil;
import ch.talterio.jfw.components.Spacer;
import ch.talterio.jfw.components.TextField;
import ch.talterio.jfw.components.TitleBar;
import ch.talterio.kursliste.KlNotAvailableException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;

public abstract class SecuritiesDialogBase extends FormPanel  implements
		HeaderListener, ChangesObserver {
	/**
	 * Each component field starts null and is set by its getter on first call, and later calls
	 * return the same instance. The acquisitionsLabel, calcLabel, recordedLabel and
	 * differenceLabel fields have no getter and are set only once getDifferencesPanel has run.
	 */
	private FormPanel headerPanel = null;
	private BasePanel headerTitle = null;
	private BasePanel headerButtons = null;
	private FormPanel centerPanel = null;
	private SectionTabs tabs = null;
	private ScrollPanel changesScroll = null;
	private FormPanel mainPanel = null;
	private ContentPanel emptyPanel = null;
	private ScrollPanel securitiesScroll = null;
	private ScrollPanel otherScroll = null;
	private BasePanel changesHeader = null;
	private BasePanel changesContent = null;
	private FormPanel changeButtonsRow = null;
	private ScrollPanel changeListScroll = null;
	private ChangesTable changeTable = null;
	private FormPanel buttonRow = null;
	private ActionButton firstButton = null;
	private ActionButton secondButton = null;
	private FormPanel bottomPanel = null;
	private BasePanel otherHeader = null;
	private BasePanel remarksPanel = null;
	private TitleBar titleBar = null;
	private HintPanel hintPanel = null;
	private Spacer defaultButton = null;
	private FormPanel differencesPanel = null;
	private FieldLabel priorYearLabel = null;
	private FieldLabel calcLabel = null;
	private TextField priorYearField = null;
	private TextField calcField = null;
	private FieldLabel acquisitionsLabel = null;
	private TextField acquisitionsField = null;
	private TextField recordedField = null;
	private TextField differenceField = null;
	private FieldLabel recordedLabel = null;
	private FieldLabel differenceLabel = null;
	private FormPanel changesPanel = null;

	/**
	 * Package-visible context from the constructor; it is assigned before initLayout, so subclass
	 * createSectionPanel implementations, which run during construction, can already read it.
	 */
	DialogContext context;

	/**
	 * Creates the dialog for the given context
	 */
	public SecuritiesDialogBase(DialogContext context)
			throws KlNotAvailableException {
		super();
		this.context = context;

		// Builds the tree inside the base constructor, so the abstract createSectionPanel runs
		// before the subclass's field initializers and constructor body; implementations cannot
		// rely on state those set.
		initLayout();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initLayout() throws KlNotAvailableException {
		// getTabs forces creation of all three tab contents, and with them every
		// createSectionPanel call.
		setLayout(new BorderLayout());
		add(getTitleBar(), BorderLayout.NORTH);
		add(getTabs(), BorderLayout.CENTER);

		// Registration is the last step, once the tree exists; from here the instance is reachable
		// through the application context although subclass construction has not finished.
		ApplicationContext.getInstance().addChangesObserver((ChangesObserver) this);
	}

	/**
	 * This method initializes headerPanel
	 * 
	 */
	private FormPanel getHeaderPanel() throws KlNotAvailableException {
		// Stacks the type-0 title section in row 0 above the type-1 button section in row 1; both
		// stretch horizontally with weighty 0, so they keep their preferred heights.
		if (headerPanel == null) {
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.ipadx = 0;
			gridBagConstraints3.ipady = 0;
			gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints3.weightx = 1.0D;
			gridBagConstraints3.weighty = 0.0D;
			gridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints3.gridy = 1;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints2.weightx = 1.0D;
			gridBagConstraints2.weighty = 0.0D;
			gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints2.gridy = 0;
			headerPanel = new FormPanel();
			headerPanel.setOpaque(false);
			headerPanel.setLayout(new GridBagLayout());
			headerPanel.add(getHeaderTitle(), gridBagConstraints2);
			headerPanel.add(getHeaderButtons(), gridBagConstraints3); 
		}
		return headerPanel;
	}

	private BasePanel getHeaderTitle() throws KlNotAvailableException {
		if (headerTitle == null) {
			// The section comes from the subclass; it is made non-opaque so the enclosing panel's
			// background shows through.
			headerTitle = createSectionPanel(0);
			headerTitle.setOpaque(false);
		}
		return headerTitle;
	}

	private BasePanel getHeaderButtons() throws KlNotAvailableException {
		if (headerButtons == null) {
			// The FlowLayout set below replaces whatever layout the subclass gave the type-1
			// section, aligning its children left with no gaps.
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setAlignment(java.awt.FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			headerButtons = createSectionPanel(1);
			headerButtons.setOpaque(false);
			headerButtons.setLayout(flowLayout);
		}
		return headerButtons;
	}

	/**
	 * This method initializes centerPanel
	 * 
	 */
	private FormPanel getCenterPanel() {
		// weighty 1 gives this cell all extra height, while fill HORIZONTAL and anchor NORTH keep
		// emptyPanel at its preferred height, pinned to the top.
		if (centerPanel == null) {
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints10.weighty = 1.0D;
			gridBagConstraints10.gridx = 0;
			gridBagConstraints10.gridy = 0;
			gridBagConstraints10.anchor = GridBagConstraints.NORTH;
			gridBagConstraints10.weightx = 1.0D;
			centerPanel = new FormPanel();
			centerPanel.setOpaque(false);
			centerPanel.setLayout(new GridBagLayout());
			centerPanel.add(getEmptyPanel(), gridBagConstraints10);
		}
		return centerPanel;
	}

	/**
	 * This method initializes tabs
	 * 
	 */
	protected SectionTabs getTabs() throws KlNotAvailableException {
		// The tab order fixes the indexes that getCurrentTabContent checks: 0 is the securities
		// scroll, 1 the changes scroll and 2 the other scroll.
		if (tabs == null) {
			tabs = new SectionTabs();
			tabs.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			tabs.addTab("_Dialoge.Wertpapier", null, getSecuritiesScroll(),
					null);
			tabs.addTab("_Dialoge.Veraenderungen", null, getChangesScroll(),
					null);
			tabs.addTab("_Dialoge.Weiteres", null, getOtherScroll(), null);
		}
		return tabs;
	}

	/**
	 * This method initializes changesScroll
	 * 
	 */
	protected ScrollPanel getChangesScroll()
			throws KlNotAvailableException {
		// Change tab: the type-3 section in NORTH above changesContent, inside a borderless scroll
		// panel.
		if (changesScroll == null) {
			FormPanel tb = new FormPanel();
			tb.setLayout(new BorderLayout());
			tb.setOpaque(true);
			tb.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			tb.add(getChangesHeader(), BorderLayout.NORTH);
			tb.add(getChangesContent(), BorderLayout.CENTER);
			changesScroll = new ScrollPanel();
			changesScroll.setBorder(null);
			changesScroll.setViewportView(tb);
		}
		return changesScroll;
	}

	/**
	 * This method initializes mainPanel
	 * 
	 */
	private FormPanel getMainPanel() {
		// centerPanel fills the whole cell (fill BOTH, both weights 1), but mainPanel itself sits
		// in the NORTH of remarksPanel and so only gets its preferred height.
		if (mainPanel == null) {
			GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
			gridBagConstraints35.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints35.gridy = 0;
			gridBagConstraints35.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints35.fill = GridBagConstraints.BOTH;
			gridBagConstraints35.weightx = 1.0D;
			gridBagConstraints35.weighty = 1.0D;
			gridBagConstraints35.gridx = 0;
			mainPanel = new FormPanel();
			mainPanel.setLayout(new GridBagLayout());
			mainPanel.setOpaque(false);
			mainPanel.add(getCenterPanel(), gridBagConstraints35);
		}
		return mainPanel;
	}

	/**
	 * This method initializes emptyPanel
	 * 
	 */
	protected ContentPanel getEmptyPanel() {
		// Protected and left empty so subclasses can add content; it sits inside centerPanel,
		// mainPanel and remarksPanel on the third tab.
		if (emptyPanel == null) {
			emptyPanel = new ContentPanel();
		}
		return emptyPanel;
	}

	/**
	 * This method initializes securitiesScroll
	 * 
	 */
	private ScrollPanel getSecuritiesScroll()
			throws KlNotAvailableException {
		// First tab: header sections in NORTH, bottomPanel in CENTER, and a row with the hint
		// panel and the default-button spacer in SOUTH.
		if (securitiesScroll == null) {
			FormPanel tb = new FormPanel();
			tb.setLayout(new BorderLayout());
			tb.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			tb.add(getHeaderPanel(), BorderLayout.NORTH);
			tb.add(getBottomPanel(), BorderLayout.CENTER);

			FormPanel tb1 = new FormPanel();
			tb1.setLayout(new BorderLayout());
			tb1.add(getHintPanel(), java.awt.BorderLayout.CENTER);
			// In EAST the spacer keeps its preferred width, while the hint panel in CENTER takes
			// the rest of the row.
			tb1.add(getDefaultButton(), java.awt.BorderLayout.EAST);
			tb1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5,
					5));

			tb.add(tb1, java.awt.BorderLayout.SOUTH);
			securitiesScroll = new ScrollPanel();
			securitiesScroll.setBorder(null);
			securitiesScroll.setViewportView(tb);
		}
		return securitiesScroll;
	}

	/**
	 * This method initializes otherScroll
	 * 
	 */
	private ScrollPanel getOtherScroll()
			throws KlNotAvailableException {
		// Third tab: its own type-3 section as header, with the remarks panel below it.
		if (otherScroll == null) {
			FormPanel tb = new FormPanel();
			tb.setOpaque(true);
			tb.setLayout(new BorderLayout());
			tb.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			tb.add(getOtherHeader(), BorderLayout.NORTH);
			tb.add(getRemarksPanel(), BorderLayout.CENTER);
			otherScroll = new ScrollPanel();
			otherScroll.setBorder(null);
			otherScroll.setViewportView(tb);
		}
		return otherScroll;
	}

	/**
	 * This method initializes differencesPanel
	 * 
	 */
	protected FormPanel getDifferencesPanel() {
		// Two-column grid: labels in column 0 and right-aligned fields in column 1, with rows 0 to
		// 4 holding prior year, acquisitions, calculated, recorded and difference. The prior-year
		// label uses default relative placement and lands at column 0, row 0 because it is the
		// first component added.
		if (differencesPanel == null) {
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.anchor = GridBagConstraints.WEST;
			gridBagConstraints11.gridy = 4;
			differenceLabel = new FieldLabel();
			// setLabelFor goes through the field getter, so the difference field is created here
			// if it does not exist yet.
			differenceLabel.setLabelFor(getDifferenceField());
			differenceLabel.setText("_Veraenderungen.Differenz");
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 0;
			gridBagConstraints10.anchor = GridBagConstraints.WEST;
			gridBagConstraints10.gridy = 3;
			recordedLabel = new FieldLabel();
			recordedLabel.setLabelFor(getRecordedField());
			recordedLabel.setText("_Veraenderungen.EndbestandErfasst");
			// The fields in rows 3 and 4 get weightx 1, so column 1 absorbs extra width, while
			// fill NONE and anchor WEST keep the fields at their preferred size on the left.
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.fill = GridBagConstraints.NONE;
			gridBagConstraints9.gridy = 4;
			gridBagConstraints9.weightx = 1.0D;
			gridBagConstraints9.insets = new Insets(0, 5, 5, 0);
			gridBagConstraints9.anchor = GridBagConstraints.WEST;
			gridBagConstraints9.gridx = 1;
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.fill = GridBagConstraints.NONE;
			gridBagConstraints8.gridy = 3;
			gridBagConstraints8.weightx = 1.0D;
			gridBagConstraints8.insets = new Insets(0, 5, 5, 0);
			gridBagConstraints8.anchor = GridBagConstraints.WEST;
			gridBagConstraints8.gridx = 1;
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.anchor = GridBagConstraints.WEST;
			gridBagConstraints7.insets = new Insets(0, 5, 5, 0);
			gridBagConstraints7.gridx = 1;
			gridBagConstraints7.gridy = 1;
			gridBagConstraints7.weightx = 0.0D;
			gridBagConstraints7.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.anchor = GridBagConstraints.WEST;
			gridBagConstraints6.gridx = 0;
			gridBagConstraints6.gridy = 1;
			gridBagConstraints6.insets = new Insets(0, 0, 5, 0);
			acquisitionsLabel = new FieldLabel();
			acquisitionsLabel.setText("_Veraenderungen.ZuAbgaengeSteuerjahr");
			acquisitionsLabel.setLabelFor(getAcquisitionsField());
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.anchor = GridBagConstraints.WEST;
			gridBagConstraints5.insets = new Insets(0, 5, 5, 0);
			gridBagConstraints5.gridx = 1;
			gridBagConstraints5.gridy = 2;
			gridBagConstraints5.weightx = 0.0D;
			gridBagConstraints5.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.anchor = GridBagConstraints.WEST;
			gridBagConstraints4.insets = new Insets(0, 5, 5, 0);
			gridBagConstraints4.gridx = 1;
			gridBagConstraints4.gridy = 0;
			gridBagConstraints4.weightx = 0.0D;
			gridBagConstraints4.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.gridy = 2;
			gridBagConstraints3.insets = new Insets(0, 0, 5, 0);
			calcLabel = new FieldLabel();
			calcLabel.setLabelFor(getCalcField());
			calcLabel.setText("_Veraenderungen.EndbestandRechnerisch");
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.anchor = GridBagConstraints.WEST;
			gridBagConstraints2.insets = new Insets(0, 0, 5, 0);
			differencesPanel = new FormPanel();
			differencesPanel.setLayout(new GridBagLayout());
			differencesPanel.setOpaque(false);
			// Field getters return cached instances, so the fields added here are the same ones
			// setLabelFor already created above, not duplicates.
			differencesPanel.add(getPriorYearLabel(), gridBagConstraints2);
			differencesPanel.add(calcLabel, gridBagConstraints3);
			differencesPanel.add(getPriorYearField(), gridBagConstraints4);
			differencesPanel.add(getCalcField(), gridBagConstraints5);
			differencesPanel.add(acquisitionsLabel, gridBagConstraints6);
			differencesPanel.add(getAcquisitionsField(), gridBagConstraints7);
			differencesPanel.add(getRecordedField(), gridBagConstraints8);
			differencesPanel.add(getDifferenceField(), gridBagConstraints9);
			differencesPanel.add(recordedLabel, gridBagConstraints10);
			differencesPanel.add(differenceLabel, gridBagConstraints11);
		}
		return differencesPanel;
	}

	/**
	 * This method initializes priorYearLabel
	 * 
	 */
	protected FieldLabel getPriorYearLabel() {
		if (priorYearLabel == null) {
			priorYearLabel = new FieldLabel();
			priorYearLabel.setLabelFor(getPriorYearField());
			priorYearLabel.setText("_Veraenderungen.EndbestandVorjahr");
		}
		return priorYearLabel;
	}

	/**
	 * This method initializes priorYearField
	 * 
	 */
	protected TextField getPriorYearField() {
		// The nested getPriorYearField call does not recurse, because the field is assigned first;
		// it returns the new instance, which SizeUtil.computeSize sizes using 20.
		if (priorYearField == null) {
			priorYearField = new TextField();
			priorYearField.setHorizontalAlignment(SwingConstants.RIGHT);
			priorYearField.setPreferredSize(SizeUtil.computeSize(
					getPriorYearField(), 20));
		}
		return priorYearField;
	}

	/**
	 * This method initializes calcField
	 * 
	 */
	protected TextField getCalcField() {
		if (calcField == null) {
			// Same self-reference pattern as getPriorYearField: the assignment comes before the
			// nested getter call.
			calcField = new TextField();
			calcField.setHorizontalAlignment(SwingConstants.RIGHT);
			calcField.setPreferredSize(SizeUtil.computeSize(getCalcField(), 20));
		}
		return calcField;
	}

	/**
	 * This method initializes acquisitionsField
	 * 
	 */
	protected TextField getAcquisitionsField() {
		if (acquisitionsField == null) {
			// Same self-reference pattern as getPriorYearField.
			acquisitionsField = new TextField();
			acquisitionsField.setHorizontalAlignment(SwingConstants.RIGHT);
			acquisitionsField.setPreferredSize(SizeUtil.computeSize(
					getAcquisitionsField(), 20));
		}
		return acquisitionsField;
	}

	/**
	 * This method initializes recordedField
	 * 
	 */
	protected TextField getRecordedField() {
		if (recordedField == null) {
			// Same self-reference pattern as getPriorYearField.
			recordedField = new TextField();
			recordedField.setHorizontalAlignment(SwingConstants.RIGHT);
			recordedField.setPreferredSize(SizeUtil
					.computeSize(getRecordedField(), 20));
		}
		return recordedField;
	}

	/**
	 * This method initializes differenceField
	 * 
	 */
	protected TextField getDifferenceField() {
		if (differenceField == null) {
			// Same self-reference pattern as getPriorYearField.
			differenceField = new TextField();
			differenceField.setHorizontalAlignment(SwingConstants.RIGHT);
			differenceField.setPreferredSize(SizeUtil.computeSize(
					getDifferenceField(), 20));
		}
		return differenceField;
	}

	/**
	 * This method initializes changesHeader
	 * 
	 */
	private BasePanel getChangesHeader()
			throws KlNotAvailableException {
		// This is its own createSectionPanel(3) call, separate from the one in getOtherHeader; its
		// layout is replaced as in getHeaderButtons.
		if (changesHeader == null) {
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setHgap(0);
			flowLayout.setAlignment(java.awt.FlowLayout.LEFT);
			flowLayout.setVgap(0);
			changesHeader = createSectionPanel(3);
			changesHeader.setLayout(flowLayout);
			changesHeader.setOpaque(false);
		}
		return changesHeader;
	}

	/**
	 * This method initializes changesContent
	 * 
	 */
	private BasePanel getChangesContent() {
		// The differences grid in NORTH keeps its preferred height, and changesPanel in CENTER
		// takes the remaining space.
		if (changesContent == null) {
			changesContent = new BasePanel(
					"_Wertschrift.Veraenderungen");
			changesContent.setOpaque(false);
			changesContent.setLayout(new BorderLayout());
			changesContent.add(getDifferencesPanel(), BorderLayout.NORTH);
			changesContent.add(getChangesPanel(), BorderLayout.CENTER);
		}
		return changesContent;
	}

	/**
	 * This method initializes changeButtonsRow
	 * 
	 */
	private FormPanel getChangeButtonsRow() {
		// A right-aligned FlowLayout keeps the button pair at its preferred size instead of
		// stretching it across the full NORTH width.
		if (changeButtonsRow == null) {
			FlowLayout flowLayout1 = new FlowLayout();
			flowLayout1.setHgap(0);
			flowLayout1.setAlignment(java.awt.FlowLayout.RIGHT);
			flowLayout1.setVgap(0);
			changeButtonsRow = new FormPanel();
			changeButtonsRow.setOpaque(false);
			changeButtonsRow.setLayout(flowLayout1);
			changeButtonsRow.add(getButtonRow(), null);
		}
		return changeButtonsRow;
	}

	/**
	 * This method initializes changeListScroll
	 * 
	 */
	private ScrollPanel getChangeListScroll() {
		// Preferred width 0 leaves the width to the enclosing BorderLayout CENTER, and a height of
		// 100 sets the list's preferred height. The viewport is painted white because the table
		// itself is non-opaque.
		if (changeListScroll == null) {
			changeListScroll = new ScrollPanel();
			changeListScroll.setOpaque(false);
			changeListScroll.setPreferredSize(new Dimension(0, 100));
			changeListScroll.setViewportView(getChangeTable());
			changeListScroll.getViewport().setBackground(Color.WHITE);
		}
		return changeListScroll;
	}

	/**
	 * This method initializes changeTable
	 * 
	 */
	protected ChangesTable getChangeTable() {
		if (changeTable == null) {
			changeTable = new ChangesTable();
			changeTable.setOpaque(false);
		}
		return changeTable;
	}

	/**
	 * This method initializes buttonRow
	 * 
	 */
	private FormPanel getButtonRow() {
		// A GridLayout of one row and two columns with a 2 px gap gives both buttons the same
		// size, taken from the larger preferred size.
		if (buttonRow == null) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			gridLayout.setHgap(2);
			gridLayout.setColumns(2);
			buttonRow = new FormPanel();
			buttonRow.setOpaque(false);
			buttonRow.setLayout(gridLayout);
			buttonRow.add(getFirstButton(), null);
			buttonRow.add(getSecondButton(), null);
		}
		return buttonRow;
	}

	/**
	 * This method initializes firstButton
	 * 
	 */
	protected ActionButton getFirstButton() {
		// The AddAction is created through ActionFactory with this dialog as the only element of
		// the argument array.
		if (firstButton == null) {
			firstButton = new ActionButton();
			firstButton.setAction(ActionFactory.createAction(
					AddAction.class, new Object[] { this }));
		}
		return firstButton;
	}

	/**
	 * This method initializes secondButton
	 * 
	 */
	protected ActionButton getSecondButton() {
		if (secondButton == null) {
			secondButton = new ActionButton();
			// Built like the first button, but with DeleteAction.
			secondButton.setAction(ActionFactory.createAction(
					DeleteAction.class, new Object[] { this }));
		}
		return secondButton;
	}

	/**
	 * This method initializes bottomPanel
	 * 
	 */
	protected FormPanel getBottomPanel()
			throws KlNotAvailableException {
		// Wraps the subclass's type-2 section so that it fills the CENTER of the first tab.
		if (bottomPanel == null) {
			bottomPanel = new FormPanel();
			bottomPanel.setOpaque(false);
			bottomPanel.setLayout(new BorderLayout());
			BasePanel ya = createSectionPanel(2);
			ya.setOpaque(false);
			bottomPanel.add(ya, BorderLayout.CENTER);
		}
		return bottomPanel;
	}

	protected FormPanel getCurrentTabContent()
			throws KlNotAvailableException {
		// Reads the tabs field directly; it is set during construction. Index 0 gives bottomPanel
		// and 1 gives changesPanel. The third tab, or no selection (index -1), returns null, so
		// callers must check for it.
		if (tabs.getSelectedIndex() == 0) {
			return getBottomPanel();
		} else if (tabs.getSelectedIndex() == 1) {
			return getChangesPanel();
		}
		return null;
	}
	
	/**
	 * Subclass hook that clearChanges and resetChanges run after the change table's data has been
	 * altered.
	 */
	abstract protected void refreshState();

	/**
	 * This method initializes defaultButton
	 * 
	 */
	protected Spacer getDefaultButton() {
		if (defaultButton == null) {
			// A Spacer is used as the default button; it gets its text and setDefaultBehavior(3),
			// the same value the hint panel receives.
			defaultButton = new Spacer();
			defaultButton.setText("_Buttons.bearbeiteEStA");
			defaultButton.setDefaultBehavior(3);
		}
		return defaultButton;
	}

	/**
	 * This method initializes hintPanel
	 * 
	 */
	protected HintPanel getHintPanel() {
		if (hintPanel == null) {
			hintPanel = new HintPanel();
			hintPanel.setTextKey("_Allgemein.Hinweis");

			// Wraps the hint panel's existing border with 5 px of empty space on the right,
			// separating it from the default button to its EAST.
			CompoundBorder border = BorderFactory.createCompoundBorder(
					BorderFactory.createEmptyBorder(0, 0, 0, 5), hintPanel
							.getBorder());
			hintPanel.setBorder(border);
			// Calling getHintPanel inside its own initializer returns the already-assigned field,
			// so it does not recurse further.
			getHintPanel().setDefaultBehavior(3);
		}
		return hintPanel;
	}

	/**
	 * This method initializes otherHeader
	 * 
	 */
	private BasePanel getOtherHeader()
			throws KlNotAvailableException {
		if (otherHeader == null) {
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setHgap(0);
			flowLayout.setAlignment(java.awt.FlowLayout.LEFT);
			flowLayout.setVgap(0);
			// Another type-3 section, separate from changesHeader; its layout is replaced as in
			// getHeaderButtons.
			otherHeader = createSectionPanel(3);
			otherHeader.setLayout(flowLayout);
			otherHeader.setOpaque(false);
		}
		return otherHeader;
	}

	/**
	 * This method initializes remarksPanel
	 * 
	 */
	private BasePanel getRemarksPanel() {
		if (remarksPanel == null) {
			// mainPanel goes in NORTH, so the remarks content keeps its preferred height at the
			// top of the third tab.
			remarksPanel = new BasePanel();
			remarksPanel.setLayout(new BorderLayout());
			remarksPanel.setOpaque(false);
			remarksPanel.setTitle("_Wertschrift.Bemerkungen");
			remarksPanel.add(getMainPanel(), BorderLayout.NORTH);
		}
		return remarksPanel;
	}

	/**
	 * Subclass factory for the section panels, called once each with types 0, 1 and 2 and twice
	 * with 3, all during construction. The base class makes every result non-opaque and replaces
	 * the layout for types 1 and 3.
	 */
	protected abstract BasePanel createSectionPanel(int type)
			throws KlNotAvailableException;
	/**
	 * This method initializes titleBar
	 * 
	 */
	protected TitleBar getTitleBar() {
		// Its icon panel is the area that setHeaderIcon refills.
		if (titleBar == null) {
			titleBar = new TitleBar();
			titleBar.setTitle("_Dialoge.Erfassung");
		}
		return titleBar;
	}

	/**
	 * This method initializes changesPanel
	 * 
	 */
	private FormPanel getChangesPanel() {
		if (changesPanel == null) {
			// A vertical gap of 5 separates the button row in NORTH from the change list in
			// CENTER, which takes the remaining height.
			BorderLayout borderLayout = new BorderLayout();
			borderLayout.setHgap(0);
			borderLayout.setVgap(5);
			changesPanel = new FormPanel();
			changesPanel.setOpaque(false);
			changesPanel.setLayout(borderLayout);
			changesPanel.add(getChangeButtonsRow(), BorderLayout.NORTH);
			changesPanel.add(getChangeListScroll(), BorderLayout.CENTER);
		}
		return changesPanel;
	}

	/**
	 * Empties the source data behind the table model and then calls refreshState. The table model
	 * must be a DataTableModel, otherwise the cast throws ClassCastException.
	 */
	@Override
	public void clearChanges() {
		((DataTableModel) getChangeTable().getModel())
		.getSource().clear();
		refreshState();
	}

	/**
	 * Delegates to the table's own reset and then calls refreshState, unlike clearChanges, which
	 * clears the model source directly.
	 */
	@Override
	public void resetChanges() {
		getChangeTable().reset();
		refreshState();
	}

	@Override
	public void setHeaderIcon(ImageIcon icon, String toolTip) {
		// Previous icons are removed first, so a null icon leaves the panel empty; a non-null icon
		// becomes a JLabel, with a tooltip only when one is given.
		getTitleBar().getIconPanel().removeAll();
		if (icon != null) {
			JLabel cmp = new JLabel(icon);
			if (toolTip != null)
				cmp.setToolTipText(toolTip);
			getTitleBar().getIconPanel().add(cmp);
		}
		// validate recomputes the icon panel layout after its children have been removed or added.
		getTitleBar().getIconPanel().validate();
	}
}
