package ch.talterio.estat;

import ch.talterio.jastine.JastineRuntime;
import ch.talterio.jastine.vars.NumericVariable;
import ch.ech.xmlns.ech_0196._1.TaxStatement;

import java.io.File;

import javax.xml.bind.annotation.XmlTransient;

/**
 * A tax statement extended by a lazily allocated sequence number and the
 * file it was read from.
 */


public class StatementRecord extends TaxStatement
{
    /**
     * Transient fields are left out of the marshalled eCH-0196 XML.
     */
    @XmlTransient private String sourceId;

    @XmlTransient private int cachedSequenceNumber;
    
    @XmlTransient private boolean sequenceLoaded = false;

    @XmlTransient private File file;

    /**
     * Returns the id of the tax statement.
     */
    public String getStatementId()
    {
        return getId();
    }

    /**
     * Returns the sequence number of the tax statement. If the sequence number
     * is not loaded yet, it will be allocated.
     */
    public int getSequenceNumber()
    {
        // A number is taken from the shared counter only on the first call. Later calls return the
        // cached value, so one statement never uses up two numbers.
        if (!sequenceLoaded)
        {
            cachedSequenceNumber = allocateSequenceNumber();
            sequenceLoaded = true;
        }
        return cachedSequenceNumber;
    }

    /**
     * Returns the name of the statement's institution, if any. If not existing, or null, an empty
     * string will be returned (null-safe)
     */
    
    public String getInstitutionName()
    {
        if (getInstitution() != null && getInstitution().getName() != null ) {
            return getInstitution().getName();
        }
        else {
            return "";
        }
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Reads the runtime variable WVX_NEStALastNo, adds one and stores the result back. For
     * example, a stored 41 returns 42 and leaves 42 stored. The cast drops any fraction, so 41.7
     * also gives 42.
     */
    private int allocateSequenceNumber()
    {
        // increments the stored last sequence number
        NumericVariable counter = ((NumericVariable) JastineRuntime.getInstance().getVariables().get("WVX_NEStALastNo"));
        int next = (int) counter.getValue() ;
        next += 1;
        counter.setValue((double) next);
        return next;
    }
}
