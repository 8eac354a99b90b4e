package ch.talterio.kursliste.implement._1_6_0.db;

/**
 * Instrument types of the Kursliste, as stored in Security_View.securityType; only the one the
 * reader names.
 */
public enum SECURITYTYPE {
	SHARE_BEARERCERT
}
