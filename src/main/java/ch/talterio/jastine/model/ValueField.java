package ch.talterio.jastine.model;

/**
 * A field whose value and status can be set.
 */
public interface ValueField extends Field {

    void setValue(Object value);

    void setStatus(int status);

}
