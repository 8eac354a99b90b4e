/*
 * Builds a form panel of labels and right-aligned input fields for the ertrag object passed to the
 * constructor. The constructor stores that object and then calls initialize, which wraps one
 * GridBagLayout panel in a left-aligned FlowLayout. getContentPanel fills that grid by calling the
 * lazy getters. Each getter creates its component on first call, caches it in a field and returns
 * that same instance afterwards, so label getters and the grid builder share one component per
 * field. Four labels are created directly in getContentPanel instead, so their fields are set only
 * after it has run.
 */
package ch.talterio.E.B;

import ch.talterio.jfw.P.NB;
import ch.talterio.jfw.P.PA;
import ch.talterio.jfw.P.WB;
import ch.talterio.jfw.P.ZA;
import ch.talterio.jfw.P.jA;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.SwingConstants;

/**
 * Lays components out on a five-column grid. Columns 0 and 1 hold the left label and field pairs,
 * and column 2 holds the right-hand labels. Columns 3 and 4 are two value columns, headed by the
 * two lblChf labels in row 1.
 */
public class N extends ZA
{
	private ch.talterio.jfw.P.K lblZinstermin = null;
	private NB txtZinstermin = null;
	private ch.talterio.jfw.P.K lblBruttoErtrag = null;
	private PA txtBruttoErtragWert = null;
	private ch.talterio.jfw.P.K lblPauschaleSteuer = null;
	private PA txtPauschaleSteuerWert = null;
	private ch.talterio.jfw.P.K lblRueckbehaltUSA = null;
	private PA txtRueckbehaltUSAWert = null;
	private WB contentPanel = null;
	private PA txtRueckbehaltUSA = null;
	private ch.talterio.jfw.P.K lblDevisenKurs = null;
	private PA txtPauschaleSteuerProz = null;
	private ch.talterio.jfw.P.K lblPauschaleSteuerProz = null;
	private PA txtBruttoErtrag = null;
	private PA txtPauschaleSteuer = null;
	private ch.talterio.jfw.P.T lblChf1 = null;
	private ch.talterio.jfw.P.T lblChf2 = null;
	private PA txtBeteiligung = null;
	private ch.talterio.jfw.P.K lblVerbucht = null;
	private ch.talterio.jfw.P.K lblUnterliegt = null;
	private PA txtVerbucht = null;
	private ch.talterio.E.C.C unterliegtField = null;
	private ch.talterio.jfw.P.K lblBeteiligung = null;
	private PA txtBeteiligungWert = null;
	private PA txtDevisenKurs = null;
	/**
	 * Assigned by the main constructor before initialize runs, so it is already set whenever a
	 * getter executes during construction.
	 */
	private ch.talterio.E.R ertrag;

	/**
	 * Stores ertrag before calling initialize, so components built during initialization can
	 * already reach it; s goes unchanged to the ZA constructor.
	 */
	public N(String s, ch.talterio.E.R ertrag1)
	{
		super(s);
		ertrag = ertrag1;
		initialize();
	}
	
	/**
	 * Delegates with a fixed title string, so every panel built through this constructor passes
	 * that same string to ZA.
	 */
	public N(ch.talterio.E.R ertrag1)
	{
		this("_Wertschrift.Ertrag", ertrag1);
	}
	/*
	 * This method initializes this
	 * 
	 */
	private void initialize()
	{
		// Zero gaps and LEFT alignment keep the grid panel flush at the top left, instead of
		// FlowLayout's default centring and 5-pixel gaps.
		FlowLayout mainLayout = new FlowLayout();
		mainLayout.setHgap(0);
		mainLayout.setAlignment(FlowLayout.LEFT);
		mainLayout.setVgap(0);
		setLayout(mainLayout);
		// Adding the content panel triggers the whole lazy build. Because this runs from the
		// constructor, any subclass override of the protected getters runs before that subclass's
		// own field initializers.
		add(getContentPanel(), null);
	}

