/*
 * Builds a titled Swing form for entering a security's details: title, valor, ISIN and UID
 * numbers, type and asset-type choices, country, interest rate, quote, depot checkbox, issue and
 * repayment entries, an account/depot number, a further-info button and a hint panel. Most
 * components come from lazy getters that create them on the first call and return the cached
 * instance afterwards. getMainPanel is reached once from the constructor through init, and it both
 * creates and places nearly everything in one grid, with three nested panels grouping the quote,
 * depot-plus-issue and repayment rows. alignLabelGroups reads fields directly, so it depends on
 * that construction having run. paintComponent draws a separator line positioned relative to the
 * valor field.
 */
package ch.talterio.wertschrift;

import ch.talterio.app.field.ChoiceField;
import ch.talterio.core.AppContext;
import ch.talterio.jfw.Messages;
import ch.talterio.jfw.ResourceLoader;
import ch.talterio.jfw.ui.BaseLabel;
import ch.talterio.jfw.ui.EntryField;
import ch.talterio.jfw.ui.FormCheckBox;
import ch.talterio.jfw.ui.FormLabel;
import ch.talterio.jfw.ui.FormPanel;
import ch.talterio.jfw.ui.FormTextField;
import ch.talterio.jfw.ui.FormattedField;
import ch.talterio.jfw.ui.HintPanel;
import ch.talterio.jfw.ui.IconButton;
import ch.talterio.jfw.ui.IconTextButton;
import ch.talterio.jfw.ui.InfoPopup;
import ch.talterio.jfw.ui.LayoutUtil;
import ch.talterio.jfw.ui.LimitedDocument;
import ch.talterio.jfw.ui.NumberDocument;
import ch.talterio.jfw.ui.TitledPanel;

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

public class SecurityDetailsPanel extends TitledPanel {
	
	private HintPanel hintPanel = null;
	private FormPanel mainPanel = null;

	private FormLabel valorLabel = null;
	private FormLabel isinLabel = null;
	private FormLabel artLabel = null;
	/**
	 * Like the repayment, depot and quote labels, this stays null until its getter or the panel
	 * that builds it has run; alignLabelGroups reads these fields directly.
	 */
	private FormLabel vermoegensartLabel = null;
	
	private FormTextField valorField = null;
	private FormTextField isinField = null;

	private FormLabel uidLabel = null;
	private FormattedField uidField = null;
	
	
	private ChoiceField artField = null;
	private ChoiceField vermoegensartField = null;

	private ChoiceField staatField = null;
	private FormLabel titelLabel = null;
	private FormTextField titelField = null;
	private IconButton searchButton = null;
	private IconTextButton weiteresButton = null;
	private FormLabel staatLabel = null;
	private FormPanel emissionPanel = null;
	private FormPanel rueckzahlungPanel = null;
	private FormLabel emissionLabel = null;
	/**
	 * Created inside getRueckzahlungPanel, which is the only place that assigns it.
	 */
	private FormLabel rueckzahlungLabel = null;
	private FormLabel zinssatzLabel = null;
	private EntryField emissionField = null;
	private EntryField rueckzahlungField = null;
	private FormTextField zinssatzField = null;
	private FormPanel depotPanel = null;
	private FormCheckBox depotField = null;
	private FormLabel infoLabel = null;
	private FormPanel depotEmissionPanel = null;
	/**
	 * Created inside getDepotPanel, which is the only place that assigns it.
	 */
	private FormLabel depotLabel = null;
	private FormTextField quoteField = null;
	private FormPanel quotePanel = null;
	/**
	 * Created inside getQuotePanel, which is the only place that assigns it.
	 */
	private FormLabel quoteLabel = null;
	private FormLabel kontoDepotLabel = null;
	private FormTextField kontoDepotField = null;

	/**
	 * init runs right after the titled parent is set up, so every component and nested panel
	 * exists once construction returns.
	 */
	public SecurityDetailsPanel(String title){
		super(title);	
		init();
	}

	public SecurityDetailsPanel(){
		// The title passed on is a message key, not display text.
		this("_Wertschrift.AngabenWertpapier");	
	}

