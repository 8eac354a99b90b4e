/*
 * Builds a three-tab view for one security, with a header from erfassungKopf above the tabs, and
 * lets subclasses supply the variable sub-areas through createPanel. Every part is held in a field
 * that starts as null and is built by its own getter on the first call; later calls return the
 * cached instance. Getters call each other, so asking for an outer container builds everything
 * inside it. The constructor triggers the whole build through init and then registers the panel
 * with ch.talterio.C.E_2.M(). Later, the callbacks ῠ and Ί act on the table and then hand over to
 * the subclass through refresh, while A replaces the icon shown in the header.
 */
package ch.talterio.E;

import ch.talterio.E.D.A_2;
import ch.talterio.E.D.I;
import ch.talterio.E.E.A;
import ch.talterio.E.E.C;
import ch.talterio.E.E.D;
import ch.talterio.jfw.F.G;
import ch.talterio.jfw.P.BB;
import ch.talterio.jfw.P.IB;
import ch.talterio.jfw.P.JA;
import ch.talterio.jfw.P.K;
import ch.talterio.jfw.P.PA;
import ch.talterio.jfw.P.TB;
import ch.talterio.jfw.P.W;
import ch.talterio.jfw.P.YA;
import ch.talterio.jfw.P.b;
import ch.talterio.jfw.P.cA;
import ch.talterio.jfw.P.iA;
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
import javax.swing.border.CompoundBorder;

/**
 * Stellt Daten über ein einzelnes Wertpapier dar.
 */
public abstract class AbstractWertschriftPanel extends TB implements A, D_2 {

	/**
	 * Set by the constructor before init runs, so subclass code reached from createPanel during
	 * construction can already read it.
	 */
	R owner;

	/**
	 * This field and those below stay null until their getter first runs, so code that reads a
	 * field directly instead of calling its getter may see null.
	 */
	private TB wertpapierKopf = null;
	private YA kopfLinks = null;
	private YA kopfRechts = null;
	private TB hauptPanel = null;
	private M tabs = null;
	private BB veraenderungenScroll = null;
	private TB bemerkungenPanelInnen = null;
	private JA inhaltFeld = null;
	private BB wertpapierScroll = null;
	private BB weiteresScroll = null;
	private YA veraenderungenKopf = null;
	private YA veraenderungenPanel = null;
	private TB buttonPanel = null;
	private BB tableScroll = null;
	private A_2 tabelle = null;
	private TB ergebnisGrid = null;
	private IB erstesButton = null;
	private IB zweitesButton = null;
	private TB ergebnisPanel = null;
	private YA bemerkungenKopf = null;
	private YA bemerkungenPanel = null;
	private b erfassungKopf = null;
	private cA hinweisText = null;
	private W bearbeitenButton = null;
	private TB veraenderungenGrid = null;
	private K differenzLabel = null;
	private K zuAbgaengeLabel = null;
	private K endbestandRechnerischLabel = null;
	private PA endbestandVorjahrField = null;
	private PA endbestandRechnerischField = null;
	private K endbestandVorjahrLabel = null;
	private PA zuAbgaengeField = null;
	private PA endbestandErfasstField = null;
	private PA differenzField = null;
	private K endbestandErfasstLabel = null;
	private TB veraenderungenInhalt = null;

	/**
	 * The full component tree is built right away, and a KlNotAvailableException from any
	 * createPanel call ends construction.
	 */
	public AbstractWertschriftPanel(R owner) throws KlNotAvailableException {
		this.owner = owner;
		init();
	}

	/**
	 * The order matters: the components are built and added first, and only then is the panel
	 * registered as D_2, so a callback arriving through that registration finds the tabs and the
	 * table already in place. Because createPanel is reached from here, it runs before the
	 * subclass constructor body, so subclass fields set in their declarations or in that
	 * constructor still hold their default values inside createPanel.
	 */
	private void init() throws KlNotAvailableException {
		setLayout(new BorderLayout());

		add(erfassungKopf(), BorderLayout.NORTH);
		add(tabs(), BorderLayout.CENTER);

		ch.talterio.C.E_2.M().A((D_2) this);
	}


