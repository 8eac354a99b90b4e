/*
 * Builds a three-tab Swing detail view for one security record and keeps its entry table in step
 * with security events from the application session. The constructor stores the DetailSource, then
 * init places a title bar above a tab pane whose security, changes and other tabs are assembled by
 * lazy getters, each creating its component on the first call and returning the same instance
 * afterwards. Subclasses fill the varying parts through createPanel, asked for slot numbers 0 to
 * 3, and react to data changes through refresh, which runs after the entry table has been reloaded
 * or cleared. The panel passes itself to the add and down toolbar actions as their ActionTarget
 * and registers itself with AppSession as a SecurityListener.
 */
package ch.talterio.depot;

import ch.talterio.app.AppSession;
import ch.talterio.depot.SecurityPanelListener.ActionTarget;
import ch.talterio.depot.SecurityPanelListener.AddAction;
import ch.talterio.depot.SecurityPanelListener.DownAction;
import ch.talterio.depot.table.EntryTable;
import ch.talterio.depot.table.RowTableModel;
import ch.talterio.jfw.action.ActionFactory;
import ch.talterio.jfw.component.AmountField;
import ch.talterio.jfw.component.DefaultButton;
import ch.talterio.jfw.component.FieldLabel;
import ch.talterio.jfw.component.HintPanel;
import ch.talterio.jfw.component.InfoPanel;
import ch.talterio.jfw.component.LayoutUtil;
import ch.talterio.jfw.component.ScrollPanel;
import ch.talterio.jfw.component.TitleBar;
import ch.talterio.jfw.component.TitledPanel;
import ch.talterio.jfw.component.ToolButton;
import ch.talterio.jfw.component.ValueHolder;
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

/**
 * Subclasses must implement createPanel and refresh. Because the constructor calls init,
 * createPanel runs before any subclass field initializer or constructor body, so it may rely only
 * on state this class has already set, such as source.
 */
public abstract class SecurityDetailPanel extends ValueHolder implements ActionTarget, SecurityListener
{
	/**
	 * Every component field starts null and is filled once by its getter; code should go through
	 * the getters, since a field read before its getter has run is still null.
	 */
	private ValueHolder topPanel = null;
	private TitledPanel topLeftPanel = null;
	private TitledPanel topRightPanel = null;
	private ValueHolder centerWrapper = null;
	/**
	 * Created during init, so it is non-null for any call made after construction, including
	 * getSelectedPanel.
	 */
	private DetailTabs tabs = null;
    private ScrollPanel changesScroll = null;
    private ValueHolder remarksWrapper = null;
    private InfoPanel infoPanel = null;
    private ScrollPanel securityTab = null;
    private ScrollPanel otherTab = null;
    private TitledPanel changesHeader = null;
    private TitledPanel changesContent = null;
    private ValueHolder buttonRow = null;
    private ScrollPanel entryScroll = null;
    private EntryTable entryTable = null;
    private ValueHolder changesGrid = null;
    /**
     * Labels and right-aligned amount fields of the changes summary grid; each label is linked by
     * setLabelFor to the field placed beside it.
     */
    private FieldLabel endBalancePrevLabel = null;
    private AmountField endBalancePrev = null;
    private AmountField endBalanceCalc = null;
    private FieldLabel disposalsLabel = null;
    private AmountField disposalsField = null;
    private AmountField endBalanceRecorded = null;
    private AmountField difference = null;
    private FieldLabel endBalanceRecordedLabel = null;
    private FieldLabel endBalanceCalcLabel = null;
    private ValueHolder changesPanel = null;
    private ValueHolder buttonPanel = null;
    private ToolButton addButton = null;
    private ToolButton downButton = null;
    private ValueHolder adjustmentPanel = null;
    private TitledPanel remarksPanel = null;
    private TitledPanel otherHeader = null;
    private TitleBar titleBar = null;
    private HintPanel hintPanel = null;
    private DefaultButton actionButton = null;
    private FieldLabel differenceLabel = null;
    	/**
    	 * Assigned in the constructor before init, so the createPanel calls that init triggers can
    	 * already read it.
    	 */
    	DetailSource source;
    /**
     * Hook run at the end of onSecurityChanged and onSecurityCleared, after the entry table has
     * been reloaded or emptied.
     */
    protected abstract void refresh();
    /**
     * If any createPanel call made while building the tabs throws KlNotAvailableException, it
     * propagates from here and the panel is only partly built; the listener registration at the
     * end of init has then not happened yet.
     */
    public SecurityDetailPanel(DetailSource source) throws KlNotAvailableException
    {
    	this.source = source;
    	init();
    }

