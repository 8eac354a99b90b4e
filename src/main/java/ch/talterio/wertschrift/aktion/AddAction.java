/*
 * Toolbar action that asks a HeaderListener to insert a table row when it is triggered.
 */
package ch.talterio.wertschrift.aktion;

import ch.talterio.jfw.Images;
import ch.talterio.jfw.action.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * AddAction
 *
 */
public class AddAction extends BaseAction
{
    private HeaderListener aktionen = null;
    
    /**
     * Konstruktor
     * @param aktionen Callback
     */
    public AddAction(HeaderListener aktionen)
    {
        // BaseAction receives an empty name, the tooltip message key and the row-insert icon.
        super("","_ZeileEinfuegenToolTip",new ImageIcon(Images.getInstance().getImage("RowInsertBefore24.gif")));
        this.aktionen = aktionen;
    }

    /*
     * (non-Javadoc)
     * @see ch.talterio.jfw.action.BaseAction#doAction(java.awt.event.ActionEvent)
     */
    protected void doAction(ActionEvent e)
    {
        // The listener must be non-null by the time the action fires.
        aktionen.insertRow();
    }
}
