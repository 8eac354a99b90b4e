/*
 * Concrete security income panel that binds the number, type and name widgets inherited from its
 * base class to fixed paths in the application's data model. Both constructors call initBindings
 * only after the base layout is built. That call sets behaviour 1 on each widget, adds a listener
 * that retitles the number label when the type value changes, binds the widgets, and gives the
 * number widget the current session. The type widget shows its value through an adapter. The
 * Refreshable methods do nothing except return this panel and report it as always available.
 */
package ch.talterio.income.ui;

import ch.talterio.app.AppContext;
import ch.talterio.income.IncomeDescriptor;
import ch.talterio.income.IncomeModel;
import ch.talterio.income.codes.SecurityTypes;
import ch.talterio.jastine.core.Session;
import ch.talterio.jfw.swing.Adapter;
import ch.talterio.jfw.swing.SimplePanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class SecurityIncomePanel extends SecurityBasePanel implements Refreshable {

    public SecurityIncomePanel(String name, IncomeModel model) {
        super(name, model);
        initBindings();
    }

    public SecurityIncomePanel(IncomeModel model) {
        super(model);
        initBindings();
    }

    //=== Bindings =============================================================

    private void initBindings() {

        configureBehaviors();
        watchAccountType();
        bindFields();
        bindSession();
    }

    private void configureBehaviors() {
        // The same behaviour value 1 is applied to all three widgets.
        getSecurityNumber().setBehavior(1);
        getSecurityType().setBehavior(1);
        getSecurityName().setBehavior(1);
    }

    // Switches the number label between account and security number depending on the security type
    private void watchAccountType() {
        // Only acts for bonds (form type 3). A new value that is not a Double, including null,
        // leaves the label unchanged.
        PropertyChangeListener l = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (AppContext.getInstance().getNature() == 3
                        && evt.getNewValue() instanceof Double) {
                    // intValue truncates, so 7.0 and also 7.9 take the first branch, while 6.0 or
                    // 8.0 take the second.
                    if (((Double) evt.getNewValue()).intValue() == 7) {
                        getSecurityNumberLabel().setText("_Wertschrift.KontoNr");
                    } else {
                        getSecurityNumberLabel().setText("_Wertschrift.ValorenNr");
                    }
                }
            }
        };
        // The listener watches the same path the type widget is bound to.
        AppContext.getInstance().getDataModel().addPropertyChangeListener(l, "child(WV0_NWertschriftArt)");
    }

    private void bindFields() {
        String path;
        // The display text depends on the form type at the time of conversion. toModel passes the
        // view value through unchanged.
        Adapter securityValueAdapter = new Adapter() {
            public Object toView(Object logicalValue) {
                // The logical value must be a non-null Double: null fails when unboxed and any
                // other type fails the cast. For example, 4.0 becomes 4 and is looked up together
                // with the nature current at that moment.
                return SecurityTypes.getDisplayValue(AppContext.getInstance().getNature(), ((Double) logicalValue).intValue());
            }
            public Object toModel(Object realValue) {
                return realValue;
            }
        };

        // Binds securityNumber
        path = "child(WV0_NValorNr)";
        getSecurityNumber().bind(AppContext.getInstance().getDataModel(), path);

        // Binds securityType
        path = "child(WV0_NWertschriftArt)";
        getSecurityType().bind(AppContext.getInstance().getDataModel(), path);

        // Binds securityName
        path = "child(WV0_CName)";
        getSecurityName().bind(AppContext.getInstance().getDataModel(), path);
        
        // Only the type widget gets an adapter; the number and name widgets show their model
        // values directly.
        getSecurityType().setAdapter(securityValueAdapter);
    }

    private void bindSession() {
        Session session;

        session = AppContext.getInstance().getSession();
        // Only the number widget receives the session.
        getSecurityNumber().setSession(session);
    }

    @Override
    public SimplePanel getPanel() {
        // The panel serves as its own view for the Refreshable contract.
        return this;
    }

    @Override
    public void setContainer(SimplePanel container) {
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public IncomeDescriptor getDescriptor() {
        // Provides no descriptor; callers receive null.
        return null;
    } 

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    private int max(int a, int b){
        // On a tie b is returned, which equals a.
        if(a > b){
            return a;
        }else{
            return b;
        }
    }
}