	private void init() {
		this.setLayout(new GridBagLayout());
		
		GridBagConstraints c = new GridBagConstraints();
	
		c.fill = GridBagConstraints.HORIZONTAL;
		// The main panel stretches across the full width but keeps its preferred height, because
		// weighty stays at its default of 0.
		c.weightx = 1;
		
		this.add(getMainPanel(), c);
		
	}

	
	/**
	 * Sizes are matched within four groups: the narrow left labels plus the further-info button,
	 * the right-hand labels, the two left choice fields, and the three right-hand value fields.
	 * The fields are read without their getters, so they must already have been created, which the
	 * constructor guarantees; before that, the arrays would hold nulls.
	 */
	protected void alignLabelGroups(){
		JComponent[] labels = {artLabel, staatLabel, getZinssatzLabel(), weiteresButton};
		JComponent[] widelabels = {vermoegensartLabel, depotLabel, emissionLabel, rueckzahlungLabel, quoteLabel};
		JComponent[] fields = {artField, staatField};
		JComponent[] valueFields = {vermoegensartField, emissionField, rueckzahlungField};
		
		LayoutUtil.alignSizes(labels, true);
		LayoutUtil.alignSizes(widelabels, true);
		LayoutUtil.alignSizes(fields, true);
		LayoutUtil.alignSizes(valueFields, false);
	}

