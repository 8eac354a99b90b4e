/*
 * Toolbar action with a row-delete icon and tooltip key; when fired it forwards to deleteRow of
 * the RowEditActions passed to the constructor.
 */
package ch.talterio.toolbar;

import ch.talterio.jfw.Resources;
import ch.talterio.jfw.actions.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class RowDeleteButton extends BaseAction
{
  private RowEditActions listener = null;

  public RowDeleteButton(RowEditActions propStmtButtonAdapter)
  {
    super("", "_ZeileLoeschenToolTip",
      new ImageIcon(Resources.getInstance().getResource("RowDelete24.gif")));
    listener = propStmtButtonAdapter;
  }

  protected void performAction(ActionEvent actionevent)
  {
    // The listener must be non-null before the action fires.
    listener.deleteRow();
  }
}
