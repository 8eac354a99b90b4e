/*
 * Toolbar action with an insert-before icon and tooltip key; when fired it forwards to insertRow
 * of the RowEditActions passed to the constructor.
 */
package ch.talterio.toolbar;

import ch.talterio.jfw.Resources;
import ch.talterio.jfw.actions.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class RowInsertButton extends BaseAction
{
  private RowEditActions listener = null;

  public RowInsertButton(RowEditActions propStmtButtonAdapter)
  {
    super("", "_ZeileEinfuegenToolTip",
      new ImageIcon(Resources.getInstance().getResource("RowInsertBefore24.gif")));
    listener = propStmtButtonAdapter;
  }

  protected void performAction(ActionEvent actionevent)
  {
    // The listener must be non-null before the action fires.
    listener.insertRow();
  }
}
