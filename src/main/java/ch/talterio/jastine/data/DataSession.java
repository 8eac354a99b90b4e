package ch.talterio.jastine.data;

/**
 * The session of the record (core.Settings, the settings of the tax period, which core.AppContext
 * gives as getSession) under the name the 003 statement button hands to the eStA evaluation.
 */
public interface DataSession {
}
