/*
 * Builds the Swing form for entering one security's data: title, Valoren number, ISIN, UID, Art,
 * Staat, Vermoegensart, rate, quote, depot flag, emission and repayment fields, and an account or
 * depot number. Each component is created on the first call of its getter and cached in a field,
 * and each label is tied to its field through setLabelFor. Both constructors run initLayout, whose
 * buildMainPanel call creates and places every component once, so all fields exist after
 * construction. Subclasses reach the parts through the protected getters, switch groups with
 * setFieldGroupsEnabled and swap the search icon with updateSearchIcon; paintComponent draws a
 * line under the identifier row.
 */
package ch.talterio.depot.ui;

import ch.talterio.core.AppSession;
import ch.talterio.jfw.Resources;
import ch.talterio.jfw.Texts;
import ch.talterio.jfw.components.CheckField;
import ch.talterio.jfw.components.DefaultButton;
import ch.talterio.jfw.components.EntryField;
import ch.talterio.jfw.components.FieldLabel;
import ch.talterio.jfw.components.FormattedField;
import ch.talterio.jfw.components.GuiUtil;
import ch.talterio.jfw.components.HintPanel;
import ch.talterio.jfw.components.IconButton;
import ch.talterio.jfw.components.InfoPopup;
import ch.talterio.jfw.components.InputField;
import ch.talterio.jfw.components.LabelComponent;
import ch.talterio.jfw.components.LimitedDocument;
import ch.talterio.jfw.components.NumberDocument;
import ch.talterio.jfw.components.TitledPanel;
import ch.talterio.jfw.components.ValueHolder;
import ch.talterio.wertschrift.Wertschrift;
import ch.talterio.wertschrift.fields.SelectionBox;
import ch.talterio.wertschrift.fields.SelectionField;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;

/**
 * Diese Klasse definiert das Panel fuer die Eingabe der Wertschriften-Daten.
 */
public class SecurityDetailsPanel extends TitledPanel {
	/**
	 * All component fields start null and are filled by their getters. depotLabel, quoteLabel,
	 * rueckzahlungLabel, artLabel and staatLabel have no getter of their own. They are set only
	 * when getDepotPanel, getQuotePanel, getRueckzahlungPanel or buildMainPanel runs.
	 */
	private HintPanel hintPanel = null;
	private ValueHolder mainPanel = null;
	private FieldLabel valorenNrLabel = null;
	private FieldLabel isinLabel = null;
	private FieldLabel artLabel = null;
	private FieldLabel vermoegensartLabel = null;
	private InputField valorenNrField = null;
	private InputField isinField = null;
	private FieldLabel uidLabel = null;
	private FormattedField uidField = null;
	private SelectionField artField = null;
	private SelectionBox vermoegensartField = null;
	private SelectionField staatField = null;
	private FieldLabel titelLabel = null;
	private InputField titelField = null;
	private DefaultButton searchButton = null;
	private IconButton weiteresButton = null;
	private FieldLabel staatLabel = null;
	private ValueHolder emissionPanel = null;
	private ValueHolder rueckzahlungPanel = null;
	private FieldLabel emissionLabel = null;
	private FieldLabel rueckzahlungLabel = null;
	private FieldLabel zinssatzLabel = null;
	private EntryField emissionField = null;
	private EntryField rueckzahlungField = null;
	private InputField zinssatzField = null;
	private ValueHolder depotPanel = null;
	private CheckField depotField = null;
	private FieldLabel infoLabel = null;
	private FieldLabel depotLabel = null;
	private InputField quoteField = null;
	private ValueHolder quotePanel = null;
	private FieldLabel quoteLabel = null;
	private FieldLabel kontoDepotNrLabel = null;
	private InputField kontoDepotNrField = null;
	/**
	 * Set only by the Wertschrift constructor, after the layout is built. It is therefore still
	 * null while initLayout runs, and it stays null when the String constructor is used; nothing
	 * in this class reads it.
	 */
	protected Wertschrift wertschrift;

	/**
	 * Constructor for SecurityDetailsPanel.
	 * 
	 * @param calltemplate
	 *            text key passed to the superclass
	 */
	public SecurityDetailsPanel(String calltemplate)
	{
		// Java requires super to run first. initLayout then builds every component, so from here
		// on the getters hand out finished parts.
		super(calltemplate);
		initLayout();
	}


	/**
	 * @param wp
	 *            the security shown in this panel
	 */
	public SecurityDetailsPanel(Wertschrift wp)
	{
		// Chaining to the String constructor builds the whole form under the AngabenWertpapier
		// title key before the security is stored.
		this("_Wertschrift.AngabenWertpapier");
		this.wertschrift=wp;
	}