	/**
	 * Erzeugt YA fuer bestimmte Bereiche
	 */
	protected abstract YA createPanel(int type) throws KlNotAvailableException;
	

	/**
	 * Stacks the two header parts in one column, with kopfLinks in row 0 and kopfRechts in row 1.
	 * Both stretch across the full width (fill HORIZONTAL, weightx 1.0) and get no extra height
	 * (weighty 0.0), so the header keeps its preferred height at the top of the tab.
	 */
	private TB wertpapierKopf() throws KlNotAvailableException {
		if (wertpapierKopf == null) {
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.ipadx = 0;
			gridBagConstraints1.ipady = 0;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.weighty = 0.0;
			gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints1.gridy = 1;
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints.gridy = 0;
			wertpapierKopf = new TB();
			wertpapierKopf.setOpaque(false);
			wertpapierKopf.setLayout(new GridBagLayout());
			wertpapierKopf.add(kopfLinks(), gridBagConstraints);
			wertpapierKopf.add(kopfRechts(), gridBagConstraints1);
		}
		return wertpapierKopf;
	}

	/**
	 * Area type 0 comes from the subclass and is made non-opaque, so the surrounding background
	 * shows through.
	 */
	private YA kopfLinks() throws KlNotAvailableException {
		if (kopfLinks == null) {
			kopfLinks = createPanel(0);
			kopfLinks.setOpaque(false);
		}

		return kopfLinks;
	}

	/**
	 * Area type 1 comes from the subclass. Its layout is replaced by a gapless, left-aligned
	 * FlowLayout after createPanel returns, so any layout the subclass set is overwritten.
	 */
	private YA kopfRechts() throws KlNotAvailableException {
		if (kopfRechts == null) {
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			kopfRechts = createPanel(1);
			kopfRechts.setOpaque(false);
			kopfRechts.setLayout(flowLayout);
		}
		return kopfRechts;
	}

	/**
	 * Puts inhaltFeld alone at cell 0,0. It fills the width, while weighty 1.0 with anchor NORTH
	 * keeps it at the top and leaves the spare height empty below it.
	 */
	private TB hauptPanel() {
		if (hauptPanel == null) {
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.weighty = 1.0;
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.anchor = GridBagConstraints.NORTH;
			gridBagConstraints1.weightx = 1.0;
			hauptPanel = new TB();
			hauptPanel.setOpaque(false);
			hauptPanel.setLayout(new GridBagLayout());
			hauptPanel.add(inhaltFeld(), gridBagConstraints1);
		}
		return hauptPanel;
	}

	/**
	 * The order in which tabs are added fixes the indices that aktuellerInhalt relies on: 0 is the
	 * security tab, 1 the changes tab and 2 the further tab.
	 */
	protected M tabs() throws KlNotAvailableException {
		if (tabs == null) {
			tabs = new M();
			tabs.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			tabs.addTab("_Dialoge.Wertpapier", null, wertpapierScroll(), null);
			tabs.addTab("_Dialoge.Veraenderungen", null, veraenderungenScroll(), null);
			tabs.addTab("_Dialoge.Weiteres", null, bemerkungenScroll(), null);
		}
		return tabs;
	}

	/**
	 * Puts header type 3 above veraenderungenPanel in a padded, opaque container, which becomes
	 * the viewport view of a new BB with its border removed.
	 */
	protected BB veraenderungenScroll() throws KlNotAvailableException {
		if (veraenderungenScroll == null) {
			TB p = new TB();
			p.setLayout(new BorderLayout());
			p.setOpaque(true);
			p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			p.add(veraenderungenKopf(), BorderLayout.NORTH);
			p.add(veraenderungenPanel(), BorderLayout.CENTER);
			veraenderungenScroll = new BB();
			veraenderungenScroll.setBorder(null);
			veraenderungenScroll.setViewportView(p);
		}
		return veraenderungenScroll;
	}