	/**
	 * Builds the main grid once. Row 0 holds the title, row 1 holds valor, ISIN and UID, rows 3 to
	 * 7 hold a left label/field column with a right-hand block, row 9 holds the further-info
	 * button and row 10 holds the hint. The search button spans rows 0 and 1, and the info icon
	 * sits at column 8.
	 */
	private FormPanel getMainPanel(){
		if (mainPanel == null){
			staatLabel = new FormLabel();
			staatLabel.setLabelFor(getStaatField());
			staatLabel.setText("_Wertschrift.Staat");

			artLabel = new FormLabel();
			artLabel.setLabelFor(getArtField());
			artLabel.setText("_Wertschrift.Art");
			
			mainPanel = new FormPanel();
			mainPanel.setLayout(new GridBagLayout());
			mainPanel.setOpaque(false);
			
			// One constraints object is reused for every add. GridBagLayout copies it when a
			// component is added, so each component keeps the values current at that moment, and
			// any value that is not reset (anchor, weightx, gridwidth, weighty) carries over to
			// the next add.
			GridBagConstraints c = new GridBagConstraints();
			
			c.weightx = 1;
			c.weighty = 1;
			c.fill = GridBagConstraints.NONE;
			c.anchor = GridBagConstraints.NORTHWEST;
						
			c.gridx = 0;
			c.gridy = 1;
			
			// The bottom inset of 25 under every row-1 component leaves the gap in which
			// paintComponent draws its separator, 10 pixels below the valor field.
			c.insets = new Insets(0, 5, 25, 0);
			c.fill = GridBagConstraints.NONE;

			mainPanel.add(getValorLabel(), c);
			
			c.gridx = 1;
			c.gridy = 1;
			c.insets = new Insets(0, 0, 25, 20);
			c.fill = GridBagConstraints.HORIZONTAL;
			
			mainPanel.add(getValorField(), c);
			
			c.gridx = 2;
			c.gridy = 1;
			c.fill = GridBagConstraints.NONE;
			c.insets = new Insets(0, 0, 25, 20);
			// EAST pushes the ISIN label against its field; the next block switches back to WEST
			// for the field itself.
			c.anchor = GridBagConstraints.EAST; 
			
			mainPanel.add(getIsinLabel(), c);
			
			c.anchor = GridBagConstraints.WEST; 
			c.gridx = 3;
			c.gridy = 1;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(0, 0, 25, 20);
			
			mainPanel.add(getIsinField(), c);
			
			// Column 4 is skipped in this row; in rows 3 to 7 it is where the right-hand block
			// starts.
			c.gridx = 5;
			c.gridy = 1;
			c.fill = GridBagConstraints.NONE;
			c.anchor = GridBagConstraints.EAST;
			c.insets = new Insets(0, 0, 25, 10);
			
			mainPanel.add(getUidLabel(), c);
			
			c.gridx = 6;
			c.gridy = 1;
		    c.fill = GridBagConstraints.HORIZONTAL;
			c.anchor = GridBagConstraints.WEST;
			c.insets = new Insets(0, 0, 25, 10);
			
			mainPanel.add(getUidField(), c);
			
			// Row 0 is added after row 1; the order of adds does not change positions, only the
			// gridx/gridy values do.
			c.gridx = 0;
			c.gridy = 0;
			
			c.fill = GridBagConstraints.NONE;
			c.insets = new Insets(0, 5, 5, 0);
			mainPanel.add(getTitelLabel(), c);
				
			// Spanning columns 1 to 6 makes the title field as wide as the valor-to-UID stretch
			// below it.
			c.gridwidth = 6;
			c.gridx = 1;
			c.gridy = 0;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(0, 0, 5, 10);
			mainPanel.add(getTitelField(), c);
				
			c.gridwidth = 1;
			// Spanning two rows with vertical fill stretches the search button beside both the
			// title row and the number row. Its EAST anchor is still in effect for the info label
			// that follows.
			c.gridheight = 2;
			c.gridx = 7;
			c.gridy = 0;
			c.fill = GridBagConstraints.VERTICAL;
			c.anchor = GridBagConstraints.EAST;
			c.insets = new Insets(5, 5, 25, 15);
			mainPanel.add(getSearchButton(), c);
			
			c.gridwidth = 1;
			c.gridheight = 1;
			c.gridx = 8;
			c.gridy = 0;
			c.fill = GridBagConstraints.NONE;
			c.insets = new Insets(0, 0, 25, 0);
			mainPanel.add(getInfoLabel(), c);
				
			c.gridwidth = 1;
			c.gridheight = 1;
			// The anchor is reset here, because EAST would otherwise still apply from the search
			// button and info label.
			c.anchor = GridBagConstraints.NORTHWEST;
			c.gridx = 0;
			c.gridy = 3;
			c.fill = GridBagConstraints.NONE;
			c.insets = new Insets(0, 5, 5, 0);
			mainPanel.add(artLabel, c);
				
			c.gridwidth = 3;
			c.gridx = 1;
			c.gridy = 3;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(0, 0, 5, 20);
			mainPanel.add(getArtField(), c);
			
			c.gridwidth = 1;
			c.gridx = 0;
			c.gridy = 5;
			c.fill = GridBagConstraints.NONE;
			c.insets = new Insets(0, 5, 5, 0);
			mainPanel.add(staatLabel, c);
				
			c.gridwidth = 3;
			c.gridx = 1;
			c.gridy = 5;
			// weightx becomes 0 here and stays 0 for every later add, so from now on only
			// components added earlier pull extra width into their columns.
			c.weightx = 0;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(0, 0, 5, 20);
			mainPanel.add(getStaatField(), c);
				
			
			c.gridwidth = 2;
			c.gridx = 4;
			c.gridy = 3;
			c.fill = GridBagConstraints.NONE;
			// The asset-type label is right-aligned within columns 4 and 5; the WEST set for its
			// field then remains in force for every remaining add.
			c.anchor = GridBagConstraints.EAST;
			c.insets = new Insets(0, 0, 5, 5);
			mainPanel.add(getVermoegensartLabel(), c);
				
			c.gridwidth = 2;
			c.gridx = 6;
			c.gridy = 3;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.anchor = GridBagConstraints.WEST;
			c.insets = new Insets(0, 0, 5, 15);
			
			mainPanel.add(getVermoegensartField(), c);
			
			c.gridwidth = 1;
			c.gridx = 0;
			c.gridy = 6;
			c.fill = GridBagConstraints.NONE;
			c.insets = new Insets(0, 5, 5, 0);
			mainPanel.add(getZinssatzLabel(), c);
			
			c.gridwidth = 3;
			c.gridx = 1;
			c.gridy = 6;
			// With fill NONE the rate field keeps its preferred width even though it spans three
			// columns.
			c.fill = GridBagConstraints.NONE;
			c.insets = new Insets(0, 0, 5, 20);
			mainPanel.add(getZinssatzField(), c);
			
			
			// The right-hand block uses nested panels in rows 7, 5 and 6 (added in that order),
			// each spanning columns 4 to 7. Their insets are zero because the nested panels set
			// their own.
			c.gridwidth = 4;
			c.gridx = 4;
			c.gridy = 7;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(0, 0, 0, 0);
			mainPanel.add(getRueckzahlungPanel(), c);
			
			c.gridwidth = 4;
			c.gridx = 4;
			c.gridy = 5;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(0, 0, 0, 0);
			mainPanel.add(getQuotePanel(), c);		
			
			c.gridwidth = 4;
			c.gridx = 4;
			c.gridy = 6;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(0, 0, 0, 0);
			mainPanel.add(getDepotEmissionPanel(), c);
		
			c.gridwidth = 1;
			c.gridx = 0;
			c.gridy = 7;
			c.fill = GridBagConstraints.NONE;
			c.insets = new Insets(0, 5, 5, 0);
			mainPanel.add(getKontoDepotNrLabel(), c);
			
			c.gridwidth = 4;
			c.gridx = 1;
			c.gridy = 7;
			c.fill = GridBagConstraints.NONE;
			c.insets = new Insets(0, 0, 5, 20);
			mainPanel.add(getKontoDepotField(), c);
				
			// Rows 2, 4 and 8 have no components. GridBagLayout gives such rows zero height, so
			// the gaps in the numbering add no space.
			c.gridwidth = 5;
			c.gridx = 1;
			c.gridy = 9;
			c.fill = GridBagConstraints.NONE;
			c.insets = new Insets(5, 0, 5, 0);
			mainPanel.add(getWeiteresButton(), c);
			
			// The hint spans columns 1 to 7, under everything except the left label column and the
			// info icon.
			c.gridwidth = 7;		
			c.gridx = 1;
			c.gridy = 10;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(5, 0, 0, 15);
			mainPanel.add(getHinweis(), c);
		}
		return mainPanel;
	}

