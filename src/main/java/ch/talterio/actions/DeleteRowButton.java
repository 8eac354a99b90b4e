/*
 * Toolbar action with an icon, a tooltip key and an empty name. Each click is forwarded to the
 * RowActionListener given at construction, which does the row deletion.
 */
package ch.talterio.actions;

import ch.talterio.jfw.ImageLoader;
import ch.talterio.jfw.action.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class DeleteRowButton extends BaseAction
{
  private RowActionListener listener = null;

// Konstruktoren ---------------------------------------------------------------

  public DeleteRowButton(RowActionListener listener)
  {
    super("",
          "_ZeileLoeschenToolTip",
          new ImageIcon(ImageLoader.getInstance().getImage("RowDelete24.gif"))
          );
    this.listener = listener;
  }

// vererbte Methoden -----------------------------------------------------------

  protected void performAction(ActionEvent e)
  {
    // The listener passed to the constructor must be non-null, as it is called directly.
    listener.deleteRow();
  }
}
