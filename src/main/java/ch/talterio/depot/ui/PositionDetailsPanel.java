/*
 * Builds a titled form section for a securities position. The first row holds a type selector and
 * an asset class selector, followed by a tax ID field with an info line beneath it and text boxes
 * for the testator and a municipality address. The constructor places the components on a
 * GridBagLayout by calling lazy getters, each of which creates its component once and caches it in
 * a field. Label getters call the matching field getter, so each label is bound to the same cached
 * instance the layout receives. A second constructor and a set of alias getters expose the same
 * components under other names.
 */
package ch.talterio.depot.ui;

import ch.talterio.wertschrift.controls.SelectionBox;
import ch.talterio.wertschrift.controls.SelectionField;
import ch.talterio.wertschrift.ParentForm;
import ch.talterio.jfw.gui.ComponentUtil;
import ch.talterio.jfw.gui.InputField;
import ch.talterio.jfw.gui.KeyLabel;
import ch.talterio.jfw.gui.TextBox;
import ch.talterio.jfw.gui.TitledPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class PositionDetailsPanel extends TitledPanel
{
    private ParentForm      parentForm;
    /**
     * Each component field stays null until its getter first runs, so other code should reach the
     * components through the getters rather than the fields.
     */
    private KeyLabel typeLabel         = null;
    private SelectionField       typeCombo         = null;
    private KeyLabel assetClassLabel   = null;
    private SelectionBox assetClassCombo   = null;
    private KeyLabel taxIdLabel;
    private KeyLabel taxInfoLabel;
    private InputField       taxIdField;
    private KeyLabel testatorLabel;
    private TextBox testatorField;
    private KeyLabel municipalityAddressLabel;
    private TextBox municipalityAddressField;
    public PositionDetailsPanel( ParentForm parentForm )
    {
        super( "_Wertschrift.AngabenPosition" );
        this.parentForm = parentForm;
        // GridBagLayout lets the rows span different column counts: the tax info line covers
        // columns 2 to 5, while the type combo takes column 2 only.
        setLayout( new GridBagLayout() );
        // one constraints object, adjusted before each add
        GridBagConstraints ivjconstraints = new GridBagConstraints();
        // Fill and weightx are set once and hold for every component added below, so each
        // component stretches across its cells and all columns share extra width by the same
        // weight. GridBagLayout copies the constraints on each add, which is what lets one object
        // be changed and reused.
        ivjconstraints.fill                = GridBagConstraints.HORIZONTAL;
        ivjconstraints.weightx             = 1;
        ivjconstraints.gridy               = 0;
        ivjconstraints.insets              = new Insets( 2, 2, 4, 5 );
        ivjconstraints.gridx               = 0;
        ivjconstraints.gridwidth           = 2;
        add( getTypeLabel(), ivjconstraints );
        ivjconstraints.gridx               = 2;
        ivjconstraints.gridwidth           = 1;
        add( getTypeCombo(), ivjconstraints );
        ivjconstraints.gridx               = 3;
        ivjconstraints.gridwidth           = 2;
        // The asset class pair starts at column 3 with a 25-pixel left inset, which sets it apart
        // from the type pair on the same row. The inset goes back to 2 at the next step, so only
        // this label gets the gap.
        ivjconstraints.insets              = new Insets( 2, 25, 2, 5 );
        add( getAssetClassLabel(), ivjconstraints );
        ivjconstraints.gridx               = 5;
        ivjconstraints.gridwidth           = 1;
        ivjconstraints.insets              = new Insets( 2, 2, 2, 5 );
        add( getAssetClassCombo(), ivjconstraints );
        ivjconstraints.gridy               = 1;
        // Row 1 gets a 10-pixel top inset, which opens a gap between the selectors and the tax
        // block.
        ivjconstraints.insets              = new Insets( 10, 2, 4, 5 );
        ivjconstraints.gridx               = 0;
        ivjconstraints.gridwidth           = 2;
        add( getTaxIdLabel(), ivjconstraints );
        ivjconstraints.gridx               = 2;
        ivjconstraints.gridwidth           = 2;
        add( getTaxIdField(), ivjconstraints );
        ivjconstraints.gridy               = 2;
        ivjconstraints.insets              = new Insets( 4, 5, 4, 5 );
        // The info label starts at column 2 under the tax ID field and spans columns 2 to 5, as
        // wide as the fields in rows 3 and 4; columns 0 and 1 of this row stay empty.
        ivjconstraints.gridx               = 2;
        ivjconstraints.gridwidth           = 4;
        add( getTaxInfoLabel(), ivjconstraints );
        // These insets stay in force for rows 3 and 4, since nothing changes them again.
        ivjconstraints.insets              = new Insets( 4, 2, 4, 5 );
        ivjconstraints.gridy               = 3;
        ivjconstraints.gridx               = 0;
        ivjconstraints.gridwidth           = 2;
        add( getTestatorLabel(), ivjconstraints );
        ivjconstraints.gridx               = 2;
        ivjconstraints.gridwidth           = 4;
        add( getTestatorField(), ivjconstraints );
        ivjconstraints.gridy               = 4;
        ivjconstraints.gridx               = 0;
        ivjconstraints.gridwidth           = 2;
        add( getMunicipalityAddressLabel(), ivjconstraints );
        ivjconstraints.gridx               = 2;
        ivjconstraints.gridwidth           = 4;
        add( getMunicipalityAddressField(), ivjconstraints );
    }
    protected KeyLabel getTypeLabel()
    {
        if ( typeLabel == null )
        {
            typeLabel = new KeyLabel( "_Wertschrift.Art" );
            // Calling getTypeCombo here, not reading the field, creates the combo when the label
            // is requested first, as the constructor does; the constructor's later getTypeCombo
            // call then returns this same instance.
            typeLabel.setLabelFor( getTypeCombo() );
        }
        return typeLabel;
    }
    protected SelectionField getTypeCombo()
    {
        if ( typeCombo == null )
        {
            typeCombo = new SelectionField();
            // ComputeSize measures the combo itself, so it must already exist here; the preferred
            // width 35 is narrower than the maximum 41.
            typeCombo.setPreferredSize( ComponentUtil.computeSize( typeCombo, 35 ) );
            typeCombo.setMaximumSize( ComponentUtil.computeSize( typeCombo, 41 ) );
        }
        return typeCombo;
    }
    protected KeyLabel getAssetClassLabel()
    {
        if ( assetClassLabel == null )
        {
            assetClassLabel = new KeyLabel( "_Wertschrift.Vermoegensart" );
            assetClassLabel.setLabelFor( getAssetClassCombo() );
        }
        return assetClassLabel;
    }
    protected SelectionBox getAssetClassCombo()
    {
        if ( assetClassCombo == null )
        {
            assetClassCombo = new SelectionBox();
            assetClassCombo.setTextFormat( 3 );
            assetClassCombo.setListFormat( 3 );
            assetClassCombo.setPreferredSize( ComponentUtil.computeSize( assetClassCombo, 30 ) );
            assetClassCombo.setMaximumSize( ComponentUtil.computeSize( assetClassCombo, 38 ) );
        }
        return assetClassCombo;
    }
    protected KeyLabel getTaxIdLabel()
    {
        if ( taxIdLabel == null )
        {
            taxIdLabel = new KeyLabel( "_Wertschrift.unverErbe.StpflNr" );
            taxIdLabel.setLabelFor( getTaxIdField() );
        }
        return taxIdLabel;
    }
    protected KeyLabel getTaxInfoLabel()
    {
        if ( taxInfoLabel == null )
        {
            // No setLabelFor here: this label only shows text and is tied to no field.
            taxInfoLabel = new KeyLabel( "_Wertschrift.unverErbe.StpflInfo" );
        }
        return taxInfoLabel;
    }
    protected InputField getTaxIdField()
    {
        if ( taxIdField == null )
        {
            taxIdField = new InputField();
        }
        return taxIdField;
    }
    protected KeyLabel getTestatorLabel()
    {
        if ( testatorLabel == null )
        {
            testatorLabel = new KeyLabel( "_Wertschrift.unverErbe.Erblasser" );
            testatorLabel.setLabelFor( getTestatorField() );
        }
        return testatorLabel;
    }
    protected TextBox getTestatorField()
    {
        if ( testatorField == null )
        {
            testatorField = new TextBox();
        }
        return testatorField;
    }
    protected KeyLabel getMunicipalityAddressLabel()
    {
        if ( municipalityAddressLabel == null )
        {
            municipalityAddressLabel = new KeyLabel( "_Wertschrift.unverErbe.GemAdresse" );
            municipalityAddressLabel.setLabelFor( getMunicipalityAddressField() );
        }
        return municipalityAddressLabel;
    }
    protected TextBox getMunicipalityAddressField()
    {
        if ( municipalityAddressField == null )
        {
            municipalityAddressField = new TextBox();
        }
        return municipalityAddressField;
    }
    // The same panel under the names of its subclass WertschriftVermoegenPanel: the owner as a
    // Registry, the fields as Art, Vermoegen, Stpfl, Anschrift and Name.
    public PositionDetailsPanel( ch.talterio.depot.Registry registry )
    {
        // The cast throws ClassCastException unless the registry is also a ParentForm.
        this( ( ParentForm )registry );
    }
    /**
     * The alias getters return the cached components of the getters above, so both names refer to
     * one instance, and creation happens on whichever name is used first.
     */
    protected SelectionField getArtField()
    {
        return getTypeCombo();
    }
    protected SelectionBox getVermoegenField()
    {
        return getAssetClassCombo();
    }
    protected InputField getStpflField()
    {
        return getTaxIdField();
    }
    protected TextBox getAnschriftField()
    {
        return getMunicipalityAddressField();
    }
    protected TextBox getNameField()
    {
        return getTestatorField();
    }
    private ch.talterio.jfw.gui.CheckBox depotField;
    /**
     * This panel shows no depot field: the one it hands out is not laid out, and its subclass
     * only hides it.
     */
    protected ch.talterio.jfw.gui.CheckBox getDepotField()
    {
        // Created on the first call and cached like every other component here.
        if ( depotField == null )
        {
            depotField = new ch.talterio.jfw.gui.CheckBox( "_Wertschrift.Depot" );
        }
        return depotField;
    }
}
