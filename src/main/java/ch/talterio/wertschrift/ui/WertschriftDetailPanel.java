package ch.talterio.wertschrift.ui;

import ch.talterio.core.AppSession;
import ch.talterio.depot.mapping.ArtMapper;
import ch.talterio.depot.HelpContext;
import ch.talterio.depot.Registry;
import ch.talterio.jastine.data.DataSource;
import ch.talterio.jfw.components.ValueConverter;
import ch.talterio.jfw.components.ValueHolder;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The view for Wertschrift (general information)
 *
 */
public class WertschriftDetailPanel
        extends WertschriftBasePanel
        implements BehaviorListener {

    /**
     * Constructor.
     *
     * @param title
     * @param registry
     */
    public WertschriftDetailPanel(String title,
                                  Registry registry) {
        super(title,
                registry);
        // Both constructors run the same initialization after the superclass is built.
        initialize();
    }

    /**
     * Constructor.
     *
     * @param registry
     */
    public WertschriftDetailPanel(Registry registry) {
        super(registry);
        initialize();
    }

    /**
     * Does initializations for this class of objects.
     */
    private void initialize() {
        // The Art listener is registered before the fields are bound and the data source is set.
        // The record must exist at this point.
        setBehaviors();
        addArtListener();
        bindFields();
        bindHandle();
    }

    /**
     * Sets behaviours.
     */
    private void setBehaviors() {
        // All three fields receive the same behavior in every mode.
        getValorField().setBehavior(1);
        getArtField().setBehavior(1);
        getNameField().setBehavior(1);
    }

    /**
     * Adds art listener, which switches the valor label between
     * account number and valor number.
     */
    private void addArtListener() {
        PropertyChangeListener artEventHandler = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // The label switches only in variant 3 and only when the new value is a Double.
                // Any other value, including null, leaves the label unchanged.
                if ((AppSession.getInstance().getVariant() == 3) &&
                        (evt.getNewValue() instanceof Double)) {
                    // The value is truncated, so 7.0 or 7.9 gives the account number label. Every
                    // other value gives the valor number label.
                    if (((Double) evt.getNewValue()).intValue() == 7) {
                        getValorLabel().setText("_Wertschrift.KontoNr");
                    }
                    else {
                        getValorLabel().setText("_Wertschrift.ValorenNr");
                    }
                }
            }
        };
        AppSession.getInstance().getRecord().addPropertyChangeListener(artEventHandler,
                "child(WV0_NWertschriftArt)");
    }

    /**
     * Binds the fields to the current record.
     */
    private void bindFields() {
        getValorField().bind(AppSession.getInstance().getRecord(),
                "child(WV0_NValorNr)");

        getArtField().bind(AppSession.getInstance().getRecord(),
                "child(WV0_NWertschriftArt)");

        getNameField().bind(AppSession.getInstance().getRecord(),
                "child(WV0_CName)");

        // The converter is set after binding. toView passes a null model value through as null;
        // a Double's int part, for example 3.0 → 3, is mapped for the current variant.
        getArtField().setConverter(new ValueConverter() {
            public Object toView(Object objModelValue) {
                if (objModelValue == null) {
                    return null;
                }
                return ArtMapper.map(AppSession.getInstance().getVariant(),
                        ((Double) objModelValue).intValue());
            }

            public Object toModel(Object objUIValue) {
                // The UI value is passed through unchanged, so conversion applies only toward the
                // view.
                return objUIValue;
            }
        });
    }

    /**
     * Binds handle with the fields.
     */
    private void bindHandle() {
        DataSource dataSource = AppSession.getInstance().getDataSource();
        // Only the valor field gets the data source here.
        getValorField().setDataSource(dataSource);
    }

    /**
     * Returns the larger of the two values.
     *
     * @param i first value
     * @param j second value
     * @return the maximum
     */

    private int max(int i,
                    int j) {
        return (i > j) ? i : j;
    }

    /**
     * Returns the viewable component of this PresentationModel, which is
     * the object itself.
     *
     * @return ValueHolder
     */
    @Override
    public ValueHolder asComponent() {
        return this;
    }

    /**
     * Called when attached to a value holder. Does nothing.
     *
     * @param vb
     */
    @Override
    public void onAttach(ValueHolder vb) {
    }

    /**
     * Called when we are no longer attached to a given value holder.
     */
    @Override
    public void onDetach() {
    }

    /**
     * Call to reset pres. Currently does nothing.
     */
    @Override
    public void reset() {

    }

    /**
     * Returns true is enabled.
     *
     * @return <code>true</code>
     */
    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Gets the current context for context-sensitive help.
     *
     * @return NULL, since no help currently available
     */
    @Override
    public HelpContext getContext() {
        return null;
    }

    /**
     * Refreshes this presentation. Does nothing.
     */
    @Override
    public void refresh() {
    }

    /**
     * Call after refreshing.
     */
    @Override
    public void afterRefresh() {

    }
}
