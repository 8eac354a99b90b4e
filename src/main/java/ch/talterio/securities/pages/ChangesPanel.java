/*
 * Adapts a YieldForm to PositionPanelView by forwarding each page call to the form: refresh,
 * clear, update, validity check, error place and reset. The form is created in the constructor and
 * can be swapped through setContentPanel.
 */
package ch.talterio.securities.pages;

import ch.talterio.jfw.widgets.BasePanel;
import ch.talterio.securities.ui.DialogContext;
import ch.talterio.securities.ui.HelpTopic;
import ch.talterio.wertschrift.YieldForm;
import ch.talterio.wertschrift.ui.PositionPanelView;

/**
 * The income page of the position entry dialog for accounts and other assets (security type 4):
 * the 003 YieldForm (income rate, income with and without withholding tax, qualified
 * participations, interest on savings capital) as the page view SecurityPanel takes. The view is
 * not the form itself, because a Swing component's isValid is its layout state.
 */
public class ChangesPanel implements PositionPanelView {

    private YieldForm form;

    /** The form works on the position of the application context, as the dialog does. */
    public ChangesPanel(DialogContext context) {
        form = new YieldForm();
    }

    @Override
    public BasePanel getContentPanel() {
        return form;
    }

    @Override
    public void setContentPanel(BasePanel panel) {
        // The panel must be a YieldForm; any other BasePanel throws ClassCastException here.
        this.form = (YieldForm) panel;
    }

    @Override
    public void refresh() {
        form.refresh();
    }

    @Override
    public void clearFields() {
        form.clear();
    }

    @Override
    public void applyChanges() {
        form.update();
    }

    @Override
    public boolean isInputValid() {
        return form.isContentValid();
    }

    @Override
    public HelpTopic getModel2() {
        // The error place is whatever HelpTopic the form's getEvent returns.
        return form.getEvent();
    }

    @Override
    public void reset() {
        form.reset();
    }

}
