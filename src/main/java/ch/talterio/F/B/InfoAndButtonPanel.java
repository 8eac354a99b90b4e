/*
 * Builds a bordered panel in the system info colour that shows an info icon, a bold title, a
 * wrapping message area and an optional action button side by side. Every constructor calls
 * initComponents, which installs a BorderLayout (replacing any layout handed to the constructor)
 * and puts the lazily built content panel at the top. The public setters then change only the
 * children created there: title and message text pass through ch.talterio.jfw.R.伈() before
 * display, and setAction shows or hides the button.
 */
package ch.talterio.F.B;

import ch.talterio.jfw.A_2;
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

public class InfoAndButtonPanel extends TB {
	static final Logger LOG = Logger.getLogger("jfw.gui.WVInfoAndButtonPanel");
	private TB contentPanel = null;
	private ch.talterio.jfw.P.T iconLabel = null;
	private ch.talterio.jfw.P.T titleLabel = null;
	private Y messageArea = null;
	private TB textPanel = null;
	private JButton actionButton = null;
	/**
	 * Last action handed to setAction; getActionButton reapplies it if the button is created
	 * afterwards, and hasAction only tests it for null.
	 */
	private Action action = null;
	private Icon infoIcon;

  /**
   * This is the default constructor
   */
  public InfoAndButtonPanel() {
    super();
    initComponents();
  }
  
  /**
   * Creates the panel with the given buffering
   */
  public InfoAndButtonPanel(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
    initComponents();
  }

  /**
   * Creates the panel with the given layout
   */
  public InfoAndButtonPanel(LayoutManager layout) {
    super(layout);
    initComponents();
  }

  /**
   * Creates the panel with the given layout and buffering
   */
  public InfoAndButtonPanel(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
    initComponents();
  }
  
  /**
   * This method initializes this
   * 
   */
  private void initComponents() {
  	setLayout(new BorderLayout());
  	
  	setBackground(SystemColor.info);
  	// The icon has to be loaded before createContentPanel runs below, because the icon label is
  	// built from infoIcon; swapping these two steps would build the label from a null infoIcon.
  	infoIcon = new ImageIcon(A_2.仹().Ĩ("info.gif"));
		setBorder(BorderFactory.createLineBorder(SystemColor.controlShadow, 1));
		
		add(createContentPanel(), BorderLayout.NORTH);
  }
  
  public void setTitle(String title) {
  	// Only a non-null, non-empty title sets the label's behavior to 1, and no method here sets it
  	// back, so a later empty title keeps it.
  	if (title != null && !"".equals(title)) {
  		titleLabel.setBehavior(1);
  	}
  	titleLabel.setText(ch.talterio.jfw.R.伈().ķ(title));
  }
  
  /**
   * Uses the field directly, relying on the constructor having already created messageArea through
   * createTextPanel.
   */
  public void setMessage(String message) {
  	messageArea.setText(ch.talterio.jfw.R.伈().ķ(message));
  }
  
  /**
   * The message and the args are both handed to E of the same R.伈() object, instead of to ķ as in
   * setMessage.
   */
  public void setFormattedMessage(String message, Object[] args) {
  	messageArea.setText(ch.talterio.jfw.R.伈().E(message, args));
  }
  
  public void setRows(int rows) {
  	getMessageArea().setRows(rows);
  }
  
  public void setColumns(int columns) {
  	getMessageArea().setColumns(columns);
  }
  
  /**
   * The field is stored first so hasAction agrees with the button. A null action hides and
   * disables the button; a non-null one is installed on it, and the button is then enabled and
   * shown.
   */
  public void setAction(Action action) {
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
  
  public boolean hasAction() {
  	return action != null;
  }
  

	/**
	 * This method initializes contentPanel	
	 * 	
	 * @return ch.talterio.jfw.P.TB	
	 */
	private TB createContentPanel() {
		// Built only once; later calls return the same panel. Column 0 holds the icon at its
		// natural size pinned top-left, column 1 holds the text panel and takes all spare width
		// and height through weight 1, and column 2 holds the button with weight 0.
		if (contentPanel == null) {
			iconLabel = new ch.talterio.jfw.P.T(infoIcon);
			iconLabel.setText("");
			iconLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
			iconLabel.setHorizontalAlignment(SwingConstants.LEADING);

			contentPanel = new TB();
			contentPanel.setOpaque(false);
			contentPanel.setLayout(new GridBagLayout());
			contentPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
			
			GridBagConstraints constraintsInfo = new GridBagConstraints();
			constraintsInfo.gridx = 0;
			constraintsInfo.gridy = 0;
			constraintsInfo.fill = GridBagConstraints.NONE;
			constraintsInfo.anchor = GridBagConstraints.NORTHWEST;
			constraintsInfo.weightx = 0;
			constraintsInfo.weighty = 0;
			contentPanel.add(iconLabel, constraintsInfo);


	  	GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 1;
			constraints.gridy = 0;
			constraints.fill = GridBagConstraints.BOTH;
			constraints.weightx = 1;
			constraints.weighty = 1;
			contentPanel.add(createTextPanel(), constraints);
				
			GridBagConstraints constraintsButton = new GridBagConstraints();
			constraintsButton.gridx = 2;
			constraintsButton.gridy = 0;
			constraintsButton.fill = GridBagConstraints.BOTH;
			contentPanel.add(getActionButton(), constraintsButton);
			// Hidden again at construction, so setAction is the only public way to make the button
			// visible.
			getActionButton().setVisible(false);

		}
		return contentPanel;
	}
	
	/**
	 * This method initializes actionButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getActionButton() {
		// Created lazily and hidden by default; if setAction already stored an action, it is
		// applied here so the button matches hasAction.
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

	private Y getMessageArea() {
		// Lazily created so setRows and setColumns work on the same instance the text panel adds.
		// It is not focusable, so keyboard focus skips it, and lines wrap at word boundaries.
		if (messageArea == null) {
			messageArea = new Y();
			messageArea.setOpaque(false);
			messageArea.setLineWrap(true);
			messageArea.setBehavior(1);
			messageArea.setFocusable(false);
			messageArea.setWrapStyleWord(true);
		}
		return messageArea;
	}

	/**
	 * This method initializes textPanel	
	 * 	
	 * @return ch.talterio.jfw.P.TB	
	 */
	private TB createTextPanel() {
		// Stacks the title in row 0 (horizontal fill, 2px top and bottom and 4px left inset) above
		// the message area in row 1, which has weighty 1 and so absorbs all extra height while the
		// title keeps its preferred height.
		if (textPanel == null) {

			titleLabel = new ch.talterio.jfw.P.T();
			// Derives a bold variant of the label's current font, keeping its family and size.
			titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
			titleLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
			titleLabel.setHorizontalAlignment(SwingConstants.LEADING);
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.weightx = 1.0;		
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(2,4,2,0);
			
			GridBagConstraints constraints1 = new GridBagConstraints();
			constraints1.anchor = GridBagConstraints.NORTHWEST; 
			constraints1.insets = new Insets(0,4,0,0);
			constraints1.gridx = 0;
			constraints1.gridy = 1;
			constraints1.weightx = 1.0;
			constraints1.weighty = 1.0;
			constraints1.fill = GridBagConstraints.BOTH;
			
			textPanel = new TB();
			textPanel.setOpaque(false);
			textPanel.setLayout(new GridBagLayout());
			textPanel.add(titleLabel, constraints);
			textPanel.add(getMessageArea(), constraints1);

		}
		return textPanel;
	}
}