	protected BaseLabel getKontoDepotNrLabel(){
		if (kontoDepotLabel == null){
			kontoDepotLabel = new FormLabel();
			kontoDepotLabel.setText("_Wertschrift.KontoDepotNr");
			// The label is tied to the field; calling the field getter here creates the field if
			// it does not exist yet.
			kontoDepotLabel.setLabelFor(getKontoDepotField());
		}
		return kontoDepotLabel;
	}
	
	protected FormLabel getTitelLabel(){
		if (titelLabel == null){
			titelLabel = new FormLabel();
			titelLabel.setLabelFor(getTitelField());
			titelLabel.setText("_Wertschrift.Titelbezeichnung");
		}
		return titelLabel;
	}
	
	protected FormLabel getValorLabel(){
		if (valorLabel == null){
			valorLabel = new FormLabel();
			valorLabel.setLabelFor(getValorField());
			valorLabel.setText("_Wertschrift.ValorenNr");
		}
		return valorLabel;
	}
	
	protected FormLabel getIsinLabel(){
		if (isinLabel == null){
			isinLabel = new FormLabel();
			isinLabel.setLabelFor(getIsinField());
			isinLabel.setText("_Wertschrift.Isin");
		}
		return isinLabel;
	}
	
	protected FormLabel getEmissionLabel(){
		if (emissionLabel == null){
			emissionLabel = new FormLabel();
			emissionLabel.setLabelFor(getEmissionField());
			emissionLabel.setText("_Wertschrift.Emission");
		}
		return emissionLabel;
	}

	protected FormLabel getVermoegensartLabel(){
		if (vermoegensartLabel == null){
			vermoegensartLabel = new FormLabel();
			vermoegensartLabel.setLabelFor(getVermoegensartField());
			vermoegensartLabel.setText("_Wertschrift.Vermoegensart");
		}
		return vermoegensartLabel;
	}
	
	
	protected FormTextField getValorField(){
		if (valorField == null){
			valorField = new FormTextField(new NumberDocument(9, false));
			// The inner getValorField call finds the field already assigned and returns it, so the
			// preferred size is measured on this same instance without recursing further; every
			// field getter below follows the same pattern.
			valorField.setPreferredSize(LayoutUtil.preferredSizeFor(getValorField(), 15));
		}
		return valorField;
	}
	
	protected FormTextField getIsinField(){
		if (isinField == null){
			// ISIN entry uses a LimitedDocument built with 12.
			isinField = new FormTextField(new LimitedDocument(12));
			isinField.setPreferredSize(LayoutUtil.preferredSizeFor(getIsinField(), 15));

		}
		return isinField;
	}

	
	protected FormLabel getUidLabel(){
		if (uidLabel == null){
			uidLabel = new FormLabel();
			uidLabel.setLabelFor(getUidField());
			uidLabel.setText("_Wertschrift.Uid");
		}
		return uidLabel;
	}
	