	private void initLayout()
	{
		// mainPanel is the only child. Horizontal fill with weightx 1 stretches it to the panel's
		// width. weighty stays 0, so its height stays at its preferred size, and it sits centred
		// vertically when the panel is taller.
		this.setLayout(new GridBagLayout());
		GridBagConstraints cons = new GridBagConstraints();
		cons.fill = GridBagConstraints.HORIZONTAL;
		cons.weightx = 1;
		this.add(buildMainPanel(), cons);
	}


	/**
	 * Gives each group of labels and fields one size; the Vermoegensart,
	 * Emission and Rueckzahlung fields get one width only.
	 */
	protected void setFieldGroupsEnabled()
	{
		// The labels and the Weiteres button, the wide labels, and the Art and Staat fields each
		// get one width and height; the Vermoegensart, Emission and Rueckzahlung fields one width.
		JComponent[] zins = { artLabel, staatLabel, getZinssatzLabel(), weiteresButton};
		// Several entries are read straight from fields rather than through getters, so this must
		// run after buildMainPanel, which both constructors ensure. depotLabel, quoteLabel and
		// rueckzahlungLabel in particular exist only once their panels are built.
		JComponent[] allgemein = { vermoegensartLabel, depotLabel, emissionLabel, rueckzahlungLabel, quoteLabel};
		JComponent[] hasSelListener = {artField, staatField};
		// This array is the only one sized by width alone.
		JComponent[] emissionRueckzahlung = { vermoegensartField, emissionField, rueckzahlungField};
		// The first three groups (the labels, the Art and Staat fields and the Weiteres button)
		// are switched on. The Vermoegensart, emission and repayment fields are switched off while
		// their labels stay on. Each call sets every state anew, so repeated calls give the same
		// result.
		GuiUtil.setEnabled(zins, true);
		GuiUtil.setEnabled(allgemein, true);
		GuiUtil.setEnabled(hasSelListener, true);
		GuiUtil.setEnabled(emissionRueckzahlung, false);
	}


