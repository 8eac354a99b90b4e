/*
 * Toolbar action that starts tax-statement handling for the current transaction. When the
 * WV0_BESteuerAuszug flag equals 1.0 it runs a SecurityEvaluator on the stored statement id and
 * number without any dialog; otherwise it opens a TaxStatementDialog on the owning component's
 * root window, which must be a FormWindow for the cast to succeed.
 */
package ch.talterio.toolbar;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.data.DataSession;
import ch.talterio.jastine.data.DataSource;
import ch.talterio.jastine.data.Transaction;
import ch.talterio.jfw.actions.BaseAction;
import ch.talterio.jfw.forms.FormWindow;
import ch.talterio.securities.TaxStatementDialog;
import ch.talterio.taximport.SecurityEvaluator;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

public class TaxStatementButton extends BaseAction
{
  private Component component;

  public TaxStatementButton(Component component_)
  {
    super("", "");
    component = component_;
  }

  protected void performAction(ActionEvent actionevent)
  {
    FormWindow form = (FormWindow) SwingUtilities.getRoot(component);
    DataSource ds = AppContext.getInstance().getDataSource(AppContext.getInstance().getDataSourceName());
    Transaction trx = AppContext.getInstance().getTransaction();
    Double stmtAvailable = (Double) trx.getValue("child(WV0_BESteuerAuszug)");
    if (stmtAvailable != null && stmtAvailable.doubleValue() == 1.0D)
    {
      String stmtId = (String) trx.getValue("child(WV0_CESteuerAuszugId)");
      // The statement number must be present whenever the flag is 1.0, since its value is unboxed
      // directly.
      int stmt = ((Double) trx.getValue("child(WV0_NESteuerAuszugNr)")).intValue();
      SecurityEvaluator se = new SecurityEvaluator(ds, stmtId, stmt, null);
      se.evaluate((DataSession) AppContext.getInstance().getSession(), false);
    } else {
      TaxStatementDialog tse = new TaxStatementDialog(form);
      if (!tse.isSkipped())
      {
        tse.showDialog();

        // After the dialog, focus moves to the component following the default one; the form
        // closes only when auto-close is on and keep-open is off.
        Component defBtn = form.getFocusTraversalPolicy().getDefaultComponent(form);
        if (defBtn != null)
          form.getFocusTraversalPolicy().getComponentAfter(form, defBtn).requestFocus();
        if (AppContext.getInstance().isAutoClose() && !AppContext.getInstance().isKeepOpen())
          form.close();
      }
      // Clears the context's form reference even when the dialog was skipped.
      AppContext.getInstance().setForm((FormWindow) null);
    }
  }

}
