/*
 * Builds a bordered panel in the system info colour that shows an info icon, a bold message line,
 * a word-wrapped hint text and an optional button in one row. Every constructor ends in
 * initLayout, which loads the icon and then builds the lazily created parts through
 * createTopPanel. createTopPanel calls createBottomPanel and getButton, and createBottomPanel in
 * turn calls getTextArea. Text given to the setters passes through the shared Translator before it
 * is displayed. The button stays hidden until setAction2 receives a non-null action, and hasAction
 * reports whether one is held.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.jfw.ResourceLocator;
import ch.talterio.jfw.Translator;
import ch.talterio.jfw.gui.AmountField;
import ch.talterio.jfw.gui.FormPanel;
import ch.talterio.jfw.gui.TextAreaField;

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

/**
 * A panel with an information icon, an area for a short text and an
 * area for an associated button.
 */
public
class InfoAndButtonPanel extends FormPanel {
  static
  final Logger LOGGER = Logger.getLogger("jfw.gui.WVInfoAndButtonPanel");

  public
  InfoAndButtonPanel() {
    super();
    initLayout();
  }

  public
  InfoAndButtonPanel(final boolean isDoubleBuffered) {
    super(isDoubleBuffered);
    initLayout();
  }

  /**
   * Whatever layout manager is passed here is replaced, because initLayout always installs a
   * BorderLayout.
   */
  public
  InfoAndButtonPanel(final LayoutManager layout) {
    super(layout);
    initLayout();
  }

  public
  InfoAndButtonPanel(final LayoutManager layout,
                     final boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
    initLayout();
  }

  private
  void initLayout() {
    setLayout(new BorderLayout());
    setBackground(SystemColor.info);
    // The icon must be loaded before createTopPanel runs, since the icon label is built from
    // infoIcon; with these steps swapped the label would be given a null icon.
    infoIcon = new ImageIcon(
        ResourceLocator.getInstance().
          getResource("info.gif"));

    setBorder(BorderFactory.
        createLineBorder(SystemColor.
            controlShadow, 1));
    // Only the NORTH region is filled, so the row keeps its preferred height at the top and any
    // extra height of this panel stays empty below it.
    add(createTopPanel(), BorderLayout.NORTH);
  }

  public
  void setInfoText(String infoText) {
    // Behavior 1 is set on the message label only for a non-empty text; a later null or empty text
    // leaves whatever behavior the label already has.
    if (infoText != null && !infoText.isEmpty()) {
      messageLabel.setBehavior(1);
    }

    messageLabel.setText(Translator.getInstance().translate(infoText));
  }

  public
  void setHintText(String str) {
    textArea.setText(Translator.getInstance().translate(str));
  }

  /**
   * The pattern is filled from args by the Translator's format call, and the result replaces the
   * hint text in the text area, not the bold message line.
   */
  public
  void setFormattedText(String text, Object[] args) {
    textArea.setText(Translator.getInstance().format(text, args));
  }

  /**
   * Rows and columns change only the text area's preferred size, which the grid layout of the
   * bottom panel uses when it sizes the hint area.
   */
  public
  void setRows2(int nRows) {
    getTextArea().setRows(nRows);
  }

  public
  void setColumns2(int nCols) {
    getTextArea().setColumns(nCols);
  }

  /**
   * The action is stored first so that hasAction, and a getButton call that creates the button
   * later, see the same value; a null action disables and hides the button but does not detach the
   * action it already had.
   */
  public
  void setAction2(Action action) {
    this.action = action;

    if (action != null) {
      getButton().setAction(action);
      getButton().setEnabled(true);
      getButton().setVisible(true);
    } else {
      getButton().setEnabled(false);
      getButton().setVisible(false);
    }
  }

  public
  boolean hasAction() {
    return action != null;
  }

  /**
   * Lays out a single grid row. Column 0 holds the icon at its natural size, pinned top-left.
   * Column 1 holds the message-and-hint panel with weight 1.0 in both directions, so it takes all
   * spare space. Column 2 holds the button, which fills its cell but gets no extra width. The
   * panel is built once and cached in topPanel.
   */
  private FormPanel createTopPanel() {
    if (topPanel == null) {
      iconLabel = new AmountField(infoIcon);
      iconLabel.setText("");
      iconLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
      iconLabel.setHorizontalAlignment(SwingConstants.LEADING);

      topPanel = new FormPanel();
      topPanel.setOpaque(false);
      topPanel.setLayout(new GridBagLayout());
      topPanel.setBorder(BorderFactory.
                         createEmptyBorder(2, 2, 2, 2));

      GridBagConstraints gridBagConstraints;
      {
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        topPanel.add(iconLabel, gridBagConstraints);
      }
      {
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        topPanel.add(createBottomPanel(), gridBagConstraints);
      }
      {
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        topPanel.add(getButton(), gridBagConstraints);
        // This forces the button hidden after it is added, so a freshly built panel shows no
        // button until setAction2 is called with a non-null action.
        getButton().setVisible(false);
      }
    }
    return topPanel;
  }

  private
  JButton getButton() {
    if (button == null) {
      button = new JButton();
      button.setEnabled(false);
      button.setVisible(false);

      // Covers an action stored before the button existed, so a button created afterwards starts
      // with that action applied.
      if (hasAction()) {
        button.setAction(action);
        button.setEnabled(true);
        button.setVisible(true);
      }
    }
    return button;
  }

  private
  TextAreaField getTextArea() {
    // Built once and cached. It is not focusable, so the hint text never takes keyboard focus, and
    // word wrap breaks lines at word boundaries rather than in mid-word.
    if (textArea == null) {
      textArea = new TextAreaField();
      textArea.setOpaque(false);
      textArea.setLineWrap(true);
      textArea.setBehavior(1);
      textArea.setFocusable(false);
      textArea.setWrapStyleWord(true);
    }
    return textArea;
  }

  private
  FormPanel createBottomPanel() {
    if (bottomPanel == null) {
      messageLabel = new AmountField();
      messageLabel.setFont(messageLabel.getFont().deriveFont(
          Font.BOLD));
      messageLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
      messageLabel.setHorizontalAlignment(SwingConstants.LEADING);

      // The message label goes in row 0, stretched horizontally with a 4-pixel left inset and 2
      // pixels above and below.
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.anchor = GridBagConstraints.WEST;
      gridBagConstraints.insets = new Insets(2, 4, 2, 0);

      GridBagConstraints gridBagConstraints1;
      {
        // The hint area goes in row 1 with both weights at 1.0 and fill BOTH, so it absorbs the
        // extra height under the message line.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new Insets(0, 4, 0, 0);
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;

      }

      bottomPanel = new FormPanel();
      bottomPanel.setOpaque(false);
      bottomPanel.setLayout(new GridBagLayout());
      bottomPanel.add(messageLabel, gridBagConstraints);
      bottomPanel.add(getTextArea(), gridBagConstraints1);
    }

    return bottomPanel;
  }

  /**
   * These components stay null until the lazy builders run; each builder checks for null, so
   * repeated calls return the same instance.
   */
  private
  FormPanel topPanel = null;
  private
  AmountField iconLabel = null;
  private
  AmountField messageLabel = null;
  private
  TextAreaField textArea = null;
  private
  FormPanel bottomPanel = null;
  private
  Icon infoIcon;
  private
  JButton button = null;
  private
  Action action = null;
}
