/**
 * Gives this package's JAXB elements the eCH-0097/2 namespace, with local elements written
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.ech.ch/xmlns/eCH-0097/2", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.ech.xmlns.ech_0097._2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