	protected FormattedField getUidField(){
		if (uidField == null){
			uidField = new FormattedField();
			uidField.setPreferredSize(LayoutUtil.preferredSizeFor(getUidField(), 15));

		}
		return uidField;
	}
	
	protected ChoiceField getArtField(){
		if (artField == null){
			artField = new ChoiceField();
			// The size argument differs by field: 40 for the title, 35 for the type, 30 for the
			// asset type and 15 elsewhere.
			artField.setPreferredSize(LayoutUtil.preferredSizeFor(getArtField(), 35));

			
		}
		return artField;
	}
	
	protected ChoiceField getVermoegensartField(){
		if (vermoegensartField == null){
			vermoegensartField = new ChoiceField();
			// A choice box like the country: the codes are shown three characters long.
			vermoegensartField.setMinLength(3);	
			vermoegensartField.setMaxLength(3);	
			vermoegensartField.setPreferredSize(LayoutUtil.preferredSizeFor(getVermoegensartField(), 30));
			
		}
		return vermoegensartField;
	}
	
	protected ChoiceField getStaatField(){
		if (staatField == null){
			staatField = new ChoiceField();
			staatField.setPreferredSize(LayoutUtil.preferredSizeFor(getStaatField(), 15));
			// As with the asset type, the country code is held to exactly three characters by
			// setting the same minimum and maximum.
			staatField.setMaxLength(3);
			staatField.setMinLength(3);
		}
		return staatField;
	}
	
	protected FormTextField getTitelField(){
		if (titelField == null){
			titelField = new FormTextField();
			titelField.setPreferredSize(LayoutUtil.preferredSizeFor(getTitelField(), 40));
		}
		return titelField;
	}
	
	protected IconButton getSearchButton(){
		if (searchButton == null){
			searchButton = new IconButton();
			// The tooltip is set as a key string; updateSearchIcon later replaces the icon but
			// leaves the tooltip unchanged.
			searchButton.setToolTipText("_Kategorie.Suche");
	        searchButton.setIcon(new ImageIcon(ResourceLoader.getInstance().getImage("find.png")));
		}
		return searchButton;
	}

	/**
	 * true shows neubewerten.png and false restores find.png, the icon the button starts with.
	 * Each call creates a new ImageIcon, and if the button does not exist yet the call creates it
	 * first.
	 */
	protected void updateSearchIcon(boolean modified) {
		if (modified) {
			getSearchButton().setIcon(new ImageIcon(ResourceLoader.getInstance().getImage("neubewerten.png")));
		} else {
			getSearchButton().setIcon(new ImageIcon(ResourceLoader.getInstance().getImage("find.png")));			
		}
	}
	
	protected FormLabel getInfoLabel(){
		if (infoLabel == null){
			infoLabel = new FormLabel();
			infoLabel.setIcon(new ImageIcon(ResourceLoader.getInstance().getImage("info.gif")));
			
			infoLabel.addMouseListener(new MouseAdapter() {

				/** 
				 * Shows the info popup for the current and the following year.
				 */
				@Override
				public void mouseEntered(MouseEvent arg0) {
					// The year comes from the current session at hover time, so it follows session
					// changes. The format gets that year and the next one, each turned into a
					// string by concatenating it with an empty string.
					int year = AppContext.getInstance().getSession().getYear();
					InfoPopup.getInstance().showPopup(infoLabel, Messages.getInstance().getText("_Kursliste.NichtVerfuegbar"), 
							Messages.getInstance().format("_Kursliste.Info", new String[] {year+"", (year+1)+""}));
				} 			
			
				/**
				 * Hides the info popup.
				 */
				@Override
				public void mouseExited(MouseEvent arg0) {
					// Hides the shared popup instance, the same one mouseEntered shows.
					InfoPopup.getInstance().hidePopup();
					super.mouseExited(arg0);
				}
			});


		}
		return infoLabel;
	}
	

	protected IconTextButton getWeiteresButton(){
		if (weiteresButton == null){
			// This button is in the narrow-label group of alignLabelGroups, so it is sized to
			// match the art, staat and rate labels.
			weiteresButton = new IconTextButton(new ImageIcon(ResourceLoader.getInstance().getImage("information2_small.png")));
			weiteresButton.setText("_Wertschrift.Weiteres");
		}
		return weiteresButton;
	}
	protected HintPanel getHinweis(){
		if (hintPanel == null){
			hintPanel = new HintPanel();
			hintPanel.setTitleKey("_Allgemein.Hinweis");
		}
		return hintPanel;
	}
	