	/**
	 * A single-cell grid that lets hauptPanel take all the space in both directions (fill BOTH,
	 * both weights 1.0).
	 */
	private TB bemerkungenInhalt() {
		if (bemerkungenPanelInnen == null) {
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints4.gridy = 0;
			gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			gridBagConstraints4.weightx = 1.0D;
			gridBagConstraints4.weighty = 1.0D;
			gridBagConstraints4.gridx = 0;
			bemerkungenPanelInnen = new TB();
			bemerkungenPanelInnen.setLayout(new GridBagLayout());
			bemerkungenPanelInnen.setOpaque(false);
			bemerkungenPanelInnen.add(hauptPanel(), gridBagConstraints4);
		}
		return bemerkungenPanelInnen;
	}

	/**
	 * Created with no settings; being protected, it can be overridden or filled through the
	 * returned instance.
	 */
	protected JA inhaltFeld() {
		if (inhaltFeld == null) {
			inhaltFeld = new JA();
		}
		return inhaltFeld;
	}

	/**
	 * The security tab has the header on top, area type 2 (through ergebnisPanel) in the centre,
	 * and a padded footer with hinweisText in the centre and bearbeitenButton on the right.
	 */
	private BB wertpapierScroll() throws KlNotAvailableException {
		if (wertpapierScroll == null) {
			TB p = new TB();
			p.setLayout(new BorderLayout());
			p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			p.add(wertpapierKopf(), BorderLayout.NORTH);
			p.add(ergebnisPanel(), BorderLayout.CENTER);
			TB fussPanel = new TB();
			fussPanel.setLayout(new BorderLayout());
			fussPanel.add(hinweisText(), BorderLayout.CENTER);
			fussPanel.add(bearbeitenButton(), BorderLayout.EAST);
			fussPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			p.add(fussPanel, BorderLayout.SOUTH);

			wertpapierScroll = new BB();
			wertpapierScroll.setBorder(null);
			wertpapierScroll.setViewportView(p);
		}
		return wertpapierScroll;
	}

	/**
	 * Builds tab 2 and caches it in weiteresScroll. It asks for area type 3 a second time, so each
	 * of the two type-3 results goes into a different tab header.
	 */
	private BB bemerkungenScroll() throws KlNotAvailableException {
		if (weiteresScroll == null) {
			TB p = new TB();
			p.setOpaque(true);
			p.setLayout(new BorderLayout());
			p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			p.add(bemerkungenKopf(), BorderLayout.NORTH);
			p.add(bemerkungenPanel(), BorderLayout.CENTER);
			weiteresScroll = new BB();
			weiteresScroll.setBorder(null);
			weiteresScroll.setViewportView(p);
		}
		return weiteresScroll;
	}