	/**
	 * @return Returns the mainPanel.
	 */
	private ValueHolder buildMainPanel()
	{
		// The null check makes the build run once; a later call returns the same panel with
		// nothing added again.
		if (mainPanel == null)
		{
			// The Staat and Art labels are made here rather than by getters. Calling getStaatField
			// and getArtField inside setLabelFor ensures each label is bound to a built field.
			staatLabel = new FieldLabel();
			staatLabel.setLabelFor(getStaatField());
			staatLabel.setText("_Wertschrift.Staat");
			artLabel = new FieldLabel();
			artLabel.setLabelFor(getArtField());
			artLabel.setText("_Wertschrift.Art");
			mainPanel = new ValueHolder();
			mainPanel.setLayout(new GridBagLayout());
			mainPanel.setOpaque(false);
			// One constraints object is reused for every add, so any property set for one
			// component carries over to all later ones until changed. Each block must reset what
			// the block before it altered, such as gridwidth, gridheight, anchor and weightx.
			GridBagConstraints cons = new GridBagConstraints();
			cons.weightx = 1;
			cons.weighty = 1;
			cons.fill = GridBagConstraints.NONE;
			cons.anchor = GridBagConstraints.NORTHWEST;
			// Row 0: the hint panel spans columns 0 to 7 and fills horizontally.
			cons.gridwidth = 8;
			cons.gridx = 0;
			cons.gridy = 0;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = new Insets(0, 2, 10, 10);
			mainPanel.add(getHinweisPanel(), cons);
			// Row 2 holds the identifiers: Valoren number in columns 0 and 1, ISIN in 2 and 3, UID
			// in 5 and 6, with column 4 empty in this row. The 25-pixel bottom insets leave the
			// gap in which paintComponent draws its line.
			cons.gridwidth = 1;
			cons.gridx = 0;
			cons.gridy = 2;
			cons.insets = new Insets(0, 5, 25, 0);
			cons.fill = GridBagConstraints.NONE;
			mainPanel.add(getValorenNrLabel(), cons);
			cons.gridx = 1;
			cons.gridy = 2;
			cons.insets = new Insets(0, 0, 25, 20);
			cons.fill = GridBagConstraints.HORIZONTAL;
			mainPanel.add(getValorenNrField(), cons);
			cons.gridx = 2;
			cons.gridy = 2;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = new Insets(0, 0, 25, 20);
			cons.anchor = GridBagConstraints.EAST;
			mainPanel.add(getIsinLabel(), cons);
			cons.anchor = GridBagConstraints.WEST;
			cons.gridx = 3;
			cons.gridy = 2;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = new Insets(0, 0, 25, 20);
			mainPanel.add(getIsinField(), cons);
			cons.gridx = 5;
			cons.gridy = 2;
			cons.fill = GridBagConstraints.NONE;
			cons.anchor = GridBagConstraints.EAST;
			cons.insets = new Insets(0, 0, 25, 10);
			mainPanel.add(getUidLabel(), cons);
			cons.gridx = 6;
			cons.gridy = 2;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.anchor = GridBagConstraints.WEST;
			cons.insets = new Insets(0, 0, 25, 10);
			mainPanel.add(getUidField(), cons);
			// Row 1 is added after row 2; GridBagLayout places components by gridx and gridy, not
			// by the order of add calls. The title field then spans columns 1 to 6.
			cons.gridx = 0;
			cons.gridy = 1;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = new Insets(0, 5, 5, 0);
			mainPanel.add(getTitelLabel(), cons);
			cons.gridwidth = 6;
			cons.gridx = 1;
			cons.gridy = 1;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = new Insets(0, 0, 5, 10);
			mainPanel.add(getTitelField(), cons);
			cons.gridwidth = 1;
			// gridheight 2 with vertical fill makes the search button span rows 1 and 2, as tall
			// as the title and identifier rows together. gridheight is set back to 1 right after.
			cons.gridheight = 2;
			cons.gridx = 7;
			cons.gridy = 1;
			cons.fill = GridBagConstraints.VERTICAL;
			cons.anchor = GridBagConstraints.EAST;
			cons.insets = new Insets(5, 5, 25, 10);
			mainPanel.add(getSearchButton(), cons);
			cons.gridwidth = 1;
			cons.gridheight = 1;
			// The info icon sits in column 8, beyond the eight columns the hint panel spans; its
			// anchor is still EAST, carried over from the search button.
			cons.gridx = 8;
			cons.gridy = 1;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = new Insets(0, 0, 25, 0);
			mainPanel.add(getInfoLabel(), cons);
			cons.gridwidth = 1;
			cons.gridheight = 1;
			// The anchor goes back to NORTHWEST for the Art and Staat rows. Rows 3, 5 and 9 hold
			// no component and so take no height.
			cons.anchor = GridBagConstraints.NORTHWEST;
			cons.gridx = 0;
			cons.gridy = 4;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = new Insets(0, 5, 5, 0);
			mainPanel.add(artLabel, cons);
			cons.gridwidth = 3;
			cons.gridx = 1;
			cons.gridy = 4;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = new Insets(0, 0, 5, 20);
			mainPanel.add(getArtField(), cons);
			cons.gridwidth = 1;
			cons.gridx = 0;
			cons.gridy = 6;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = new Insets(0, 5, 5, 0);
			mainPanel.add(staatLabel, cons);
			cons.gridwidth = 3;
			cons.gridx = 1;
			cons.gridy = 6;
			// weightx is set to 0 here and never set back. The Staat field and every later
			// component therefore get no share of extra width; only components placed before this
			// line carry weightx 1.
			cons.weightx = 0;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = new Insets(0, 0, 5, 20);
			mainPanel.add(getStaatField(), cons);
			// The Vermoegensart label takes columns 4 and 5 of row 4 and its field columns 6 and
			// 7, beside the Art field.
			cons.gridwidth = 2;
			cons.gridx = 4;
			cons.gridy = 4;
			cons.fill = GridBagConstraints.NONE;
			cons.anchor = GridBagConstraints.EAST;
			cons.insets = new Insets(0, 0, 5, 5);
			mainPanel.add(getVermoegensartLabel(), cons);
			cons.gridwidth = 2;
			cons.gridx = 6;
			cons.gridy = 4;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.anchor = GridBagConstraints.WEST;
			cons.insets = new Insets(0, 0, 5, 5);
			mainPanel.add(getVermoegensartField(), cons);
			cons.gridwidth = 1;
			cons.gridx = 0;
			cons.gridy = 7;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = new Insets(0, 5, 5, 0);
			mainPanel.add(getZinssatzLabel(), cons);
			cons.gridwidth = 3;
			cons.gridx = 1;
			cons.gridy = 7;
			// fill NONE keeps the rate field at its preferred width inside its three-column span.
			cons.fill = GridBagConstraints.NONE;
			cons.insets = new Insets(0, 0, 5, 15);
			mainPanel.add(getZinssatzField(), cons);
			// The right-hand sub-panels each span columns 4 to 7: quote in row 6, depot and
			// emission in row 7, repayment in row 8. Zero insets are set once and reused by the
			// blocks that follow.
			cons.gridwidth = 4;
			cons.gridx = 4;
			cons.gridy = 8;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = new Insets(0, 0, 0, 0);
			mainPanel.add(getRueckzahlungPanel(), cons);
			cons.gridwidth = 4;
			cons.gridx = 4;
			cons.gridy = 6;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = new Insets(0, 0, 0, 0);
			mainPanel.add(getQuotePanel(), cons);
			cons.gridwidth = 4;
			cons.gridx = 4;
			cons.gridy = 7;
			cons.fill = GridBagConstraints.HORIZONTAL;
			mainPanel.add(getDepotPanel(), cons);
			// The emission panel gets the same cell as the depot panel. Its width, fill and zero
			// insets are inherited from the previous block.
			cons.gridx = 4;
			cons.gridy = 7;
			cons.fill = GridBagConstraints.HORIZONTAL;
			mainPanel.add(getEmissionPanel(), cons);
			cons.gridwidth = 1;
			cons.gridx = 0;
			cons.gridy = 8;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = new Insets(0, 5, 5, 0);
			mainPanel.add(getKontoDepotNrLabel(), cons);
			// The account or depot number field spans columns 1 to 4 with fill NONE, so it keeps
			// its preferred size within that span.
			cons.gridwidth = 4;
			cons.gridx = 1;
			cons.gridy = 8;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = new Insets(0, 0, 5, 20);
			mainPanel.add(getKontoDepotNrField(), cons);
			// The Weiteres button sits last, in row 10 across columns 1 to 5, anchored WEST as
			// left by the rows above.
			cons.gridwidth = 5;
			cons.gridx = 1;
			cons.gridy = 10;
			cons.fill = GridBagConstraints.NONE;
			cons.insets = new Insets(5, 0, 5, 0);
			mainPanel.add(getWeiteresButton(), cons);
		}
		return mainPanel;
	}