	/**
	 * Returns the single NB field, creating it on first call together with its Enter-key handler.
	 */
	protected NB getTxtZinstermin()
	{
		if (txtZinstermin == null)
		{
			txtZinstermin = new NB();
			txtZinstermin.addKeyListener(new java.awt.event.KeyListener()
			{
				public void keyTyped(java.awt.event.KeyEvent e)
				{
				}

				public void keyReleased(java.awt.event.KeyEvent e)
				{
				}

				public void keyPressed(java.awt.event.KeyEvent e)
				{
					// Only Enter reacts, and it reacts on key press rather than release; all other
					// keys are left to the field's normal handling.
					if (e.getKeyCode() == e.VK_ENTER)
					{
						txtZinstermin.乤();
					}
				}
			});
			// The nested getTxtZinstermin call returns the field assigned just above, so it does
			// not recurse. Moving this line before the assignment would make the getter call
			// itself without end. Every PA getter below relies on the same order.
			txtZinstermin.setPreferredSize(jA.E(getTxtZinstermin(), 15));
		}
		return txtZinstermin;
	}

	protected ch.talterio.jfw.P.K getLblZinstermin()
	{
		if (lblZinstermin == null)
		{
			lblZinstermin = new ch.talterio.jfw.P.K();
			// Calling the field getter here also creates the field if the label is requested
			// first, so label and field can be built in either order.
			lblZinstermin.setLabelFor(getTxtZinstermin());
			lblZinstermin.setText("_Ertrag.Zinstermin");
		}
		return lblZinstermin;
	}

	protected PA getTxtBruttoErtragWert()
	{
		if (txtBruttoErtragWert == null)
		{
			txtBruttoErtragWert = new PA();
			txtBruttoErtragWert.setHorizontalAlignment(SwingConstants.RIGHT);
			// Right alignment lines this value up with the other column-4 fields; the preferred
			// size comes from jA.E applied to the field itself and 15.
			txtBruttoErtragWert.setPreferredSize(jA.E(getTxtBruttoErtragWert(), 15));
		}
		return txtBruttoErtragWert;
	}

	protected PA getTxtPauschaleSteuerWert()
	{
		if (txtPauschaleSteuerWert == null)
		{
			txtPauschaleSteuerWert = new PA();
			txtPauschaleSteuerWert.setHorizontalAlignment(SwingConstants.RIGHT);
			txtPauschaleSteuerWert.setPreferredSize(jA.E(getTxtPauschaleSteuerWert(), 15));
		}
		return txtPauschaleSteuerWert;
	}

	protected PA getTxtRueckbehaltUSAWert()
	{
		if (txtRueckbehaltUSAWert == null)
		{
			txtRueckbehaltUSAWert = new PA();
			txtRueckbehaltUSAWert.setHorizontalAlignment(SwingConstants.RIGHT);
			txtRueckbehaltUSAWert.setPreferredSize(jA.E(getTxtRueckbehaltUSAWert(), 15));
		}
		return txtRueckbehaltUSAWert;
	}

