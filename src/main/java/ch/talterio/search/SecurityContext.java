package ch.talterio.search;

import ch.talterio.jfw.data.DataObject;

/**
 * Diese Klasse repraesentiert einen Kontext 
 *
 */
public class SecurityContext 
{
	// Instanz, welche im Kontext ist
	private DataObject security;
	// Descriptor
	private Descriptor descriptor = null;
	
	/**
	 * Konstruktor
	 * 
	 * @param security
	 * @param descriptor
	 */
	public SecurityContext(DataObject security,Descriptor descriptor)
	{
		// Both references are kept as given. Null is accepted and returned as is by the getters.
		this.security = security;
		this.descriptor = descriptor;
	}
	
	/**
	 * Liefert zurueck welche Instanz
	 * im Kontext ist
	 * 
	 * @return Instanz
	 */
	public DataObject getSecurity()
	{
		return security;
	}
	
	/**
	 * Liefert den Descriptor zurueck
	 * 
	 * @return Descriptor
	 */
	public Descriptor getDescriptor()
	{
		return descriptor;
	}
	
	/**
	 * Label with index and count, stored exactly as passed. Nothing checks that index lies within
	 * count, and no value changes after construction.
	 */
	public static class Descriptor
	{
		private String label;
		private int    index;
		private int    count;
		
		public Descriptor(String label,int index,int count)
		{
			this.label = label;
			this.index = index;
			this.count = count;
		}
		
		public String getLabel()
		{
			return this.label;
		}
		
		public int getCount()
		{
			return this.count;
		}
		
		public int getIndex()
		{
			return this.index;
		}
	}
	
}