	protected LabelComponent getKontoDepotNrLabel()
	{
		// This getter returns the LabelComponent type; the field it labels is created through its
		// getter if it does not exist yet.
		if (kontoDepotNrLabel == null)
		{
			kontoDepotNrLabel = new FieldLabel();
			kontoDepotNrLabel.setText("_Wertschrift.KontoDepotNr");
			kontoDepotNrLabel.setLabelFor(this.getKontoDepotNrField());
		}
		return kontoDepotNrLabel;
	}


	/**
	 * @return Returns the titelLabel.
	 */
	protected FieldLabel getTitelLabel()
	{
		if (titelLabel == null)
		{
			titelLabel = new FieldLabel();
			// Because setLabelFor goes through the field getter, asking for a label before its
			// field still creates the field; the other label getters follow the same pattern.
			titelLabel.setLabelFor(getTitelField());
			titelLabel.setText("_Wertschrift.Titelbezeichnung");
		}
		return titelLabel;
	}


	/**
	 * @return Returns the valorenNrLabel.
	 */
	protected FieldLabel getValorenNrLabel()
	{
		if (valorenNrLabel == null)
		{
			valorenNrLabel = new FieldLabel();
			valorenNrLabel.setLabelFor(getValorenNrField());
			valorenNrLabel.setText("_Wertschrift.ValorenNr");
		}
		return valorenNrLabel;
	}


	/**
	 * @return Returns the isinLabel.
	 */
	protected FieldLabel getIsinLabel()
	{
		if (isinLabel == null)
		{
			isinLabel = new FieldLabel();
			isinLabel.setLabelFor(getIsinField());
			isinLabel.setText("_Wertschrift.Isin");
		}
		return isinLabel;
	}


	/**
	 * @return Returns the emissionLabel.
	 */
	protected FieldLabel getEmissionLabel()
	{
		if (emissionLabel == null)
		{
			emissionLabel = new FieldLabel();
			emissionLabel.setLabelFor(getEmissionField());
			emissionLabel.setText("_Wertschrift.Emission");
		}
		return emissionLabel;
	}


	/**
	 * @return Returns the vermoegensartLabel.
	 */
	protected FieldLabel getVermoegensartLabel()
	{
		if (vermoegensartLabel == null)
		{
			vermoegensartLabel = new FieldLabel();
			vermoegensartLabel.setLabelFor(getVermoegensartField());
			vermoegensartLabel.setText("_Wertschrift.Vermoegensart");
		}
		return vermoegensartLabel;
	}


