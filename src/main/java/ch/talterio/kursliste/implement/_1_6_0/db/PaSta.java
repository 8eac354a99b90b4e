/*
 * Entity keyed by an ISO string, which getCountryIso also returns. It holds four Double rates, one
 * String field per security kind in two groups named wv and da1, and a separate wvAusgleichszins.
 * Besides read-only getters it offers three factory methods, each wrapping this entity in a new
 * helper object; PaStaDa1Message, for one, picks a da1 field by a numeric security-kind code. Rows
 * are looked up through the two named queries, which bind the :iso parameter.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
	// Both queries carry the same JPQL and differ only in name; as iso is the primary key, each
	// returns at most one row.
	@NamedQuery(name = "findPaStaByIso", query = "SELECT p FROM PaSta p WHERE p.iso = :iso"),
	@NamedQuery(name = "findLizenzgebuehrenByIso", query = "SELECT p FROM PaSta p WHERE p.iso = :iso") })
public class PaSta {
	// Fixed iso key value that callers can bind to :iso; nothing in this class reads it.
	public static final String ISO_FOR_NO_COUNTRY = "$$";
	
	@Id
	private String iso;
	
	// Boxed Doubles, so a row without a rate gives callers null rather than 0.0.
	private Double dividende;
	private Double genussschein;
	private Double zins;
	private Double lizenzgebuehren;
	
	private String wvAktie;
	private String wvPartizipationsschein;
	private String wvGmbh;
	private String wvGenossenschaftsanteil;
	private String wvGenussschein;
	private String wvAnlagefond;
	private String wvDarlehen;
	private String wvDerivate;
	private String wvFestgeld;
	private String wvKassenobligation;
	private String wvObligation;
	private String wvOption;
	private String wvOptionsanleihe;
	private String wvWandelanleihe;
	private String wvKonto;
	private String wvSteuerauszugDepot;
	private String wvLotteriegewinn;
	private String wvAnteile;
	private String wvDiverse;
	
	private String wvAusgleichszins;
	
	// Only these six da1 fields are reachable through PaStaDa1Message, each tied to one art code
	// there.
	private String da1Aktie;
	private String da1Genussschein;
	private String da1Darlehen;
	private String da1Konto;
	private String da1Obligation;
	private String da1Steuerauszug;
		
	public String getIso() {
		return iso;
	}
	
	public Double getDividende() {
		return dividende;
	}
	
	public Double getGenussschein() {
		return genussschein;
	}

	public Double getZins() {
		return zins;
	}
	
	public Double getLizenzgebuehren() {
		return lizenzgebuehren;
	}

	public String getWvAktie() {
		return wvAktie;
	}

	public String getWvPartizipationsschein() {
		return wvPartizipationsschein;
	}

	public String getWvGmbh() {
		return wvGmbh;
	}

	public String getWvGenossenschaftsanteil() {
		return wvGenossenschaftsanteil;
	}

	public String getWvGenussschein() {
		return wvGenussschein;
	}

	public String getWvAnlagefond() {
		return wvAnlagefond;
	}

	public String getWvDarlehen() {
		return wvDarlehen;
	}

	public String getWvDerivate() {
		return wvDerivate;
	}

	public String getWvFestgeld() {
		return wvFestgeld;
	}

	public String getWvKassenobligation() {
		return wvKassenobligation;
	}

	public String getWvObligation() {
		return wvObligation;
	}

	public String getWvOption() {
		return wvOption;
	}

	public String getWvOptionsanleihe() {
		return wvOptionsanleihe;
	}

	public String getWvWandelanleihe() {
		return wvWandelanleihe;
	}

	public String getWvKonto() {
		return wvKonto;
	}

	public String getWvSteuerauszugDepot() {
		return wvSteuerauszugDepot;
	}

	public String getWvLotteriegewinn() {
		return wvLotteriegewinn;
	}

	public String getWvAnteile() {
		return wvAnteile;
	}

	public String getWvDiverse() {
		return wvDiverse;
	}

	public String getWvAusgleichszins() {
		return wvAusgleichszins;
	}

	public String getDa1Aktie() {
		return da1Aktie;
	}

	public String getDa1Genussschein() {
		return da1Genussschein;
	}

	public String getDa1Darlehen() {
		return da1Darlehen;
	}

	public String getDa1Konto() {
		return da1Konto;
	}

	public String getDa1Obligation() {
		return da1Obligation;
	}

	public String getDa1Steuerauszug() {
		return da1Steuerauszug;
	}

	// Same value as getIso; both read the primary key.
	public String getCountryIso() {
		return iso;
	}
	
	// Each call builds a new wrapper around this instance instead of caching one, so results are
	// not shared between calls.
	public PaStaDa1Message getDa1Message() {
		return new PaStaDa1Message(this);
	}

	public PaStaMessage getNormalMessage() {
		return new PaStaMessage(this);
	}
	
	public PaStaValue getValue() {
		return new PaStaValue(this);
	}
}