    private void init() throws KlNotAvailableException
    {
    	// The title bar goes north and the tab pane fills the centre; getTabs pulls in all three
    	// tabs, so every lazy getter reachable from them runs during this call.
    	setLayout(new BorderLayout());
    	add(getTitleBar(), "North");
    	add(getTabs(), "Center");
    	// Registration comes after all components exist, so a security event delivered to this
    	// listener finds the entry table and title bar already built.
    	AppSession.getInstance().addSecurityListener((SecurityListener)this);
    }
    /**
     * Supplies the subclass-specific panel for the given slot.
     */
    protected abstract TitledPanel createPanel(int type) throws KlNotAvailableException;
    /**
     * This method initializes topPanel
     *
     * @return ValueHolder
     */
    private ValueHolder getTopPanel() throws KlNotAvailableException {
        // Stacks the two subclass slots vertically: slot 0 in grid row 0 and slot 1 in row 1, both
        // in column 0, each stretched to the full width (fill HORIZONTAL, weightx 1) without
        // taking extra height (weighty 0).
        if (topPanel == null) {
            GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
            gridBagConstraints16.gridx = 0;
            gridBagConstraints16.ipadx = 0;
            gridBagConstraints16.ipady = 0;
            gridBagConstraints16.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints16.weightx = 1;
            gridBagConstraints16.weighty = 0;
            gridBagConstraints16.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints16.gridy = 1;
            GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
            gridBagConstraints15.gridx = 0;
            gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints15.weightx = 1;
            gridBagConstraints15.weighty = 0;
            gridBagConstraints15.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints15.gridy = 0;
            topPanel = new ValueHolder();
            topPanel.setOpaque(false);
            topPanel.setLayout(new GridBagLayout());
            topPanel.add(getTopLeftPanel(), gridBagConstraints15);
            topPanel.add(getTopRightPanel(), gridBagConstraints16);
        }
        return topPanel;
    }

    /**
     * This method initializes topLeftPanel
     *
     * @return TitledPanel
     */
    private TitledPanel getTopLeftPanel() throws KlNotAvailableException {
        // Slot 0 comes from the subclass; it is made transparent so the tab background shows
        // through.
        if (topLeftPanel == null) {
            topLeftPanel = createPanel(0);
            topLeftPanel.setOpaque(false);
        }
        return topLeftPanel;
    }

    /**
     * This method initializes topRightPanel
     *
     * @return TitledPanel
     */
    private TitledPanel getTopRightPanel() throws KlNotAvailableException {
        // Slot 1 comes from the subclass; the layout set afterwards replaces whatever layout
        // createPanel gave it, so its children are laid out left to right with no gaps.
        if (topRightPanel == null) {
            FlowLayout flowLayout6 = new FlowLayout();
            flowLayout6.setAlignment(FlowLayout.LEFT);
            flowLayout6.setVgap(0);
            flowLayout6.setHgap(0);
            topRightPanel = createPanel(1);
            topRightPanel.setOpaque(false);
            topRightPanel.setLayout(flowLayout6);
        }
        return topRightPanel;
    }