	/**
	 * This method initializes contentPanel
	 * 
	 * @return WB
	 */
	private WB getContentPanel()
	{
		// The grid is built only once; later calls return the cached panel, so the constraints
		// below are applied a single time.
		if (contentPanel == null)
		{
			// The rows used are 0, 1, 2, 3, 5, 7 and 8. GridBagLayout gives the empty rows 4 and 6
			// zero height, so the gaps in numbering add no space, and only the 4- or 5-pixel
			// bottom insets separate rows.
			GridBagConstraints cBruttoErtragWert = new GridBagConstraints();
			cBruttoErtragWert.fill = GridBagConstraints.VERTICAL;
			cBruttoErtragWert.gridy = 5;
			// Columns 1, 3 and 4 each hold a component with weightx 1.0, while nothing in columns
			// 0 and 2 has weight above 0. Extra width is therefore shared among columns 1, 3 and
			// 4, and columns 0 and 2 keep their preferred width.
			cBruttoErtragWert.weightx = 1.0;
			cBruttoErtragWert.insets = new Insets(0, 10, 4, 0);
			cBruttoErtragWert.anchor = GridBagConstraints.WEST;
			cBruttoErtragWert.gridx = 4;
			GridBagConstraints cBeteiligung = new GridBagConstraints();
			cBeteiligung.fill = GridBagConstraints.VERTICAL;
			cBeteiligung.gridy = 5;
			cBeteiligung.weightx = 1.0;
			cBeteiligung.insets = new Insets(0, 5, 4, 0);
			cBeteiligung.anchor = GridBagConstraints.WEST;
			cBeteiligung.gridx = 3;
			GridBagConstraints cLblBeteiligung = new GridBagConstraints();
			cLblBeteiligung.gridx = 2;
			// The 150-pixel left inset indents this label further than the 85-pixel column-2
			// labels. With all of them anchored WEST in the same column, Beteiligung, Verbucht and
			// Unterliegt start 65 pixels (150 − 85) right of BruttoErtrag, PauschaleSteuer and
			// RueckbehaltUSA.
			cLblBeteiligung.insets = new Insets(0, 150, 4, 0);
			cLblBeteiligung.anchor = GridBagConstraints.WEST;
			cLblBeteiligung.gridy = 5;
			// This constraint is used for getUnterliegtField. It places the field in row 0
			// spanning columns 3 and 4 with BOTH fill, so the field stretches across both value
			// columns.
			GridBagConstraints cBruttoErtrag = new GridBagConstraints();
			cBruttoErtrag.fill = GridBagConstraints.BOTH;
			cBruttoErtrag.gridy = 0;
			cBruttoErtrag.weightx = 1.0;
			cBruttoErtrag.insets = new Insets(0, 5, 5, 0);
			cBruttoErtrag.anchor = GridBagConstraints.WEST;
			cBruttoErtrag.gridwidth = 2;
			cBruttoErtrag.gridx = 3;
			GridBagConstraints cVerbucht = new GridBagConstraints();
			cVerbucht.fill = GridBagConstraints.VERTICAL;
			cVerbucht.gridy = 2;
			cVerbucht.weightx = 1.0;
			cVerbucht.insets = new Insets(0, 10, 4, 0);
			cVerbucht.anchor = GridBagConstraints.WEST;
			cVerbucht.gridx = 4;
			GridBagConstraints cLblUnterliegt = new GridBagConstraints();
			cLblUnterliegt.gridx = 2;
			cLblUnterliegt.anchor = GridBagConstraints.WEST;
			cLblUnterliegt.insets = new Insets(0, 150, 4, 0);
			cLblUnterliegt.ipadx = 0;
			cLblUnterliegt.gridy = 0;
			GridBagConstraints cLblVerbucht = new GridBagConstraints();
			cLblVerbucht.gridx = 2;
			cLblVerbucht.anchor = GridBagConstraints.WEST;
			cLblVerbucht.insets = new Insets(0, 150, 4, 0);
			cLblVerbucht.gridy = 2;
			GridBagConstraints cRueckbehaltUSA = new GridBagConstraints();
			cRueckbehaltUSA.fill = GridBagConstraints.VERTICAL;
			cRueckbehaltUSA.gridy = 8;
			cRueckbehaltUSA.weightx = 1.0;
			cRueckbehaltUSA.insets = new Insets(0, 5, 4, 0);
			cRueckbehaltUSA.anchor = GridBagConstraints.WEST;
			cRueckbehaltUSA.gridx = 3;
			GridBagConstraints cPauschaleSteuer = new GridBagConstraints();
			cPauschaleSteuer.fill = GridBagConstraints.VERTICAL;
			cPauschaleSteuer.gridy = 7;
			cPauschaleSteuer.weightx = 1.0;
			cPauschaleSteuer.insets = new Insets(0, 5, 4, 0);
			cPauschaleSteuer.anchor = GridBagConstraints.WEST;
			cPauschaleSteuer.gridx = 3;
			GridBagConstraints cBruttoErtragField = new GridBagConstraints();
			cBruttoErtragField.fill = GridBagConstraints.VERTICAL;
			cBruttoErtragField.gridy = 3;
			cBruttoErtragField.weightx = 1.0;
			cBruttoErtragField.insets = new Insets(0, 5, 4, 0);
			cBruttoErtragField.anchor = GridBagConstraints.WEST;
			cBruttoErtragField.gridx = 3;
			GridBagConstraints cLblPauschaleSteuerProz = new GridBagConstraints();
			cLblPauschaleSteuerProz.gridx = 0;
			cLblPauschaleSteuerProz.insets = new Insets(0,0,4,0);
			cLblPauschaleSteuerProz.anchor = GridBagConstraints.WEST;
			cLblPauschaleSteuerProz.gridy = 7;
			// Created here rather than through a getter, as are lblRueckbehaltUSA,
			// lblPauschaleSteuer and lblBruttoErtrag below, so these four fields stay null until
			// this method has run.
			lblPauschaleSteuerProz = new ch.talterio.jfw.P.K();
			lblPauschaleSteuerProz.setText("_Ertrag.PauschaleSteuerProz");
			lblPauschaleSteuerProz.setLabelFor(getTxtPauschaleSteuerProz());
			GridBagConstraints cPauschaleSteuerProz = new GridBagConstraints();
			cPauschaleSteuerProz.fill = GridBagConstraints.VERTICAL;
			cPauschaleSteuerProz.gridy = 7;
			cPauschaleSteuerProz.weightx = 1.0;
			cPauschaleSteuerProz.insets = new Insets(0, 5, 4, 0);
			cPauschaleSteuerProz.anchor = GridBagConstraints.WEST;
			cPauschaleSteuerProz.gridx = 1;
			GridBagConstraints cChf2 = new GridBagConstraints();
			cChf2.gridx = 4;
			cChf2.insets = new Insets(0, 10, 4, 0);
			cChf2.anchor = GridBagConstraints.WEST;
			cChf2.gridy = 1;
			GridBagConstraints cChf1 = new GridBagConstraints();
			cChf1.gridx = 3;
			cChf1.insets = new Insets(0, 5, 4, 0);
			cChf1.anchor = GridBagConstraints.WEST;
			cChf1.gridy = 1;
			GridBagConstraints cLblZinstermin = new GridBagConstraints();
			cLblZinstermin.gridx = 0;
			cLblZinstermin.insets = new Insets(0,0,4,0);
			cLblZinstermin.anchor = GridBagConstraints.WEST;
			cLblZinstermin.gridy = 0;
			GridBagConstraints cZinstermin = new GridBagConstraints();
			// NONE keeps the NB field at its preferred size even when column 1 widens.
			cZinstermin.fill = GridBagConstraints.NONE;
			cZinstermin.gridy = 0;
			cZinstermin.weightx = 1.0;
			cZinstermin.insets = new Insets(0, 5, 4, 0);
			cZinstermin.anchor = GridBagConstraints.WEST;
			cZinstermin.gridx = 1;
			GridBagConstraints cLblDevisenKurs = new GridBagConstraints();
			cLblDevisenKurs.anchor = GridBagConstraints.WEST;
			cLblDevisenKurs.gridx = 0;
			cLblDevisenKurs.gridy = 1;
			cLblDevisenKurs.insets = new Insets(0, 0, 4, 0);
			GridBagConstraints cDevisenKurs = new GridBagConstraints();
			cDevisenKurs.anchor = GridBagConstraints.WEST;
			cDevisenKurs.insets = new Insets(0, 5, 4, 0);
			cDevisenKurs.gridx = 1;
			cDevisenKurs.gridy = 1;
			// Weight 0 adds no claim on extra width, but HORIZONTAL fill still stretches this
			// field to whatever width column 1 gets from the two weighted fields in that column.
			cDevisenKurs.weightx = 0.0;
			cDevisenKurs.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints cLblBruttoErtrag = new GridBagConstraints();
			cLblBruttoErtrag.anchor = GridBagConstraints.WEST;
			cLblBruttoErtrag.gridx = 2;
			cLblBruttoErtrag.gridy = 3;
			cLblBruttoErtrag.fill = GridBagConstraints.HORIZONTAL;
			cLblBruttoErtrag.insets = new Insets(0, 85, 4, 0);
			GridBagConstraints cLblPauschaleSteuer = new GridBagConstraints();
			cLblPauschaleSteuer.anchor = GridBagConstraints.WEST;
			cLblPauschaleSteuer.gridx = 2;
			cLblPauschaleSteuer.gridy = 7;
			cLblPauschaleSteuer.fill = GridBagConstraints.HORIZONTAL;
			cLblPauschaleSteuer.insets = new Insets(0, 85, 4, 0);
			// Used for getTxtBruttoErtragWert, placing it in row 3, column 4; the next constraint
			// puts getTxtPauschaleSteuerWert in row 7, column 4.
			GridBagConstraints cPauschaleSteuerWert = new GridBagConstraints();
			cPauschaleSteuerWert.anchor = GridBagConstraints.WEST;
			cPauschaleSteuerWert.insets = new Insets(0, 10, 4, 0);
			cPauschaleSteuerWert.gridx = 4;
			cPauschaleSteuerWert.gridy = 3;
			cPauschaleSteuerWert.weightx = 0.0;
			cPauschaleSteuerWert.fill = GridBagConstraints.NONE;
			GridBagConstraints cPauschaleSteuerWert2 = new GridBagConstraints();
			cPauschaleSteuerWert2.anchor = GridBagConstraints.WEST;
			cPauschaleSteuerWert2.insets = new Insets(0, 10, 4, 0);
			cPauschaleSteuerWert2.gridx = 4;
			cPauschaleSteuerWert2.gridy = 7;
			cPauschaleSteuerWert2.weightx = 0.0;
			cPauschaleSteuerWert2.fill = GridBagConstraints.NONE;
			GridBagConstraints cLblRueckbehaltUSA = new GridBagConstraints();
			cLblRueckbehaltUSA.insets = new Insets(0, 85, 4, 0);
			cLblRueckbehaltUSA.gridy = 8;
			cLblRueckbehaltUSA.anchor = GridBagConstraints.WEST;
			cLblRueckbehaltUSA.fill = GridBagConstraints.HORIZONTAL;
			cLblRueckbehaltUSA.gridx = 2;
			GridBagConstraints cRueckbehaltUSAWert = new GridBagConstraints();
			cRueckbehaltUSAWert.anchor = GridBagConstraints.WEST;
			cRueckbehaltUSAWert.insets = new Insets(0, 10, 4, 0);
			cRueckbehaltUSAWert.gridx = 4;
			cRueckbehaltUSAWert.gridy = 8;
			cRueckbehaltUSAWert.weightx = 0.0;
			cRueckbehaltUSAWert.fill = GridBagConstraints.NONE;
			// A non-opaque panel paints no background of its own, so the grid shows the background
			// of the panel it sits in.
			contentPanel = new WB();
			contentPanel.setLayout(new GridBagLayout());
			contentPanel.setOpaque(false);
			
			lblRueckbehaltUSA = new ch.talterio.jfw.P.K();
			lblRueckbehaltUSA.setLabelFor(getTxtRueckbehaltUSA());
			lblRueckbehaltUSA.setText("_Ertrag.RueckbehaltUSA");
			
			lblPauschaleSteuer = new ch.talterio.jfw.P.K();
			lblPauschaleSteuer.setLabelFor(getTxtPauschaleSteuer());
			lblPauschaleSteuer.setText("_Ertrag.PauschaleSteuer");
			
			lblBruttoErtrag = new ch.talterio.jfw.P.K();
			lblBruttoErtrag.setLabelFor(getTxtBruttoErtrag());
			lblBruttoErtrag.setText("_Ertrag.BruttoErtrag");
			// The order of these add calls does not change placement, because each component's
			// cell comes only from the constraint object passed with it.
			contentPanel.add(getTxtRueckbehaltUSAWert(), cRueckbehaltUSAWert);
			contentPanel.add(lblRueckbehaltUSA, cLblRueckbehaltUSA);
			contentPanel.add(getTxtPauschaleSteuerWert(), cPauschaleSteuerWert2);
			contentPanel.add(getTxtBruttoErtragWert(), cPauschaleSteuerWert);
			contentPanel.add(lblPauschaleSteuer, cLblPauschaleSteuer);
			contentPanel.add(lblBruttoErtrag, cLblBruttoErtrag);
			contentPanel.add(getTxtDevisenKurs(), cDevisenKurs);
			contentPanel.add(getLblDevisenKurs(), cLblDevisenKurs);
			contentPanel.add(getTxtZinstermin(), cZinstermin);
			contentPanel.add(getLblZinstermin(), cLblZinstermin);
			contentPanel.add(getLblChf1(), cChf1);
			contentPanel.add(getLblChf2(), cChf2);
			contentPanel.add(getTxtPauschaleSteuerProz(), cPauschaleSteuerProz);
			contentPanel.add(lblPauschaleSteuerProz, cLblPauschaleSteuerProz);
			contentPanel.add(getTxtBruttoErtrag(), cBruttoErtragField);
			contentPanel.add(getTxtPauschaleSteuer(), cPauschaleSteuer);		
			contentPanel.add(getTxtRueckbehaltUSA(), cRueckbehaltUSA);
			contentPanel.add(getLblVerbucht(), cLblVerbucht);
			contentPanel.add(getLblUnterliegt(), cLblUnterliegt);
			contentPanel.add(getTxtVerbucht(), cVerbucht);
			contentPanel.add(getUnterliegtField(), cBruttoErtrag);
			contentPanel.add(getLblBeteiligung(), cLblBeteiligung);
			contentPanel.add(getTxtBeteiligung(), cBeteiligung);
			// Row 5 pairs txtBeteiligung in column 3 with txtBeteiligungWert in column 4, the
			// latter placed through cBruttoErtragWert.
			contentPanel.add(getTxtBeteiligungWert(), cBruttoErtragWert);
		}
		return contentPanel;
	}