	/**
	 * Label in column 0, entry field in column 1. Both have weightx 1 and horizontal fill, so they
	 * share extra width.
	 */
	protected FormPanel getEmissionPanel(){
		if (emissionPanel == null){
			GridBagConstraints emissionLayoutConstraints = new GridBagConstraints();
			emissionLayoutConstraints.fill = GridBagConstraints.HORIZONTAL;
			emissionLayoutConstraints.weightx = 1;
			emissionLayoutConstraints.anchor = GridBagConstraints.WEST; 
			emissionLayoutConstraints.insets = new Insets(0, 0, 5, 15);
			emissionLayoutConstraints.gridy = 1;
			emissionLayoutConstraints.gridx = 1;
			
			GridBagConstraints emissionLabelLayoutConstraints = new GridBagConstraints();
			emissionLabelLayoutConstraints.anchor = GridBagConstraints.WEST; 
			emissionLabelLayoutConstraints.insets = new Insets(0, 5, 5, 0);
			emissionLabelLayoutConstraints.fill = GridBagConstraints.HORIZONTAL;
			emissionLabelLayoutConstraints.weightx = 1;
			emissionLabelLayoutConstraints.gridx = 0;
			emissionLabelLayoutConstraints.gridy = 1;
			
			emissionPanel = new FormPanel();
			
			emissionPanel.setOpaque(false);
			emissionPanel.setLayout(new GridBagLayout());
			emissionPanel.setVisible(true);
			emissionPanel.add(getEmissionLabel(), emissionLabelLayoutConstraints);
			emissionPanel.add(getEmissionField(), emissionLayoutConstraints);
			
		}
		return emissionPanel;
	}
	
	
	
	protected FormPanel getRueckzahlungPanel(){
		if (rueckzahlungPanel == null){
			GridBagConstraints rueckzahlungLayoutConstraints = new GridBagConstraints();
			rueckzahlungLayoutConstraints.fill = GridBagConstraints.HORIZONTAL;
			rueckzahlungLayoutConstraints.anchor = GridBagConstraints.WEST; 
			rueckzahlungLayoutConstraints.insets = new Insets(0, 0, 5, 15);
			rueckzahlungLayoutConstraints.gridx = 1;
			rueckzahlungLayoutConstraints.gridy = 1;
			rueckzahlungLayoutConstraints.weightx = 1;
			
			GridBagConstraints rueckzahlungLabelLayoutConstraints = new GridBagConstraints();
			rueckzahlungLabelLayoutConstraints.fill = GridBagConstraints.HORIZONTAL;
			rueckzahlungLabelLayoutConstraints.anchor = GridBagConstraints.WEST; 
			rueckzahlungLabelLayoutConstraints.insets = new Insets(0, 5, 5, 0);
			rueckzahlungLabelLayoutConstraints.gridx = 0;
			rueckzahlungLabelLayoutConstraints.gridy = 1;
			rueckzahlungLabelLayoutConstraints.weightx = 1;
			
			// Created here rather than in a getter of its own, so it is null until this panel has
			// been built.
			rueckzahlungLabel = new FormLabel();
			rueckzahlungLabel.setLabelFor(getRueckzahlungField());
			rueckzahlungLabel.setText("_Wertschrift.Rueckzahlung");
			
			rueckzahlungPanel = new FormPanel();
			rueckzahlungPanel.setLayout(new GridBagLayout());
			rueckzahlungPanel.setOpaque(false);
			rueckzahlungPanel.setVisible(true);
			rueckzahlungPanel.add(rueckzahlungLabel, rueckzahlungLabelLayoutConstraints);
			rueckzahlungPanel.add(getRueckzahlungField(), rueckzahlungLayoutConstraints);
			
		}
		return rueckzahlungPanel;
	}
	
	
	protected EntryField getEmissionField(){
		if (emissionField == null){
			emissionField = new EntryField();
			// Only a pressed Enter key triggers completeInput; released and typed events are
			// ignored.
			emissionField.addKeyListener(new java.awt.event.KeyListener() {
				public void keyPressed(KeyEvent e) {
					if(e.getKeyCode()==KeyEvent.VK_ENTER) {
						emissionField.completeInput();
					}
				}
				public void keyReleased(KeyEvent e) {}
				public void keyTyped(KeyEvent e) {}
			});
			emissionField.setPreferredSize(LayoutUtil.preferredSizeFor(getEmissionField(), 15));
			// Left alignment applies to the displayed text inside the field.
			emissionField.setHorizontalAlignment(JTextField.LEFT);
		}
		return emissionField;
	}
	