    /**
     * @return ValueHolder
     */
    private ValueHolder getCenterWrapper() {
        // weighty 1 hands this single cell all spare height, while anchor NORTH with fill
        // HORIZONTAL keeps the info panel at its preferred height, at the top and full width.
        if (centerWrapper == null) {
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints1.weighty = 1.0;
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.gridy = 0;
            gridBagConstraints1.anchor = GridBagConstraints.NORTH;
            gridBagConstraints1.weightx = 1.0;
            centerWrapper = new ValueHolder();
            centerWrapper.setOpaque(false);
            centerWrapper.setLayout(new GridBagLayout());
            centerWrapper.add(getInfoPanel(), gridBagConstraints1);
        }
        return centerWrapper;
    }

    /**
     * This method initializes tabs
     *
     * @return DetailTabs
     */
    protected DetailTabs getTabs() throws KlNotAvailableException {
        // The order of addTab fixes the indices getSelectedPanel relies on: 0 for the security
        // tab, 1 for changes, 2 for other. Tab titles are passed on exactly as these key strings.
        if (tabs == null) {
            tabs = new DetailTabs();
            tabs.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            // Raises the tab font by 4 points over the component's default, for example from 12 to
            // 16.
            tabs.setFont(tabs.getFont().deriveFont(4f + tabs.getFont().getSize()));
            tabs.addTab("_Dialoge.Wertpapier", null, getSecurityTab(), null);
            tabs.addTab("_Dialoge.Veraenderungen", null, getChangesTab(), null);
            tabs.addTab("_Dialoge.Weiteres", null, getOtherTab(), null);
        }
        return tabs;
    }

    /**
     * This method initializes changesScroll
     *
     * @return ScrollPanel
     */
    protected ScrollPanel getChangesTab() throws KlNotAvailableException {
        // The header from slot 3 sits north and the changes content fills the centre of a padded
        // holder, shown inside a borderless scroll pane so a tall entry list can scroll.
        if (changesScroll == null) {
            ValueHolder vb = new ValueHolder();
            vb.setLayout(new BorderLayout());
            vb.setOpaque(true);
            vb.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            vb.add(getChangesHeader(), BorderLayout.NORTH);
            vb.add(getChangesContent(), BorderLayout.CENTER);
            changesScroll = new ScrollPanel();
            changesScroll.setBorder(null);
            changesScroll.setViewportView(vb);
        }
        return changesScroll;
    }

    /**
     * This method initializes remarksWrapper
     *
     * @return ValueHolder
     */
    private ValueHolder getRemarksWrapper() {
        // Weights of 1 in both directions with fill BOTH give the centre wrapper, and the info
        // panel inside it, all the space the remarks panel passes down.
        if (remarksWrapper == null) {
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.insets = new Insets(0, 0, 0, 0);
            gridBagConstraints7.gridy = 0;
            gridBagConstraints7.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints7.fill = GridBagConstraints.BOTH;
            gridBagConstraints7.weightx = 1.0;
            gridBagConstraints7.weighty = 1.0;
            gridBagConstraints7.gridx = 0;
            remarksWrapper = new ValueHolder();
            remarksWrapper.setLayout(new GridBagLayout());
            remarksWrapper.setOpaque(false);
            remarksWrapper.add(getCenterWrapper(), gridBagConstraints7);
        }
        return remarksWrapper;
    }

    /**
     * The same instance ends up in the other tab through centerWrapper and remarksWrapper;
     * subclasses reach it through this getter.
     */
    protected InfoPanel getInfoPanel() {
        if (infoPanel == null) {
            infoPanel = new InfoPanel();
        }
        return infoPanel;
    }

    /**
     * This method initializes securityTab
     *
     * @return ScrollPanel
     */
    private ScrollPanel getSecurityTab() throws KlNotAvailableException {
        // The security tab stacks the top panel (slots 0 and 1) north, the adjustment panel (slot
        // 2) in the centre and a hint-and-button row south, all inside a borderless scroll pane.
        if (securityTab == null) {
            ValueHolder vb = new ValueHolder();
            vb.setLayout(new BorderLayout());
            vb.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            vb.add(getTopPanel(), BorderLayout.NORTH);
            vb.add(getAdjustmentPanel(), BorderLayout.CENTER);
            // With BorderLayout the hint panel in the centre takes whatever width the action
            // button on the east side leaves over.
            ValueHolder vb2 = new ValueHolder();
            vb2.setLayout(new BorderLayout());
            vb2.add(getHintPanel(), BorderLayout.CENTER);
            vb2.add(getActionButton(), BorderLayout.EAST);
            vb2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            vb.add(vb2, BorderLayout.SOUTH);
            securityTab = new ScrollPanel();
            securityTab.setBorder(null);
            securityTab.setViewportView(vb);
        }
        return securityTab;
    }