	/**
	 * Both CHF labels are built from the same text string; in row 1 they sit above value columns 3
	 * and 4.
	 */
	public ch.talterio.jfw.P.T getLblChf1()
	{
		if (lblChf1 == null)
		{
			lblChf1 = new ch.talterio.jfw.P.T("_Ertrag.CHF");
		}
		return lblChf1;
	}

	public ch.talterio.jfw.P.T getLblChf2()
	{
		if (lblChf2 == null)
		{
			lblChf2 = new ch.talterio.jfw.P.T("_Ertrag.CHF");
		}
		return lblChf2;
	}

	/**
	 * Placed in column 1 of row 1; thanks to the HORIZONTAL fill its width follows column 1 rather
	 * than only its preferred size.
	 */
	protected PA getTxtDevisenKurs()
	{
		if (txtDevisenKurs == null)
		{
			txtDevisenKurs = new PA();
			txtDevisenKurs.setHorizontalAlignment(SwingConstants.RIGHT);
			txtDevisenKurs.setPreferredSize(jA.E(getTxtDevisenKurs(), 15));
		}
		return txtDevisenKurs;
	}

	protected ch.talterio.jfw.P.K getLblDevisenKurs()
	{
		if (lblDevisenKurs == null)
		{
			lblDevisenKurs = new ch.talterio.jfw.P.K();
			lblDevisenKurs.setLabelFor(getTxtDevisenKurs());
			lblDevisenKurs.setText("_Ertrag.DevisenKurs");
		}
		return lblDevisenKurs;
	}

