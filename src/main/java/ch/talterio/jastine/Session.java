/*
 * Singleton that passes stopEditing and restoreFocus to the View set last, and fetches settings
 * and tables from the AppContext singleton on each call. A view stays registered until
 * setActiveView replaces it.
 */
package ch.talterio.jastine;

import java.util.Map;

import ch.talterio.core.AppContext;
import ch.talterio.core.Settings;
import ch.talterio.jastine.elements.TableElement;

/**
 * The working session of the tax model: its tables by entity, and the view of the list the user
 * works in (the main window registers it); its context, for the search, the settings of the tax period.
 */
public class Session {

    private static final Session INSTANCE = new Session();

    /**
     * Answers until a view is set: it asks AppContext for the security table (argument false) on
     * every getTable, reports -1 as no selected row, and keeps the default stopEditing and
     * restoreFocus, which do nothing.
     */
    private View activeView = new View() {
        public TableElement getTable() {
            return AppContext.getInstance().getSecurityTable(false);
        }

        public int getSelectedRow() {
            return -1;
        }
    };

    public static Session getInstance() {
        return INSTANCE;
    }

    /** The list the user works in: its table and its selected row. */
    public interface View {

        TableElement getTable();

        int getSelectedRow();

        /** Ends an edit of a cell in progress. */
        default void stopEditing() {
        }

        /** Selects the row of the focus key (table key:row:...) again. */
        default void restoreFocus(String key) {
        }

    }

    public Settings getContext() {
        return AppContext.getInstance().getSettings();
    }

    public View getActiveView() {
        return activeView;
    }

    public void setActiveView(View view) {
        // A null view is stored as given, after which stopEditing and restoreFocus throw
        // NullPointerException.
        activeView = view;
    }

    public void stopEditing() {
        activeView.stopEditing();
    }

    public void restoreFocus(String key) {
        activeView.restoreFocus(key);
    }

    /** The tables of the record by entity. */
    public Map<String, TableElement> getModels() {
        return AppContext.getInstance().getTables();
    }

}