    /**
     * This method initializes otherTab
     *
     * @return ScrollPanel
     */
    private ScrollPanel getOtherTab() throws KlNotAvailableException {
        // The other tab places a slot 3 header above the remarks panel, which in turn holds the
        // info panel.
        if (otherTab == null) {
            ValueHolder vb = new ValueHolder();
            vb.setOpaque(true);
            vb.setLayout(new BorderLayout());
            vb.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            vb.add(getOtherHeader(), BorderLayout.NORTH);
            vb.add(getRemarksPanel(), BorderLayout.CENTER);
            otherTab = new ScrollPanel();
            otherTab.setBorder(null);
            otherTab.setViewportView(vb);
        }
        return otherTab;
    }

    /**
     * This method initializes changesGrid
     *
     * @return ValueHolder
     */
    protected ValueHolder getChangesGrid() {
        // Lays out a two-column grid, labels in column 0 and amount fields in column 1, with rows
        // 0 to 4 holding previous end balance, disposals, calculated end balance, recorded end
        // balance and difference.
        if (changesGrid == null) {
            GridBagConstraints gridBagConstraints62 = new GridBagConstraints();
            gridBagConstraints62.gridx = 0;
            gridBagConstraints62.anchor = GridBagConstraints.WEST;
            gridBagConstraints62.gridy = 4;
            differenceLabel = new FieldLabel();
            differenceLabel.setLabelFor(getDifference());
            differenceLabel.setText("_Veraenderungen.Differenz");
            GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
            gridBagConstraints61.gridx = 0;
            gridBagConstraints61.anchor = GridBagConstraints.WEST;
            gridBagConstraints61.gridy = 3;
            endBalanceRecordedLabel = new FieldLabel();
            endBalanceRecordedLabel.setLabelFor(getEndBalanceRecorded());
            endBalanceRecordedLabel.setText("_Veraenderungen.EndbestandErfasst");
            GridBagConstraints gridBagConstraints60 = new GridBagConstraints();
            gridBagConstraints60.fill = GridBagConstraints.NONE;
            gridBagConstraints60.gridy = 4;
            // Only the fields in rows 3 and 4 carry weightx 1.0, which makes column 1 take all
            // spare width; with fill NONE and anchor WEST the fields still keep their preferred
            // width and stay next to their labels.
            gridBagConstraints60.weightx = 1.0;
            // Insets of 5 pixels on the left and below separate each field from its label and from
            // the next row.
            gridBagConstraints60.insets = new Insets(0, 5, 5, 0);
            gridBagConstraints60.anchor = GridBagConstraints.WEST;
            gridBagConstraints60.gridx = 1;
            GridBagConstraints gridBagConstraints59 = new GridBagConstraints();
            gridBagConstraints59.fill = GridBagConstraints.NONE;
            gridBagConstraints59.gridy = 3;
            gridBagConstraints59.weightx = 1.0;
            gridBagConstraints59.insets = new Insets(0, 5, 5, 0);
            gridBagConstraints59.anchor = GridBagConstraints.WEST;
            gridBagConstraints59.gridx = 1;
            GridBagConstraints gridBagConstraints58 = new GridBagConstraints();
            gridBagConstraints58.anchor = GridBagConstraints.WEST;
            gridBagConstraints58.insets = new Insets(0, 5, 5, 0);
            gridBagConstraints58.gridx = 1;
            gridBagConstraints58.gridy = 1;
            gridBagConstraints58.weightx = 0.0;
            gridBagConstraints58.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints57 = new GridBagConstraints();
            gridBagConstraints57.anchor = GridBagConstraints.WEST;
            gridBagConstraints57.gridx = 0;
            gridBagConstraints57.gridy = 1;
            gridBagConstraints57.insets = new Insets(0, 0, 5, 0);
            disposalsLabel = new FieldLabel();
            disposalsLabel.setText("_Veraenderungen.ZuAbgaengeSteuerjahr");
            disposalsLabel.setLabelFor(getDisposalsField());
            GridBagConstraints gridBagConstraints56 = new GridBagConstraints();
            gridBagConstraints56.anchor = GridBagConstraints.WEST;
            gridBagConstraints56.insets = new Insets(0, 5, 5, 0);
            gridBagConstraints56.gridx = 1;
            gridBagConstraints56.gridy = 2;
            gridBagConstraints56.weightx = 0.0;
            gridBagConstraints56.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints55 = new GridBagConstraints();
            gridBagConstraints55.anchor = GridBagConstraints.WEST;
            gridBagConstraints55.insets = new Insets(0, 5, 5, 0);
            gridBagConstraints55.gridx = 1;
            gridBagConstraints55.gridy = 0;
            gridBagConstraints55.weightx = 0.0;
            gridBagConstraints55.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints54 = new GridBagConstraints();
            gridBagConstraints54.anchor = GridBagConstraints.WEST;
            gridBagConstraints54.gridx = 0;
            gridBagConstraints54.gridy = 2;
            gridBagConstraints54.insets = new Insets(0, 0, 5, 0);
            endBalanceCalcLabel = new FieldLabel();
            endBalanceCalcLabel.setLabelFor(getEndBalanceCalc());
            endBalanceCalcLabel.setText("_Veraenderungen.EndbestandRechnerisch");
            // This constraint leaves gridx and gridy at RELATIVE; since its label is the first
            // component added, it resolves to column 0, row 0.
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 0, 5, 0);
            changesGrid = new ValueHolder();
            changesGrid.setLayout(new GridBagLayout());
            changesGrid.setOpaque(false);
            changesGrid.add(getEndBalancePrevLabel(), gridBagConstraints);
            changesGrid.add(endBalanceCalcLabel, gridBagConstraints54);
            changesGrid.add(getEndBalancePrev(), gridBagConstraints55);
            changesGrid.add(getEndBalanceCalc(), gridBagConstraints56);
            changesGrid.add(disposalsLabel, gridBagConstraints57);
            changesGrid.add(getDisposalsField(), gridBagConstraints58);
            changesGrid.add(getEndBalanceRecorded(), gridBagConstraints59);
            changesGrid.add(getDifference(), gridBagConstraints60);
            changesGrid.add(endBalanceRecordedLabel, gridBagConstraints61);
            changesGrid.add(differenceLabel, gridBagConstraints62);
        }
        return changesGrid;
    }

    /**
     * This method initializes endBalancePrevLabel
     *
     * @return FieldLabel
     */
    protected FieldLabel getEndBalancePrevLabel() {
        if (endBalancePrevLabel == null) {
            endBalancePrevLabel = new FieldLabel();
            endBalancePrevLabel.setLabelFor(getEndBalancePrev());
            endBalancePrevLabel.setText("_Veraenderungen.EndbestandVorjahr");
        }
        return endBalancePrevLabel;
    }

    /**
     * This method initializes endBalancePrev
     *
     * @return AmountField
     */
    protected AmountField getEndBalancePrev() {
        // The nested getEndBalancePrev call returns the field just assigned, so preferredSize is
        // worked out for this same field with the argument 20; the other amount-field getters
        // below follow the same pattern.
        if (endBalancePrev == null) {
            endBalancePrev = new AmountField();
            endBalancePrev.setHorizontalAlignment(SwingConstants.RIGHT);
            endBalancePrev.setPreferredSize(LayoutUtil.preferredSize(getEndBalancePrev(), 20));
        }
        return endBalancePrev;
    }

    /**
     * This method initializes endBalanceCalc
     *
     * @return AmountField
     */
    protected AmountField getEndBalanceCalc() {
        if (endBalanceCalc == null) {
            endBalanceCalc = new AmountField();
            endBalanceCalc.setHorizontalAlignment(SwingConstants.RIGHT);
            endBalanceCalc.setPreferredSize(LayoutUtil.preferredSize(getEndBalanceCalc(), 20));
        }
        return endBalanceCalc;
    }

    /**
     * This method initializes disposalsField
     *
     * @return AmountField
     */
    protected AmountField getDisposalsField() {
        if (disposalsField == null) {
            disposalsField = new AmountField();
            disposalsField.setHorizontalAlignment(SwingConstants.RIGHT);
            disposalsField.setPreferredSize(LayoutUtil.preferredSize(getDisposalsField(), 20));
        }
        return disposalsField;
    }

    /**
     * This method initializes endBalanceRecorded
     *
     * @return AmountField
     */
    protected AmountField getEndBalanceRecorded() {
        if (endBalanceRecorded == null) {
            endBalanceRecorded = new AmountField();
            endBalanceRecorded.setHorizontalAlignment(SwingConstants.RIGHT);
            endBalanceRecorded.setPreferredSize(LayoutUtil.preferredSize(getEndBalanceRecorded(), 20));
        }
        return endBalanceRecorded;
    }

    /**
     * This method initializes difference
     *
     * @return AmountField
     */
    protected AmountField getDifference() {
        if (difference == null) {
            difference = new AmountField();
            difference.setHorizontalAlignment(SwingConstants.RIGHT);
            difference.setPreferredSize(LayoutUtil.preferredSize(getDifference(), 20));
        }
        return difference;
    }

    /**
     * This method initializes changesHeader
     *
     * @return TitledPanel
     * @throws KlNotAvailableException
     */
    private TitledPanel getChangesHeader() throws KlNotAvailableException {
        // Uses slot 3, which getOtherHeader requests as well; because a Swing component can have
        // only one parent, both headers are shown only if createPanel returns a separate panel for
        // each call.
        if (changesHeader == null) {
            FlowLayout flowLayout45 = new FlowLayout();
            flowLayout45.setHgap(0);
            flowLayout45.setAlignment(FlowLayout.LEFT);
            flowLayout45.setVgap(0);
            changesHeader = createPanel(3);
            changesHeader.setLayout(flowLayout45);
            changesHeader.setOpaque(false);
        }
        return changesHeader;
    }

    /**
     * This method initializes changesContent
     *
     * @return TitledPanel
     */
    private TitledPanel getChangesContent() {
        // The summary grid sits north at its preferred height, and the changes pane with buttons
        // and entry table fills the remaining centre.
        if (changesContent == null) {
            changesContent = new TitledPanel("_Wertschrift.Veraenderungen");
            changesContent.setOpaque(false);
            changesContent.setLayout(new BorderLayout());
            changesContent.add(getChangesGrid(), BorderLayout.NORTH);
            changesContent.add(getChangesPane(), BorderLayout.CENTER);
        }
        return changesContent;
    }

    /**
     * This method initializes buttonRow
     *
     * @return ValueHolder
     */
    private ValueHolder getButtonRow() {
        // Right-aligns the button panel with no gaps, so the add and down buttons sit at the right
        // edge above the entry table.
        if (buttonRow == null) {
            FlowLayout flowLayout1 = new FlowLayout();
            flowLayout1.setHgap(0);
            flowLayout1.setAlignment(FlowLayout.RIGHT);
            flowLayout1.setVgap(0);
            buttonRow = new ValueHolder();
            buttonRow.setOpaque(false);
            buttonRow.setLayout(flowLayout1);
            buttonRow.add(getButtonPanel(), null);
        }
        return buttonRow;
    }

    /**
     * This method initializes entryScroll
     *
     * @return ScrollPanel
     */
    private ScrollPanel getEntryScroll() {
        // A preferred size of 0 by 100 requests 100 pixels of height and leaves the width to the
        // surrounding BorderLayout, which stretches the scroll pane across the centre.
        if (entryScroll == null) {
            entryScroll = new ScrollPanel();
            entryScroll.setOpaque(false);
            entryScroll.setPreferredSize(new Dimension(0, 100));
            entryScroll.setViewportView(getEntryTable());
            // The viewport is painted white because the entry table is made non-opaque and would
            // otherwise show the viewport's default background.
            entryScroll.getViewport().setBackground(Color.WHITE);
        }
        return entryScroll;
    }

    /**
     * This method initializes entryTable
     *
     * @return ch.talterio.depot.table.EntryTable
     */
    protected EntryTable getEntryTable() {
        // onSecurityChanged casts this table's model to RowTableModel, so any model set on it must
        // be of that type.
        if (entryTable == null) {
            entryTable = new EntryTable();
            entryTable.setOpaque(false);
        }
        return entryTable;
    }

    /**
     * This method initializes buttonPanel
     *
     * @return ValueHolder
     */
    private ValueHolder getButtonPanel() {
        // A one-row, two-column GridLayout with a 2 pixel gap gives both tool buttons the same
        // size.
        if (buttonPanel == null) {
            GridLayout gridLayout2 = new GridLayout();
            gridLayout2.setRows(1);
            gridLayout2.setHgap(2);
            gridLayout2.setColumns(2);
            buttonPanel = new ValueHolder();
            buttonPanel.setOpaque(false);
            buttonPanel.setLayout(gridLayout2);
            buttonPanel.add(getAddButton(), null);
            buttonPanel.add(getDownButton(), null);
        }
        return buttonPanel;
    }

    /**
     * This method initializes addButton
     *
     * @return ToolButton
     */
    protected ToolButton getAddButton() {
        if (addButton == null) {
            addButton = new ToolButton();
            // The action is created with this panel in its argument array, which is the
            // ActionTarget the add action works with; the down button is set up the same way.
            addButton.setAction(ActionFactory.create(AddAction.class, new Object[]{this}));
        }
        return addButton;
    }

    /**
     * This method initializes downButton
     *
     * @return ToolButton
     */
    protected ToolButton getDownButton() {
        if (downButton == null) {
            downButton = new ToolButton();
            downButton.setAction(ActionFactory.create(DownAction.class, new Object[]{this} ));
        }
        return downButton;
    }

    /**
     * This method initializes adjustmentPanel
     *
     * @return ValueHolder
     */
    protected ValueHolder getAdjustmentPanel() throws KlNotAvailableException {
        // Wraps subclass slot 2 in a BorderLayout centre so it fills the middle of the security
        // tab.
        if (adjustmentPanel == null) {
            adjustmentPanel = new ValueHolder();
            adjustmentPanel.setOpaque(false);
            adjustmentPanel.setLayout(new BorderLayout());
            TitledPanel ya = createPanel(2);
            ya.setOpaque(false);
            adjustmentPanel.add(ya, BorderLayout.CENTER);
        }
        return adjustmentPanel;
    }

    /**
     * Maps the selected tab index to a panel: 0 returns the adjustment panel, 1 returns the
     * changes pane (button row and entry table, not the whole changes tab), and any other index,
     * including 2 or -1 when nothing is selected, returns null. It reads tabs directly, so it
     * relies on init having built them.
     */
    protected ValueHolder getSelectedPanel() throws KlNotAvailableException {
    	if (tabs.getSelectedIndex() == 0) {
    		return getAdjustmentPanel();
    	}else if (tabs.getSelectedIndex() == 1) {
    		return getChangesPane();
    	}
		return null;
	}

    /**
     * This method initializes actionButton
     *
     * @return DefaultButton
     */
    protected DefaultButton getActionButton() {
        // Uses the key string as its text and sets default behaviour 3 on the button, the same
        // value the hint panel receives.
        if (actionButton == null) {
            actionButton = new DefaultButton();
            actionButton.setText("_Buttons.bearbeiteEStA");
            actionButton.setDefaultBehavior(3);
        }
        return actionButton;
    }

    /**
     * This method initializes hintPanel
     *
     * @return HintPanel
     */
    protected HintPanel getHintPanel() {
        if (hintPanel == null) {
            hintPanel = new HintPanel();
            hintPanel.setTitle("_Allgemein.Hinweis");
            // The outer empty border adds a 5 pixel gap on the right, next to the action button,
            // while the inner border keeps the hint panel's existing border.
            CompoundBorder cb = BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0,0,0,5), hintPanel.getBorder());
            hintPanel.setBorder(cb);
            // The nested getHintPanel call returns the instance just created, because the field is
            // already set.
            getHintPanel().setDefaultBehavior(3);
        }
        return hintPanel;
    }

    /**
     * This method initializes otherHeader
     *
     * @return TitledPanel
     */
    private TitledPanel getOtherHeader() throws KlNotAvailableException {
        // Slot 3 again, laid out left to right with no gaps and transparent, as with the changes
        // header.
        if (otherHeader == null) {
            FlowLayout flowLayout81 = new FlowLayout();
            flowLayout81.setHgap(0);
            flowLayout81.setAlignment(FlowLayout.LEFT);
            flowLayout81.setVgap(0);
            otherHeader = createPanel(3);
            otherHeader.setLayout(flowLayout81);
            otherHeader.setOpaque(false);
        }
        return otherHeader;
    }

    /**
     * Putting the wrapper in the north region keeps it at its preferred height at the top of the
     * remarks panel.
     */
    private TitledPanel getRemarksPanel() {
        if (remarksPanel == null) {
            remarksPanel = new TitledPanel();
            remarksPanel.setLayout(new BorderLayout());
            remarksPanel.setOpaque(false);
            remarksPanel.setTitle("_Wertschrift.Bemerkungen");
            remarksPanel.add(getRemarksWrapper(), BorderLayout.NORTH);
        }
        return remarksPanel;
    }

    /**
     * This method initializes titleBar
     *
     * @return TitleBar
     */
    protected TitleBar getTitleBar() {
        // showIcon places its icon in this title bar's icon panel.
        if (titleBar == null) {
            titleBar = new TitleBar();
            titleBar.setTitle("_Dialoge.Erfassung");
        }
        return titleBar;
    }

    /**
     * A vertical gap of 5 pixels separates the right-aligned button row from the entry table below
     * it.
     */
    private ValueHolder getChangesPane() {
        if (changesPanel == null) {
            BorderLayout borderLayout2 = new BorderLayout();
            borderLayout2.setHgap(0);
            borderLayout2.setVgap(5);
            changesPanel = new ValueHolder();
            changesPanel.setOpaque(false);
            changesPanel.setLayout(borderLayout2);
            changesPanel.add(getButtonRow(), BorderLayout.NORTH);
            changesPanel.add(getEntryScroll(), BorderLayout.CENTER);
        }
        return changesPanel;
    }

	/**
	 * Reloads the table behind the entry table's RowTableModel and only then calls refresh, so the
	 * subclass sees the reloaded rows.
	 */
	@Override
	public void onSecurityChanged() {
		((RowTableModel)getEntryTable().getModel()).getTable().reload();
		refresh();
	}

	/**
	 * Empties the entry table's rows before refresh, so the subclass updates against an empty
	 * list.
	 */
	@Override
	public void onSecurityCleared() {
		getEntryTable().clearRows();
		refresh();
	}

	@Override
	public void showIcon(ImageIcon icon, String tooltip) {
		// Every existing icon is removed first, so the icon panel holds at most one label; a null
		// icon therefore just clears it, and a null tooltip leaves the label without one.
		getTitleBar().getIconPanel().removeAll();
		if (icon != null) {
			JLabel img = new JLabel(icon);
			if (tooltip != null) {
				img.setToolTipText(tooltip);
			}
			getTitleBar().getIconPanel().add(img);
		}
		// validate lays the icon panel out again after its children change, so an added or removed
		// label takes effect.
		getTitleBar().getIconPanel().validate();
	}
}
