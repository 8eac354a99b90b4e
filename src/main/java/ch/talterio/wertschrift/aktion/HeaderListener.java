package ch.talterio.wertschrift.aktion;

/**
 * HeaderListener
 *
 */
public interface HeaderListener
{
    /**
     * Neue Zeile in der Tabelle einfuegen
     */
    public void insertRow();
    
    /**
     * Zeile in der Tabelle loeschen
     */
    public void deleteRow();
}