	protected EntryField getRueckzahlungField(){
		if (rueckzahlungField == null){
			rueckzahlungField = new EntryField();
			rueckzahlungField.addKeyListener(new java.awt.event.KeyListener() {
				public void keyPressed(KeyEvent e) {
					if(e.getKeyCode()==KeyEvent.VK_ENTER) {
						// Same Enter handling as the issue field, applied to the repayment field.
						rueckzahlungField.completeInput();
					}
				}
				public void keyReleased(KeyEvent e) {}
				public void keyTyped(KeyEvent e) {}
			});
			rueckzahlungField.setPreferredSize(LayoutUtil.preferredSizeFor(getRueckzahlungField(), 15));

			rueckzahlungField.setHorizontalAlignment(JTextField.LEFT);
		}
		return rueckzahlungField;
	}
	
	protected FormTextField getZinssatzField(){
		if (zinssatzField == null){
			zinssatzField = new FormTextField();
			zinssatzField.setPreferredSize(LayoutUtil.preferredSizeFor(getZinssatzField(), 15));
		}
		return zinssatzField;
	}
	
	protected FormLabel getZinssatzLabel(){
		if (zinssatzLabel == null){
			zinssatzLabel = new FormLabel();
			zinssatzLabel.setLabelFor(getZinssatzField());
			zinssatzLabel.setText("_Wertschrift.Zinssatz");
		}
		return zinssatzLabel;
	}
	
	
	protected FormPanel getDepotPanel(){
		if (depotPanel == null){
			
			// These constraints are for the label in column 0. The checkbox goes to column 1, so
			// it appears to the right of the label even though it is added first.
			GridBagConstraints depotLayoutConstraints = new GridBagConstraints();
			depotLayoutConstraints.gridx = 0;
			depotLayoutConstraints.gridy = 1;
			depotLayoutConstraints.anchor = GridBagConstraints.WEST; 
			depotLayoutConstraints.insets = new Insets(0, 5, 5, 0);
			
			
			depotLabel = new FormLabel();
			depotLabel.setLabelFor(getDepotField());
			depotLabel.setText("_Wertschrift.Depot");
			
			GridBagConstraints depotFieldLayoutConstraints = new GridBagConstraints();
			depotFieldLayoutConstraints.gridx = 1;
			depotFieldLayoutConstraints.gridy = 1;
			depotFieldLayoutConstraints.anchor = GridBagConstraints.WEST; 
			depotFieldLayoutConstraints.insets = new Insets(0, 0, 5, 15);
			
			
			depotPanel = new FormPanel();
			depotPanel.setOpaque(false);
			depotPanel.setLayout(new GridBagLayout());
			depotPanel.setVisible(true);
			depotPanel.add(getDepotField(), depotFieldLayoutConstraints);
			depotPanel.add(depotLabel, depotLayoutConstraints);
			
		}
		return depotPanel;
	}
	
	
	protected FormCheckBox getDepotField(){
		if (depotField == null){
			depotField = new FormCheckBox();
			// Not opaque, so the surrounding panel's background shows around the checkbox.
			depotField.setOpaque(false);
		}
		return depotField;
	}
	
	
	/**
	 * Stacks the depot row above the issue row. The gap between gridy 0 and 3 holds no components
	 * and takes no height, so the issue panel sits directly below the depot panel.
	 */
	private FormPanel getDepotEmissionPanel(){
		if (depotEmissionPanel == null){
			GridBagConstraints emissionLayoutConstraints = new GridBagConstraints();
			emissionLayoutConstraints.anchor = GridBagConstraints.NORTHWEST;
			emissionLayoutConstraints.fill = GridBagConstraints.HORIZONTAL;
			emissionLayoutConstraints.weightx = 1;
			emissionLayoutConstraints.gridx = 0;
			emissionLayoutConstraints.gridy = 3;
			emissionLayoutConstraints.insets = new Insets(0, 0, 0, 0);
			
			
			GridBagConstraints depotLayoutConstraints = new GridBagConstraints();
			depotLayoutConstraints.anchor = GridBagConstraints.NORTHWEST;
			depotLayoutConstraints.gridx = 0;
			depotLayoutConstraints.gridy = 0;
			depotLayoutConstraints.weightx = 1;
			depotLayoutConstraints.fill = GridBagConstraints.HORIZONTAL;
			depotLayoutConstraints.insets = new Insets(0, 0, 0, 0);
						
			depotEmissionPanel = new FormPanel();
			depotEmissionPanel.setOpaque(false);
			depotEmissionPanel.setLayout(new GridBagLayout());
			depotEmissionPanel.add(getDepotPanel(), depotLayoutConstraints);
			depotEmissionPanel.add(getEmissionPanel(), emissionLayoutConstraints);
			
		}
		return depotEmissionPanel;
	}
	