	/**
	 * A five-row, two-column form: column 0 holds the labels, column 1 the fields, and gridy sets
	 * the row (0 Vorjahr, 1 ZuAbgaenge, 2 rechnerisch, 3 erfasst, 4 Differenz). The constraint
	 * variables are not numbered by row, so check gridy rather than the variable name when moving
	 * a row. Each label is linked to its field through setLabelFor, which builds the field first.
	 */
	protected TB veraenderungenGrid() {
		if (veraenderungenGrid == null) {
			GridBagConstraints gridBagConstraints0 = new GridBagConstraints();
			gridBagConstraints0.gridx = 0;
			gridBagConstraints0.anchor = GridBagConstraints.WEST;
			gridBagConstraints0.gridy = 4;
			differenzLabel = new K();
			differenzLabel.setLabelFor(differenzField());
			differenzLabel.setText("_Veraenderungen.Differenz");
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.gridy = 3;
			endbestandErfasstLabel = new K();
			endbestandErfasstLabel.setLabelFor(endbestandErfasstField());
			endbestandErfasstLabel.setText("_Veraenderungen.EndbestandErfasst");
			GridBagConstraints gridBagConstraints3b = new GridBagConstraints();
			gridBagConstraints3b.fill = GridBagConstraints.NONE;
			gridBagConstraints3b.gridy = 4;
			// The weightx of 1.0 on rows 3 and 4 gives column 1 all the extra width. With fill
			// NONE and anchor WEST, the fields keep their preferred width and stay on the left.
			gridBagConstraints3b.weightx = 1.0;
			// The left inset of 5 separates each field from its label, and the bottom inset of 5
			// spaces the rows apart.
			gridBagConstraints3b.insets = new Insets(0, 5, 5, 0);
			gridBagConstraints3b.anchor = GridBagConstraints.WEST;
			gridBagConstraints3b.gridx = 1;
			GridBagConstraints gridBagConstraints3a = new GridBagConstraints();
			gridBagConstraints3a.fill = GridBagConstraints.NONE;
			gridBagConstraints3a.gridy = 3;
			gridBagConstraints3a.weightx = 1.0;
			gridBagConstraints3a.insets = new Insets(0, 5, 5, 0);
			gridBagConstraints3a.anchor = GridBagConstraints.WEST;
			gridBagConstraints3a.gridx = 1;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.anchor = GridBagConstraints.WEST;
			gridBagConstraints2.insets = new Insets(0, 5, 5, 0);
			gridBagConstraints2.gridx = 1;
			gridBagConstraints2.gridy = 1;
			gridBagConstraints2.weightx = 0.0;
			gridBagConstraints2.fill = GridBagConstraints.NONE;

			GridBagConstraints gridBagConstraints0b = new GridBagConstraints();
			gridBagConstraints0b.anchor = GridBagConstraints.WEST;
			gridBagConstraints0b.gridx = 0;
			gridBagConstraints0b.gridy = 1;
			gridBagConstraints0b.insets = new Insets(0, 0, 5, 0);
			zuAbgaengeLabel = new K();
			zuAbgaengeLabel.setText("_Veraenderungen.ZuAbgaengeSteuerjahr");
			zuAbgaengeLabel.setLabelFor(zuAbgaengeField());
			GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
			gridBagConstraints22.anchor = GridBagConstraints.WEST;
			gridBagConstraints22.insets = new Insets(0, 5, 5, 0);
			gridBagConstraints22.gridx = 1;
			gridBagConstraints22.gridy = 2;
			gridBagConstraints22.weightx = 0.0;
			gridBagConstraints22.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.anchor = GridBagConstraints.WEST;
			gridBagConstraints1.insets = new Insets(0, 5, 5, 0);
			gridBagConstraints1.gridx = 1;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.weightx = 0.0;
			gridBagConstraints1.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints0a = new GridBagConstraints();
			gridBagConstraints0a.anchor = GridBagConstraints.WEST;
			gridBagConstraints0a.gridx = 0;
			gridBagConstraints0a.gridy = 2;
			gridBagConstraints0a.insets = new Insets(0, 0, 5, 0);
			endbestandRechnerischLabel = new K();
			endbestandRechnerischLabel.setLabelFor(endbestandRechnerischField());
			endbestandRechnerischLabel.setText("_Veraenderungen.EndbestandRechnerisch");
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 5, 0);
			veraenderungenGrid = new TB();
			veraenderungenGrid.setLayout(new GridBagLayout());
			veraenderungenGrid.setOpaque(false);
			// The order of the add calls does not affect placement, because each position comes
			// only from its constraints.
			veraenderungenGrid.add(endbestandVorjahrLabel(), gridBagConstraints);
			veraenderungenGrid.add(endbestandRechnerischLabel, gridBagConstraints0a);
			veraenderungenGrid.add(endbestandVorjahrField(), gridBagConstraints1);
			veraenderungenGrid.add(endbestandRechnerischField(), gridBagConstraints22);
			veraenderungenGrid.add(zuAbgaengeLabel, gridBagConstraints0b);
			veraenderungenGrid.add(zuAbgaengeField(), gridBagConstraints2);
			veraenderungenGrid.add(endbestandErfasstField(), gridBagConstraints3a);
			veraenderungenGrid.add(differenzField(), gridBagConstraints3b);
			veraenderungenGrid.add(endbestandErfasstLabel, gridBagConstraints3);
			veraenderungenGrid.add(differenzLabel, gridBagConstraints0);
		}
		return veraenderungenGrid;
	}

	/**
	 * Calls endbestandVorjahrField() before setting the text, so the field exists when the label
	 * is linked to it.
	 */
	protected K endbestandVorjahrLabel() {
		if (endbestandVorjahrLabel == null) {
			endbestandVorjahrLabel = new K();
			endbestandVorjahrLabel.setLabelFor(endbestandVorjahrField());
			endbestandVorjahrLabel.setText("_Veraenderungen.EndbestandVorjahr");
		}
		return endbestandVorjahrLabel;
	}

	protected PA endbestandVorjahrField() {
		if (endbestandVorjahrField == null) {
			endbestandVorjahrField = new PA();
			endbestandVorjahrField.setHorizontalAlignment(PA.RIGHT);
			// The inner endbestandVorjahrField() call does not recurse again, because the field
			// was assigned just above; it returns the new instance, which goes with 20 to iA.E,
			// whose result becomes the preferred size.
			endbestandVorjahrField.setPreferredSize(iA.E(endbestandVorjahrField(), 20));
		}
		return endbestandVorjahrField;
	}

	protected PA endbestandRechnerischField() {
		if (endbestandRechnerischField == null) {
			endbestandRechnerischField = new PA();
			endbestandRechnerischField.setHorizontalAlignment(PA.RIGHT);
			// Same pattern as endbestandVorjahrField: the inner getter call returns the instance
			// assigned just above.
			endbestandRechnerischField.setPreferredSize(iA.E(endbestandRechnerischField(), 20));
		}
		return endbestandRechnerischField;
	}

	protected PA zuAbgaengeField() {
		if (zuAbgaengeField == null) {
			zuAbgaengeField = new PA();
			zuAbgaengeField.setHorizontalAlignment(PA.RIGHT);
			// Same pattern: right-aligned text, and a preferred size from iA.E with 20 on the
			// already assigned instance.
			zuAbgaengeField.setPreferredSize(iA.E(zuAbgaengeField(), 20));
		}
		return zuAbgaengeField;
	}

	protected PA endbestandErfasstField() {
		if (endbestandErfasstField == null) {
			endbestandErfasstField = new PA();
			endbestandErfasstField.setHorizontalAlignment(PA.RIGHT);
			// Same pattern as the other form fields; this one sits in row 3 next to its label.
			endbestandErfasstField.setPreferredSize(iA.E(endbestandErfasstField(), 20));
		}
		return endbestandErfasstField;
	}

	protected PA differenzField() {
		if (differenzField == null) {
			differenzField = new PA();
			differenzField.setHorizontalAlignment(PA.RIGHT);
			// Same pattern as the other form fields; this one sits in row 4, the last row of the
			// form.
			differenzField.setPreferredSize(iA.E(differenzField(), 20));
		}
		return differenzField;
	}

	/**
	 * Same setup as bemerkungenKopf: area type 3, with its layout replaced by a gapless,
	 * left-aligned FlowLayout.
	 */
	private YA veraenderungenKopf() throws KlNotAvailableException {
		if (veraenderungenKopf == null) {
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setHgap(0);
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			veraenderungenKopf = createPanel(3);
			veraenderungenKopf.setLayout(flowLayout);
			veraenderungenKopf.setOpaque(false);
		}
		return veraenderungenKopf;
	}

	/**
	 * Created with the string _Wertschrift.Veraenderungen. The form sits in the NORTH slot and
	 * veraenderungenInhalt takes the rest of the space.
	 */
	private YA veraenderungenPanel() {
		if (veraenderungenPanel == null) {
			veraenderungenPanel = new YA("_Wertschrift.Veraenderungen");
			veraenderungenPanel.setOpaque(false);
			veraenderungenPanel.setLayout(new BorderLayout());
			veraenderungenPanel.add(veraenderungenGrid(), BorderLayout.NORTH);
			veraenderungenPanel.add(veraenderungenInhalt(), BorderLayout.CENTER);
		}
		return veraenderungenPanel;
	}

	/**
	 * A right-aligned, gapless row that holds the two-button grid, so the buttons sit at the right
	 * edge above the table.
	 */
	private TB buttonPanel() {
		if (buttonPanel == null) {
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setHgap(0);
			flowLayout.setAlignment(FlowLayout.RIGHT);
			flowLayout.setVgap(0);
			buttonPanel = new TB();
			buttonPanel.setOpaque(false);
			buttonPanel.setLayout(flowLayout);
			buttonPanel.add(buttonGrid(), null);
		}
		return buttonPanel;
	}

	/**
	 * A preferred size of 0 by 100 lets the BorderLayout centre slot decide the width, while 100
	 * sets the preferred height. The viewport is painted white because the table itself is
	 * non-opaque.
	 */
	private BB tableScroll() {
		if (tableScroll == null) {
			tableScroll = new BB();
			tableScroll.setOpaque(false);
			tableScroll.setPreferredSize(new Dimension(0, 100));
			tableScroll.setViewportView(tabelle());
			tableScroll.getViewport().setBackground(Color.WHITE);
		}
		return tableScroll;
	}

	/**
	 * The table is non-opaque, so the white viewport of tableScroll shows behind it. ῠ and Ί also
	 * reach the table through this getter.
	 */
	protected A_2 tabelle() {
		if (tabelle == null) {
			tabelle = new A_2();
			tabelle.setOpaque(false);
		}

		return tabelle;
	}

	/**
	 * A GridLayout of one row and two columns gives both buttons the same size, 2 pixels apart;
	 * the result is cached in ergebnisGrid.
	 */
	private TB buttonGrid() {
		if (ergebnisGrid == null) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			gridLayout.setHgap(2);
			gridLayout.setColumns(2);
			ergebnisGrid = new TB();
			ergebnisGrid.setOpaque(false);
			ergebnisGrid.setLayout(gridLayout);
			ergebnisGrid.add(erstesButton(), null);
			ergebnisGrid.add(zweitesButton(), null);
		}
		return ergebnisGrid;
	}

	protected IB erstesButton() {
		if (erstesButton == null) {
			erstesButton = new IB();
			// The action comes from G.B, given class C and an array holding only this panel.
			erstesButton.setAction(G.B(C.class, new Object[]{this}));
		}
		return erstesButton;
	}

	protected IB zweitesButton() {
		if (zweitesButton == null) {
			zweitesButton = new IB();
			// Built like erstesButton, but G.B is given class D.
			zweitesButton.setAction(G.B(D.class, new Object[]{this}));
		}
		return zweitesButton;
	}

	/**
	 * Area type 2 from the subclass fills the centre of a non-opaque container. This container is
	 * what aktuellerInhalt returns for tab 0.
	 */
	protected TB ergebnisPanel() throws KlNotAvailableException {
		if (ergebnisPanel == null) {
			ergebnisPanel = new TB();
			ergebnisPanel.setOpaque(false);
			ergebnisPanel.setLayout(new BorderLayout());
			YA p3 = createPanel(2);
			p3.setOpaque(false);
			ergebnisPanel.add(p3, BorderLayout.CENTER);
		}
		return ergebnisPanel;
	}

	/**
	 * Reads the tabs field directly, which init has already set. Index 0 gives ergebnisPanel and
	 * index 1 gives veraenderungenInhalt; the third tab, or -1 when nothing is selected, gives
	 * null, so callers need to handle null.
	 */
	protected TB aktuellerInhalt() throws KlNotAvailableException{
		if (tabs.getSelectedIndex() == 0){
			return ergebnisPanel();
		}else if (tabs.getSelectedIndex() == 1){
			return veraenderungenInhalt();
		}else{
			return null;
		}
	}

	protected W bearbeitenButton() {
		if (bearbeitenButton == null) {
			bearbeitenButton = new W();
			// The button is given the string _Buttons.bearbeiteEStA and sits on the right of the
			// security tab footer, with the same setDefaultBehavior(3) as hinweisText.
			bearbeitenButton.setText("_Buttons.bearbeiteEStA");
			bearbeitenButton.setDefaultBehavior(3);
		}
		return bearbeitenButton;
	}

	protected cA hinweisText() {
		if (hinweisText == null) {
			hinweisText = new cA();
			hinweisText.â("_Allgemein.Hinweis");
			// An empty 5-pixel right border is wrapped around the existing border, which leaves a
			// gap before bearbeitenButton.
			CompoundBorder cb = BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5), hinweisText.getBorder());
			hinweisText.setBorder(cb);
			// This hinweisText() call does not recurse, because the field is already set; it
			// returns the same instance.
			hinweisText().setDefaultBehavior(3);
		}
		return hinweisText;
	}

	private YA bemerkungenKopf() throws KlNotAvailableException {
		if (bemerkungenKopf == null) {
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setHgap(0);
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			// The second request for area type 3, this time for the header of tab 2.
			bemerkungenKopf = createPanel(3);
			bemerkungenKopf.setLayout(flowLayout);
			bemerkungenKopf.setOpaque(false);
		}
		return bemerkungenKopf;
	}

	private YA bemerkungenPanel() {
		if (bemerkungenPanel == null) {
			bemerkungenPanel = new YA();
			bemerkungenPanel.setLayout(new BorderLayout());
			bemerkungenPanel.setOpaque(false);
			bemerkungenPanel.á("_Wertschrift.Bemerkungen");
			// bemerkungenInhalt is the only child, placed in the NORTH slot, so it keeps its
			// preferred height.
			bemerkungenPanel.add(bemerkungenInhalt(), BorderLayout.NORTH);
		}
		return bemerkungenPanel;
	}

	protected b erfassungKopf() {
		if (erfassungKopf == null) {
			erfassungKopf = new b();
			// Given the string _Dialoge.Erfassung. Its ἕ container is later refilled by A.
			erfassungKopf.Þ("_Dialoge.Erfassung");
		}
		return erfassungKopf;
	}

	/**
	 * The vertical gap of 5 separates the button row from the table below it. This container is
	 * what aktuellerInhalt returns for tab 1.
	 */
	private TB veraenderungenInhalt() {
		if (veraenderungenInhalt == null) {
			BorderLayout borderLayout = new BorderLayout();
			borderLayout.setHgap(0);
			borderLayout.setVgap(5);
			veraenderungenInhalt = new TB();
			veraenderungenInhalt.setOpaque(false);
			veraenderungenInhalt.setLayout(borderLayout);
			veraenderungenInhalt.add(buttonPanel(), BorderLayout.NORTH);
			veraenderungenInhalt.add(tableScroll(), BorderLayout.CENTER);
		}
		return veraenderungenInhalt;
	}

	
	@Override
	public void ῠ() {
		((I) tabelle().getModel()).Ⴎ().Ğ();
		refresh();
	}

	@Override
	public void Ί() {
		// Calls 亃 on the same table that tabelle() returns, then lets the subclass update through
		// refresh.
		tabelle().亃();
		refresh();
	}

	@Override
	public void A(ImageIcon ecuaImage, String text) {
		// Clearing ἕ first makes each call replace the previous icon. A null icon leaves the
		// container empty, and a null text only means the label gets no tooltip.
		erfassungKopf().ἕ().removeAll();
		if (ecuaImage != null) {
			JLabel label = new JLabel(ecuaImage);
			if (text != null)
				label.setToolTipText(text);
			erfassungKopf().ἕ().add(label);
		}
		// validate lays the container out again after its children have changed, including when it
		// was only emptied.
		erfassungKopf().ἕ().validate();
	}

	// Aktualisiert die Anzeige, nachdem die Tabelle neu geladen oder geleert wurde.
	protected abstract void refresh();
}