	protected PA getTxtPauschaleSteuerProz()
	{
		if (txtPauschaleSteuerProz == null)
		{
			txtPauschaleSteuerProz = new PA();
			txtPauschaleSteuerProz.setPreferredSize(jA.E(getTxtPauschaleSteuerProz(), 15));
			txtPauschaleSteuerProz.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return txtPauschaleSteuerProz;
	}

	protected PA getTxtBruttoErtrag()
	{
		if (txtBruttoErtrag == null)
		{
			txtBruttoErtrag = new PA();
			txtBruttoErtrag.setPreferredSize(jA.E(getTxtBruttoErtrag(), 15));
			txtBruttoErtrag.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return txtBruttoErtrag;
	}

	protected PA getTxtPauschaleSteuer()
	{
		if (txtPauschaleSteuer == null)
		{
			txtPauschaleSteuer = new PA();
			txtPauschaleSteuer.setPreferredSize(jA.E(getTxtPauschaleSteuer(), 15));
			txtPauschaleSteuer.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return txtPauschaleSteuer;
	}

	protected PA getTxtRueckbehaltUSA()
	{
		if (txtRueckbehaltUSA == null)
		{
			txtRueckbehaltUSA = new PA();
			txtRueckbehaltUSA.setPreferredSize(jA.E(getTxtRueckbehaltUSA(), 15));
			txtRueckbehaltUSA.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return txtRueckbehaltUSA;
	}

	/**
	 * Declared to return T while building a K, so K must be assignable to T; getLblUnterliegt does
	 * the same.
	 */
	protected ch.talterio.jfw.P.T getLblVerbucht()
	{
		if (lblVerbucht == null)
		{
			lblVerbucht = new ch.talterio.jfw.P.K();
			lblVerbucht.setText("_Ertrag.Verbucht");
			lblVerbucht.setLabelFor(getTxtVerbucht());
		}
		return lblVerbucht;
	}

	protected PA getTxtVerbucht()
	{
		if (txtVerbucht == null)
		{
			txtVerbucht = new PA();
			txtVerbucht.setPreferredSize(jA.E(getTxtVerbucht(), 15));
			txtVerbucht.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return txtVerbucht;
	}

	protected ch.talterio.jfw.P.T getLblUnterliegt()
	{
		if (lblUnterliegt == null)
		{
			lblUnterliegt = new ch.talterio.jfw.P.K();
			lblUnterliegt.setText("_Ertrag.Unterliegt");
			// Links the label to the C component rather than a PA field, so calling this getter
			// first also creates that component.
			lblUnterliegt.setLabelFor(getUnterliegtField());
		}
		return lblUnterliegt;
	}

	protected ch.talterio.E.C.C getUnterliegtField()
	{
		if (unterliegtField == null)
		{
			// Created with no size or alignment settings, unlike the PA fields; its width comes
			// from the BOTH fill across columns 3 and 4.
			unterliegtField = new ch.talterio.E.C.C();
		}
		return unterliegtField;
	}

	protected PA getTxtBeteiligung()
	{
		if (txtBeteiligung == null)
		{
			txtBeteiligung = new PA();
			txtBeteiligung.setHorizontalAlignment(SwingConstants.RIGHT);
			txtBeteiligung.setPreferredSize(jA.E(getTxtBeteiligung(), 15));
		}
		return txtBeteiligung;
	}

	protected ch.talterio.jfw.P.K getLblBeteiligung()
	{
		if (lblBeteiligung == null)
		{
			lblBeteiligung = new ch.talterio.jfw.P.K();
			lblBeteiligung.setText("_Ertrag.Beteiligung");
			lblBeteiligung.setLabelFor(getTxtBeteiligung());
		}
		return lblBeteiligung;
	}

	/**
	 * Uses the same lazy pattern and size rule as the other PA getters; the field is placed in row
	 * 5, column 4.
	 */
	protected PA getTxtBeteiligungWert()
	{
		if (txtBeteiligungWert == null)
		{
			txtBeteiligungWert = new PA();
			txtBeteiligungWert.setHorizontalAlignment(SwingConstants.RIGHT);
			txtBeteiligungWert.setPreferredSize(jA.E(getTxtBeteiligungWert(), 15));
		}
		return txtBeteiligungWert;
	}
}