	protected FormTextField getQuoteField(){
		if (quoteField == null){
			quoteField = new FormTextField();
			quoteField.setPreferredSize(LayoutUtil.preferredSizeFor(getQuoteField(), 15));
		}
		return quoteField;
	}
	
	protected FormPanel getQuotePanel(){
		if (quotePanel == null){
			
			GridBagConstraints quoteLayoutConstraints = new GridBagConstraints();
			quoteLayoutConstraints.anchor = GridBagConstraints.NORTHWEST;
			quoteLayoutConstraints.insets = new Insets(0, 0, 5, 15);
			// The label takes columns 0 and 1 and the field takes columns 2 and 3; both have
			// weightx 1, so extra width is shared.
			quoteLayoutConstraints.gridx = 2;
			quoteLayoutConstraints.gridy = 0;
			quoteLayoutConstraints.weightx = 1; 
			quoteLayoutConstraints.gridwidth = 2;
			quoteLayoutConstraints.fill = GridBagConstraints.HORIZONTAL;

			
			GridBagConstraints quoteLabelLayoutConstraints = new GridBagConstraints();
			quoteLabelLayoutConstraints.anchor = GridBagConstraints.NORTHWEST;
			quoteLabelLayoutConstraints.gridx = 0;
			quoteLabelLayoutConstraints.gridy = 0;
			quoteLabelLayoutConstraints.fill = GridBagConstraints.HORIZONTAL;
			// Unlike the other nested labels, this one has no left inset, so it lines up with the
			// panel's left edge.
			quoteLabelLayoutConstraints.insets = new Insets(0, 0, 5, 0);			
			quoteLabelLayoutConstraints.weightx = 1; 
			quoteLabelLayoutConstraints.gridwidth = 2;
			
			quoteLabel = new FormLabel();
			quoteLabel.setText("_Wertschrift.Quote");
			quoteLabel.setLabelFor(getQuoteField());
			
			quotePanel = new FormPanel();
			quotePanel.setLayout(new GridBagLayout());
			quotePanel.setOpaque(false);
			quotePanel.setVisible(true);
			quotePanel.add(quoteLabel, quoteLabelLayoutConstraints);
			quotePanel.add(getQuoteField(), quoteLayoutConstraints);
			
		}
		return quotePanel;
	}
	
	
	protected FormTextField getKontoDepotField() {
		if (kontoDepotField == null){
			kontoDepotField = new FormTextField();
			// The document is replaced after construction with a LimitedDocument built with 30.
			kontoDepotField.setDocument(new LimitedDocument(30));
			kontoDepotField.setPreferredSize(LayoutUtil.preferredSizeFor(getKontoDepotField(), 15));
		}
		return kontoDepotField;
	}

	/**
	 * Draws a separator line 10 pixels below the valor field.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		int width = getWidth();
		int x = 0;
		// The valor field's position is relative to the main panel, so the border's top inset is
		// added to place the line in this panel's coordinates. Example: with the valor field at y
		// 0 and height 20, and a border top of 25, the line is drawn at 0 + 20 + 10 + 25 = 55.
		int y = getValorField().getY() + getValorField().getHeight() + 10 + getBorder().getBorderInsets(this).top;
		Graphics2D g2d = (Graphics2D) g;
		// The line runs across the full panel width from x 0, in the system control colour.
		g2d.setColor(SystemColor.control);
		g2d.drawLine(x,y, x+width, y);
		
		super.paintComponent(g);
	}
}
