/*
 * JPA entity read through the findKursliste query, which selects every row with no condition;
 * callers take the tax year, the version and the creation date from the getters.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The one row that describes the Kursliste of the database: its tax year, version and creation
 * date.
 */
@Entity
@NamedQuery(name = "findKursliste", query = "SELECT k FROM Kursliste k")
public class Kursliste {

	@Id
	private Long id;

	// YEAR is a keyword of H2.
	@Column(name = "KL_YEAR")
	private int year;

	private String version;

	/**
	 * Stored as a date without a time of day.
	 */
	@Temporal(TemporalType.DATE)
	private Date creationDate;

	public int getYear() {
		return year;
	}

	public String getVersion() {
		return version;
	}

	public Date getCreationDate() {
		return creationDate;
	}
}
