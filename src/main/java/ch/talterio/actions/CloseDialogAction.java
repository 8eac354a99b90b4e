/*
 * Shows a search dialog over the RootWindow that holds the given component, then moves focus and
 * may close that window. ApplicationState's active root is cleared on each call, even when the
 * dialog is already dismissed.
 */
package ch.talterio.actions;

import ch.talterio.app.ApplicationState;
import ch.talterio.search.SearchDialog;
import ch.talterio.jfw.action.BaseAction;
import ch.talterio.jfw.window.RootWindow;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

public class CloseDialogAction extends BaseAction
{
  private java.awt.Component component;

// Konstruktoren ---------------------------------------------------------------

  public CloseDialogAction(Component component)
  {
    super("", "");
    this.component = component;
  }

// vererbte Methoden -----------------------------------------------------------
  
  protected void performAction(ActionEvent e)
  {
    RootWindow root = (RootWindow)SwingUtilities.getRoot(component);

    SearchDialog dialog = new SearchDialog(root);

    if (!dialog.isDismissed())
    {
      dialog.showDialog();
      
      java.awt.Component defaultComponent = root.getFocusTraversalPolicy().getDefaultComponent(root);

      if (defaultComponent != null)
      {
        // Focus goes to the component after the focus policy's default one. With no default
        // component, no focus is requested.
        java.awt.Component componentNext = root.getFocusTraversalPolicy().getComponentAfter(root, defaultComponent);

        componentNext.requestFocus();
      }

      // The window closes only when close-after-search is set and no other dialog is still open.
      if (ApplicationState.getInstance().isCloseAfterSearch() && !ApplicationState.getInstance().hasOpenDialog())
      {
        root.close();
      }
     }

    ApplicationState.getInstance().setActiveRoot((RootWindow)null);

  }
}
