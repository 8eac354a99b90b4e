/**
 * Puts this package's types in the eCH-0196 namespace, with elements namespace-qualified.
 */
@XmlSchema(namespace = "http://www.ech.ch/xmlns/eCH-0196/1", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.ech.xmlns.ech_0196._1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