	/**
	 * @return Returns the valorenNrField.
	 */
	protected InputField getValorenNrField()
	{
		if (valorenNrField == null)
		{
			// The Valoren field is built on a NumberDocument with arguments 9 and false, which
			// governs the text it accepts.
			valorenNrField = new InputField(new NumberDocument(9, false));
			// The assignment must come before this line. The getter called inside returns the
			// cached field only because it is no longer null; making the size call before
			// assigning would recurse without end. The same order holds in every field getter
			// below.
			valorenNrField.setPreferredSize(GuiUtil.getFieldSize(getValorenNrField(), 15));
		}
		return valorenNrField;
	}


	/**
	 * @return Returns the isinField.
	 */
	protected InputField getIsinField()
	{
		if (isinField == null)
		{
			// LimitedDocument gets 12, the length of an ISIN code.
			isinField = new InputField(new LimitedDocument(12));
			isinField.setPreferredSize(GuiUtil.getFieldSize(getIsinField(), 15));
		}
		return isinField;
	}


	/**
	 * @return Returns the uidLabel.
	 */
	protected FieldLabel getUidLabel()
	{
		if (uidLabel == null)
		{
			uidLabel = new FieldLabel();
			uidLabel.setLabelFor(getUidField());
			uidLabel.setText("_Wertschrift.Uid");
		}
		return uidLabel;
	}


	/**
	 * @return Returns the uidField.
	 */
	protected FormattedField getUidField()
	{
		if (uidField == null)
		{
			uidField = new FormattedField();
			uidField.setPreferredSize(GuiUtil.getFieldSize(getUidField(), 15));
		}
		return uidField;
	}


	/**
	 * @return Returns the artField.
	 */
	protected SelectionField getArtField()
	{
		if (artField == null)
		{
			artField = new SelectionField();
			// The size is computed for the field from the number passed: 35 here, against 15 for
			// most fields, 30 for Vermoegensart and 40 for the title.
			artField.setPreferredSize(GuiUtil.getFieldSize(getArtField(), 35));
		}
		return artField;
	}


	/**
	 * @return Returns the vermoegensartField.
	 */
	protected SelectionBox getVermoegensartField()
	{
		if (vermoegensartField == null)
		{
			vermoegensartField = new SelectionBox();
			// Search and display mode are both set to 3, the same values the Staat field gets.
			vermoegensartField.setSearchMode(3);
			vermoegensartField.setDisplayMode(3);
			vermoegensartField.setPreferredSize(GuiUtil.getFieldSize(getVermoegensartField(), 30));
		}
		return vermoegensartField;
	}


	/**
	 * @return Returns the staatField.
	 */
	protected SelectionField getStaatField()
	{
		if (staatField == null)
		{
			staatField = new SelectionField();
			staatField.setPreferredSize(GuiUtil.getFieldSize(getStaatField(), 15));
			staatField.setDisplayMode(3);
			staatField.setSearchMode(3);
		}
		return staatField;
	}


	/**
	 * @return Returns the titelField.
	 */
	protected InputField getTitelField()
	{
		if (titelField == null)
		{
			titelField = new InputField();
			titelField.setPreferredSize(GuiUtil.getFieldSize(getTitelField(), 40));
		}
		return titelField;
	}


	/**
	 * @return Returns the searchButton.
	 */
	protected DefaultButton getSearchButton()
	{
		if (searchButton == null)
		{
			searchButton = new DefaultButton();
			searchButton.setToolTipText("_Kategorie.Suche");
			// find.png is the starting icon; updateSearchIcon can replace it later.
			searchButton.setIcon(new ImageIcon(Resources.getInstance().getResource("find.png")));
		}
		return searchButton;
	}


	/**
	 * Switches the icon of the searchButton between the revaluation and the
	 * search icon.
	 */
	protected void updateSearchIcon(boolean fromWertschriftAdd)
	{
		// true shows neubewerten.png and false restores find.png. Each call loads a new ImageIcon
		// through Resources.
		if (fromWertschriftAdd)
		{
			this.getSearchButton().setIcon(new ImageIcon(Resources.getInstance().getResource("neubewerten.png")));
		}
		else
		{
			this.getSearchButton().setIcon(new ImageIcon(Resources.getInstance().getResource("find.png")));
		}
	}


