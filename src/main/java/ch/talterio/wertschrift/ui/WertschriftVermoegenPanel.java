package ch.talterio.wertschrift.ui;

import ch.talterio.depot.ui.PositionDetailsPanel;
import ch.talterio.core.AppSession;
import ch.talterio.core.WertschriftUpdater;
import ch.talterio.depot.HelpContext;
import ch.talterio.depot.Registry;
import ch.talterio.jfw.ErrorDialogs;
import ch.talterio.jfw.components.DefaultButton;
import ch.talterio.jfw.components.ValueHolder;
import ch.talterio.jfw.binding.ComboBinding;
import ch.talterio.jfw.model.ListModel;
import ch.talterio.jastine.data.DataSource;
import ch.talterio.jastine.data.ResourceBundle;
import ch.talterio.jastine.Locales;
import ch.talterio.jastine.renderer.EntryRenderer;
import ch.talterio.depot.mapping.ProductTypes;
import ch.talterio.kursliste.KlNotAvailableException;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The view for the assets of a Wertschrift.
 *
 */
public class WertschriftVermoegenPanel
        extends PositionDetailsPanel
        implements BehaviorListener {

    private DefaultButton actionButton;

    /**
     * Constructor.
     *
     * @param registry
     * @throws KlNotAvailableException exception with Kursliste access
     */
    public WertschriftVermoegenPanel(Registry registry)
            throws KlNotAvailableException {
        // The setup order is fixed: behaviors, then list models, then bindings, then the data
        // source. The name listener is registered last.
        super(registry);

        initialize();
        setBehaviors();
        setLabels();
        bindFields();

        // Only a new record that is not a copy gets the default country. A copied record keeps the
        // country it was copied with.
        if (AppSession.getInstance().isNewRecord() &&
                !AppSession.getInstance().isCopyMode()) {

            setDefaultCountry();
        }
        // The data source is assigned only after every field has been bound to the record.
        bindHandle();
        // The record must already exist here, because registration calls a method on it with no
        // null check.
        registerNameListener();
    }

    /**
     * Presets the country (Staat) with the id of "CH" from the Kursliste.
     */
    private void setDefaultCountry() throws KlNotAvailableException {
        // The country is looked up by the ISO code "CH", with null as the first argument. This
        // throws KlNotAvailableException when the Kursliste cannot be reached.
        long defaultCountryID = AppSession.getInstance().getKursliste().getCountryIdByIsoCode(null,
                "CH");

        AppSession.getInstance().getRecord().setValue("child(WV0_NStaat)",
                new Long(defaultCountryID), true);
    }

    private void setBehaviors() {
        // The Art field gets the same behavior in every mode. Only the Vermoegen and Depot fields
        // depend on display-only mode.
        getArtField().setBehavior(4);
        if (AppSession.getInstance().isDisplayOnly()) {
            // The reset happens only on the display-only path, before the new behavior is set. The
            // Depot field is left untouched there.
            getVermoegenField().resetBehavior();
            getVermoegenField().setBehavior(4);
        } else {
            getDepotField().setBehavior(3);
            getVermoegenField().setBehavior(3);
        }
    }

    private void registerNameListener() {
        PropertyChangeListener nameEventHandler = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // A name change triggers the update only if an Art is selected, a record exists
                // and the Wertart value is set. Otherwise the change is ignored.
                if ((getArtField().getSelectedItem() != null) &&
                        (AppSession.getInstance().getRecord() != null) &&
                        (AppSession.getInstance().getRecord().getValue(
                                "child(WV0_NWertart)") != null)) {

                    WertschriftUpdater.update(AppSession.getInstance().getRecord());
                }
            }
        };
        // Only changes to child(WV0_CName) reach this listener.
        AppSession.getInstance().getRecord().addPropertyChangeListener(nameEventHandler,
                "child(WV0_CName)");
    }

    /**
     * Binds the fields to the current record.
     */
    private void bindFields() {
        getArtField().setConverter(new ComboBinding(getArtField()));
        getArtField().bind(AppSession.getInstance().getRecord(),
                "child(WV0_NWertschriftArt)");
        getArtField().setRenderer(new EntryRenderer());

        getVermoegenField().setConverter(new ComboBinding(getVermoegenField()));
        getVermoegenField().bind(AppSession.getInstance().getRecord(),
                "child(WV0_NVermoegenArt)");
        getVermoegenField().setRenderer(new EntryRenderer());

        // Stpfl field
        getStpflField().bind(AppSession.getInstance().getRecord(),
                "child(WV0_CUnveStpfl)");

        // address field
        getAnschriftField().bind(AppSession.getInstance().getRecord(),
                "child(WV0_CUnveAnschriftVertreter)");

        // name field
        getNameField().bind(AppSession.getInstance().getRecord(),
                "child(WV0_CUnveNameVoll)");
    }

    /**
     * Binds handle with the fields.
     */
    private void bindHandle() {
        DataSource dataSource = AppSession.getInstance().getDataSource();
        getArtField().setDataSource(dataSource);
        getVermoegenField().setDataSource(dataSource);
        getStpflField().setDataSource(dataSource);
        getAnschriftField().setDataSource(dataSource);
        getNameField().setDataSource(dataSource);
    }

    /**
     * Does initializations for this class of objects.
     */
    private void initialize() {
    }

    /**
     * Sets the list models of the following fields:
     * <UL>
     * <LI>Wertschrift Art
     * <LI>Vermögen Art
     * </UL>
     */
    private void setLabels() {
        ResourceBundle bundle =
                Locales.getInstance().getBundle();
        AppSession.getInstance().getKursliste();
        // Only variants 4 and 6 replace the Art list model. Any other variant keeps the existing
        // one, while the Vermoegen list is always set from a key chosen by the variant.
        switch (AppSession.getInstance().getVariant()) {
            case 4:
                getArtField().setListModel(new ListModel(
                        bundle.getString("WertschriftArtAndere")));//$NON-NLS-1$
                break;
            case 6:
                getArtField().setListModel(new ListModel(
                        bundle.getString("WertschriftArtAndereDA1")));//$NON-NLS-1$
                break;
            default:
                break;
        }
        getVermoegenField()
                .setListModel(new ListModel(bundle.getString(ProductTypes.getListKey(
                        AppSession.getInstance().getVariant()))));
    }

    /**
     * Returns the viewable component of this PresentationModel, which is
     * the object itself.
     */
    @Override
    public ValueHolder asComponent() {
        return this;
    }

    /**
     * Called when attached to a value holder. Does nothing.
     */
    @Override
    public void onAttach(ValueHolder vb) {
    }

    /**
     * Refreshes this presentation.
     */
    @Override
    public void refresh() {
        // Like the constructor, this presets the country only for a new record that is not a copy.
        if (AppSession.getInstance().isNewRecord() &&
                !AppSession.getInstance().isCopyMode()) {
            try {
                setDefaultCountry();
            } catch (KlNotAvailableException kle) {
                // If the Kursliste is unavailable, an error is shown and the Kursliste is
                // disabled. The refresh still completes through afterRefresh.
                ErrorDialogs.showError("_Kursliste",
                        "_Kursliste.KeineVerbindung");
                AppSession.getInstance().disableKursliste();
            }
        }

        afterRefresh();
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

    private void noOp() {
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
     * @return NULL, no help currently available
     */
    @Override
    public HelpContext getContext() {
        return null;
    }

    /**
     * Call after refreshing.
     */
    @Override
    public void afterRefresh() {

    }
}
