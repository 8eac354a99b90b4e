package ch.talterio.kursliste.implement._1_6_0.db;

/**
 * The instrument groups of the Kursliste, as stored in Security_View.securityGroup.
 */
public enum SECURITYGROUP {
	SHARE, FUND, DEVT, BOND, CURRNOTE, COINBULL, OPTION
}
