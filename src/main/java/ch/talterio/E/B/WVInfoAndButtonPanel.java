/*
 * Builds a bordered panel on the system info background color: an info icon on the left, a text
 * column in the middle, and an optional button on the right. The text column holds a bold message
 * line above a word-wrapping detail text area. Every constructor ends in initComponents, which
 * assembles the layout through lazily built getters. After that, setMessage, setDetailText,
 * setRows and setColumns change the texts and the text area's size. setAction shows or hides the
 * button.
 */
package ch.talterio.E.B;

import ch.talterio.jfw.A_2;
import ch.talterio.jfw.P.T;
import ch.talterio.jfw.P.TB;
import ch.talterio.jfw.P.Y;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.SystemColor;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class WVInfoAndButtonPanel extends TB {
	static final Logger LOG = Logger.getLogger("jfw.gui.WVInfoAndButtonPanel");

	/**
	 * Loaded in initComponents before buildContentPanel runs, because the icon label is created
	 * from this value.
	 */
	private Icon infoIcon;

	private TB contentPanel = null;

	private T iconLabel = null;

	private T messageLabel = null;

	private Y textArea = null;

	private TB textPanel = null;

	private JButton actionButton = null;

	/**
	 * Holds the last value passed to setAction. hasAction reads it, and getActionButton consults
	 * it when it first creates the button.
	 */
	private Action action = null;

	/**
	 * Constructor
	 */
	public WVInfoAndButtonPanel() {
		// initComponents must run before setMessage or setDetailText, because those read the
		// messageLabel and textArea fields directly instead of going through the getters.
		initComponents();
	}

	/**
	 * Constructor
	 * 
	 * @param isDoubleBuffered
	 */
	public WVInfoAndButtonPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		initComponents();
	}

	/**
	 * Constructor
	 * 
	 * @param layout
	 */
	public WVInfoAndButtonPanel(LayoutManager layout) {
		super(layout);
		initComponents();
	}

	/**
	 * Constructor
	 * 
	 * @param layout
	 * @param isDoubleBuffered
	 */
	public WVInfoAndButtonPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		initComponents();
	}

	/**
	 * Initializes the component.
	 */
	private void initComponents() {
		// setup init
		setLayout(new BorderLayout());
		setBackground(SystemColor.info);

		// This must come before the content panel is built. Otherwise the icon label would be
		// constructed with a null icon.
		infoIcon = new ImageIcon(A_2.伩().Ķ("info.gif"));
		// set border
		setBorder(BorderFactory.createLineBorder(SystemColor.controlShadow, 1));
		// add components
		this.add(buildContentPanel(), BorderLayout.NORTH);
	}

	/**
	 * Sets an Message
	 * 
	 * @param s
	 *            Message
	 */
	public void setMessage(String s) {

		// setBehavior runs only for a non-null message, while the label text on the next line is
		// set on every call.
		if (s != null && s != "") {
			messageLabel.setBehavior(1);
		}
		messageLabel.setText((ch.talterio.jfw.R.伸().Ņ(s)));
	}

	/**
	 * Sets an informative text.
	 * 
	 * @param s
	 *            informative text with place holders for additional data.
	 */
	public void setDetailText(String s) {
		textArea.setText(ch.talterio.jfw.R.伸().Ņ(s));
	}

	/**
	 * Sets an informative text.
	 * 
	 * @param s
	 *            informative text with place holders for additional data.
	 * @param detailTextParms
	 *            contains the additional data that should be displayed.
	 */
	public void setDetailText(String s, Object[] detailTextParms) {
		textArea.setText(ch.talterio.jfw.R.伸().E(s, detailTextParms));
	}

	/**
	 * @param rows
	 */
	public void setRows(int rows) {
		getTextArea().setRows(rows);
	}

	/**
	 * @param columns
	 */
	public void setColumns(int columns) {
		getTextArea().setColumns(columns);
	}

	/**
	 * Set action. Enable/disable according to whether an action is set or not.
	 * 
	 * @param action
	 */
	public void setAction(Action action) {
		// The field is stored first, so hasAction reflects the new value even when the button
		// already exists.
		this.action = action;

		if (action != null) {
			getActionButton().setAction(action);
			getActionButton().setEnabled(true);
			getActionButton().setVisible(true);
		} else {
			getActionButton().setEnabled(false);
			getActionButton().setVisible(false);
		}
	}

	/**
	 * @return true if an action is set
	 */
	public boolean hasAction() {
		return action != null;
	}

	/**
	 * Builds the panel only once as a single grid row. The icon sits in column 0 with zero weight,
	 * pinned to the top-left. The text panel in column 1 takes all extra width and height. The
	 * button in column 2 stretches to the row's height but gets no extra width.
	 */
	private TB buildContentPanel() {
		if (contentPanel == null) {
			iconLabel = new T(infoIcon);
			iconLabel.setText("");
			iconLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
			iconLabel.setHorizontalAlignment(SwingConstants.LEADING);

			contentPanel = new TB();
			contentPanel.setOpaque(false);
			contentPanel.setLayout(new GridBagLayout());
			contentPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

			GridBagConstraints conIcon = new GridBagConstraints();
			conIcon.gridx = 0;
			conIcon.gridy = 0;
			conIcon.fill = GridBagConstraints.NONE;
			conIcon.anchor = GridBagConstraints.NORTHWEST;
			conIcon.weightx = .0d;
			conIcon.weighty = .0d;
			contentPanel.add(iconLabel, conIcon);

			GridBagConstraints conText = new GridBagConstraints();
			conText.gridx = 1;
			conText.gridy = 0;
			conText.fill = GridBagConstraints.BOTH;
			conText.weightx = 1.0d;
			conText.weighty = 1.0d;
			contentPanel.add(getTextPanel(), conText);

			GridBagConstraints conButton = new GridBagConstraints();
			conButton.gridx = 2;
			conButton.gridy = 0;
			conButton.fill = GridBagConstraints.BOTH;
			contentPanel.add(getActionButton(), conButton);
			// The button stays hidden until setAction receives a non-null action.
			getActionButton().setVisible(false);
		}
		return contentPanel;
	}

	/**
	 * This method initialises actionButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getActionButton() {
		// During construction the action field is still null, so the button starts disabled and
		// hidden. The hasAction branch applies an action that is already stored when the button is
		// first created.
		if (actionButton == null) {
			actionButton = new JButton();
			actionButton.setEnabled(false);
			actionButton.setVisible(false);
			if (hasAction()) {
				actionButton.setAction(action);
				actionButton.setEnabled(true);
				actionButton.setVisible(true);
			}
		}
		return actionButton;
	}

	/**
	 * This method initialises infoText.
	 * 
	 * @return the text area
	 */
	private Y getTextArea() {
		if (textArea == null) {
			textArea = new Y();
			textArea.setOpaque(false);
			textArea.setLineWrap(true);
			// Unlike the message label, the text area gets setBehavior(1) unconditionally.
			textArea.setBehavior(1);
			// Not focusable, so keyboard focus traversal skips the read-only detail text.
			textArea.setFocusable(false);
			// Together with line wrapping, long detail text breaks at word boundaries and grows
			// downward within the column instead of widening the panel.
			textArea.setWrapStyleWord(true);
		}
		return textArea;
	}

	private TB getTextPanel() {
		if (textPanel == null) {

			messageLabel = new T();
			messageLabel.setFont(messageLabel.getFont().deriveFont(Font.BOLD));
			messageLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
			messageLabel.setHorizontalAlignment(SwingConstants.LEADING);

			// The message takes row 0 and fills only horizontally. The detail area below it
			// receives all vertical weight, so extra height goes to the text and not to the
			// message line.
			GridBagConstraints conMessage = new GridBagConstraints();
			conMessage.fill = GridBagConstraints.HORIZONTAL;
			conMessage.gridx = 0;
			conMessage.gridy = 0;
			conMessage.weightx = 1.0d;
			conMessage.anchor = GridBagConstraints.WEST;
			conMessage.insets = new Insets(2, 4, 2, 0);

			GridBagConstraints conText = new GridBagConstraints();
			conText.anchor = GridBagConstraints.NORTHWEST;
			conText.insets = new Insets(0, 4, 0, 0);
			conText.gridx = 0;
			conText.gridy = 1;
			conText.weightx = 1.0d;
			conText.weighty = 1.0d;
			conText.fill = GridBagConstraints.BOTH;

			textPanel = new TB();
			textPanel.setOpaque(false);
			textPanel.setLayout(new GridBagLayout());

			textPanel.add(messageLabel, conMessage);
			textPanel.add(getTextArea(), conText);

		}
		return textPanel;
	}

}