	/**
	 * @return Returns the infoLabel.
	 */
	protected FieldLabel getInfoLabel()
	{
		if (infoLabel == null)
		{
			infoLabel = new FieldLabel();
			// The label shows only an icon; its text comes from the popup, which is built on
			// hover.
			infoLabel.setIcon(new ImageIcon(Resources.getInstance().getResource("info.gif")));
			infoLabel.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					// The year is read on every hover, so the popup follows the session period in
					// force at that moment. For a period year Y, the Info text is formatted with
					// the strings Y and Y+1.
					int jahr = AppSession.getInstance().getPeriod().getYear();
					InfoPopup.getInstance().showPopup(infoLabel, Texts.getInstance().getText("_Kursliste.NichtVerfuegbar"), Texts.getInstance().formatText(
						"_Kursliste.Info",
						new String[] { jahr + "", (jahr + 1) + "" }));
				}


				public void mouseExited(MouseEvent e)
				{
					// Hiding on exit keeps the popup tied to the hover; the super call reaches
					// MouseAdapter's empty method.
					InfoPopup.getInstance().hidePopup();
					super.mouseExited(e);
				}
			});
		}
		return infoLabel;
	}


	/**
	 * @return Returns the weiteresButton.
	 */
	protected IconButton getWeiteresButton()
	{
		if (weiteresButton == null)
		{
			// The anonymous subclass unregisters the button from the shared ToolTipManager after
			// every setToolTipText call. The text stays stored on the button, but Swing then shows
			// no hover tooltip for it.
			weiteresButton = new IconButton(new ImageIcon(Resources.getInstance().getResource("information2_small.png")))
			{
				/**
				 * @see javax.swing.JComponent#setToolTipText(String)
				 */
				public void setToolTipText(String text)
				{
					super.setToolTipText(text);
					ToolTipManager.sharedInstance().unregisterComponent(this);
				}
			};
			weiteresButton.setText("_Wertschrift.Weiteres");
			// deriveFont keeps the current font's family and size and only adds bold.
			weiteresButton.setFont(weiteresButton.getFont().deriveFont(Font.BOLD));
		}
		return weiteresButton;
	}


	/**
	 * @return Returns the hintPanel.
	 */
	protected HintPanel getHinweisPanel()
	{
		if (hintPanel == null)
		{
			hintPanel = new HintPanel();
			hintPanel.setHintText("_Allgemein.Hinweis");
		}
		return hintPanel;
	}


	/**
	 * @return Returns the emissionPanel.
	 */
	protected ValueHolder getEmissionPanel()
	{
		if (emissionPanel == null)
		{
			// Inside the emission panel, the label sits in column 0 and the field in column 1,
			// both in row 1 with weightx 1, so extra width is split between them; row 0 stays
			// empty.
			GridBagConstraints consEmissionField = new GridBagConstraints();
			consEmissionField.fill = GridBagConstraints.HORIZONTAL;
			consEmissionField.weightx = 1;
			consEmissionField.anchor = GridBagConstraints.WEST;
			consEmissionField.insets = new Insets(0, 0, 5, 5);
			consEmissionField.gridy = 1;
			consEmissionField.gridx = 1;
			GridBagConstraints consEmissionLabel = new GridBagConstraints();
			consEmissionLabel.anchor = GridBagConstraints.WEST;
			consEmissionLabel.insets = new Insets(0, 5, 5, 0);
			consEmissionLabel.fill = GridBagConstraints.HORIZONTAL;
			consEmissionLabel.weightx = 1;
			consEmissionLabel.gridx = 0;
			consEmissionLabel.gridy = 1;
			emissionPanel = new ValueHolder();
			emissionPanel.setOpaque(false);
			emissionPanel.setLayout(new GridBagLayout());
			emissionPanel.setVisible(true);
			emissionPanel.add(getEmissionLabel(), consEmissionLabel);
			emissionPanel.add(getEmissionField(), consEmissionField);
		}
		return emissionPanel;
	}


	/**
	 * @return Returns the rueckzahlungPanel.
	 */
	protected ValueHolder getRueckzahlungPanel()
	{
		if (rueckzahlungPanel == null)
		{
			GridBagConstraints consRueckzahlungField = new GridBagConstraints();
			consRueckzahlungField.fill = GridBagConstraints.HORIZONTAL;
			consRueckzahlungField.anchor = GridBagConstraints.WEST;
			consRueckzahlungField.insets = new Insets(0, 0, 5, 5);
			consRueckzahlungField.gridx = 1;
			consRueckzahlungField.gridy = 1;
			consRueckzahlungField.weightx = 1;
			GridBagConstraints consRueckzahlungLabel = new GridBagConstraints();
			consRueckzahlungLabel.fill = GridBagConstraints.HORIZONTAL;
			consRueckzahlungLabel.anchor = GridBagConstraints.WEST;
			consRueckzahlungLabel.insets = new Insets(0, 5, 5, 0);
			consRueckzahlungLabel.gridx = 0;
			consRueckzahlungLabel.gridy = 1;
			consRueckzahlungLabel.weightx = 1;
			// rueckzahlungLabel is created here rather than by a getter, so it exists only after
			// this panel has been built. The second getRueckzahlungField call below returns the
			// cached field.
			rueckzahlungLabel = new FieldLabel();
			rueckzahlungLabel.setLabelFor(getRueckzahlungField());
			rueckzahlungLabel.setText("_Wertschrift.Rueckzahlung");
			rueckzahlungPanel = new ValueHolder();
			rueckzahlungPanel.setLayout(new GridBagLayout());
			rueckzahlungPanel.setOpaque(false);
			rueckzahlungPanel.setVisible(true);
			rueckzahlungPanel.add(rueckzahlungLabel, consRueckzahlungLabel);
			rueckzahlungPanel.add(getRueckzahlungField(), consRueckzahlungField);
		}
		return rueckzahlungPanel;
	}


	/**
	 * @return Returns the emissionField.
	 */
	protected EntryField getEmissionField()
	{
		if (emissionField == null)
		{
			emissionField = new EntryField();
			// Enter confirms the input on key press. The other two methods stay empty because
			// KeyListener, unlike KeyAdapter, requires all three.
			emissionField.addKeyListener(new KeyListener()
			{
				public void keyPressed(KeyEvent e)
				{
					if (e.getKeyCode() == KeyEvent.VK_ENTER)
					{
						emissionField.confirmInput();
					}
				}


				public void keyReleased(KeyEvent e)
				{
				}


				public void keyTyped(KeyEvent e)
				{
				}
			});
			// Sizing comes after the listener is attached; left alignment is set last.
			emissionField.setPreferredSize(GuiUtil.getFieldSize(getEmissionField(), 15));
			emissionField.setHorizontalAlignment(JTextField.LEFT);
		}
		return emissionField;
	}


	/**
	 * @return Returns the rueckzahlungField.
	 */
	protected EntryField getRueckzahlungField()
	{
		if (rueckzahlungField == null)
		{
			rueckzahlungField = new EntryField();
			// Same Enter handling as the emission field: pressing Enter calls confirmInput on the
			// repayment field.
			rueckzahlungField.addKeyListener(new KeyListener()
			{
				public void keyPressed(KeyEvent e)
				{
					if (e.getKeyCode() == KeyEvent.VK_ENTER)
					{
						rueckzahlungField.confirmInput();
					}
				}


				public void keyReleased(KeyEvent e)
				{
				}


				public void keyTyped(KeyEvent e)
				{
				}
			});
			rueckzahlungField.setPreferredSize(GuiUtil.getFieldSize(getRueckzahlungField(), 15));
			rueckzahlungField.setHorizontalAlignment(JTextField.LEFT);
		}
		return rueckzahlungField;
	}


	/**
	 * @return Returns the zinssatzField.
	 */
	protected InputField getZinssatzField()
	{
		if (zinssatzField == null)
		{
			zinssatzField = new InputField();
			zinssatzField.setPreferredSize(GuiUtil.getFieldSize(getZinssatzField(), 15));
		}
		return zinssatzField;
	}


	/**
	 * @return Returns the zinssatzLabel.
	 */
	protected FieldLabel getZinssatzLabel()
	{
		if (zinssatzLabel == null)
		{
			zinssatzLabel = new FieldLabel();
			zinssatzLabel.setLabelFor(getZinssatzField());
			zinssatzLabel.setText("_Wertschrift.Zinssatz");
		}
		return zinssatzLabel;
	}


	/**
	 * @return Returns the depotPanel.
	 */
	protected ValueHolder getDepotPanel()
	{
		if (depotPanel == null)
		{
			// Neither cell has a weightx, so the grid keeps its preferred size and is centred when
			// the sub-panel is wider. The label in column 0 stands left of the checkbox in column
			// 1 even though the checkbox is added first.
			GridBagConstraints consDepot = new GridBagConstraints();
			consDepot.gridx = 0;
			consDepot.gridy = 1;
			consDepot.anchor = GridBagConstraints.WEST;
			consDepot.insets = new Insets(0, 5, 5, 0);
			depotLabel = new FieldLabel();
			depotLabel.setLabelFor(getDepotField());
			depotLabel.setText("_Wertschrift.Depot");
			GridBagConstraints consDepotField = new GridBagConstraints();
			consDepotField.gridx = 1;
			consDepotField.gridy = 1;
			consDepotField.anchor = GridBagConstraints.WEST;
			consDepotField.insets = new Insets(0, 0, 5, 15);
			depotPanel = new ValueHolder();
			depotPanel.setOpaque(false);
			depotPanel.setLayout(new GridBagLayout());
			depotPanel.setVisible(true);
			depotPanel.add(getDepotField(), consDepotField);
			depotPanel.add(depotLabel, consDepot);
		}
		return depotPanel;
	}


	/**
	 * @return Returns the depotField.
	 */
	protected CheckField getDepotField()
	{
		if (depotField == null)
		{
			depotField = new CheckField();
			// The checkbox is non-opaque, so the parent's background shows through, as with the
			// non-opaque sub-panels.
			depotField.setOpaque(false);
		}
		return depotField;
	}


	/**
	 * @return Returns the quoteField.
	 */
	protected InputField getQuoteField()
	{
		if (quoteField == null)
		{
			quoteField = new InputField();
			quoteField.setPreferredSize(GuiUtil.getFieldSize(getQuoteField(), 15));
		}
		return quoteField;
	}


	/**
	 * @return Returns the quotePanel.
	 */
	protected ValueHolder getQuotePanel()
	{
		if (quotePanel == null)
		{
			// The field takes columns 2 and 3 and the label columns 0 and 1 of row 0, both with
			// weightx 1. The label has no left inset, unlike the emission and repayment labels.
			GridBagConstraints quoteConstraints = new GridBagConstraints();
			quoteConstraints.anchor = GridBagConstraints.NORTHWEST;
			quoteConstraints.insets = new Insets(0, 0, 5, 5);
			quoteConstraints.gridx = 2;
			quoteConstraints.gridy = 0;
			quoteConstraints.weightx = 1;
			quoteConstraints.gridwidth = 2;
			quoteConstraints.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints consQuoteLabel = new GridBagConstraints();
			consQuoteLabel.anchor = GridBagConstraints.NORTHWEST;
			consQuoteLabel.gridx = 0;
			consQuoteLabel.gridy = 0;
			consQuoteLabel.fill = GridBagConstraints.HORIZONTAL;
			consQuoteLabel.insets = new Insets(0, 0, 5, 0);
			consQuoteLabel.weightx = 1;
			consQuoteLabel.gridwidth = 2;
			quoteLabel = new FieldLabel();
			quoteLabel.setText("_Wertschrift.Quote");
			quoteLabel.setLabelFor(getQuoteField());
			quotePanel = new ValueHolder();
			quotePanel.setLayout(new GridBagLayout());
			quotePanel.setOpaque(false);
			quotePanel.setVisible(true);
			quotePanel.add(quoteLabel, consQuoteLabel);
			quotePanel.add(getQuoteField(), quoteConstraints);
		}
		return quotePanel;
	}


	/**
	 * @return Returns the kontoDepotNrField.
	 */
	protected InputField getKontoDepotNrField()
	{
		if (kontoDepotNrField == null)
		{
			kontoDepotNrField = new InputField();
			// The document is replaced right after construction, before any text can be typed;
			// LimitedDocument gets 30 here.
			kontoDepotNrField.setDocument(new LimitedDocument(30));
			kontoDepotNrField.setPreferredSize(GuiUtil.getFieldSize(getKontoDepotNrField(), 15));
		}
		return kontoDepotNrField;
	}


	protected void paintComponent(Graphics g)
	{
		int width = this.getWidth();
		// getY of the Valoren field is measured inside mainPanel, so the top border inset is added
		// to bring it into this panel's coordinates; getBorder must not return null here. Example:
		// field at y 40, 20 high, top inset 25 gives a line at 40 + 20 + 10 + 25 = 95, inside row
		// 2's 25-pixel bottom gap.
		int height = getValorenNrField().getY() + getValorenNrField().getHeight() + 10 + getBorder().getBorderInsets(this).top; // laenge und
		// hoehe
		// der grauen linie
		int x = 0;
		int y = height;
		Graphics2D g2 = (Graphics2D) g;
		// The line uses the platform's control colour and runs from x 0 across the full width of
		// the panel.
		g2.setColor(SystemColor.control);
		g2.drawLine(x, y, x + width, y);
		super.paintComponent(g);
	}
}
